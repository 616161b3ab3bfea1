/*
 * Manages clinical summary requests and the notification linked to each one. Requests live in
 * form_solicitud_resumen_clinico. They are listed per patient, loaded by formato_id and inserted,
 * and they are updated or annulled by rewriting their data, status and removal fields.
 * obtenerClavesNot links a request to a notification by matching the Expediente value in the
 * request's datos JSON against numExpediente in the parameters of core_notificaciones. The row it
 * finds can then be deleted by id with eliminarCoreNotificaciones, and guardarCoreNotificaciones
 * writes a new one.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FormSolicitudResumenClinicoDAOMyBatis {
	
	/**
	 * Lists every request of the patient, whatever its status, newest first by ts_creacion. The
	 * LEFT JOIN keeps a request whose status id has no catalog row, with nombreEstatus left null.
	 */
	@Select( " SELECT "
			+ "    fvc.formato_id AS formatoId, "
			+ "    fvc.hospital_id AS hospitalId, "
			+ "    fvc.paciente_id AS pacienteId, "
			+ "    fvc.datos AS datos, "
			+ "    fvc.ts_creacion AS tsCreacion, "
			+ " fvc.us_creacion AS usCreacion, "
			+ " fvc.ts_eliminacion AS tsEliminacion, "
			+ " fvc.us_eliminacion AS usEliminacion, "
			+ " fvc.ESTATUS_SRC_ID AS estatusSrcId, "
			+ " cesrc.NOMBRE as nombreEstatus "
			+ " FROM form_solicitud_resumen_clinico fvc  "
			+ " left join cat_estatus_solicitud_resumen_clinico cesrc on fvc.ESTATUS_SRC_ID = cesrc.ESTATUS_SRC_ID "
			+ " WHERE fvc.paciente_id = #{idPaciente} ORDER BY tsCreacion desc " )
	List<FormSolicitudResumenClinicoDTO> listarSolicitudResumenClinico ( Integer idPaciente );
	
	/**
	 * Loads one request without the status name. Returns null when formatoId matches no row.
	 */
	@Select( " SELECT "
			+ " formato_id as formatoId, "
			+ " hospital_id as hospitalId, "
			+ " paciente_id as pacienteId, "
			+ " datos, "
			+ " ts_creacion as tsCreacion, "
			+ " us_creacion as usCreacion, "
			+ " ts_eliminacion as tsEliminacion, "
			+ " us_eliminacion as usEliminacion, "
			+ " estatus_src_id as estatusSrcId "
			+ " FROM form_solicitud_resumen_clinico "
			+ " WHERE formato_id = #{formatoId} " )
	FormSolicitudResumenClinicoDTO obtenerEntityFormSolicitudResumenClinico (Integer formatoId);
	
	/**
	 * Sets the removal timestamp, user and status of one request and leaves datos as it was.
	 * Returns the number of rows matched.
	 */
	@Update( "UPDATE form_solicitud_resumen_clinico "
			+ " SET  "
			+ " ts_eliminacion = #{tsEliminacion}, "
			+ " us_eliminacion = #{usEliminacion}, "
			+ " estatus_src_id = #{estatusSrcId} "
			+ " WHERE formato_id = #{formatoId} " )
	Integer anularSolicitudResClinico(FormSolicitudResumenClinicoDTO formSolicitud);
	
	/**
	 * The subquery reads $.Expediente from the request's datos. The outer query then keeps
	 * notifications with the given cve whose parametros hold an equal $.numExpediente, and returns
	 * only the newest by FECHA_REGISTRO. If the request is missing or has no Expediente, the
	 * comparison is against NULL, so nothing matches and the result is null.
	 */
	@Select( " SELECT "
			+ "  notificacion_id as notificacionId, "
			+ " sys_funcion_id as gusFuncionId,  "
			+ " cve,  "
			+ " parametros,  "
			+ " sys_accion_id as gusAccionId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro "
			+ " FROM core_notificaciones  "
			+ " WHERE CVE = #{cve} AND JSON_VALUE(parametros, '$.numExpediente') = (SELECT JSON_VALUE(datos, '$.Expediente') "
			+ " FROM form_solicitud_resumen_clinico WHERE formato_id = #{formatoId}) ORDER BY FECHA_REGISTRO DESC LIMIT 1 " )
	CoreNotificacionesDTO obtenerClavesNot (@Param("cve") String cve, @Param("formatoId") Integer formatoId);
	
	/**
	 * Only notificacionId is read from the DTO, so the object returned by obtenerClavesNot can be
	 * passed as it is. Returns 0 when that id no longer exists.
	 */
	@Delete( " DELETE FROM core_notificaciones "
			+ " WHERE notificacion_id = #{notificacionId} " )
	Integer eliminarCoreNotificaciones(CoreNotificacionesDTO coreNotificaciones);
	
	/**
	 * The status id comes back as formatoEstatusId here, not as estatusSrcId like in the other
	 * reads, so callers must read it from that property. Both pacienteId and formatoId must match
	 * and motivo_anulacion_id must be NULL. The list therefore holds only that request, and only
	 * when it belongs to the patient and has no annulment reason. The table is qualified with the
	 * gus_his_db schema, but the joined catalog is not.
	 */
	@Select(  " SELECT "
			+ "    fsrc.formato_id AS formatoId, "
			+ "    fsrc.hospital_id AS hospitalId, "
			+ "    fsrc.paciente_id AS pacienteId, "
			+ "    fsrc.datos AS datos, "
			+ "    fsrc.ts_creacion AS tsCreacion, "
			+ " fsrc.us_creacion AS usCreacion, "
			+ " fsrc.ts_eliminacion AS tsEliminacion, "
			+ " fsrc.us_eliminacion AS usEliminacion, "
			+ " fsrc.ESTATUS_SRC_ID AS formatoEstatusId, "
			+ " cesrc.NOMBRE as nombreEstatus "
			+ " FROM gus_his_db.form_solicitud_resumen_clinico fsrc  "
			+ " left join cat_estatus_solicitud_resumen_clinico cesrc on fsrc.ESTATUS_SRC_ID = cesrc.ESTATUS_SRC_ID "
			+ " WHERE fsrc.paciente_id = #{pacienteId} AND fsrc.motivo_anulacion_id IS NULL AND fsrc.formato_id = #{formatoId}"  )
		List<FormSolicitudResumenClinicoDTO> listarTabla (FormSolicitudResumenClinicoDTO formSolicitud);
	
	/**
	 * Returns only formatoId of the patient's newest request whose status id is 1 or 2, or null
	 * when there is none. All other DTO fields stay unset.
	 */
	@Select( " select  "
			+ " fsrc.formato_id as formatoId "
			+ " from form_solicitud_resumen_clinico fsrc "
			+ " where fsrc.paciente_id = #{pacienteId}  "
			+ " AND (fsrc.ESTATUS_SRC_ID = 1 or  "
			+ " fsrc.ESTATUS_SRC_ID = 2)  "
			+ " ORDER BY fsrc.ts_creacion desc limit 1" )
	FormSolicitudResumenClinicoDTO solicitudResClinActivoId (int pacienteId);
	
	/**
	 * formato_id is left out, so the table supplies its value. The result is the number of
	 * inserted rows.
	 */
	@Insert(" INSERT INTO form_solicitud_resumen_clinico"
			+ " (hospital_id, paciente_id, datos, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, estatus_src_id)"
			+ " VALUES(#{hospitalId}, #{pacienteId}, #{datos}, #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{estatusSrcId})" )
	Integer guardarEntityFormSolicitudResumenClinico(FormSolicitudResumenClinicoDTO formSolicitud);
	
	/**
	 * notificacion_id is also left out. obtenerClavesNot can find this row later only if
	 * parametros is JSON with a numExpediente equal to some request's Expediente.
	 */
	@Insert(" INSERT INTO core_notificaciones"
			+ " (sys_funcion_id, cve, parametros, sys_accion_id, fecha_registro, usuario_registro)"
			+ " VALUES(#{gusFuncionId}, #{cve}, #{parametros}, #{gusAccionId}, #{fechaRegistro}, #{usuarioRegistro})" )
	Integer guardarCoreNotificaciones(CoreNotificacionesDTO coreNotificaciones);
	
	/**
	 * Replaces the whole datos JSON and the status, and leaves the creation and removal fields
	 * unchanged.
	 */
	@Update(" UPDATE form_solicitud_resumen_clinico"
			+ " SET "
			+ " datos = #{datos}, "
			+ " estatus_src_id = #{estatusSrcId} "
			+ " WHERE formato_id = #{formatoId}" )
	Integer actualizarEntityFormSolicitudResumenClinico(FormSolicitudResumenClinicoDTO formSolicitud);

	/**
	 * Despite its name, the username argument is an Integer compared with adm_prof_salud_gral_id.
	 * The column aliases match those of obtenerProfSaludEspecialidadById, so both fill
	 * AdmPersonalDTO the same way.
	 */
	@Select("SELECT "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " sexo_id as sexoId, "
			+ " nacionalidad_id as nomCatNacionalidadesId, "
			+ " nombre as nombre, "
			+ " nombre_corto as nombreCorto, "
			+ " paterno as paterno, "
			+ " materno as materno, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " rfc as rfc, "
			+ " estatus as status,  "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " tipo_agente_id as tipoAgenteId "
			+ "FROM adm_personal WHERE adm_prof_salud_gral_id = #{username}" )
	AdmPersonalDTO obtenerPersonal(Integer username);
}
