/*
 * Manages adm_centro_costo rows per hospital as CentroCostosDTO through annotated MyBatis SQL. The
 * two listings differ only in that one also requires ESTATUS = 1. ActivarDdesactivarCentroCosto
 * moves a row between those sets by writing the given estatus. editarCentroCosto changes cve,
 * descripcion and nombre without touching status or hospital.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.CentroCostosDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface CentroCostoDAOMyBatis {

    /**
     * Returns every row of the hospital whatever its ESTATUS, inactive ones included.
     */
    @Select("SELECT centro.CENTRO_COSTO_ID AS centroCostoId, centro.HOSPITAL_ID AS hospitalId, centro.CVE AS cve, centro.NOMBRE  AS nombre, centro.DESCRIPCION AS descripcion, centro.ESTATUS AS estatus, centro.FECHA_REGISTRO AS fechaRegistro, centro.USUARIO_REGISTRO AS usuarioRegistro FROM adm_centro_costo centro WHERE centro.HOSPITAL_ID = #{hospitalId}")
    List<CentroCostosDTO> listarCentroCostoHospital(CentroCostosDTO dto);

    @Select("SELECT centro.CENTRO_COSTO_ID AS centroCostoId, centro.HOSPITAL_ID AS hospitalId, centro.CVE AS cve, centro.NOMBRE  AS nombre, centro.DESCRIPCION AS descripcion, centro.ESTATUS AS estatus, centro.FECHA_REGISTRO AS fechaRegistro, centro.USUARIO_REGISTRO AS usuarioRegistro FROM adm_centro_costo centro WHERE centro.HOSPITAL_ID = #{hospitalId} AND centro.ESTATUS = 1")
    List<CentroCostosDTO> listarCentroCostoActivosHospital(CentroCostosDTO dto);

    /**
     * estatus comes from dto; a value other than 1 keeps the new row out of
     * listarCentroCostoActivosHospital.
     */
    @Insert("INSERT  INTO  htsdb.adm_centro_costo (cve,  descripcion,  estatus,  fecha_registro,  usuario_registro, hospital_id, nombre) VALUES(#{cve}, #{descripcion}, #{estatus}, #{fechaRegistro}, #{usuarioRegistro}, #{hospitalId}, #{nombre})")
    Integer agregarCentroCosto(CentroCostosDTO dto);

    @Update("UPDATE   htsdb.adm_centro_costo SET  cve = #{cve},  descripcion = #{descripcion},  nombre = #{nombre} WHERE  centro_costo_id = #{centroCostoId}")
    Integer editarCentroCosto(CentroCostosDTO dto);

    /**
     * The row count is 0 when no centro_costo_id matches.
     */
    @Update("UPDATE  htsdb.adm_centro_costo SET  estatus = #{estatus} WHERE  centro_costo_id = #{centroCostoId}")
    Integer ActivarDdesactivarCentroCosto(CentroCostosDTO dto);

    /**
     * Only hospitalId is filled in the returned DTO, and the result is null when the id is
     * unknown.
     */
    @Select("SELECT centro.hospital_id AS hospitalId FROM adm_centro_costo centro WHERE centro.centro_costo_id = #{centroCostoId}")
    CentroCostosDTO obtenerHospitalCentroCosto(CentroCostosDTO dto);
}
