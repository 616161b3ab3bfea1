/*
 * MyBatis mapper for login accounts in adm_usuario and their surrounding rows. Those rows are the
 * link to a personnel or patient agent (adm_usuario_profesional), password history, logged login
 * attempts, the Keycloak account record and the role catalog. The two user lookups join an account
 * to its personnel data through the link table. Inserts with @SelectKey write the new key back
 * into the passed DTO. Deleting a user touches only adm_usuario, while history, attempt and link
 * rows each have their own delete keyed by their own id, which the matching select supplies.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.adm.AdmHistoricoDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioProfesionalDTO;
import com.talvemex.his.mdb.dto.adm.BitacoraUsuarioIntentoDTO;
import com.talvemex.his.mdb.dto.adm.CatRolDTO;
import com.talvemex.his.mdb.dto.adm.CedulaDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioKeycloakDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * Interface only; MyBatis supplies the implementation and runs one statement per call.
 */
@Mapper
public interface UsuarioDAOMyBatis {

	/**
	 * The argument becomes the whole SQL text unescaped. The first column of each row becomes one
	 * String in the list, and the list is empty when nothing matches.
	 */
	@Select("${sql}")
	List<String> obtenerCedulasEscolaridad(String Sql);
	
	/**
	 * DISTINCT returns a cedula number once even if several data rows of the same person carry it.
	 * The name profSaludGralId in the SQL differs from the Java parameter, but MyBatis binds a
	 * lone simple parameter whatever name the placeholder uses.
	 */
	@Select(" select distinct admPersonalCedula.CEDULA_PROF as cedulaProf "
			+ " from adm_personal_cedula admPersonalCedula "
			+ " inner join adm_personal_datos admPersonal on admPersonalCedula.ADM_PROF_SALUD_DATAPROF_ID=admPersonal.ADM_PROF_SALUD_DATAPROF_ID "
			+ " inner join adm_personal admpersona2_ on admPersonal.ADM_PROF_SALUD_GRAL_ID=admpersona2_.ADM_PROF_SALUD_GRAL_ID "
			+ " where admpersona2_.ADM_PROF_SALUD_GRAL_ID = #{profSaludGralId} ")
	List<CedulaDTO> obtenerCedulas(Integer admProfSaludGralId);
	
	/**
	 * Only password, fecha_modificacion and usuario_nuevo change. Estatus, username and
	 * pwd_anterior are left as stored.
	 */
	@Update(" UPDATE adm_usuario "
			+ " SET "
			+ " password = #{password}, "
			+ " fecha_modificacion = #{fechaModificacion}, "
			+ " usuario_nuevo = #{usuarioNuevo} "
			+ " WHERE user_id = #{userId} ")
	Integer actualizarUsuario(AdmUsuarioDTO admUsuario);
	
	/**
	 * BINARY makes the username match case- and byte-exact, so "Ana" does not find "ana". The LEFT
	 * JOINs keep accounts without a personnel link, whose personal fields then come back null. An
	 * account linked to two agents yields two rows and the single-result call fails. The alias
	 * adm_prof_salud_gral_id keeps underscores, so it fills only a property of that exact name or
	 * one reached by a configured mapping.
	 */
	@Select("SELECT "
			+ " au.user_id as userId, "
			+ " ap.adm_prof_salud_gral_id as adm_prof_salud_gral_id, "
			+ " aup.user_profesional_id as user_profesional_id, "
			+ " au.username as username, " 
			+ " au.password as password, "
			+ " au.fecha_registro as fechaRegistro, "
			+ " au.fecha_modificacion as fechaModificacion, "
			+ " au.usuario_nuevo as usuarioNuevo, "
			+ " au.estatus as estatus, "
			+ " au.pwd_anterior as pwdAnterior, "
			+ " ap.sexo_id as sexoId, "
			+ " ap.nacionalidad_id as nacionalidadId, " 
			+ " ap.nombre as nombre, "
			+ " ap.nombre_corto as nombreCorto, "
			+ " au.estatus as estatus, "
			+ " ap.paterno as apellidoPaterno, "
			+ " ap.materno  as apellidoMaterno, "
			+ " ap.fecha_nacimiento as fechaNacimiento, "
			+ " ap.curp as curp, "
			+ " ap.rfc as rfc, "
			+ " ap.estatus as estatus, "
			+ " ap.tipo_agente_id as tipoAgenteId "
			+ "FROM adm_usuario au "
			+ "LEFT JOIN adm_usuario_profesional aup ON au.user_id = aup.user_id "
			+ " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
			+ "WHERE BINARY au.USERNAME = #{Username} ") 
	AdmUsuarioDTO obtenerUsuarioUsernameMyBatis(String username);
	
	/**
	 * Same projection and join rules as obtenerUsuarioUsernameMyBatis, keyed by user_id instead of
	 * username.
	 */
	@Select("SELECT "
			+ " au.user_id as userId, "
			+ " ap.adm_prof_salud_gral_id as adm_prof_salud_gral_id, "
			+ " aup.user_profesional_id as user_profesional_id, "
			+ " au.username as username, " 
			+ " au.password as password, "
			+ " au.fecha_registro as fechaRegistro, "
			+ " au.fecha_modificacion as fechaModificacion, "
			+ " au.usuario_nuevo as usuarioNuevo, "
			+ " au.estatus as estatus, "
			+ " au.pwd_anterior as pwdAnterior, "
			+ " ap.sexo_id as sexoId, "
			+ " ap.nacionalidad_id as nacionalidadId, " 
			+ " ap.nombre as nombre, "
			+ " ap.nombre_corto as nombreCorto, "
			+ " au.estatus as estatus, "
			+ " ap.paterno as apellidoPaterno, "
			+ " ap.materno  as apellidoMaterno, "
			+ " ap.fecha_nacimiento as fechaNacimiento, "
			+ " ap.curp as curp, "
			+ " ap.rfc as rfc, "
			+ " ap.estatus as estatus, "
			+ " ap.tipo_agente_id as tipoAgenteId "
			+ "FROM adm_usuario au "
			+ "LEFT JOIN adm_usuario_profesional aup ON au.user_id = aup.user_id "
			+ " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
			+ "WHERE au.user_id = #{id} ") 
	AdmUsuarioDTO obtenerUsuarioId(Integer id);
	
	/**
	 * usuario_nuevo and estatus are stored as 1 regardless of the DTO. After the insert,
	 * LAST_INSERT_ID is written into admUsuario.userId. The Integer returned is the row count, not
	 * the id.
	 */
	@Insert(" INSERT INTO adm_usuario "
			+ " (username, password, fecha_registro, fecha_modificacion, usuario_nuevo, estatus, pwd_anterior) "
			+ " VALUES(#{username}, #{password}, #{fechaRegistro}, #{fechaModificacion}, 1, 1, #{pwdAnterior}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "userId", before = false, resultType = int.class)
	Integer altaUsuario(AdmUsuarioDTO admUsuario);
	
	/**
	 * Each name part must match byte-exact. The WHERE test on ncta.cve discards rows without a
	 * matching link, so a patient lacking that link gives null. LIMIT 1 keeps namesakes from
	 * raising a multiple-row error by returning just one of them. userId can still be null when
	 * the link exists but its account row does not.
	 */
	@Select("SELECT "
			+ " au.user_id AS userId "
			+ " FROM pac_paciente pp "
			+ " LEFT JOIN adm_usuario_profesional aup ON pp.id_paciente = aup.agente_id "
			+ " LEFT JOIN nom_cat_tipo_agente ncta ON aup.tipo_agente_id = ncta.tipo_agente_id "
			+ " LEFT JOIN adm_usuario au ON aup.user_id = au.user_id "
			+ " WHERE "
			+ " pp.nombre = BINARY #{nombre} "
			+ " AND pp.primer_apellido = BINARY #{primerApellido} "
			+ " AND pp.segundo_apellido = BINARY #{segundoApellido} "
			+ "AND ncta.cve = 'PACI' LIMIT 1")
	UsuarioDTO validarRegistro(PacienteDTO entidad);
	
	/**
	 * Changes only estatus for the given userId. The return is the number of rows updated.
	 */
	@Update(" UPDATE adm_usuario "
			+ " SET estatus = #{estatus} "
			+ " WHERE user_id = #{userId}")
	Integer activarRegistro(UsuarioDTO entidad);
	
	/**
	 * Single result: a user with more than one history row makes this call fail. With none it
	 * returns null.
	 */
	@Select(" SELECT "
			+ " historico_id as historicoId, "
			+ " usuario_id as userId, "
			+ " password as password, "
			+ " fecha_registro as fechaRegistro "
			+ " FROM adm_historico WHERE usuario_id = #{id} ")
	AdmHistoricoDTO obtenerAdmHistroico(Integer id);
	
	/**
	 * Deletes by the historicoId taken from obtenerAdmHistroico's result.
	 */
	@Delete(" DELETE FROM adm_historico "
			+ " WHERE historico_id = #{historicoId} ")
	Integer borrarAdmHistorico(AdmHistoricoDTO admHistorico);
	
	/**
	 * Only the adm_usuario row is removed. Returns 0 if the id is unknown.
	 */
	@Delete(" DELETE FROM adm_usuario WHERE user_id = #{userId} ")
	Integer eliminarUsuario(Integer userId);
	
	/**
	 * Returns one DTO per logged attempt, or an empty list. The ts_creacion alias keeps its
	 * underscore, so it must match a property of that name.
	 */
	@Select(" SELECT "
			+ " usuario_intentos_id as usuarioIntentoId, "
			+ " user_id as userId, "
			+ " ts_creacion as ts_creacion, "
			+ " ip "
			+ " FROM bitacora_usuario_intento WHERE user_id = #{id} ") 
	List<BitacoraUsuarioIntentoDTO> obtenerBitacoraUsuarioIntento(Integer id);
	
	/**
	 * Removes a single attempt by its own id, so clearing a user's log means calling this for each
	 * row from obtenerBitacoraUsuarioIntento.
	 */
	@Delete(" DELETE FROM bitacora_usuario_intento "
			+ " WHERE usuario_intentos_id = #{usuarioIntentoId} ")
	Integer eliminarBitacoraUsuarioIntento(BitacoraUsuarioIntentoDTO admIntento);
	
	/**
	 * The generated key goes into userProfesionalId on the passed DTO. The return is the row
	 * count.
	 */
	@Insert(" INSERT INTO adm_usuario_profesional "
			+ " (agente_id, user_id, fecha_registro, usuario, tipo_agente_id) "
			+ " VALUES(#{agenteId}, #{userId}, #{fechaRegistro}, #{usuario}, #{tipoAgenteId}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "userProfesionalId", before = false, resultType = int.class)
	Integer altaUsuarioProfesional(UsuarioProfecionalDTO usuarioProfesional);
	
	/**
	 * Every link row with this agente_id is pointed at the given userId, not just one.
	 */
	@Update(" UPDATE adm_usuario_profesional "
			+ " SET "
			+ " user_id = #{userId} "
			+ " WHERE agente_id = #{agenteId} ")
	Integer actualizarUsuarioProfesional(UsuarioProfecionalDTO usuarioProfesional);
	
	/**
	 * Deletes by link key, so userProfesionalId must be set, for example by
	 * altaUsuarioProfesional.
	 */
	@Delete(" DELETE FROM adm_usuario_profesional "
			+ " WHERE user_profesional_id = #{userProfesionalId} ")
	Integer eliminarUsuarioProfecional(UsuarioProfecionalDTO usuarioProfesional);
	
	/**
	 * Looks up the Keycloak record by the local usuario_id. Two records for one user make the
	 * single-result call fail.
	 */
	@Select("SELECT adm_usuario_keycloak_id as admUsuarioKeycloakId, user_keycloak_id as userKeycloakId, "
			+ "username as username, usuario_id as usuarioId, estatus as estatus, clave as clave, "
			+ "fecha_registro as fechaRegistro, usuario_registro as usuarioRegistro "
			+ "FROM adm_usuario_keycloak "
			+ "WHERE usuario_id = #{userId} ")
	UsuarioKeycloakDTO obtenerUsuarioKeycloak(Integer userId);
	
	@Insert(" INSERT INTO adm_usuario_keycloak "
			+ " (user_keycloak_id, username, usuario_id, estatus, clave, fecha_registro, usuario_registro) "
			+ " VALUES(#{userKeycloakId}, #{username}, #{usuarioId}, #{estatus}, #{clave}, #{fechaRegistro}, #{usuarioRegistro}) ") 
	Integer altaUsuarioKeycloak(UsuarioKeycloakDTO usuarioKeycloak);
	
	/**
	 * Returns every role with no filter on estatus or hospital. perfil_id is aliased to
	 * nomCatPerfil and estatus to status.
	 */
	@Select("SELECT\n" + 
			"	rol_id as rolId,\n" + 
			"	perfil_id as nomCatPerfil,\n" + 
			"	nombre as nombre,\n" + 
			"	descripcion as descripcion,\n" + 
			"	estatus as status,\n" + 
			"	hospital_id as hospitalId \n" + 
			"FROM adm_cat_rol\n")
	List<CatRolDTO> getRoles();
	
	/**
	 * Same projection as getRoles for one rol_id, giving null when the role does not exist.
	 */
	@Select(" SELECT "
			+ " rol_id as rolId, "
			+ " perfil_id as nomCatPerfil, "
			+ " nombre as nombre, "
			+ " descripcion as descripcion, "
			+ " estatus as status, "
			+ " hospital_id as hospitalId "
			+ " FROM adm_cat_rol WHERE rol_id = #{idrol} ")
	CatRolDTO getRoles1(Integer idrol);
	
	/**
	 * Both joins compare user_profesional_id, with adm_personal.adm_prof_salud_gral_id and with
	 * adm_usuario.user_id. A row comes back only when the same value exists as the key in all
	 * three tables.
	 */
	@Select("SELECT\n" + 
			"	usuarioProf.user_profesional_id AS userProfesionalId,\n" + 
			"	usuarioProf.agente_id AS agenteId,\n" + 
			"	usuarioProf.user_id AS userId,\n" + 
			"	usuarioProf.tipo_agente_id AS tipoAgenteId,\n" + 
			"	usuarioProf.fecha_registro AS fechaRegistro,\n" + 
			"	usuarioProf.usuario AS usuario\n" + 
			"FROM\n" + 
			"	adm_usuario_profesional usuarioProf\n" + 
			"JOIN adm_personal admPersonal ON\n" + 
			"	usuarioProf.user_profesional_id  = admPersonal.adm_prof_salud_gral_id \n" + 
			"JOIN adm_usuario admUsuario ON\n" + 
			"	usuarioProf.user_profesional_id  = admUsuario.user_id \n" + 
			"WHERE\n" + 
			"	usuarioProf.user_profesional_id  = #{userProfesionalId}\n" + 
			"	")
	AdmUsuarioProfesionalDTO obtenerUsuarioProfecionalId(Integer userProfesionalId);
}
