/*
 * Declares MyBatis mapper methods for admin permissions. MyBatis builds the implementation: it
 * runs the SQL in each annotation, binds #{} placeholders as parameters and maps column aliases
 * onto DTO properties. Reads cover admin users, permission rows joined with hospital and user
 * names, and single rows fetched by id. Writes insert, update and delete admin_permisos rows and
 * update the permisos column of admin_usuario. Two methods instead run a caller-built statement
 * whole through ${} substitution.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repositoryImpl.AdminPermisosDTO;
import com.talvemex.his.mdb.dto.CoreAseguradoraHospitalDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface AdminPermisosDAOMyBAtis {

	/**
	 * ${} is pasted into the statement literally, not bound, so the string passed in must be a
	 * complete query. Its single result value must convert to Integer, and a query that returns no
	 * row gives null.
	 */
	@Select("${query}")
	Integer obtenerPermisos(String permisos);
	
	/**
	 * Runs a caller-built statement the same literal way, and returns every row in a raw List. An
	 * empty result comes back as an empty list, not null.
	 */
	@Select("${sql}")
	List listarPermisosByUsuarioMyBatis(String sql);
	
	/**
	 * Fetches one insurer-hospital link by primary key, with aliases that match the
	 * CoreAseguradoraHospitalDTO properties. It returns null when the id is absent.
	 */
	@Select("SELECT "
			+ " aseguradora_hospital_id as aseguradoraHospitalId, "
			+ " aseguradora_id as aseguradoraId, "
			+ " hospital_id as hospitalId, "
			+ " estatus as estatus, "
			+ " usuario_registro as usuarioRegistro, "
			+ " fecha_registro as fechaRegistro"
			+ " FROM "
			+ " core_aseguradora_hospital "
			+ "WHERE "
			+ " aseguradora_hospital_id = #{id} " )
	CoreAseguradoraHospitalDTO obtenerAseguradoraHospital(Integer id);
	
	@Select("SELECT "
			+ "tipo_aseguradora_id as tipoAseguradoraId,"
			+ "cve as cve,"
			+ "nombre as nombre,"
			+ "descripcion as descripcion,"
			+ "valor_default as valorDefault,"
			+ "estatus as estatus,"
			+ "fecha_registro as fechaRegistra,"
			+ "usuario_registro as usuarioRegistro "
			+ "FROM "
			+ "cat_tipo_aseguradora "
			+ "WHERE "
			+ "tipo_aseguradora_id = #{tipoAseguradoraId}")
	Integer tipoAseguradoraById(Integer tipoAseguradoraId);
	
	@Select("SELECT "
			+ " clave as clave, "
			+ " descripcion as descripcion, "
			+ " tipo_de_cambio as tipoDeCambio, "
			+ " moneda_base as monedaBase, "
			+ " estatus as status, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " monedas_id as monedasId"
			+ " FROM "
			+ " nom_cat_monedas "				
			+ "WHERE "
			+ " monedas_id = #{tipoMonedaId}")
	String tipoMonedaById (Integer tipoMonedaId);
	
@Select("SELECT "
		+ " clasificacion_fiscal_id as clasificacionFiscalId, "
		+ " cve as cve, "
		+ " nombre as nombre, "
		+ " descripcion as descripcion, "
		+ " valor_default as valorDefault, "
		+ " estatus as estatus, "
		+ " fecha_registro as fechaRegistro, "
		+ " usuario_registro as usuarioRegistra, "
		+ " idioma_app_id as idomaAppId"
		+ " FROM "
		+ " cat_clasificacion_fiscal "
		+ "WHERE "
		+ " clasificacion_fiscal_id = #{clasificacionFiscalId}")
Integer obtenerClasFiscalId(Integer clasificacionFiscalId);
	
	/**
	 * Loads one admin user by id. Some DTO names differ from the columns: user_name fills
	 * numeroEmpleado and password_admin fills password. Returns null when no row matches.
	 */
	@Select(" SELECT "
			+ " usuario_admin_id as usuarioAdminId, "
			+ " password_admin as password, "
			+ " nombre_admin as nombre, "
			+ " primer_apellido_admin as primerApellido, "
			+ " segundo_apellido_admin as segundoApellido, "
			+ " root, "
			+ " usuario_registro as usuarioRegistro, "
			+ " fecha_registro as fechaRegistro, "
			+ " fecha_password as fechaPassword, "
			+ " usuario_nuevo as usuarioNuevo, "
			+ " user_name as numeroEmpleado, "
			+ " permisos, "
			+ " usuario_eliminacion as usuarioEliminacion, "
			+ " fecha_eliminacion as fechaEliminacion "
			+ " FROM admin_usuario WHERE usuario_admin_id = #{idUser}  "  )
	UsuarioAdminDTO obtenerUsuarioAdmin(Integer idUser);
	
	/**
	 * Both inner joins drop any permission row whose hospital or user is missing from the joined
	 * tables. A single Map is returned, so at most one row may match the user and hospital pair;
	 * MyBatis raises an error if more do. In MySQL, CONCAT yields NULL if any name part is NULL,
	 * so a missing second surname gives a null nombreCompletoUsuario.
	 */
	@Select("  select "
			+ " admpermi.ADMIN_PERMISOS_ADMIN_ID as adminPermisosAdminId, "
			+ " admpermi.PERMISOS as permiso, "
			+ " admpermi.HOSPITAL_ID as hospitalId, "
			+ " admpermi.USUARIO_ADMIN_ID as usuarioAdminId, "
			+ " admhospi.NOMBRE as nombreHospital, "
			+ " concat(admuse.PRIMER_APELLIDO_ADMIN, ' ', admuse.SEGUNDO_APELLIDO_ADMIN, ' ', admuse.NOMBRE_ADMIN) as nombreCompletoUsuario "
			+ " from admin_permisos admpermi "
			+ " inner join adm_hospital admhospi on admpermi.HOSPITAL_ID = admhospi.HOSPITAL_ID "
			+ " inner join admin_usuario admuse on admpermi.USUARIO_ADMIN_ID = admuse.USUARIO_ADMIN_ID "
			+ " where admpermi.USUARIO_ADMIN_ID = #{usuarioId} and admpermi.HOSPITAL_ID = #{hospitalId} ")
	Map<String, Object> listarPermisosUsuarioHospital( @Param("usuarioId") Integer usuarioId, 
													   @Param("hospitalId") Integer hospitalId);

	/**
	 * Changes only permisos and the registration date and user on the row picked by
	 * adminPermisosAdminId. Hospital and user stay as they are; editarAdminPermisos is the method
	 * that changes those. Returns the affected-row count, which is 0 for an unknown id.
	 */
	@Update(" UPDATE admin_permisos "
			+ " SET "
			+ " permisos = #{permisos}, "
			+ " fecha_registro = #{fechaRegistro}, "
			+ " usuario_registro = #{usuarioRegistro} "
			+ " WHERE admin_permisos_admin_id = #{adminPermisosAdminId} ")
	Integer actualizarAdminPermisos(AdminPermisosDTO request);

	@Insert(" INSERT INTO admin_permisos "
			+ " (hospital_id, permisos, fecha_registro, usuario_registro, usuario_admin_id) "
			+ " VALUES(#{hospitalId}, #{permisos}, #{fechaRegistro}, #{usuarioRegistro}, #{usuarioAdminId}) " )
	Integer guardarAdminPermisos(AdminPermisosDTO request);
	
	/**
	 * The single Integer argument binds to #{idAdmin} whatever its parameter name. Returns the
	 * number of rows deleted, which is 0 when nothing matched.
	 */
	@Delete(" DELETE FROM admin_permisos "
			+ " WHERE admin_permisos_admin_id = #{idAdmin} ")
	Integer eliminarAdminPermisos(Integer request);
	
	/**
	 * Only the permisos column is written, so every other field of the DTO is ignored. The row is
	 * picked by usuarioAdminId.
	 */
	@Update(" UPDATE admin_usuario "
			+ " SET "
			+ " permisos = #{permisos} "
			+ " WHERE usuario_admin_id = #{usuarioAdminId} ")
	Integer actualizarUsuarioAdmin(UsuarioAdminDTO usuarioAdminDTO);

	@Select(" SELECT "
			+ " admin_permisos_admin_id as adminPermisosAdminId, "
			+ " hospital_id as hospitalId, "
			+ " permisos, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " usuario_admin_id as usuarioAdminId "
			+ " FROM admin_permisos WHERE admin_permisos_admin_id = #{id} ")
	AdminPermisosDTO obtenerAdminPermisos(Integer id);

	/**
	 * Unlike actualizarAdminPermisos, this leaves fecha_registro and usuario_registro untouched
	 * and may move the row to another hospital or user.
	 */
	@Update(" UPDATE admin_permisos "
			+ " SET "
			+ " hospital_id = #{hospitalId}, "
			+ " permisos = #{permisos}, "
			+ " usuario_admin_id = #{usuarioAdminId} "
			+ " WHERE admin_permisos_admin_id = #{adminPermisosAdminId} ")
	Integer editarAdminPermisos(AdminPermisosDTO adminPermisos);

	/**
	 * Returns one map per permission row of the user, or an empty list when there are none; the
	 * same inner-join and CONCAT rules as above apply. The permission key here is permisos,
	 * whereas listarPermisosUsuarioHospital names it permiso.
	 */
	@Select(" select "
			+ " adminpermis.ADMIN_PERMISOS_ADMIN_ID as adminPermisosAdminId, "
			+ " adminpermis.PERMISOS as permisos, "
			+ " adminpermis.HOSPITAL_ID as hospitalId, "
			+ " adminpermis.USUARIO_ADMIN_ID as usuarioAdminId, "
			+ " admh.NOMBRE as nombreHospital, "
			+ " concat(admuse.PRIMER_APELLIDO_ADMIN, ' ', admuse.SEGUNDO_APELLIDO_ADMIN, ' ', admuse.NOMBRE_ADMIN) as nombreCompletoUsuario "
			+ " from admin_permisos adminpermis " 
			+ " inner join adm_hospital admh on adminpermis.HOSPITAL_ID = admh.HOSPITAL_ID "
			+ " inner join admin_usuario admuse on adminpermis.USUARIO_ADMIN_ID = admuse.USUARIO_ADMIN_ID "
			+ " where adminpermis.USUARIO_ADMIN_ID = #{usuarioId}  ")
	List<Map> listarPermisosByUsuario(Integer usuarioId);
	
}
