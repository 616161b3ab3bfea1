/*
 * Declares answer statements whose SQL text is not written in the annotations but supplied through
 * ${...} placeholders.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.TrsRespuestasDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface TrsRespuestasDAOmybatis {

    /**
     * ${...} is MyBatis text substitution, so whatever fills the placeholder is inserted into the
     * statement verbatim rather than bound as a parameter value.
     */
    @Select("${QRY_OBTEN_TRS_RESPUESTAS}")
    public List<TrsRespuestasDTO> ObtenTrsRespuestas(String query);

    @Insert("${QRY_GUARDAR_TRS_RESPUESTAS}")
    public int GuardarTrsRespuestas(String query);

    @Delete("${QRY_ELIMINAR_TRS_RESPUESTAS}")
    public int EliminarTrsRespuestas(String query);

    @Update("${QRY_ACTUALIZAR_TRS_RESPUESTA}")
    public int ActualizarTrsRespuestas(String query);

}
