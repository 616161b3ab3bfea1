/*
 * Fetches one question from trs_preguntas by its id, together with its group id from
 * trs_grupo_preguntas.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.TrsPreguntasDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface TrsPreguntasDAOMyBatisAdmin {

    /**
     * Because of the inner join, a question whose trs_grupo_preguntas_id has no group row gives
     * null, as an unknown id does. estatus is returned but not filtered on, so inactive questions
     * are still found.
     */
    @Select("SELECT\n" +
            "\ttrsP.clave_preguntas AS clavePreguntas,\n" +
            "\ttrsP.desc_pregunta AS descPregunta,\n" +
            "\ttrsP.orden AS orden,\n" +
            "\ttrsP.default_pregunta AS defaultPregunta,\n" +
            "\ttrsP.estatus AS estatus,\n" +
            "\tgrupo.trs_grupo_preguntas_id AS trsGrupoPreguntasId,\n" +
            "\ttrsP.trs_preguntas_id AS trsPreguntasId,\n" +
            "\ttrsP.fecha_registro AS fechaRegistro,\n" +
            "\ttrsP.usuario_registro AS usuarioRegistro\n" +
            "FROM\n" +
            "\ttrs_preguntas trsP\n" +
            "INNER JOIN trs_grupo_preguntas grupo ON\n" +
            "\tgrupo.trs_grupo_preguntas_id = trsP.trs_grupo_preguntas_id\n" +
            "WHERE\n" +
            "\ttrsP.trs_preguntas_id = #{trsPreguntasId}")
    TrsPreguntasDTO obtenTrsPreguntasById(Integer trsPreguntasId);
}
