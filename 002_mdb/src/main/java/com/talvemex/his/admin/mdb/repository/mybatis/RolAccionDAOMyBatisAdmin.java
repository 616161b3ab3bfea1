/*
 * Reads, checks, adds and removes role-to-action grants in adm_rol_accion, and looks up one row of
 * adm_personal_rol. Each grant is keyed by the four columns rol_id, portal_id, modulo_id and
 * accion_id. obtenerRolAccion, guardarAdmRolAccion and elimiarRolAccion all read the same four
 * properties of RolAccionDTO, so one DTO can be used to check for a grant, add it or remove it.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;
import com.talvemex.his.mdb.dto.adm.RolAccionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface RolAccionDAOMyBatisAdmin {

    /**
     * Lists every grant of one action across all roles, portals and modules. The inner join with
     * cat_rol adds the role name and drops any grant whose rol_id has no cat_rol row.
     */
    @Select("SELECT\n" +
            "    ra.rol_id AS rolId,\n" +
            "    ra.portal_id AS portalId,\n" +
            "    ra.modulo_id AS moduloId,\n" +
            "    ra.accion_id AS accionId,\n" +
            "    cr.nombre AS nombreRol\n" +
            "FROM\n" +
            "    adm_rol_accion ra\n" +
            "JOIN\n" +
            "    cat_rol cr ON ra.rol_id = cr.id\n" +
            "WHERE\n" +
            "    ra.accion_id = #{accionId}")
    List<RolAccionDTO> obtenerRolXAccionId(Integer accionId);

    /**
     * Returns the grant that matches all four keys, or null when there is none; LIMIT 1 keeps
     * duplicate rows from failing the single-object return.
     */
    @Select("SELECT\n" +
            "    ra.rol_id AS rolId,\n" +
            "    ra.portal_id AS portalId,\n" +
            "    ra.modulo_id AS moduloId,\n" +
            "    ra.accion_id AS accionId,\n" +
            "    cr.nombre AS nombreRol\n" +
            "FROM\n" +
            "    adm_rol_accion ra\n" +
            "JOIN\n" +
            "    cat_rol cr ON ra.rol_id = cr.id\n" +
            "WHERE\n" +
            "    ra.rol_id = #{rolId}\n" +
            "    AND ra.accion_id = #{accionId}\n" +
            "    AND ra.portal_id = #{portalId}\n" +
            "    AND ra.modulo_id = #{moduloId}\n" +
            "LIMIT 1")
    RolAccionDTO obtenerRolAccion(RolAccionDTO rolAccionDTO);

    /**
     * Deletes the rows that match all four keys and returns how many were removed, 0 when the
     * grant did not exist.
     */
    @Delete("DELETE\n" +
            "FROM\n" +
            "\tadm_rol_accion\n" +
            "WHERE\n" +
            "\trol_id = #{rolId}\n" +
            "    AND accion_id = #{accionId}\n" +
            "    AND portal_id = #{portalId}\n" +
            "    AND modulo_id = #{moduloId}\n")
    Integer elimiarRolAccion(RolAccionDTO rolAccionDTO);

    /**
     * The argument is compared with prof_rol_id, not profesional_id, so this finds one
     * profesional-role row by its own id.
     */
    @Select("SELECT\n" +
            "\tprof_rol_id AS idProfesionalRol,\n" +
            "\tprofesional_id AS idProfesional,\n" +
            "\trol_id AS idRol\n" +
            "FROM\n" +
            "\tadm_personal_rol\n" +
            "WHERE \n" +
            "\tprof_rol_id = #{idProfesional}\n")
    ProfesionalRolDTO obtenerProfesionalRol(Integer idProfesional);

    /**
     * Returns the inserted row count; nothing here checks whether the grant already exists.
     */
    @Insert("INSERT INTO adm_rol_accion\n" +
            "(rol_id, portal_id, modulo_id, accion_id)\n" +
            "VALUES(#{rolId}, #{portalId}, #{moduloId}, #{accionId})\n")
    Integer guardarAdmRolAccion(RolAccionDTO rolAccionDTO);
}
