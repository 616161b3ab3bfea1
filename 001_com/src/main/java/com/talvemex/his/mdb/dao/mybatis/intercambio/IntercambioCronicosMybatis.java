/*
 * Reads patient identifiers scoped to one hospital, returning expediente_id or evento_id rows as
 * maps; empty lists mean no match.
 */
package com.talvemex.his.mdb.dao.mybatis.intercambio;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface IntercambioCronicosMybatis {


    @Select("SELECT " +
            " expediente_id " +
            "FROM " +
            " pac_expediente pe " +
            "WHERE " +
            " hospital_id = #{hospitalId} " +
            " and  paciente_id = #{pacienteId}")
    List<Map> obtenerExpediente(@Param("hospitalId") Integer hospitalId, @Param("pacienteId") Integer pacienteId);

    /**
     * pac_evento keys the patient as id_paciente, whereas pac_expediente uses paciente_id.
     */
    @Select(" SELECT " +
            " evento_id " +
            " FROM " +
            " pac_evento pe " +
            " WHERE " +
            " hospital_id = #{hospitalId} " +
            " and  id_paciente = #{pacienteId} ")
    List<Map> obtenerEvento(@Param("hospitalId") Integer hospitalId, @Param("pacienteId") Integer pacienteId);



}
