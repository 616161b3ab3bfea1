/*
 * Reads and writes the role catalogue (adm_cat_rol), the profile catalogue (nom_cat_perfil),
 * professional–role links and function rows (adm_funcion). The three role lookups alias PERFIL_ID
 * as nomCatPerfil and hand that column to obtenerPerfil as a nested select, so each loaded role
 * costs one extra query for its profile. The other statements bind the named properties of the DTO
 * or argument they receive through #{...} placeholders.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.AdmFuncionDTOMyBatis;
import com.talvemex.his.mdb.dto.PerfilDTO;
import com.talvemex.his.mdb.dto.RolDTO;
import com.talvemex.his.mdb.dto.adm.CatRolDTO;
import com.talvemex.his.mdb.dto.adm.NomCatPerfilDTO;
import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface PermisosDAOMyBatis {

    /**
     * The whole statement is the ${sql} placeholder with a String parameter of that name, so the
     * query is passed as text and substituted, not bound as a value.
     */
    @Select("${sql}")
    List<PerfilDTO> obtenPerfiles(String sql);

    /**
     * The nested select replaces the raw PERFIL_ID with the object obtenerPerfil returns, and the
     * other aliases map to properties of the same name. For example, a hospital with 3 roles runs
     * this query once plus obtenerPerfil 3 times.
     */
    @Select(
            "     select\n" +
                    "         this_.ROL_ID as rolId,\n" +
                    "         this_.HOSPITAL_ID as hospitalId,\n" +
                    "         this_.DESCRIPCION as descripcion,\n" +
                    "         this_.FECHA_REGISTRO as fechaRegistro,\n" +
                    "         this_.PERFIL_ID as nomCatPerfil,\n" +
                    "         this_.NOMBRE as nombre,\n" +
                    "         this_.ESTATUS as status,\n" +
                    "         this_.USUARIO_REGISTRO as usuarioRegistra \n" +
                    "     from\n" +
                    "         adm_cat_rol this_ \n" +
                    "     where\n" +
                    "         this_.HOSPITAL_ID= #{hospitalId}"
    )
    @Results(@Result(
            property = "nomCatPerfil",
            column = "nomCatPerfil",
            javaType = RolDTO.class,
            one = @One(select = "obtenerPerfil")))
    List<CatRolDTO> obtenRolesByHospitalId(Integer hospitalId);

    /**
     * Same mapping as the hospital lookup, but PERFIL_ID is also aliased perfilId, so the plain id
     * survives next to the nested profile object. Because the return type is a single object, no
     * row yields null and more than one row makes MyBatis throw.
     */
    @Select(
            "     select\n" +
                    "         this_.ROL_ID as rolId,\n" +
                    "         this_.HOSPITAL_ID as hospitalId,\n" +
                    "         this_.DESCRIPCION as descripcion,\n" +
                    "         this_.FECHA_REGISTRO as fechaRegistro,\n" +
                    "         this_.PERFIL_ID as perfilId,\n" +
                    "         this_.PERFIL_ID as nomCatPerfil,\n" +
                    "         this_.NOMBRE as nombre,\n" +
                    "         this_.ESTATUS as status,\n" +
                    "         this_.USUARIO_REGISTRO as usuarioRegistra \n" +
                    "     from\n" +
                    "         adm_cat_rol this_ \n" +
                    "     where\n" +
                    "         this_.ROL_ID= #{rolId}"
    )
    @Results(@Result(
            property = "nomCatPerfil",
            column = "nomCatPerfil",
            javaType = RolDTO.class,
            one = @One(select = "obtenerPerfil")))
    CatRolDTO obtenRolesByRolId(Integer rolId);

    /**
     * This is the same query as obtenRolesByRolId without the perfilId column, mapped into RolDTO
     * instead of CatRolDTO.
     */
    @Select(
            "     select\n" +
                    "         this_.ROL_ID as rolId,\n" +
                    "         this_.HOSPITAL_ID as hospitalId,\n" +
                    "         this_.DESCRIPCION as descripcion,\n" +
                    "         this_.FECHA_REGISTRO as fechaRegistro,\n" +
                    "         this_.PERFIL_ID as nomCatPerfil,\n" +
                    "         this_.NOMBRE as nombre,\n" +
                    "         this_.ESTATUS as status,\n" +
                    "         this_.USUARIO_REGISTRO as usuarioRegistra \n" +
                    "     from\n" +
                    "         adm_cat_rol this_ \n" +
                    "     where\n" +
                    "         this_.ROL_ID= #{rolId}"
    )
    @Results(@Result(
            property = "nomCatPerfil",
            column = "nomCatPerfil",
            javaType = RolDTO.class,
            one = @One(select = "obtenerPerfil")))
    RolDTO obtenRoles2(Integer rolId);

    /**
     * This is the target of the nested selects above, and it returns null when no profile has the
     * id.
     */
    @Select("SELECT\n" +
            "	perfil_id AS perfilId,\n" +
            "	nombre AS nombre\n" +
            "FROM\n" +
            "	nom_cat_perfil\n" +
            "WHERE \n" +
            "	perfil_id = #{perfilId}\n")
    NomCatPerfilDTO obtenerPerfil(Integer perfilId);

    /**
     * Only active roles (estatus = 1) are returned, and the inner join drops any role whose
     * PERFIL_ID has no row in nom_cat_perfil.
     */
    @Select("SELECT\n" +
            "	rol.rol_id AS rolId,\n" +
            "	rol.nombre AS nombre,\n" +
            "	ncp.nombre AS perfilNombre,\n" +
            "	ncp.perfil_id AS perfilId\n" +
            "FROM\n" +
            "	adm_cat_rol rol\n" +
            "INNER JOIN nom_cat_perfil ncp ON\n" +
            "	rol.perfil_id = ncp.perfil_id \t\n" +
            "WHERE \n" +
            "	ncp.perfil_id = #{perfilId} \n" +
            "	AND rol.estatus = 1\n")
    List<RolDTO> obtenerRolesPorPerfil(Integer perfilId);

    /**
     * It filters on the link row's own key prof_rol_id, not on profesional_id, so it returns only
     * the rows with that link id.
     */
    @Select("SELECT\n" +
            "	prof_rol_id AS idProfesionalRol,\n" +
            "	profesional_id AS idProfesional,\n" +
            "	rol_id AS idRol\n" +
            "FROM\n" +
            "	adm_personal_rol \n" +
            "WHERE \n" +
            "	prof_rol_id = #{idProfesionalRol}\n")
    List<ProfesionalRolDTO> obtenerRolesProfesional(Integer idProfesionalRol);

    /**
     * It reads perfilId and hospitalId from the given RolDTO and returns active roles, with rol_id
     * aliased as id. The join to adm_hospital also drops roles whose hospital row does not exist.
     */
    @Select("SELECT\n" +
            "	acr.rol_id AS id,\n" +
            "	acr.nombre AS nombre,\n" +
            "	ncp.nombre AS perfilNombre,\n" +
            "	ncp.perfil_id AS perfilId\n" +
            "FROM\n" +
            "	adm_cat_rol acr \n" +
            "INNER JOIN nom_cat_perfil ncp ON\n" +
            "	acr.perfil_id = ncp.perfil_id \n" +
            "INNER JOIN adm_hospital ah ON\n" +
            "	acr.hospital_id = ah.hospital_id \n" +
            "WHERE \n" +
            "	acr.estatus  = 1\n" +
            "	AND ncp.perfil_id = #{perfilId}\n" +
            "	AND ah.hospital_id = #{hospitalId}\n" +
            "	\n")
    List<RolDTO> obtenerRolesByHospByPerf(RolDTO rol);

    /**
     * ROL_ID is not in the column list, so the database assigns it, and nothing here writes it
     * back into catRol. The Integer returned is the number of inserted rows.
     */
    @Insert("INSERT\n" +
            "	INTO\n" +
            "	adm_cat_rol\n" +
            "	(perfil_id,nombre,\n" +
            "	descripcion,estatus,\n" +
            "	fecha_registro,usuario_registro,\n" +
            "	hospital_id)\n" +
            "VALUES(#{perfilId},#{nombre},\n" +
            "	   #{descripcion},#{status},\n" +
            "	   #{fechaRegistro},#{usuarioRegistra},\n" +
            "	   #{hospitalId})")
    Integer guardarCatRol(CatRolDTO catRol);

    /**
     * Rows are matched by hospital, name and profile rather than by ROL_ID, so zero or several
     * rows may change. Only descripcion and estatus are rewritten, and the count is returned.
     */
    @Update("UPDATE\n" +
            "	adm_cat_rol\n" +
            "SET\n" +
            "	descripcion = #{descripcion},\n" +
            "	estatus = #{status}\n" +
            "WHERE\n" +
            "	hospital_id = #{hospitalId}\n" +
            "	AND nombre = #{nombre}\n" +
            "	AND perfil_id = #{perfilId}\n")
    Integer actualizarCatRol(CatRolDTO catRol);

    /**
     * It returns null when funcion_id has no row.
     */
    @Select("SELECT\n" +
            "	funcion_id AS funcionId,\n" +
            "	accion_id AS accionId,\n" +
            "	nombre AS nombre,\n" +
            "	descripcion AS descripcion,\n" +
            "	estatus AS estatus,\n" +
            "	fecha AS fecha,\n" +
            "	usuario AS usuario\n" +
            "FROM\n" +
            "	adm_funcion\n" +
            "WHERE \n" +
            "	funcion_id = #{funcionId}\n")
    AdmFuncionDTOMyBatis obtenerAdmFuncion(Integer funcionId);

    /**
     * Every column except funcion_id is overwritten, so a property left null in the DTO is stored
     * as NULL. Callers should load the row with obtenerAdmFuncion, change it and pass it back.
     */
    @Update("UPDATE\n" +
            "	adm_funcion\n" +
            "SET\n" +
            "	accion_id = #{accionId},\n" +
            "	nombre = #{nombre},\n" +
            "	descripcion = #{descripcion},\n" +
            "	estatus = #{estatus},\n" +
            "	fecha = #{fecha},\n" +
            "	usuario = #{usuario}\n" +
            "WHERE\n" +
            "	funcion_id = #{funcionId}\n")
    Integer actualizarAdmFuncion(AdmFuncionDTOMyBatis admFuncion);

}
