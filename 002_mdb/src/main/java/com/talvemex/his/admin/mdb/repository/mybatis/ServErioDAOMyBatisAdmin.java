/*
 * Stores, lists, reads and deletes rows of adm_cat_serv_erio, each tying a hospital to a basic
 * service and a specialty service, with both names copied into the row. guardarServErio writes
 * every column from a ServErioDTO. obtenerServicoesErio lists a hospital's active rows through
 * joins, while obtenerCatServErio reads a single row directly into the separate CatServErioDTO.
 * borrarErio removes a row by erio_id.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.admin.mdb.model.dto.CatServErioDTO;
import com.talvemex.his.mdb.dto.adm.ServErioDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface ServErioDAOMyBatisAdmin {

    /**
     * Every listed column comes from the DTO, including estatus and the deletion fields, so the
     * caller must set them; erio_id is not in the column list. Returns the inserted row count.
     */
    @Insert(" INSERT INTO adm_cat_serv_erio " +
            "  (estatus, fecha_registro, nombre_servicio_basico, nombre_servicio_especialidad, ts_eliminacion, " +
            "us_eliminacion, usuario_registro, hospital_id, serv_basico_id, serv_especialidad_id)" +
            "   VALUES(#{estatus}, #{fechaRegistro}, #{nombreServicioBasico}, #{nombreServicioEspecialidad}, " +
            "#{tsEliminacion}, #{usEliminacion}, #{usuarioRegistro}, #{hospitalId}, " +
            "#{servBasicoId}, #{servEspecialidadId});   ")
    Integer guardarServErio(ServErioDTO servErioDTO);

    /**
     * Returns only rows with estatus 1, ordered by erioId ascending. The three inner joins drop
     * any row whose hospital, basic service or specialty id has no matching catalog row; by the
     * join conditions, the returned ids equal the row's own columns.
     */
    @Select(" select  acse.erio_id as erioId, " +
            " acsbas.SERV_BASICO_ID as servBasicoId, " +
            " acsespe.SERV_ESPECIALIDAD_ID as servEspecialidadId, " +
            " ah.HOSPITAL_ID as hospitalId, " +
            " acse.nombre_servicio_basico as nombreServicioBasico, " +
            " acse.nombre_servicio_especialidad as nombreServicioEspecialidad, " +
            " acse.fecha_registro as fechaRegistro, " +
            " acse.usuario_registro as usuarioRegistro, " +
            " acse.estatus as estatus, " +
            " acse.us_eliminacion as usEliminacion, " +
            " acse.ts_eliminacion as tsEliminacion  " +
            " from adm_cat_serv_erio acse  " +
            " inner join adm_hospital ah on acse.hospital_id=ah.HOSPITAL_ID  " +
            " inner join adm_cat_serv_basico acsbas on acse.serv_basico_id=acsbas.SERV_BASICO_ID  " +
            " inner join adm_cat_serv_especialidad acsespe on acse.serv_especialidad_id=acsespe.SERV_ESPECIALIDAD_ID  " +
            " where ah.HOSPITAL_ID = #{hospitalId} " +
            " and acse.estatus = 1  " +
            " order by  erioId asc ")
    List<ServErioDTO> obtenerServicoesErio(Integer hospitalId);

    /**
     * Reads by erio_id with no join and no estatus filter, so inactive rows are returned too; null
     * for an unknown id.
     */
    @Select(" SELECT " +
            "   erio_id as erioId, " +
            "   estatus as estatus, " +
            "   fecha_registro as fechaRegistro, " +
            "   nombre_servicio_basico as nombreServicioBasico, " +
            "   nombre_servicio_especialidad as nombreServicioEspecialidad, " +
            "   ts_eliminacion as tsEliminacion, " +
            "   us_eliminacion as usEliminacion, " +
            "   usuario_registro as usuarioRegistro, " +
            "   hospital_id as hospitalId, " +
            "   serv_basico_id as servBasicoId, " +
            "   serv_especialidad_id as servEspecialidadId " +
            "  FROM adm_cat_serv_erio WHERE erio_id = #{idServErio} ")
    CatServErioDTO obtenerCatServErio(Integer idServErio);

    /**
     * Uses only erioId from the DTO and deletes the row physically instead of flagging it through
     * estatus or the deletion columns. Returns the deleted count.
     */
    @Delete(" DELETE FROM adm_cat_serv_erio " +
            "  WHERE erio_id = #{erioId} ")
    Integer borrarErio(ServErioDTO servErioDTO);
}
