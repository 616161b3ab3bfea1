/*
 * MyBatis mapper that reads hospital service rows, specialist staff, user accounts and patient
 * events, and inserts, updates and reads rows of form_equipo_respuesta_inmediato_obstetrica. Each
 * method is one SQL statement; MyBatis binds the #{...} placeholders as prepared-statement
 * parameters and maps result columns to DTO properties by their aliases. The form row goes in
 * through agregarERIO, which returns only the affected-row count. guardarErioM later rewrites just
 * its datos and formato_estatus_id, matched on formatoId. The specialist query filters on
 * admCatRol.HOSPITAL_ID in WHERE, so despite the LEFT JOINs only staff holding a role with
 * ESTATUS=1 in that hospital appear, and DISTINCT merges rows repeated by several roles.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.ECE.dto.EquipoRespuestaInmediataObsDTO;
import com.talvemex.his.mdb.ECE.dto.FormEquipoAtencionInmediataDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.PersonalEspecialistaDTO;
import com.talvemex.his.mdb.dto.adm.ServErioDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Every method takes one parameter. For a single simple-type argument MyBatis binds it to any
 * #{name}, so the placeholder names (#{id}, #{user}, #{eventoId}) need not match the Java
 * parameter names. For the DTO arguments, every placeholder must match a property of that DTO.
 */
public interface ServErioDAOMyBatis {

	/**
	 * The three INNER JOINs drop any service row whose hospital, basic service or specialty has no
	 * matching catalog row. Only rows with estatus = 1 are kept. The sort uses the erioId alias,
	 * which MySQL accepts in ORDER BY. If nothing matches, the result is an empty list, not null.
	 */
	@Select(" select " +
			"  acse.erio_id as erioId, " +
			"  acsbas.SERV_BASICO_ID as servBasicoId, " +
			"  acsespe.SERV_ESPECIALIDAD_ID as servEspecialidadId, " +
			"  ah.HOSPITAL_ID as hospitalId, " +
			"  acse.nombre_servicio_basico as nombreServicioBasico, " +
			"  acse.nombre_servicio_especialidad as nombreServicioEspecialidad, " +
			"  acse.fecha_registro as fechaRegistro, " +
			"  acse.usuario_registro as usuarioRegistro, " +
			"  acse.estatus as estatus, " +
			"  acse.us_eliminacion as usEliminacion, " +
			"  acse.ts_eliminacion as tsEliminacion " +
			"  from adm_cat_serv_erio acse" +
			"  inner join adm_hospital ah on acse.hospital_id=ah.HOSPITAL_ID " +
			"  inner join adm_cat_serv_basico acsbas on acse.serv_basico_id=acsbas.SERV_BASICO_ID " +
			"  inner join adm_cat_serv_especialidad acsespe on acse.serv_especialidad_id=acsespe.SERV_ESPECIALIDAD_ID "+
			"  where ah.HOSPITAL_ID = #{hospitalId} "+
			" and acse.estatus = 1 " +
			"  order by  erioId asc ")
	List<ServErioDTO> obtenerServicoesErio(Integer hospitalId);


	/* obtener especialistas para selects */
	@Select("SELECT DISTINCT \n" +
			"\tpersonal.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId,\n" +
			"\tpersonal.NOMBRE AS nombre, \n" +
			"\tpersonal.PATERNO AS paterno, \n" +
			"\tpersonal.MATERNO AS materno, \n" +
			"\tadmPersonalDatos.DESCRIPCION_PUESTO AS descripcionPuesto, \n" +
			"\tadmPersonalCedula.CEDULA_PROF AS cedula, \n" +
			"\tadmPersonalCedula.TIPO_PERSONAL AS tipo, \n" +
			"\tadmCatServEsp.NOMBRE AS especialidad, \n" +
			"\tadmCatServEsp.SERV_ESPECIALIDAD_ID as idEspecialidad, \n" +
			"\tadmCatServEsp.SERV_BASICO_ID AS idBasico, \n" +
			"\tadmUsuario.USERNAME AS username " +
			"FROM adm_personal personal \n" +
			"\tLEFT JOIN adm_personal_datos admPersonalDatos ON personal.ADM_PROF_SALUD_GRAL_ID = admPersonalDatos.ADM_PROF_SALUD_GRAL_ID \n" +
			"\tLEFT JOIN adm_personal_cedula admPersonalCedula ON admPersonalDatos.ADM_PROF_SALUD_DATAPROF_ID = admPersonalCedula.ADM_PROF_SALUD_DATAPROF_ID \n" +
			"\tLEFT JOIN adm_cat_serv_especialidad admCatServEsp ON admPersonalCedula.SERV_ESPECIALIDAD_ID = admCatServEsp.SERV_ESPECIALIDAD_ID  " +
			"  LEFT JOIN adm_usuario_profesional admUsuarioProfesional ON personal.ADM_PROF_SALUD_GRAL_ID = admUsuarioProfesional.AGENTE_ID \n" +
			"\tLEFT JOIN adm_personal_rol admPersonal ON admUsuarioProfesional.USER_PROFESIONAL_ID = admPersonal.PROFESIONAL_ID \n" +
			"\tLEFT JOIN adm_cat_rol admCatRol ON admPersonal.ROL_ID = admCatRol.ROL_ID \n" +
			"\tLEFT JOIN adm_usuario admUsuario on admUsuarioProfesional.USER_ID = admUsuario.USER_ID" +
			" WHERE " +
			" admCatRol.HOSPITAL_ID = #{hospitalId} " +
			"AND admCatRol.ESTATUS=1 "
	)
	List<PersonalEspecialistaDTO> obtenerEspecialista(Integer hospitalId);

	/**
	 * BINARY makes the username comparison byte-exact and case-sensitive, so "Admin" does not
	 * match "admin". The LEFT JOINs keep users with no linked professional, and then nombre,
	 * APaterno and AMaterno come back null. The single-object return is null when nothing matches.
	 * If a user links to several professional rows, the query yields several rows and MyBatis
	 * raises an error.
	 */
	@Select("SELECT " +
			" au.user_id as userId, " +
			" username as username, " +
			" password as password, " +
			" identificador as identificador, " +
			" p.nombre as nombre, " +
			" p.paterno as APaterno, " +
			" p.materno as AMaterno, " +
			" au.fecha_registro as fechaRegistro, " +
			" fecha_modificacion as fechaModificacion, " +
			" usuario_nuevo as usuarioNuevo, " +
			" au.estatus as estatus, " +
			" pwd_anterior as pwdAnterior " +
			" FROM adm_usuario au "+
			" LEFT JOIN adm_usuario_profesional aup ON au.user_id = aup.user_id " +
			" LEFT JOIN adm_personal p ON aup.agente_id = p.adm_prof_salud_gral_id WHERE BINARY USERNAME = #{id} ")
	AdmUsuarioDTO obtenerUsuarioUsername(String id);

	/**
	 * Fills only userId in the returned DTO and uses the same case-sensitive match as
	 * obtenerUsuarioUsername. Returns null for an unknown username.
	 */
	@Select(" SELECT " +
			"	adm.USER_ID as userId " +
			" FROM adm_usuario adm " +
			" WHERE BINARY adm.USERNAME = #{user} ")
	AdmUsuarioDTO obtenerUsuarioId(String user);

	/* obtener PacEvento */
	@Select(" SELECT " +
			"  evento_id as eventoId, " +
			"  no_evento as noEvento, " +
			"  tipo_evento_id as tipoEventoId, " +
			"  fecha_apertura as fechaApertura, " +
			"  fecha_cierre as fechaCierre, " +
			"  episodio_id as episodioId, " +
			"  id_paciente as pacienteId, " +
			"  serv_especialidad_id as servEspecialidadId, " +
			"  ubicacion_cama_id as camaId, " +
			"  ubicacion_consultorio_id as consultorioId, " +
			"  personal_id as personalId, " +
			"  usuario_registro as usuarioRegistro, " +
			" equipo_id as equipoId, " +
			"  hospital_id as hospitalId, " +
			"  ubicacion_ear_bqr_id as earBqrId," +
			"  ubicacion_ear_urg_id as earUrgId "+
			"  FROM pac_evento WHERE evento_id = #{eventoId}")
	PacEventoDTO obtenerPacEvento(Integer eventoId);

	/* Insercion en form_equipo_respuesta_inmediato_obstetrica */
	@Insert(" INSERT INTO form_equipo_respuesta_inmediato_obstetrica " +
			" (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) " +
			" VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) " )
	Integer agregarERIO(EquipoRespuestaInmediataObsDTO equipoRespuesta);

	/* actualizar */
	@Update("UPDATE form_equipo_respuesta_inmediato_obstetrica form " +
			" SET form.datos = #{datos}, " +
			" form.formato_estatus_id = #{formatoEstatusId}" +
			" WHERE form.formato_id = #{formatoId}")
	Integer guardarErioM(FormEquipoAtencionInmediataDTO formulario);

	/**
	 * Reads back one form row by its formato_id, with the same columns agregarERIO writes plus
	 * formatoId. Returns null when the id does not exist.
	 */
	@Select(" SELECT " +
			" formato_id as formatoId," +
			" evento_id as eventoId, " +
			" hospital_id as hospitalId, " +
			" paciente_id as pacienteId, " +
			" episodio_id as episodioId, " +
			" datos, " +
			" firma, " +
			" condiciones, " +
			" motivo_anulacion_id as motivoAnulacionId, " +
			" nota_aclaratoria as notaAclaratoria, " +
			" ts_creacion as tsCreacion, " +
			" us_creacion as usCreacion, " +
			" ts_eliminacion as tsEliminacion, " +
			" us_eliminacion as usEliminacion, " +
			" formato_estatus_id as formatoEstatusId " +
			" FROM form_equipo_respuesta_inmediato_obstetrica WHERE formato_id = #{id} ")
	EquipoRespuestaInmediataObsDTO obtenerEntityEquipoRespuestaInmediataObs(Integer id);
}
