/*
 * Sets the estatus of one adm_cat_tipo_consulta row, found by tipoConsultaId, and leaves every
 * other column unchanged.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.adm.AdmCatTipoConsultaDTO;

import org.apache.ibatis.annotations.Update;

public interface TipoConsultaDAOMyBatisAdmin {

    /**
     * Returns the affected row count; 0 means no such id.
     */
    @Update(" UPDATE adm_cat_tipo_consulta " +
            " SET  estatus = #{estatus} " +
            " WHERE tipo_consulta_id = #{tipoConsultaId} ")
    Integer actualizarAdmCatTipoConsulta(AdmCatTipoConsultaDTO admCatTipoConsultaDTO);
}
