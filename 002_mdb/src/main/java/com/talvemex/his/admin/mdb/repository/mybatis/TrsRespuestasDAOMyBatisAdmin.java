/*
 * Fetches one answer from trs_respuestas by its id, together with the id of its question from
 * trs_preguntas.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.TrsRespuestasDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface TrsRespuestasDAOMyBatisAdmin {

    /**
     * Because of the inner join, an answer whose trs_preguntas_id has no question row gives null,
     * as an unknown id does. estatus and puntaje are returned but not filtered on, so inactive
     * answers are still found.
     */
    @Select(" select\n" +
            "   tr.clave_respuesta as claveRespuesta, \n" +
            "   tr.descripcion_respuesta as descripcionRespuesta, \n" +
            "   tr.puntaje as puntaje, \n" +
            "   tr.default_respuestas as defaultRespuestas, \n" +
            "   tr.estatus as estatus, \n" +
            "   tp.trs_preguntas_id as trsPreguntasId, \n" +
            "   tr.trs_respuestas_id as trsRespuestasId, \n" +
            "   tr.fecha_registro as fechaRegistro, \n" +
            "   tr.usuario_registro as usuarioRegistro \n" +
            " from \n" +
            "   trs_respuestas tr \n" +
            " inner join \n" +
            "   trs_preguntas tp \n" +
            "   \ton tr.trs_preguntas_id=tp.trs_preguntas_id \n" +
            " where \n" +
            "   tr.trs_respuestas_id = #{trsRespuestasId}")
    TrsRespuestasDTO obtenerTrsRespuestasById(Integer trsRespuestasId);

}
