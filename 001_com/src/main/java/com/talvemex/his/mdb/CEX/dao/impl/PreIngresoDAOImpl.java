/*
 * Builds SQL for the pre-admission, admission and discharge screens, hands it to a MyBatis mapper,
 * and returns the mapped DTOs. Most methods assemble a complete SELECT in Java, splicing dates,
 * ids and filters into the text, and pass that string to the matching PreIngresoDAOMyBatis method.
 * listarPreIngresos is the exception: it stores its text on the dto and leaves #{...} markers for
 * the mapper to fill from that same dto. Three methods turn the signed-in user's name into a role
 * id through SecurityUtil and ask HospitalDAO for that role's hospital, which then shapes their
 * query. A few others only forward their arguments or reduce a mapper result to a boolean.
 */
package com.talvemex.his.mdb.CEX.dao.impl;

import com.talvemex.his.mdb.CEX.dao.PreIngresoDAO;
import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.CEX.dto.PreIngresoDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.HSP.PreIngresoDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.CamaDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * Registered as the Spring bean named preIngresoDAO behind the PreIngresoDAO interface. The class
 * holds no per-request fields; every value a method needs lives in locals, and the two injected
 * DAOs are the only shared state.
 */
@Repository("preIngresoDAO")
public class PreIngresoDAOImpl implements PreIngresoDAO {
    @Resource
	private HospitalDAO hospitalDAO;
	/**
	 * Every query built here reaches the database through this mapper. Most methods pass it
	 * finished SQL text as a String; listarPreIngresos passes a dto with the text on it, and a few
	 * methods pass plain ids, so each mapper method's signature fixes which form its caller must
	 * send.
	 */
	@Autowired
	private PreIngresoDAOMyBatis preIngresoDAOMyBatis;

	/**
	 * Listado de pre-Ingresos pendientes
	 */
	@Override
	public List<PreIngresoDTO> listarPreIngresos(PreIngresoDTO dto) {
		// Base SELECT for pre-admissions. Patient, event and hospital come from the event linked
		// through EVENTO_CEX_ID. The suggested treating professional (pingr) and service
		// (pingrservesp) come from the pre-admission row itself. The diagnosis join keeps its
		// TIPO_DIAGNOSTICO_ID = 1 test inside the ON clause, so a pre-admission with no such
		// diagnosis still appears, with null diagnosis columns, instead of vanishing. The text
		// stops after the joins with no WHERE; one of the branches below must add it.
		String CONSULTA="SELECT  preIn.INGRESO_ID                                   AS idPreIngreso, "
				+ " preIn.RIESGO_CAIDA                                 AS riesgoCaida, "
				+ " preIn.RIESGO_ALERGIA                               AS riesgoAlergia, "
				+ " preIn.RIESGO_INFECCION                             AS riesgoInfeccion, "
				+ " preIn.FECHA_PREVISTA                               AS fechaPrevista, "
				+ " preIn.FECHA_REGISTRO                               AS fechaRegistro, "
				+ " preIn.OBSERVACIONES                                AS observaciones, "
				+ " preIn.USUARIO_REGISTRO                             AS usuarioRegistro, "
				+ " preIn.SERV_ESPECIALIDAD_EXTERNO                    AS servEspExterno, "
				+ " preIn.PERSONAL_TRATANTE_EXTERNO                    AS profesionalExterno,   "
				+ " pac.ID_PACIENTE                                    AS idPaciente, "
				+ " pac.NOMBRE                                         AS nombrePaciente, "
				+ " pac.PRIMER_APELLIDO                                AS primerApellidoPaciente, "
					+ " pac.SEGUNDO_APELLIDO                               AS segundoApellidoPaciente, "
					+ " sex.SEXO_ID                                        AS idSexo,   "

					+ " pingr.ADM_PROF_SALUD_GRAL_ID                       AS idProfesionalIngreso, "
					+ " IF(ISNULL(pingr.NOMBRE = 0), null,   "
					+ " pingr.NOMBRE)                                   AS nombreProfesionalIngr, "
					+ " IF(ISNULL(pingr.PATERNO = 0), null,   "
					+ " pingr.PATERNO)                                  AS primerApellidoProfesionalIngr, "
					+ " IF(ISNULL(pingr.MATERNO = 0), null,"
					+ " pingr.MATERNO) AS segundoApellidoProfesionalIngr,   "

					+ " singr.SERV_ESPECIALIDAD_ID                         AS idServEspIngreso, "
					+ " singr.NOMBRE                                       AS serEspIngreso,   "

					+ " diag.CIE_10_ID                                     AS idDiagnostico, "
					+ " diag.NOMBRE                                        AS nombreDiagnostico, "
					+ " priori.PRE_INGRESO_PRIORIDAD_ID                    AS idPrioridad, "
					+ " priori.NOMBRE                                      AS prioridadNombre, "
					+ " mot.MOTIVO_INGRESO_ID                              AS idMotivo, "
					+ " mot.NOMBRE                                         AS nombreMotivo, "
					+ " tipoIng.TIPO_INGRESO_HOSP_ID                       AS idTipoIngreso, "
					+ " tipoIng.NOMBRE                                     AS tipoIngresoNombre, "
					+ " proc.HSP_PROCEDENCIA_ID                            AS idProcedencia, "
					+ " proc.NOMBRE                                        AS procedenciaNombre, "
					+ " estat.ESTATUS_PRE_INGRESO_ID                       AS idEstatusPreIngreso, "
					+ " estat.NOMBRE                                       AS nombreEstatus,   "

					+ " pingrservesp.SERV_ESPECIALIDAD_ID                  AS idServEspSolicita, "

					+ " psol.ADM_PROF_SALUD_GRAL_ID                    AS idProfesionalSolicita, "
					+ " IF(ISNULL(psol.NOMBRE = 0), null,   "
					+ " psol.NOMBRE)                                    AS nombreProfesionalSolicitante, "
					+ " IF(ISNULL(psol.PATERNO = 0), null,   "
					+ " psol.PATERNO)                                   AS primerApellidoProfesioanlSolicitante, "
					+ " IF(ISNULL(psol.MATERNO = 0), null,   "
					+ " psol.MATERNO)                                   AS segundoApellidoProfesioanlSolicitante,   "

					+ " pingrservesp.SERV_ESPECIALIDAD_ID                  AS servicioTratanteId, "
					+ " pingrservesp.NOMBRE                                AS servicioTratanteNombre, "
					+ " pingrservesp.NOMBRE                                AS nombreServicioEspIngr, "
					+ " evento.HOSPITAL_ID                                 AS hospitalId, "
					+ " pac.FECHA_NACIMIENTO                                 AS fechaNacimiento "
					+ " FROM hsp_ingreso preIn "
					+ " LEFT JOIN nom_cat_estatus_pre_ingreso estat ON preIn.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID "
					+ " LEFT JOIN pac_evento evento ON preIn.EVENTO_CEX_ID = evento.EVENTO_ID "
					+ " LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE "
					+ " LEFT JOIN adm_cat_serv_especialidad singr ON evento.SERV_ESPECIALIDAD_ID = singr.SERV_ESPECIALIDAD_ID "
					+ " LEFT JOIN adm_personal psol ON preIn.PERSONAL_SOLICITANTE_ID = psol.ADM_PROF_SALUD_GRAL_ID "
					+ " LEFT JOIN adm_personal pingr ON preIn.PERSONAL_TRATANTE_SUGERIDO_ID = pingr.ADM_PROF_SALUD_GRAL_ID "
					+ " LEFT JOIN adm_cat_serv_especialidad pingrservesp "
					+ " ON preIn.SERV_ESP_TRATANTE_SUGERIDO_ID = pingrservesp.SERV_ESPECIALIDAD_ID "
					+ " LEFT JOIN pac_diagnostico_evento devento ON evento.EVENTO_ID = devento.EVENTO_ID AND devento.TIPO_DIAGNOSTICO_ID = 1 "
					+ " LEFT JOIN nom_cat_cie_10 diag ON devento.CIE_10_ID = diag.CIE_10_ID "
					+ " LEFT JOIN cat_pre_ingreso_prioridad priori ON preIn.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID "
					+ " LEFT JOIN cat_motivo_ingreso mot ON preIn.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID "
					+ " LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON preIn.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID "
					+ " LEFT JOIN cat_hsp_procedencia proc ON preIn.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID "
					+ " LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID ";
		
		// busquedaFechaRegistra chooses which date column the range applies to: 1 filters on
		// FECHA_REGISTRO and 0 on FECHA_PREVISTA. Both branches open the WHERE clause and keep
		// only status 1. Because that status test sits in WHERE and not in the join, a row whose
		// status lookup found nothing is dropped even though the join is LEFT.
		if(1 == dto.getBusquedaFechaRegistra()) {
			// Both bounds pass through DATE(), which drops any time part of the supplied value.
			// The comparisons are >= and <=, so the range includes both ends.
			CONSULTA = CONSULTA + "WHERE estat.ESTATUS_PRE_INGRESO_ID = 1 "
					+ "AND preIn.FECHA_REGISTRO >= DATE(#{fechaInicio}) AND preIn.FECHA_REGISTRO <= DATE(#{fechaFinal}) ";
		}else if(0 == dto.getBusquedaFechaRegistra()) {
			// Same shape as the branch above, with the same status test and placeholders. The two
			// searches differ only in which date column the range is checked against.
			CONSULTA = CONSULTA + "WHERE estat.ESTATUS_PRE_INGRESO_ID = 1 "
					+ "AND preIn.FECHA_PREVISTA >= DATE(#{fechaInicio}) AND preIn.FECHA_PREVISTA <= DATE(#{fechaFinal}) ";						
		}
		
		
		// The hospital test begins with AND, so busquedaFechaRegistra must be 0 or 1 for a WHERE
		// clause to already be open. Testing evento.HOSPITAL_ID here also drops pre-admissions
		// with no linked event. GROUP BY repeats nearly every selected source column, so rows
		// merge only when they match in all of them. An event with two primary diagnoses therefore
		// still yields two rows, because diag.CIE_10_ID is one of the keys.
		CONSULTA += " AND evento.HOSPITAL_ID = #{hospitalId} "
				+ "GROUP BY preIn.INGRESO_ID, "
				+ "preIn.RIESGO_CAIDA, "
				+ "preIn.RIESGO_ALERGIA, "
				+ "preIn.RIESGO_INFECCION, "
				+ "preIn.FECHA_PREVISTA,  "
				+ "preIn.FECHA_REGISTRO, "
				+ "preIn.OBSERVACIONES, "
				+ "preIn.USUARIO_REGISTRO, "
				+ "preIn.SERV_ESPECIALIDAD_EXTERNO,  "
				+ "preIn.PERSONAL_TRATANTE_EXTERNO, "
				+ "pac.ID_PACIENTE, "
				+ "pac.NOMBRE, "
				+ "pac.PRIMER_APELLIDO, "
				+ "pac.SEGUNDO_APELLIDO, "
				+ "sex.SEXO_ID,  "
				+ "pingr.ADM_PROF_SALUD_GRAL_ID, "
				+ "pingr.NOMBRE, "
				+ "pingr.PATERNO, "
				+ "pingr.MATERNO, "
				+ "singr.SERV_ESPECIALIDAD_ID, "
				+ "singr.NOMBRE, "
				+ " diag.CIE_10_ID, "
				+ " diag.NOMBRE, "
				+ " priori.PRE_INGRESO_PRIORIDAD_ID, "
				+ "priori.NOMBRE, "
				+ "mot.MOTIVO_INGRESO_ID, "
				+ "mot.NOMBRE, "
				+ "tipoIng.TIPO_INGRESO_HOSP_ID, "
				+ "tipoIng.NOMBRE, "
				+ "proc.HSP_PROCEDENCIA_ID, "
				+ "proc.NOMBRE, "
				+ "estat.ESTATUS_PRE_INGRESO_ID,  estat.NOMBRE, "
				+ "pingrservesp.SERV_ESPECIALIDAD_ID, "
				+ "psol.ADM_PROF_SALUD_GRAL_ID, "
				+ "psol.NOMBRE, "
				+ "psol.PATERNO, "
				+ "psol.MATERNO,  pingrservesp.SERV_ESPECIALIDAD_ID, pingrservesp.NOMBRE, evento.HOSPITAL_ID";
				
				
				// The finished text travels on the dto rather than as its own argument. Nothing
				// here fills the #{fechaInicio}, #{fechaFinal} and #{hospitalId} markers, so the
				// same dto must already carry those values when it reaches the mapper.
				dto.setSql(CONSULTA);
		// The mapper's list is returned unchanged; no filtering or post-processing happens on this
		// side.
		List<PreIngresoDTO> valor=preIngresoDAOMyBatis.listarPreIngresos(dto);
		return valor;
	}

	@Override
	public List<PreIngresoDTO> listarPreIngresosServicios(PreIngresoDTO dto) {
		return null;
	}

	/**
	 * Busca el diagnostico de un evento medico
	 */
	@Override
	public List<PreIngresoDTO> diagnosticoEvento(PreIngresoDTO dto) {
		// Only the event id is read from dto; every other field is ignored. The list the mapper
		// builds for that id is returned as received.
		List<PreIngresoDTO> valor = preIngresoDAOMyBatis.diagnosticoEvento(dto.getEventoId());
		return valor;
	}

	/**
	 * Lists admissions or discharges in a date range for one hospital, choosing one of three
	 * queries by idEstatusPreIngreso: 5 for administrative discharges, 4 for medical discharges,
	 * and any other value for admissions in that status opened within the range. All three select
	 * the same set of aliases and fill the columns a case lacks with NULL, so each variant yields
	 * rows of one shape for IngresoDTO. In every variant psol/ssol and pingr/singr resolve the
	 * event's PERSONAL_ID and SERV_ESPECIALIDAD_ID, so the requesting and admitting groups
	 * describe the same person and service.
	 */
	@Override
	public List<IngresoDTO> listarIngresosAltas(IngresoDTO dto) {
		// Both formatters use a slash-separated year/month/day pattern with no time part. Day
		// boundaries therefore come from these strings, not from the clock time inside the Date
		// values. SimpleDateFormat keeps mutable state, which is why each call builds its own
		// instances.
		SimpleDateFormat dfIn = new SimpleDateFormat("yyyy/MM/dd");
		SimpleDateFormat dfFn = new SimpleDateFormat("yyyy/MM/dd");
		
		// Both dates are formatted unconditionally, so fechaInicio and fechaFin must be set. The
		// end bound is written as "< DATE_ADD(DATE(end), INTERVAL 1 DAY)". For an end day D this
		// means "before midnight at the start of D+1", so a record at 23:59 on D is included and
		// one at 00:00 on D+1 is not.
		String fecha1Srt = dfIn.format(dto.getFechaInicio());
		String fecha2Srt = dfFn.format(dto.getFechaFin());
		
		// Exactly one of three branches assigns this. Status 4 ranges over FECHA_ALTA_MEDICA,
		// requires an active medical discharge, and leaves the administrative-discharge columns
		// NULL. Any other status ranges over episode opening and leaves both discharge groups
		// NULL. In those two cases the hospital is reached through the chain bed, room, nursing
		// unit, medical unit, service, floor, building, so an admission with no UBICACION_CAMA_ID
		// cannot pass the hospital test. Their dias and horas also run up to SYSDATE() rather than
		// to a discharge date.
		String CONSULTA;
		
        // Status 5 ranges over FECHA_ALTA_ADMINISTRATIVA and requires both the administrative and
        // the medical discharge records to have ESTATUS = 1. No bed is joined, so the hospital
        // comes straight from evento.HOSPITAL_ID. Each recording user becomes a display name by
        // matching USUARIO_REGISTRO to adm_usuario.USERNAME, then following
        // adm_usuario_profesional to adm_personal.NOMBRE_CORTO. DATEDIFF counts calendar days,
        // while horas takes the whole-hour gap modulo 24. Opening at 08:00 and discharge at 14:00
        // two days later gives 54 hours, so dias is 2 and horas is 6.
        if(dto.getIdEstatusPreIngreso() == 5)
        	//ALTA ADMINISTRATIVA
			CONSULTA = "SELECT  ing.INGRESO_ID                  AS idIngreso, "
					+ " episodio.NO_EPISODIO            AS noEpisodio, "
					+ " pac.ID_PACIENTE                 AS idPaciente, "
					+ " pac.NOMBRE                      AS nombrePaciente, "
					+ " pac.PRIMER_APELLIDO             AS primerApellidoPaciente, "
					+ " pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente, "
					+ " pac.FECHA_NACIMIENTO            AS fechaNacimiento, "
					+ " pac.FOTO_PACIENTE 				 AS fotoPaciente, "
					+ "pacExp.NO_EXPEDIENTE            AS expediente, "
					+ " sex.SEXO_ID             	     AS idSexo, "
					+ " sex.DESCRIPCION                 AS sexo, "
					+ " priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad, "
					+ " priori.NOMBRE                   AS prioridad, "
					+ " estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso, "
					+ " estat.NOMBRE                    AS estatus, "
					+ " psol.ADM_PROF_SALUD_GRAL_ID     AS idProfesionalSolicita, "
					+ " psol.NOMBRE                     AS nombreSol, "
					+ " psol.PATERNO                    AS paternoSol, "
					+ " psol.MATERNO                    AS maternoSol, "
					+ " ssol.SERV_ESPECIALIDAD_ID       AS idServEspSol, "
					+ " ssol.NOMBRE                     AS serEspSol, "
					+ " pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso, "
					+ " pingr.NOMBRE                    AS nombreIngr, "
					+ " pingr.PATERNO                   AS paternoIngr, "
					+ " pingr.MATERNO                   AS maternoIngr, "
					+ " singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso, "
					+ " singr.NOMBRE                    AS serEspIngreso, "
					+ " ing.RIESGO_CAIDA                AS riesgoCaida, "
					+ " ing.RIESGO_ALERGIA              AS riesgoAlergia, "
					+ " ing.RIESGO_INFECCION            AS riesgoInfeccion, "
					+ " mot.MOTIVO_INGRESO_ID           AS idMotivo, "
					+ " mot.NOMBRE                      AS motivo, "
					+ " tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso, "
					+ " tipoIng.NOMBRE                  AS tipoIngreso, "
					+ " proc.HSP_PROCEDENCIA_ID         AS idProcedencia, "
					+ " proc.NOMBRE                     AS procedencia, "
					+ " ing.OBSERVACIONES               AS observaciones, "
					+ " ing.FECHA_PREVISTA              AS fechaPrevista, "
					+ " episodio.FECHA_APERTURA         AS fechaRegistro, "
					+ " ing.SERV_ESPECIALIDAD_EXTERNO   AS servEspExterno, "
					+ " ing.PERSONAL_TRATANTE_EXTERNO   AS profesionalExterno, "
					+ " diag.CIE_10_ID                  AS idDiagnostico, "
					+ " diag.NOMBRE                     AS diagnostico, "
					+ " evento.EVENTO_ID                AS idEvento, "
					+ " evento.HOSPITAL_ID               AS hospitalId, "
					+ " altaMed.ALTA_MEDICA_ID          AS altaMedId, "
					+ " altaMed.FECHA_ALTA_MEDICA       AS fechaAltaMed, "
					+ " personal2.NOMBRE_CORTO          AS usuarioAltaMed, "
					+ " altaAdm.ALTA_ADMINISTRATIVA_ID  AS altaAdminId, "
					+ " personal.NOMBRE_CORTO           AS usuarioAltaAdmin, "
					+ " altaAdm.FECHA_ALTA_ADMINISTRATIVA AS fechaAltaAdmin, "
					+ " NULL                           AS idCama, "
					+ " NULL                           AS cama, "
					+ " NULL                           AS idHab, "
					+ " NULL                           AS hab, "
					+ " NULL                           AS idUnef, "
					+ " NULL                           AS unef, "
					
					+ " DATEDIFF(altaAdm.FECHA_ALTA_ADMINISTRATIVA, episodio.FECHA_APERTURA)  AS dias, MOD(TIMESTAMPDIFF(HOUR, episodio.FECHA_APERTURA, altaAdm.FECHA_ALTA_ADMINISTRATIVA), 24) AS horas "
					+ " FROM hsp_ingreso ing  "
					+ "	LEFT JOIN pac_evento evento ON ing.EVENTO_ID = evento.EVENTO_ID  "
					+ "	LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID  "
					+ "	LEFT JOIN adm_personal psol ON evento.PERSONAL_ID = psol.ADM_PROF_SALUD_GRAL_ID  "
					+ "	LEFT JOIN adm_cat_serv_especialidad ssol ON evento.SERV_ESPECIALIDAD_ID = ssol.SERV_ESPECIALIDAD_ID  "
					+ "	LEFT JOIN adm_personal pingr ON evento.PERSONAL_ID = pingr.ADM_PROF_SALUD_GRAL_ID  "
					+ "	LEFT JOIN adm_cat_serv_especialidad singr ON evento.SERV_ESPECIALIDAD_ID = singr.SERV_ESPECIALIDAD_ID  "
					+ "	LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE  "
					+ "	LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID  "
					+ "	LEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID "
					+ " and pacExp.HOSPITAL_ID = evento.HOSPITAL_ID  "
					+ "	LEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID  "
					+ "	LEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID  "
					+ "	LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID  "
					+ "	LEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID  "
					+ "	LEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID  "
					+ "	LEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID  "
					+ "	LEFT JOIN hsp_alta_administrativa altaAdm ON evento.EVENTO_ID = altaAdm.EVENTO_ID  "
					+ "	LEFT JOIN hsp_alta_medica altaMed ON evento.EVENTO_ID = altaMed.EVENTO_ID  "
					+ "	LEFT JOIN adm_usuario usuario ON altaAdm.USUARIO_REGISTRO = usuario.USERNAME   "
					+ "	LEFT JOIN adm_usuario_profesional usuarioProf ON usuario.USER_ID = usuarioProf.USER_ID  "
					+ "	LEFT JOIN adm_personal personal ON usuarioProf.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID  "
					+ "	LEFT JOIN adm_usuario usuario2 ON altaMed.USUARIO_REGISTRO = usuario2.USERNAME  "
					+ "	LEFT JOIN adm_usuario_profesional usuarioProf2 ON usuario2.USER_ID = usuarioProf2.USER_ID  "
					+ "	LEFT JOIN adm_personal personal2 ON usuarioProf2.AGENTE_ID = personal2.ADM_PROF_SALUD_GRAL_ID "
					+ "  "
					+ "WHERE estat.ESTATUS_PRE_INGRESO_ID = 5 AND altaAdm.ESTATUS = 1 AND evento.HOSPITAL_ID = "+dto.getHospitalId()+" AND altaAdm.FECHA_ALTA_ADMINISTRATIVA >= DATE('"+fecha1Srt+"')  "
					+ "AND altaAdm.FECHA_ALTA_ADMINISTRATIVA < DATE_ADD(DATE('"+fecha2Srt+"'), INTERVAL 1 DAY) AND altaMed.ESTATUS = 1";
        else if(dto.getIdEstatusPreIngreso()== 4)
			CONSULTA="SELECT ing.INGRESO_ID                  AS idIngreso, "
					+ "episodio.NO_EPISODIO			 AS noEpisodio, "
					+ "pac.ID_PACIENTE                 AS idPaciente, "
					+ "pac.NOMBRE                      AS nombrePaciente, "
					+ "pac.PRIMER_APELLIDO             AS primerApellidoPaciente, "
					+ "pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente, "
					+ "pac.FECHA_NACIMIENTO            AS fechaNacimiento, "
					+ "pac.FOTO_PACIENTE 				 AS fotoPaciente, "
					+ "pacExp.NO_EXPEDIENTE            AS expediente, "
					+ "sex.SEXO_ID                     AS idSexo, "
					+ "sex.DESCRIPCION                 AS sexo, "
					+ "priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad, "
					+ "priori.NOMBRE                   AS prioridad, "
					+ "estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso, "
					+ "estat.NOMBRE                    AS estatus, "
					+ "psol.ADM_PROF_SALUD_GRAL_ID     AS idProfesionalSolicita, "
					+ "psol.NOMBRE                     AS nombreSol, "
					+ "psol.PATERNO                    AS paternoSol, "
					+ "psol.MATERNO                    AS maternoSol, "
					+ "ssol.SERV_ESPECIALIDAD_ID       AS idServEspSol, "
					+ "ssol.NOMBRE                     AS serEspSol, "
					+ "pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso, "
					+ "pingr.NOMBRE                    AS nombreIngr, "
					+ "pingr.PATERNO                   AS paternoIngr, "
					+ "pingr.MATERNO                   AS maternoIngr, "
					+ "singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso, "
					+ "singr.NOMBRE                    AS serEspIngreso, "
					+ "ing.RIESGO_CAIDA                AS riesgoCaida, "
					+ "ing.RIESGO_ALERGIA              AS riesgoAlergia, "
					+ "ing.RIESGO_INFECCION            AS riesgoInfeccion, "
					+ "mot.MOTIVO_INGRESO_ID           AS idMotivo, "
					+ "mot.NOMBRE                      AS motivo, "
					+ "tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso, "
					+ "tipoIng.NOMBRE                  AS tipoIngreso, "
					+ "proc.HSP_PROCEDENCIA_ID         AS idProcedencia, "
					+ "proc.NOMBRE                     AS procedencia, "
					+ "ing.OBSERVACIONES               AS observaciones, "
					+ "ing.FECHA_PREVISTA              AS fechaPrevista, "
					+ "episodio.FECHA_APERTURA         AS fechaRegistro, "
					+ "ing.SERV_ESPECIALIDAD_EXTERNO   AS servEspExterno, "
					+ "ing.PERSONAL_TRATANTE_EXTERNO   AS profesionalExterno, "
					+ "diag.CIE_10_ID                  AS idDiagnostico, "
					+ "diag.NOMBRE                     AS diagnostico, "
					
					+ "cama.CAMA_ID                    AS idCama, "
					+ "cama.NUMERO                	 AS cama, "
					+ "hab.HABITACION_ID               AS idHab, "
					+ "hab.NOMBRE                      AS hab, "
					+ "uEnf.UNIDAD_ENFERMERIA_ID       AS idUnef, "
					+ "uEnf.NOMBRE                     AS unef, "
					+ "evento.EVENTO_ID                AS idEvento, "
					+ "altaMed.ALTA_MEDICA_ID          AS altaMedId, "
					+ "altaMed.FECHA_ALTA_MEDICA       AS fechaAltaMed, "
					+ "personal2.NOMBRE_CORTO          AS usuarioAltaMed, "
					+ "hosp.HOSPITAL_ID		          AS hospitalId, "
					+ "NULL				              AS altaAdminId, "
					+ "NULL        					 AS usuarioAltaAdmin, "
					+ "NULL 					     AS fechaAltaAdmin, "
					+ "DATEDIFF(SYSDATE(), episodio.FECHA_APERTURA)  AS dias, MOD(TIMESTAMPDIFF(HOUR, episodio.FECHA_APERTURA, SYSDATE()), 24) AS horas "
					

					+ "  FROM hsp_ingreso ing   "
					+ "    LEFT JOIN pac_evento evento ON ing.EVENTO_ID = evento.EVENTO_ID  "
					+ "    LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID  "
					+ "    LEFT JOIN adm_personal psol ON evento.PERSONAL_ID = psol.ADM_PROF_SALUD_GRAL_ID  "
					+ "    LEFT JOIN adm_cat_serv_especialidad ssol ON evento.SERV_ESPECIALIDAD_ID = ssol.SERV_ESPECIALIDAD_ID  "
					+ "	LEFT JOIN adm_personal pingr ON evento.PERSONAL_ID = pingr.ADM_PROF_SALUD_GRAL_ID  "
					+ "	LEFT JOIN adm_cat_serv_especialidad singr ON evento.SERV_ESPECIALIDAD_ID = singr.SERV_ESPECIALIDAD_ID  "
					+ "    LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE  "
					+ "    LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID  "
					+ "    LEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID "
					+ "and pacExp.HOSPITAL_ID = evento.HOSPITAL_ID  "
					+ " "
					+ "    LEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID  "
					+ "    LEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID  "
					+ "    LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID  "
					+ "    LEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID  "
					+ "    LEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID  "
					+ "    LEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID  "
					+ "    LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID  "
					+ "    LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID  "
					+ "    LEFT JOIN adm_unidad_enfermeria uEnf ON hab.UNIDAD_ENFERMERIA_ID = uEnf.UNIDAD_ENFERMERIA_ID  "
					+ "    LEFT JOIN adm_unidad_medica uMed ON uEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID  "
					+ "    LEFT JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID  "
					+ "    LEFT JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID  "
					+ "    LEFT JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID  "
					+ "    LEFT JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID  "
					+ "    LEFT JOIN hsp_alta_medica altaMed ON evento.EVENTO_ID = altaMed.EVENTO_ID  "
					+ "    LEFT JOIN adm_usuario usuario2 ON altaMed.USUARIO_REGISTRO = usuario2.USERNAME  "
					+ "  	LEFT JOIN adm_usuario_profesional usuarioProf2 ON usuario2.USER_ID = usuarioProf2.USER_ID  "
					+ "  	LEFT JOIN adm_personal personal2 ON usuarioProf2.AGENTE_ID = personal2.ADM_PROF_SALUD_GRAL_ID   "
					+ "WHERE estat.ESTATUS_PRE_INGRESO_ID = 4 AND altaMed.ESTATUS = 1 AND hosp.HOSPITAL_ID = "+dto.getHospitalId()+" AND "
					+ "altaMed.FECHA_ALTA_MEDICA >= DATE('"+fecha1Srt+"')  "
					+ "AND altaMed.FECHA_ALTA_MEDICA < DATE_ADD(DATE('"+fecha2Srt+"'), INTERVAL 1 DAY) ";
       
        else
			CONSULTA="SELECT ing.INGRESO_ID                  AS idIngreso, "
			+ "episodio.NO_EPISODIO			 AS noEpisodio, "
			+ "pac.ID_PACIENTE                 AS idPaciente, "
			+ "pac.NOMBRE                      AS nombrePaciente, "
			+ "pac.PRIMER_APELLIDO             AS primerApellidoPaciente, "
			+ "pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente, "
			+ "pac.FECHA_NACIMIENTO            AS fechaNacimiento, "
			+ "pac.FOTO_PACIENTE 				 AS fotoPaciente, "
			+ "pacExp.NO_EXPEDIENTE            AS expediente, "
			+ "sex.SEXO_ID                     AS idSexo, "
			+ "sex.DESCRIPCION                 AS sexo, "
			+ "priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad, "
			+ "priori.NOMBRE                   AS prioridad, "
			+ "estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso, "
			+ "estat.NOMBRE                    AS estatus, "
			+ "psol.ADM_PROF_SALUD_GRAL_ID     AS idProfesionalSolicita, "
			+ "psol.NOMBRE                     AS nombreSol, "
			+ "psol.PATERNO                    AS paternoSol, "
			+ "psol.MATERNO                    AS maternoSol, "
			+ "ssol.SERV_ESPECIALIDAD_ID       AS idServEspSol, "
			+ "ssol.NOMBRE                     AS serEspSol, "
			+ "pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso, "
			+ "pingr.NOMBRE                    AS nombreIngr, "
			+ "pingr.PATERNO                   AS paternoIngr, "
			+ "pingr.MATERNO                   AS maternoIngr, "
			+ "singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso, "
			+ "singr.NOMBRE                    AS serEspIngreso, "
			+ "ing.RIESGO_CAIDA                AS riesgoCaida, "
			+ "ing.RIESGO_ALERGIA              AS riesgoAlergia, "
			+ "ing.RIESGO_INFECCION            AS riesgoInfeccion, "
			+ "mot.MOTIVO_INGRESO_ID           AS idMotivo, "
			+ "mot.NOMBRE                      AS motivo, "
			+ "tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso, "
			+ "tipoIng.NOMBRE                  AS tipoIngreso, "
			+ "proc.HSP_PROCEDENCIA_ID         AS idProcedencia, "
			+ "proc.NOMBRE                     AS procedencia, "
			+ "ing.OBSERVACIONES               AS observaciones, "
			+ "ing.FECHA_PREVISTA              AS fechaPrevista, "
			+ "episodio.FECHA_APERTURA         AS fechaRegistro, "
			+ "ing.SERV_ESPECIALIDAD_EXTERNO   AS servEspExterno, "
			+ "ing.PERSONAL_TRATANTE_EXTERNO   AS profesionalExterno, "
			+ "diag.CIE_10_ID                  AS idDiagnostico, "
			+ "diag.NOMBRE                     AS diagnostico, "
			
			+ "cama.CAMA_ID                    AS idCama, "
			+ "cama.NUMERO                	 AS cama, "
			+ "hab.HABITACION_ID               AS idHab, "
			+ "hab.NOMBRE                      AS hab, "
			+ "uEnf.UNIDAD_ENFERMERIA_ID       AS idUnef, "
			+ "uEnf.NOMBRE                     AS unef, "
			+ "evento.EVENTO_ID                AS idEvento, "
			+ "hosp.HOSPITAL_ID                AS hospitalId, "
			+ "NULL                            AS altaMedId, "
			+ "NULL                            AS fechaAltaMed, "
			+ "NULL                            AS usuarioAltaMed, "
			+ "NULL                            AS altaAdminId, "
			+ "NULL                            AS usuarioAltaAdmin, "
			+ "NULL                            AS fechaAltaAdmin, "
			+ "DATEDIFF(SYSDATE(), episodio.FECHA_APERTURA)  AS dias, MOD(TIMESTAMPDIFF(HOUR, episodio.FECHA_APERTURA, SYSDATE()), 24) AS horas "
			+ "FROM hsp_ingreso ing "
			+ "LEFT JOIN pac_evento evento ON ing.EVENTO_ID = evento.EVENTO_ID "
			+ "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
			+ "LEFT JOIN adm_personal psol ON evento.PERSONAL_ID = psol.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad ssol ON evento.SERV_ESPECIALIDAD_ID = ssol.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_personal pingr ON evento.PERSONAL_ID = pingr.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad singr ON evento.SERV_ESPECIALIDAD_ID = singr.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE "
			+ "LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID "
			+ "LEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID "
			+ "and pacExp.HOSPITAL_ID = evento.HOSPITAL_ID  "
			+ "LEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID "
			+ "LEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID "
			+ "LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID  "
			+ "LEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID  "
			+ "LEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID  "
			+ "LEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID  "
			+ "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
			+ "LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
			+ "LEFT JOIN adm_unidad_enfermeria uEnf ON hab.UNIDAD_ENFERMERIA_ID = uEnf.UNIDAD_ENFERMERIA_ID "
			+ "LEFT JOIN adm_unidad_medica uMed ON uEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID "
			+ "LEFT JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID "
			+ "LEFT JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID "
			+ "LEFT JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID "
			+ "LEFT JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID "
			+ "WHERE episodio.FECHA_APERTURA >= DATE('"+fecha1Srt+"') AND episodio.FECHA_APERTURA < DATE_ADD(DATE('"+fecha2Srt+"'), INTERVAL 1 DAY)  "
			+ "AND estat.ESTATUS_PRE_INGRESO_ID = "+dto.getIdEstatusPreIngreso()+" AND hosp.HOSPITAL_ID = "+dto.getHospitalId()+"  "
			+ "GROUP BY ing.INGRESO_ID, pac.ID_PACIENTE, pac.NOMBRE, pac.PRIMER_APELLIDO, pac.SEGUNDO_APELLIDO, "
			+ "pac.FECHA_NACIMIENTO, pacExp.NO_EXPEDIENTE, sex.SEXO_ID, sex.DESCRIPCION, priori.PRE_INGRESO_PRIORIDAD_ID,  "
			+ "priori.NOMBRE, mot.MOTIVO_INGRESO_ID, mot.NOMBRE, tipoIng.TIPO_INGRESO_HOSP_ID, tipoIng.NOMBRE,  "
			+ "proc.HSP_PROCEDENCIA_ID, proc.NOMBRE, estat.ESTATUS_PRE_INGRESO_ID, estat.NOMBRE,  "
			+ "psol.ADM_PROF_SALUD_GRAL_ID, psol.NOMBRE, psol.PATERNO, psol.MATERNO,  ssol.SERV_ESPECIALIDAD_ID, ssol.NOMBRE, "
			+ "pingr.ADM_PROF_SALUD_GRAL_ID, pingr.NOMBRE, pingr.PATERNO, pingr.MATERNO, "
			+ "singr.SERV_ESPECIALIDAD_ID, singr.NOMBRE, ing.RIESGO_CAIDA, ing.RIESGO_ALERGIA, "
			+ "ing.RIESGO_INFECCION, ing.OBSERVACIONES, ing.FECHA_PREVISTA, "
			+ "ing.SERV_ESPECIALIDAD_EXTERNO, ing.PERSONAL_TRATANTE_EXTERNO, "
			+ "diag.CIE_10_ID, diag.NOMBRE, cama.CAMA_ID, cama.NUMERO, hab.HABITACION_ID, hab.NOMBRE, "
			+ "uEnf.UNIDAD_ENFERMERIA_ID, uEnf.NOMBRE, evento.EVENTO_ID, "
			+ "episodio.NO_EPISODIO, episodio.FECHA_APERTURA, hosp.HOSPITAL_ID "
			;
		
		
		// Only the SQL text reaches the mapper. Dates, hospital id and status number from the dto
		// arrive solely as literals already spliced into it, and only the last branch carries its
		// own GROUP BY.
		return preIngresoDAOMyBatis.listarIngresosAltas(CONSULTA);
	}

	/**
	 * Lists admissions in status 2 whose planned date (FECHA_PREVISTA) falls within the dto's
	 * range, for the hospital tied to the signed-in user's role. The dto supplies only the two
	 * dates; its hospital field plays no part here.
	 */
	@Override
	public List<IngresoDTO> listarPreingresos(IngresoDTO dto) {
		Integer idRol ;
		// A fresh SecurityUtil is built on every call, and only its getRole method is used.
		SecurityUtil su = new SecurityUtil();
		// Requires an authentication in the current security context, because getName() is called
		// on it directly. getRole's result must be a decimal integer string, or Integer.valueOf
		// throws NumberFormatException before any query is built.
		idRol =	Integer.valueOf(su.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		// The hospital is looked up from the role, not taken from the caller. If the lookup
		// returns null, building the query throws NullPointerException at
		// hospital.getHospitalId().
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		
		// The start bound is a plain year-month-day string. It is wrapped in DATE() in the query,
		// so it begins at midnight of the first day.
		SimpleDateFormat dfIn = new SimpleDateFormat("yyyy-MM-dd");
		// The pattern ends in the text 23:59:59. Digits and colons are not pattern letters, so
		// they are copied as-is. A fechaFin on some day formats as that day followed by 23:59:59,
		// which lets the <= bound take in the whole last day down to its final second.
		SimpleDateFormat dfFn = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
		
		// Both dates are formatted unconditionally, so fechaInicio and fechaFin must be set on the
		// dto.
		String fecha1Srt = dfIn.format(dto.getFechaInicio());
		String fecha2Srt = dfFn.format(dto.getFechaFin());
		
		// The requesting professional is the event's PERSONAL_ID person (psol) when present.
		// Otherwise it is the personnel record of the user who registered the admission (preg),
		// found by matching ing.USUARIO_REGISTRO to adm_usuario.USERNAME and following
		// adm_usuario_profesional to adm_personal. Several catalog names are selected a second
		// time under the aliases listarPreIngresos uses (nombreEstatus, prioridadNombre,
		// tipoIngresoNombre and others), and FECHA_PREVISTA appears again as fechaPrevista_ts.
		// Bed, room and nursing-unit columns come through LEFT JOINs, so they are null until a bed
		// is assigned.
		String query = " SELECT   ing.INGRESO_ID                  AS idIngreso,"
				+ "   episodio.NO_EPISODIO            AS noEpisodio,"
				+ "   pac.ID_PACIENTE                 AS idPaciente,"
				+ "   pac.NOMBRE                      AS nombrePaciente,"
				+ "   pac.PRIMER_APELLIDO             AS primerApellidoPaciente,"
				+ "   pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente,"
				+ "   pac.FECHA_NACIMIENTO            AS fechaNacimiento,"
				+ "   pacExp.NO_EXPEDIENTE            AS expediente,"
				+ "   sex.SEXO_ID                     AS idSexo,"
				+ "   sex.DESCRIPCION                 AS sexo,"
				+ "   priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad,"
				+ "   priori.NOMBRE                   AS prioridad,"
				+ "   estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso,"
				+ "   estat.NOMBRE                    AS estatus,"
				+ " IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID), preg.ADM_PROF_SALUD_GRAL_ID, psol.ADM_PROF_SALUD_GRAL_ID) AS idProfesionalSolicita, " 
				+ " IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID), preg.NOMBRE, psol.NOMBRE) AS nombreSol, " 
				+ " IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID), preg.PATERNO, psol.PATERNO) AS paternoSol, " 
				+ " IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID), preg.MATERNO, psol.MATERNO) AS maternoSol, "
				+ "   psol.ADM_PROF_SALUD_GRAL_ID     AS idProfesionalSolicita," 
				+ "   psol.NOMBRE                     AS nombreSol," 
				+ "   psol.PATERNO                    AS paternoSol,"
				+ "   psol.MATERNO                    AS maternoSol,"
				+ "   ssol.SERV_ESPECIALIDAD_ID       AS idServEspSol," 
				+ "   ssol.NOMBRE                     AS serEspSol,"
				+ "   pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso,"
				+ "   pingr.NOMBRE                    AS nombreIngr,"
				+ "   pingr.PATERNO                   AS paternoIngr,"
				+ "   pingr.MATERNO                   AS maternoIngr,"
				+ " pingrservesp.SERV_ESPECIALIDAD_ID AS servEspTratanteSugeridoId, "
				+ "   pingrservesp.NOMBRE             AS nombreServEspTratanteSugerido,"
				+ "   singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso,"
				+ "   singr.NOMBRE                    AS serEspIngreso,"
				+ "   ing.RIESGO_CAIDA                AS riesgoCaida,"
				+ "   ing.RIESGO_ALERGIA              AS riesgoAlergia,"
				+ "   ing.RIESGO_INFECCION            AS riesgoInfeccion,"
				+ "   mot.MOTIVO_INGRESO_ID           AS idMotivo,"
				+ "   mot.NOMBRE                      AS motivo,"
				+ "   tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso,"
				+ "   tipoIng.NOMBRE                  AS tipoIngreso,"
				+ "   proc.HSP_PROCEDENCIA_ID         AS idProcedencia,"
				+ "   proc.NOMBRE                     AS procedencia,"
				+ "   ing.OBSERVACIONES               AS observaciones,"
				+ "   ing.FECHA_PREVISTA              AS fechaPrevista,"
				+ "   ing.FECHA_REGISTRO              AS fechaRegistro,"
				+ "  ing.SERV_ESPECIALIDAD_EXTERNO   AS servEspExterno,"
				+ "   ing.PERSONAL_TRATANTE_EXTERNO   AS profesionalExterno,"
				+ "   diag.CIE_10_ID                  AS idDiagnostico,"
				+ "   diag.NOMBRE                     AS diagnostico,"
				+ "   cama.CAMA_ID                    AS idCama,"
				+ "  cama.NUMERO                     AS cama,"
				+ "  hab.HABITACION_ID               AS idHab,"
				+ "  hab.NOMBRE                      AS hab,"
				+ "  uEnf.UNIDAD_ENFERMERIA_ID       AS idUnef,"
				+ "  uEnf.NOMBRE                     AS unef, "
				+ "  evento.EVENTO_ID                AS idEvento,"
				+ "  evento.HOSPITAL_ID              AS hospitalId,"
				+ "  estat.NOMBRE                    AS nombreEstatus,"
				+ "  priori.NOMBRE                   AS prioridadNombre,"
				+ "  tipoIng.NOMBRE                  AS tipoIngresoNombre,"
				+ "  mot.NOMBRE                      AS nombreMotivo,"
				+ "  proc.NOMBRE                     AS procedenciaNombre,"
				+ "  singr.NOMBRE                    AS nombreServicioEspIngr,"
				+ "  ssol.NOMBRE                     AS servicioTratanteNombre,"
				+ "  diag.NOMBRE                     AS nombreDiagnostico,"
				+ "  ing.FECHA_PREVISTA              AS fechaPrevista_ts "
				+ "  FROM hsp_ingreso ing "
				+ "   LEFT JOIN pac_evento evento ON ing.EVENTO_ID = evento.EVENTO_ID "
				+ "   LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
				+ "   LEFT JOIN adm_personal psol ON evento.PERSONAL_ID = psol.ADM_PROF_SALUD_GRAL_ID "
				+ "   LEFT JOIN adm_cat_serv_especialidad ssol ON evento.SERV_ESPECIALIDAD_ID = ssol.SERV_ESPECIALIDAD_ID "
				+ "   LEFT JOIN adm_personal pingr ON evento.PERSONAL_ID = pingr.ADM_PROF_SALUD_GRAL_ID "
				+ "   LEFT JOIN adm_cat_serv_especialidad singr ON evento.SERV_ESPECIALIDAD_ID = singr.SERV_ESPECIALIDAD_ID "
				+ "   LEFT JOIN adm_usuario ureg ON ing.USUARIO_REGISTRO = ureg.USERNAME"
				+ "  LEFT JOIN adm_usuario_profesional uprof ON ureg.USER_ID = uprof.USER_ID"
				+ "  LEFT JOIN adm_personal preg ON uprof.AGENTE_ID = preg.ADM_PROF_SALUD_GRAL_ID"
				+ "  LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE "
				+ "   LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID "
				+ "   LEFT JOIN adm_cat_serv_especialidad pingrservesp ON ing.SERV_ESP_TRATANTE_SUGERIDO_ID = pingrservesp.SERV_ESPECIALIDAD_ID"
				+ "  LEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID "
				+ " and pacExp.HOSPITAL_ID = evento.HOSPITAL_ID "
				+ "   LEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID "
				+ "   LEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID "
				+ "   LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID "
				+ "   LEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID "
				+ "   LEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID "
				+ "   LEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID "
				+ "   LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID"
				+ " LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
				+ " LEFT JOIN adm_unidad_enfermeria uEnf ON hab.UNIDAD_ENFERMERIA_ID = uEnf.UNIDAD_ENFERMERIA_ID "
				+ " WHERE estat.ESTATUS_PRE_INGRESO_ID = 2 and ing.FECHA_PREVISTA >= DATE('"+fecha1Srt+"') AND  "
				+ " ing.FECHA_PREVISTA <= '"+fecha2Srt+"'"
				+ "AND evento.HOSPITAL_ID = "+hospital.getHospitalId()+" GROUP BY ing.INGRESO_ID, pac.ID_PACIENTE, pac.NOMBRE, pac.PRIMER_APELLIDO, pac.SEGUNDO_APELLIDO, pac.FECHA_NACIMIENTO, "
				+ " pacExp.NO_EXPEDIENTE, sex.SEXO_ID, sex.DESCRIPCION, priori.PRE_INGRESO_PRIORIDAD_ID, priori.NOMBRE, "  
				+ " mot.MOTIVO_INGRESO_ID, mot.NOMBRE, tipoIng.TIPO_INGRESO_HOSP_ID, tipoIng.NOMBRE, proc.HSP_PROCEDENCIA_ID, proc.NOMBRE, "  
				+ " estat.ESTATUS_PRE_INGRESO_ID, estat.NOMBRE, psol.ADM_PROF_SALUD_GRAL_ID, psol.NOMBRE, psol.PATERNO, psol.MATERNO,"
				+ " preg.ADM_PROF_SALUD_GRAL_ID,preg.NOMBRE,preg.PATERNO,preg.MATERNO,pingrservesp.SERV_ESPECIALIDAD_ID,pingrservesp.NOMBRE," 
				+ " ssol.SERV_ESPECIALIDAD_ID, ssol.NOMBRE, pingr.ADM_PROF_SALUD_GRAL_ID, pingr.NOMBRE, pingr.PATERNO, pingr.MATERNO, "  
				+ " singr.SERV_ESPECIALIDAD_ID, singr.NOMBRE, ing.RIESGO_CAIDA, ing.RIESGO_ALERGIA, ing.RIESGO_INFECCION, "  
				+ " ing.OBSERVACIONES, ing.FECHA_PREVISTA, ing.SERV_ESPECIALIDAD_EXTERNO, ing.PERSONAL_TRATANTE_EXTERNO, diag.CIE_10_ID,"  
				+ " diag.NOMBRE, cama.CAMA_ID, cama.NUMERO, hab.HABITACION_ID, hab.NOMBRE, "  
				+ " uEnf.UNIDAD_ENFERMERIA_ID, uEnf.NOMBRE, evento.EVENTO_ID, episodio.NO_EPISODIO, ing.FECHA_REGISTRO, evento.HOSPITAL_ID, "  
				+ " estat.NOMBRE, priori.NOMBRE, tipoIng.NOMBRE, mot.NOMBRE, singr.NOMBRE, ssol.NOMBRE, diag.NOMBRE, ing.FECHA_PREVISTA ";
		
		
		// The text carries its own GROUP BY over the selected source columns. Rows repeated by the
		// expediente, personnel or bed joins collapse only when all those values match.
		return preIngresoDAOMyBatis.listarPreingresos(query);
	}

	/**
	 * Lists the active nursing units of hospital hspId whose medical unit has SYS_MODULO_ID = 3;
	 * the INNER JOIN removes units of any other module. Each unit comes with a count, aliased
	 * status, of the beds in it that match the sex and age carried by dto. hspId is taken from the
	 * argument, not from the user's role.
	 */
	@Override
	public List<UnidadEnfermeriaDTO> listarUnidadEnfermeria(CamaDTO dto, Integer hspId) {
		
		// The correlated subquery counts beds with cama.ESTATUS = 1 and ESTATUS_CAMA_ID = 1 whose
		// SEXO_CAMAS_ID is 3 or dto.getSexoCamasId(). dto.getEdadInicio() must also lie within the
		// bed's EDAD_INICIO..EDAD_FIN, inclusive at both ends. For age 40, a bed ranged 18 to 60
		// counts and one ranged 0 to 17 does not. COUNT over no rows gives 0, so a unit with no
		// fitting bed is still listed, with status 0.
		String query ="SELECT " + 
				"	unef.UNIDAD_ENFERMERIA_ID AS unidadEnfermeriaId, " + 
				"	unef.NOMBRE AS nombre, " + 
				"(SELECT (COUNT(CAMA_ID)) AS status FROM adm_cama cama " +
				 "	LEFT JOIN adm_habitacion hab ON + cama.HABITACION_ID = hab.HABITACION_ID" + 
				 	"	LEFT JOIN adm_unidad_enfermeria aue ON hab.UNIDAD_ENFERMERIA_ID = aue.UNIDAD_ENFERMERIA_ID" + 
				 	"	WHERE cama.ESTATUS = 1 AND ESTATUS_CAMA_ID = 1 AND SEXO_CAMAS_ID IN (3, "+dto.getSexoCamasId()+") AND ("+dto.getEdadInicio()+" >= EDAD_INICIO AND "+dto.getEdadInicio()+" <= EDAD_FIN) "
				 	+ "	AND aue.UNIDAD_ENFERMERIA_ID = unef.UNIDAD_ENFERMERIA_ID ) AS status" + 
				" FROM adm_unidad_enfermeria unef" + 
				"	INNER JOIN adm_unidad_medica umed ON unef.UNIDAD_MEDICA_ID = umed.UNIDAD_MEDICA_ID AND umed.SYS_MODULO_ID = 3" + 
				"	LEFT JOIN adm_unidad_servicio userv ON umed.UNIDAD_SERVICIO_ID = userv.UNIDAD_SERVICIO_ID" + 
				"	LEFT JOIN adm_piso piso ON userv.PISO_ID = piso.PISO_ID" + 
				"	LEFT JOIN adm_edificio edif ON piso.EDIFICIO_ID = edif.EDIFICIO_ID" + 
				"	LEFT JOIN adm_hospital hsp ON edif.HOSPITAL_ID = hsp.HOSPITAL_ID WHERE hsp.HOSPITAL_ID = "+ hspId +" AND unef.ESTATUS = 1";
		
		// The mapper receives only the built text; sex, age and hospital id exist solely as
		// literals inside it.
		return preIngresoDAOMyBatis.listarUnidadEnfermeria(query);
	}

	/**
	 * Pure delegation: the Integer the mapper finds for tipoCamaId and hospitalId is returned
	 * unchanged, null included.
	 */
	@Override
    public Integer obtenerProductoPRestacionByTipoCama(int tipoCamaId, int hospitalId) {
        return preIngresoDAOMyBatis.obtenerProductoPRestacionByTipoCama(tipoCamaId, hospitalId);
    }

    /**
     * Loads one pre-admission by id as a detail record. The event is reached through
     * EVENTO_CEX_ID, and the admitting columns (pingr, singr) come from the suggested treating
     * professional and service stored on the pre-admission. No bed data is selected.
     */
    @Override
	public IngresoDTO fichaPreingreso(int ingresoId) {
			
			Integer idRol ;
			SecurityUtil su = new SecurityUtil();
			// Same role-to-hospital lookup as listarPreingresos. It likewise needs an
			// authenticated user, a numeric role string and a non-null hospital result.
			idRol =	Integer.valueOf(su.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			// The role's hospital does not filter which pre-admission is returned. It sits inside
			// the pac_expediente join condition, so it only decides which record number is shown.
			// A patient with no expediente at that hospital still comes back, with a null
			// expediente.
			String query = "SELECT ing.INGRESO_ID                  AS idIngreso, "
					+ "episodio.NO_EPISODIO			 AS noEpisodio, "
					+ "pac.ID_PACIENTE                 AS idPaciente, "
					+ "pac.NOMBRE                      AS nombrePaciente, "
					+ "pac.PRIMER_APELLIDO             AS primerApellidoPaciente, "
					+ "pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente, "
					+ "pac.FECHA_NACIMIENTO            AS fechaNacimiento, "
					+ "pacExp.NO_EXPEDIENTE            AS expediente, "
					+ "sex.SEXO_ID                     AS idSexo, "
					+ "sex.DESCRIPCION                 AS sexo, "
					+ "priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad, "
					+ "priori.NOMBRE                   AS prioridad, "
					+ "estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso, "
					+ "estat.NOMBRE                    AS estatus, "
					+ "psol.ADM_PROF_SALUD_GRAL_ID     AS idProfesionalSolicita, "
					+ "psol.NOMBRE                     AS nombreSol, "
					+ "psol.PATERNO                    AS paternoSol, "
					+ "psol.MATERNO                    AS maternoSol, "
					+ "ssol.SERV_ESPECIALIDAD_ID       AS idServEspSol, "
					+ "ssol.NOMBRE                     AS serEspSol, "
					+ "pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso, "
					+ "pingr.NOMBRE                    AS nombreIngr, "
					+ "pingr.PATERNO                   AS paternoIngr, "
					+ "pingr.MATERNO                   AS maternoIngr, "
					+ "singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso, "
					+ "singr.NOMBRE                    AS serEspIngreso, "
					+ "ing.RIESGO_CAIDA                AS riesgoCaida, "
					+ "ing.RIESGO_ALERGIA              AS riesgoAlergia, "
					+ "ing.RIESGO_INFECCION            AS riesgoInfeccion, "
					+ "mot.MOTIVO_INGRESO_ID           AS idMotivo, "
					+ "mot.NOMBRE                      AS motivo, "
					+ "tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso, "
					+ "tipoIng.NOMBRE                  AS tipoIngreso, "
					+ "proc.HSP_PROCEDENCIA_ID         AS idProcedencia, "
					+ "proc.NOMBRE                     AS procedencia, "
					+ "ing.OBSERVACIONES               AS observaciones, "
					+ "ing.FECHA_PREVISTA              AS fechaPrevista, "
					+ "ing.FECHA_REGISTRO              AS fechaRegistro, "
					+ "diag.CIE_10_ID                  AS idDiagnostico, "
					+ "diag.NOMBRE                     AS diagnostico, "
					+ "evento.EVENTO_ID                AS idEvento "
					
					+ "FROM hsp_ingreso ing "
					+ "LEFT JOIN pac_evento evento ON ing.EVENTO_CEX_ID = evento.EVENTO_ID "
					+ "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
					+ "LEFT JOIN adm_personal psol ON evento.PERSONAL_ID = psol.ADM_PROF_SALUD_GRAL_ID "
					+ "LEFT JOIN adm_cat_serv_especialidad ssol ON evento.SERV_ESPECIALIDAD_ID = ssol.SERV_ESPECIALIDAD_ID "
					+ "LEFT JOIN adm_personal pingr ON ing.PERSONAL_TRATANTE_SUGERIDO_ID = pingr.ADM_PROF_SALUD_GRAL_ID "
					+ "LEFT JOIN adm_cat_serv_especialidad singr ON ing.SERV_ESP_TRATANTE_SUGERIDO_ID = singr.SERV_ESPECIALIDAD_ID "
					+ "LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE "
					+ "LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID  "
					
					+ "LEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID AND  "
					+ "pacExp.HOSPITAL_ID = "+hospital.getHospitalId()+" "
					
					+ "LEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID  "
					+ "LEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID  "
					+ "LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID  "
					+ "LEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID  "
					+ "LEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID  "
					+ "LEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID  "
					+ "WHERE ing.INGRESO_ID = "+ingresoId;
			
	 // The mapper must turn the result into a single IngresoDTO. The INGRESO_ID match in the WHERE
	 // is what limits the rows to one admission.
	 return preIngresoDAOMyBatis.fichaPreingreso(query);
	}

	/**
	 * Detail record for one admission reached through EVENTO_ID, including bed, room and nursing
	 * unit. The requesting side comes from the admission's own PERSONAL_SOLICITANTE_ID and
	 * SERV_ESP_SOLICITANTE_ID, falling back to the event linked through EVENTO_CEX_ID.
	 */
	@Override
	public IngresoDTO fichaPreingresoA(int ingresoId) {
		Integer idRol ;
		SecurityUtil su = new SecurityUtil();
		idRol =	Integer.valueOf(su.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		// Same role-to-hospital lookup as the other two detail and listing methods, with the same
		// requirements on the security context and the lookup result.
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		// IF(ISNULL(psol...) = 0, a, b) picks a when psol was found and b otherwise. With a null
		// PERSONAL_SOLICITANTE_ID, ISNULL gives 1, the test 1 = 0 is false, and the CEX-event
		// values psolCEX and ssolCEX are used. All six requester columns test psol alone, so if
		// psol exists but ssol does not, the service columns stay null instead of falling back.
		// idProfesionalSolicita falls back to eventoCEX.PERSONAL_ID directly, the same value
		// psolCEX is joined on.
		String query = "SELECT ing.INGRESO_ID                  AS idIngreso, "
				+ "episodio.NO_EPISODIO			 AS noEpisodio, "
				+ "pac.ID_PACIENTE                 AS idPaciente, "
				+ "pac.NOMBRE                      AS nombrePaciente, "
				+ "pac.PRIMER_APELLIDO             AS primerApellidoPaciente, "
				+ "pac.SEGUNDO_APELLIDO            AS segundoApellidoPaciente, "
				+ "pac.FECHA_NACIMIENTO            AS fechaNacimiento, "
				+ "pacExp.NO_EXPEDIENTE            AS expediente, "
				+ "sex.SEXO_ID                     AS idSexo, "
				+ "sex.DESCRIPCION                 AS sexo, "
				+ "priori.PRE_INGRESO_PRIORIDAD_ID AS idPrioridad, "
				+ "priori.NOMBRE                   AS prioridad, "
				+ "mot.MOTIVO_INGRESO_ID           AS idMotivo, "
				+ "mot.NOMBRE                      AS motivo, "
				+ "tipoIng.TIPO_INGRESO_HOSP_ID    AS idTipoIngreso, "
				+ "tipoIng.NOMBRE                  AS tipoIngreso, "
				+ "proc.HSP_PROCEDENCIA_ID         AS idProcedencia, "
				+ "proc.NOMBRE                     AS procedencia, "
				+ "estat.ESTATUS_PRE_INGRESO_ID    AS idEstatusPreIngreso, "
				+ "estat.NOMBRE                    AS estatus, "
				+ "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.ADM_PROF_SALUD_GRAL_ID,eventoCEX.PERSONAL_ID)    AS idProfesionalSolicita, "
				+ "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.NOMBRE , psolCEX.NOMBRE)  AS nombreSol, "
				+ "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.PATERNO, psolCEX.PATERNO) AS paternoSol, "
				+ "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, psol.MATERNO, psolCEX.MATERNO) AS maternoSol, "
				+ "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, ssol.SERV_ESPECIALIDAD_ID, ssolCEX.SERV_ESPECIALIDAD_ID)  AS idServEspSol, "
				+ "IF(ISNULL(psol.ADM_PROF_SALUD_GRAL_ID) = 0, ssol.NOMBRE, ssolCEX.NOMBRE) AS serEspSol, "
				/* Profesional al q va dirigido */
				+ "pingr.ADM_PROF_SALUD_GRAL_ID    AS idProfesionalIngreso, " 
				+ "pingr.NOMBRE                    AS nombreIngr, "
				+ "pingr.PATERNO                   AS paternoIngr, "
				+ "pingr.MATERNO                   AS maternoIngr, "
				/* Servicio Especialidad a la que va dirigido */
				+ "singr.SERV_ESPECIALIDAD_ID      AS idServEspIngreso, "
				+ "singr.NOMBRE                    AS serEspIngreso, "
				/* Motivos por los que solicita el preIngreso */
				+ "ing.RIESGO_CAIDA                AS riesgoCaida, "
				+ "ing.RIESGO_ALERGIA              AS riesgoAlergia, "
				+ "ing.RIESGO_INFECCION            AS riesgoInfeccion, "
				/* Descripcion donde se especifica el motivo */
				+ "ing.OBSERVACIONES               AS observaciones, "
				/* Fecha con que va a ingresar */
				+ "ing.FECHA_PREVISTA              AS fechaPrevista, "
				/* Fecha en que se registró el preIngreso */
				+ "ing.FECHA_REGISTRO              AS fechaRegistro, "
				/* Diagnostico*/
				+ "diag.CIE_10_ID                  AS idDiagnostico, "
				+ "diag.NOMBRE                     AS diagnostico, "
				+ "evento.EVENTO_ID                AS idEvento, "
				
				+ "cama.CAMA_ID                    AS idCama, "
				+ "cama.NUMERO                	 AS cama, "
				+ "hab.HABITACION_ID               AS idHab, "
				+ "hab.NOMBRE                      AS hab, "
				+ "uEnf.UNIDAD_ENFERMERIA_ID       AS idUnef, "
				+ "uEnf.NOMBRE                     AS unef "
				
				+ "FROM hsp_ingreso ing "
				+ "LEFT JOIN pac_evento evento ON ing.EVENTO_ID = evento.EVENTO_ID "
				+ "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
				+ "LEFT JOIN adm_personal psol ON ing.PERSONAL_SOLICITANTE_ID = psol.ADM_PROF_SALUD_GRAL_ID "
				+ "LEFT JOIN adm_cat_serv_especialidad ssol ON ing.SERV_ESP_SOLICITANTE_ID = ssol.SERV_ESPECIALIDAD_ID "
				+ "LEFT JOIN adm_personal pingr ON evento.PERSONAL_ID = pingr.ADM_PROF_SALUD_GRAL_ID "
				+ "LEFT JOIN adm_cat_serv_especialidad singr ON evento.SERV_ESPECIALIDAD_ID = singr.SERV_ESPECIALIDAD_ID "
				+ "LEFT JOIN pac_paciente pac ON evento.ID_PACIENTE = pac.ID_PACIENTE "
				+ "LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID  "
				
				+ "LEFT JOIN pac_expediente pacExp ON pac.ID_PACIENTE = pacExp.PACIENTE_ID AND  "
				+ "pacExp.HOSPITAL_ID = "+hospital.getHospitalId()+" "
				
				+ "LEFT JOIN cat_pre_ingreso_prioridad priori ON ing.PRE_INGRESO_PRIORIDAD_ID = priori.PRE_INGRESO_PRIORIDAD_ID  "
				+ "LEFT JOIN cat_motivo_ingreso mot ON ing.MOTIVO_INGRESO_ID = mot.MOTIVO_INGRESO_ID  "
				+ "LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON ing.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID  "
				+ "LEFT JOIN cat_hsp_procedencia proc ON ing.HSP_PROCEDENCIA_ID = proc.HSP_PROCEDENCIA_ID  "
				+ "LEFT JOIN nom_cat_cie_10 diag ON ing.CIE_10_ID = diag.CIE_10_ID  "
				+ "LEFT JOIN nom_cat_estatus_pre_ingreso estat ON ing.ESTATUS_PRE_INGRESO_ID = estat.ESTATUS_PRE_INGRESO_ID  "
				+ "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID  "
				+ "LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID  "
				+ "LEFT JOIN adm_unidad_enfermeria uEnf ON hab.UNIDAD_ENFERMERIA_ID = uEnf.UNIDAD_ENFERMERIA_ID  "
				+ "LEFT JOIN pac_evento eventoCEX ON ing.EVENTO_CEX_ID = eventoCEX.EVENTO_ID  "
				+ "LEFT JOIN adm_personal psolCEX ON eventoCEX.PERSONAL_ID = psolCEX.ADM_PROF_SALUD_GRAL_ID  "
				+ "LEFT JOIN adm_cat_serv_especialidad ssolCEX ON eventoCEX.SERV_ESPECIALIDAD_ID = ssolCEX.SERV_ESPECIALIDAD_ID  "
				+ "WHERE ing.INGRESO_ID = "+ingresoId;
		 // As in fichaPreingreso, the role's hospital only narrows the expediente join; INGRESO_ID
		 // alone chooses the admission.
		 return preIngresoDAOMyBatis.fichaPreingresoA(query);
	}

	/**
	 * Returns true when the mapper returns at least one row for patient pac. The rows themselves
	 * are discarded, and only their count is used.
	 */
	@Override
	public Boolean validarPreingresos(Integer pac) {
		// The list's size is the only value taken from the mapper's result.
		Integer permisos = preIngresoDAOMyBatis.validarPreingresos(pac).size();
        
		return permisos > 0;
	}

	/**
	 * Returns true when the mapper's count of expedientes for this patient at this hospital is
	 * above zero.
	 */
	@Override
	public boolean existeExpediente(int hospitalId, int pacienteId) {
		// The count arrives as a BigInteger rather than a primitive, which is why the comparison
		// below uses compareTo.
		BigInteger numExpedientes = preIngresoDAOMyBatis.existeExpediente(hospitalId, pacienteId);
		// compareTo against zero stands in for >, which BigInteger does not support. A count of 0
		// returns false, and 1 or more returns true.
		return numExpedientes.compareTo(BigInteger.valueOf(0)) > 0;
	}

}
