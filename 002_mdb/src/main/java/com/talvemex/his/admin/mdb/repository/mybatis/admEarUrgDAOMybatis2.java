/*
 * Reads one adm_ear_urg row by ear_urg_id into AdmEARURGDTO, mapping each column to its camel-case
 * property. There is no estatus filter, so inactive entries are returned too, and the result is
 * null when the id does not exist.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;

import org.apache.ibatis.annotations.Select;

public interface admEarUrgDAOMybatis2 {

    // Obtener la entidad en base a su ID
    @Select("SELECT " +
            " ear_urg_id as earUrgId, " +
            " sala_id as salaId, " +
            " numero as numero, " +
            " descripcion as descripcion, " +
            " estatus as estatus, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistro, " +
            " urg_tipo_ear_id as urgTipoEarId, " +
            " estatus_id as estatusId, " +
            " censable as censable, " +
            " motivo_bloqueo_id as motivoBloqueoId, " +
            " centro_costo_id as centroCostoId " +
            "FROM  adm_ear_urg " +
            "WHERE  ear_urg_id = #{earUrgId} ")
    AdmEARURGDTO obtenerEAR(Integer earUrgId);
}
