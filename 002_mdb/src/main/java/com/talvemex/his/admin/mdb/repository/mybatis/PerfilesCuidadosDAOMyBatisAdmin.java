/*
 * Reads care profiles, clinical care items and profile-detail rows, each by id. The detail query
 * nests the clinical-care lookup, so a detail comes back with its CoreCuidadosClinicosDTO already
 * filled at the cost of a second query. Every method returns one object, or null when the id has
 * no row.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.admin.mdb.model.dto.CorePerfilCuidadosDetalleDTO;
import com.talvemex.his.admin.mdb.model.dto.CorePerfilesCuidadosDTO;
import com.talvemex.his.mdb.Core.dto.CoreCuidadosClinicosDTO;

import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

public interface PerfilesCuidadosDAOMyBatisAdmin {

    /**
     * Maps the profile row by aliases only, with no nested loading.
     */
    @Select(" SELECT " +
            " perfil_id AS perfilId, " +
            " perfil_nombre AS perfilNombre, " +
            " fecha_registro AS fechaRegistro, " +
            " usuario_registro AS usuarioRegistro, " +
            " fecha_modificacion AS fechaModificacion, " +
            " usuario_modificacion AS usuarioModificacion, " +
            " hospital_id AS hospitalId " +
            "FROM core_perfiles_cuidados " +
            "WHERE perfil_id = #{perfilId}  ")
    CorePerfilesCuidadosDTO obtenerCorePerfilesCuidados(Integer perfilId);

    /**
     * Is also the nested target of the detail query below, so its single Integer parameter must
     * stay compatible.
     */
    @Select("SELECT " +
            " cuidado_clinico_id as cuidadoClinicoId, " +
            " nombre as nombre, " +
            " cve as cve, " +
            " descripcion as descripcion, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistro, " +
            " estatus as estatus, " +
            " valor_default as valorDefault, " +
            " cuidado_clinico_tipo_id as cuidadoClinicoTipoId, " +
            " hospital_id as hospitalId " +
            "FROM " +
            " core_cuidados_clinicos " +
            "WHERE " +
            " cuidado_clinico_id = #{cuidadoClinicoId}")
    CoreCuidadosClinicosDTO obtenerCuidadosClinicosById(Integer cuidadoClinicoId);


    @Select(" SELECT " +
            " perfil_cuidados_detalle_id as perfilCuidadosDetalleId, " +
            " perfil_id as perfilId, " +
            " cuidado_clinico_id as coreCuidadosClinicosDTO, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistro " +
            " FROM core_perfil_cuidados_detalle WHERE perfil_cuidados_detalle_id = #{perfilCuidadosDetalleId} ")
    @Results({
            // Example: a detail row whose cuidado_clinico_id is 12 triggers
            // obtenerCuidadosClinicosById(12). perfilId stays a plain number and is not nested.
            @Result(property = "coreCuidadosClinicosDTO", column = "coreCuidadosClinicosDTO",
                    javaType = CoreCuidadosClinicosDTO.class, one = @One(
                    select = "obtenerCuidadosClinicosById")),
    })
    CorePerfilCuidadosDetalleDTO obtenerCorePerfilCuidadosDetalle(Integer perfilCuidadosDetalleId);
}
