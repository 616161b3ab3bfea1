/*
 * Builds the SQL text for three patient-and-event listings (clinical test requests and two views
 * of interconsultations) and hands it to a MyBatis mapper through the DTO. Each method assembles
 * one SELECT that LEFT JOINs catalog, staff and patient tables, then appends optional filters and
 * an ORDER BY. It stores the string with dto.setSql, passes that same dto to the matching mapper
 * method and returns the mapper's list unchanged. The string keeps #{pacienteId} and #{eventoId}
 * placeholders that this class never fills in, so the dto must carry those values when the mapper
 * runs. The bandera argument picks which date or status filter and which ordering apply, and date
 * filters read the dto's start and end dates.
 */
package com.talvemex.his.mdb.HSP.dao.impl;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.HSP.dao.HSPPeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.HSP.HSPPeticionesClinicasDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registers the bean under the explicit name "HSPPeticionesClinicasDAO", so lookups by that name
 * find this implementation.
 */
@Repository("HSPPeticionesClinicasDAO")
public class HSPPeticionesClinicasDAOImpl implements HSPPeticionesClinicasDAO{

	@Resource
	private HospitalDAO hospitalDAO;
	/**
	 * Mapper that receives the dto with its sql already set; every listing method here delegates
	 * running the query to it.
	 */
	@Autowired
	HSPPeticionesClinicasDAOMyBatis hspPeticionesClinicasDAOMyBatis;

	/**
	 * Lists clinical requests for one patient and event. bandera 1 or 2 adds a date range and then
	 * needs both dto dates set. Any other value adds no date filter, but the URGENTE DESC ordering
	 * is appended in every case.
	 */
	@Override
	public List<ListaPeticionesDTO> obtenerPeticionesClinicas(int bandera, ListaPeticionesDTO dto) {

		// A new formatter per call keeps concurrent calls from sharing one SimpleDateFormat, which
		// isn't built for shared use. Only the date part is formatted; the time of day is written
		// literally after it.
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
		// The WHERE tests columns of evento and paciente, so rows whose LEFT JOINed event or
		// patient is missing compare against NULL and are dropped; those two joins act as inner
		// joins. The expediente join also matches the event's hospital, so noExpediente is the
		// record number at that hospital, or null if there is none. Joins to citaPaciente and
		// citaEquipo can be one-to-many: a request with two equipment rows comes back twice, once
		// per equipo name.
		String QRY_PETICION = "SELECT  paciente.ID_PACIENTE                      AS pacienteId,  'Peticion Clinica'                        AS tipoPeticion,  peticionesClinicas.PETICION_CLINICA_FOLIO AS noPeticion,  peticionesClinicas.URGENTE                AS prioridad,  peticionesClinicas.PETICIONES_CLINICAS_ID AS peticionId,  paciente.NOMBRE                           AS nombre,  paciente.PRIMER_APELLIDO                  AS paterno,  paciente.SEGUNDO_APELLIDO                 AS materno,  expediente.NO_EXPEDIENTE                  AS noExpediente,  peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida,  peticionesClinicas.FECHA_REGISTRO         AS fechaSolicitud,  profesional.NOMBRE                        AS nombreProf,  profesional.PATERNO                       AS paternoProf,  profesional.MATERNO                       AS maternoProf,  servicioEspecialidad.NOMBRE               AS servicioEspecialidad,  servicioEspecialidad2.NOMBRE              AS servicioEspecialidadSTE,  tipoEvento.NOMBRE                         AS tipoEvento,  evento.EVENTO_ID                          AS eventoId,  estatusPeticion.NOMBRE                    AS estatus,  estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida,  tipoPrueba.NOMBRE                         AS tipoPrueba,  peticionesClinicas.DATOS_CLINICOS         AS datosClinicos,  cie.NOMBRE                                AS diagnostico,  cie.CLAVE                                AS cveDiagnostico, equipo.NOMBRE				AS equipo FROM peticiones_clinicas peticionesClinicas  LEFT JOIN pac_evento evento ON peticionesClinicas.EVENTO_ID = evento.EVENTO_ID  LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE  LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID  LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad   ON peticionesClinicas.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID  LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2   ON peticionesClinicas.SERV_ESPECIALIDAD_ID_STE = servicioEspecialidad2.SERV_ESPECIALIDAD_ID  LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID  LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID  LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion   ON peticionesClinicas.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID  LEFT JOIN cat_tipo_prueba tipoPrueba ON peticionesClinicas.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID  LEFT JOIN adm_personal profesional   ON peticionesClinicas.ADM_PROF_SALUD_GRAL_ID = profesional.ADM_PROF_SALUD_GRAL_ID  LEFT JOIN nom_cat_cie_10 cie ON peticionesClinicas.CIE_10_ID = cie.CIE_10_ID"
				+" LEFT JOIN core_cita_equipo citaEquipo on peticionesClinicas.PETICIONES_CLINICAS_ID = citaEquipo.PETICION_CLINICA_ID"
				+" LEFT JOIN adm_equipo equipo on citaEquipo.EQUIPO_ID = equipo.EQUIPO_ID"
				+" WHERE paciente.ID_PACIENTE = #{pacienteId} AND evento.EVENTO_ID = #{eventoId} ";
		// bandera 1: filtra por fecha de registro; bandera 2: por fecha sugerida
		if(bandera == 1){
			// DATE() drops the column's time. Comparing that date to 'start 00:00:00' and 'end
			// 23:59:59' keeps both end days inclusive, so a row registered at any hour on the end
			// date passes.
			QRY_PETICION +=" AND DATE(peticionesClinicas.FECHA_REGISTRO) BETWEEN '"+date.format(dto.getFechaInicio())+" 00:00:00' AND '"+date.format(dto.getFechafin())+" 23:59:59' ";
		}
		if(bandera == 2){
			QRY_PETICION +=" AND DATE(peticionesClinicas.FECHA_SUGERIDA) BETWEEN '"+date.format(dto.getFechaInicio())+" 00:00:00' AND '"+date.format(dto.getFechafin())+" 23:59:59' ";
		}
		// Appended after any date filter because ORDER BY must follow the WHERE clause; rows with
		// higher URGENTE values come first.
		QRY_PETICION += " ORDER BY peticionesClinicas.URGENTE DESC";

		// Overwrites any sql already in the dto, and the caller's dto still holds this query after
		// the call returns, so reusing one dto for a second listing replaces it.
		dto.setSql(QRY_PETICION);

		List<ListaPeticionesDTO> lista = hspPeticionesClinicasDAOMyBatis.obtenerPeticionesClinicas(dto);
		return lista;
	}

	/**
	 * Lists interconsultations for one patient and event. bandera 1 and 2 add a date range ordered
	 * by URGENTE DESC, and 3 keeps only estatus 3 rows. Any other value adds neither a filter nor
	 * an ORDER BY, so row order is left to the database.
	 */
	@Override
	public List<ListaPeticionesDTO> obtenerInterconsulta(int bandera, ListaPeticionesDTO dto) {

		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
		// adm_personal is joined three times: profesional for who requests, solicitado for who is
		// asked and profesionalRes for who answers. profesionalRes is PATERNO, a space only when
		// MATERNO is present, MATERNO, then ', ' and NOMBRE, upper-cased. Perez, Diaz, Eva gives
		// 'PEREZ DIAZ, EVA', and with MATERNO null it gives 'PEREZ, EVA'. CONCAT yields null when
		// PATERNO or NOMBRE is null or no responder matches.
		String QRY_INTERCONSULTA = "SELECT     "
			    +"paciente.ID_PACIENTE              AS pacienteId, "
			    + "paciente.FECHA_NACIMIENTO              AS fechaNacimiento,"
			    + "interconsulta.MOTIVO_INTERCONSULTA    AS motivo, "
			    + "solicitado.NOMBRE                AS nombreProfS, "
			    + "solicitado.PATERNO               AS paternoProfS, "
			    + "solicitado.MATERNO               AS maternoProfS, "
			    +"    'Interconsulta'                   AS tipoPeticion,"
			    +"        interconsulta.INTERCONSULTA_FOLIO AS noPeticion,"
			    +"        interconsulta.URGENTE             AS prioridad,"
			    +"        interconsulta.INTERCONSULTA_ID    AS peticionId,"
			    +"        paciente.NOMBRE                   AS nombre,"
			    +"        paciente.PRIMER_APELLIDO          AS paterno,"
			    +"        paciente.SEGUNDO_APELLIDO         AS materno,"
			    +"        expediente.NO_EXPEDIENTE          AS noExpediente,"
			    +"        interconsulta.FECHA_SOLICITUD     AS fechaSugerida,"
			    +"        interconsulta.FECHA_REGISTRO      AS fechaSolicitud,"
			    +"        evento.EVENTO_ID                  AS eventoId,"
			    +"        servicioEspecialidad2.NOMBRE      AS servicioEspecialidadSTE,"
			    +"        servicioEspecialidad.NOMBRE       AS servicioEspecialidad,"
			    +"        profesional.NOMBRE                AS nombreProf,"
			    +"        profesional.PATERNO               AS paternoProf,"
			    +"        profesional.MATERNO               AS maternoProf,"
			    +"        tipoEvento.NOMBRE                 AS tipoEvento,"
			    +"        estatusPeticion.NOMBRE            AS estatus,"
			    +"        estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId,"
			    +"        tipoPrueba.NOMBRE                 AS tipoPrueba, "
			    +"  	  interconsulta.OBSERVACION_GRL_RESPUESTA  AS respuestaGral, "
			    +"	  profesionalRes.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, "
			    +"	  UPPER(CONCAT(profesionalRes.PATERNO , IF(ISNULL(profesionalRes.MATERNO)=0, ' ', '') , IFNULL(profesionalRes.MATERNO, '') , ', ' , profesionalRes.NOMBRE)) AS profesionalRes,"
				+"     cie.NOMBRE                                AS diagnostico"
			    +"     FROM core_interconsulta interconsulta"
			    +"     LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID"
			    +"      LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE"
			    +"      LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID  AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID"
			    +"    LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2 ON interconsulta.SERV_ESP_SOLICITA_ID = servicioEspecialidad2.SERV_ESPECIALIDAD_ID"
			    +"      LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad ON interconsulta.SERV_ESP_SOLICITADO_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID"
			    +"      LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID"
			    +"      LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID"
			    +"      LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion ON interconsulta.ESTATUS_PETICION_ID = estatusPeticion.ESTATUS_PETICION_CLINICA_ID"
			    +"      LEFT JOIN cat_tipo_prueba tipoPrueba ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID"
			    +"      LEFT JOIN adm_personal profesional ON interconsulta.PROF_SALUD_SOLICITA_ID = profesional.ADM_PROF_SALUD_GRAL_ID"
			    +"      LEFT JOIN adm_personal profesionalRes ON interconsulta.PROF_SALUD_RESPUESTA_ID = profesionalRes.ADM_PROF_SALUD_GRAL_ID"
			    +"      LEFT JOIN nom_cat_cie_10 cie ON interconsulta.CIE_10_ID = cie.CIE_10_ID "
			    +" LEFT JOIN adm_personal solicitado on interconsulta.PROF_SALUD_SOLICITADO_ID = solicitado.ADM_PROF_SALUD_GRAL_ID "
			    +"   WHERE paciente.ID_PACIENTE = #{pacienteId} AND evento.EVENTO_ID = #{eventoId} ";

		// bandera 1 filters on FECHA_REGISTRO and bandera 2 on FECHA_SOLICITUD. Both take their
		// bounds from the dto's start and end dates.
		if(bandera == 1){
			QRY_INTERCONSULTA +=" AND DATE(interconsulta.FECHA_REGISTRO) BETWEEN '"+date.format(dto.getFechaInicio())+" 00:00:00' AND '"+date.format(dto.getFechafin())+" 23:59:59' ";
		}
		if(bandera == 2){
			QRY_INTERCONSULTA +=" AND DATE(interconsulta.FECHA_SOLICITUD) BETWEEN '"+date.format(dto.getFechaInicio())+" 00:00:00' AND '"+date.format(dto.getFechafin())+" 23:59:59' ";
		}
		// bandera 3: solo la primera interconsulta con estatus 3, por fecha de respuesta
		if(bandera == 3){
			// Added with AND, so it narrows the patient-and-event match rather than replacing it;
			// no date range is combined with this status filter.
			QRY_INTERCONSULTA += " AND interconsulta.ESTATUS_PETICION_ID = 3 ";
		}
		// Ordering is chosen separately from filtering so that each bandera gets at most one ORDER
		// BY; a value outside 1 to 3 falls through both branches.
		if(bandera == 1 || bandera == 2){
			QRY_INTERCONSULTA += " ORDER BY interconsulta.URGENTE DESC";
		} else if(bandera == 3){
			// ORDER BY without a direction sorts ascending, so limit 1 returns the row with the
			// earliest FECHA_RESPUESTA. The returned list then holds one element, or none when
			// nothing matches.
			QRY_INTERCONSULTA += " ORDER BY interconsulta.FECHA_RESPUESTA limit 1";
		}

		// As in obtenerPeticionesClinicas, the query travels inside the dto rather than as a
		// separate argument.
		dto.setSql(QRY_INTERCONSULTA);

		List<ListaPeticionesDTO> lista = hspPeticionesClinicasDAOMyBatis.obtenerInterconsulta(dto);
		return lista;
	}



	/**
	 * The same interconsultation listing without a bandera: no date or status filter is ever
	 * added. Its select list returns FECHA_RESPUESTA as fechaRespuesta where obtenerInterconsulta
	 * returns the responder's admProfSaludGralId. The joins and the WHERE clause match
	 * obtenerInterconsulta.
	 */
	@Override
	public List<ListaPeticionesDTO> obtenerInterconsultaTransEsp( ListaPeticionesDTO dto) {

		String QRY_INTERCONSULTA = "SELECT     "
			    +"paciente.ID_PACIENTE              AS pacienteId, "
			    + "paciente.FECHA_NACIMIENTO              AS fechaNacimiento,"
			    + "interconsulta.MOTIVO_INTERCONSULTA    AS motivo, "
			    + "solicitado.NOMBRE                AS nombreProfS, "
			    + "solicitado.PATERNO               AS paternoProfS, "
			    + "solicitado.MATERNO               AS maternoProfS, "
			    +"    'Interconsulta'                   AS tipoPeticion,"
			    +"        interconsulta.INTERCONSULTA_FOLIO AS noPeticion,"
			    +"        interconsulta.URGENTE             AS prioridad,"
			    +"        interconsulta.INTERCONSULTA_ID    AS peticionId,"
			    +"        paciente.NOMBRE                   AS nombre,"
			    +"        paciente.PRIMER_APELLIDO          AS paterno,"
			    +"        paciente.SEGUNDO_APELLIDO         AS materno,"
			    +"        expediente.NO_EXPEDIENTE          AS noExpediente,"
			    +"        interconsulta.FECHA_SOLICITUD     AS fechaSugerida,"
			    +"        interconsulta.FECHA_REGISTRO      AS fechaSolicitud,"
			    +"        evento.EVENTO_ID                  AS eventoId,"
			    +"        servicioEspecialidad2.NOMBRE      AS servicioEspecialidadSTE,"
			    +"        servicioEspecialidad.NOMBRE       AS servicioEspecialidad,"
			    +"        profesional.NOMBRE                AS nombreProf,"
			    +"        profesional.PATERNO               AS paternoProf,"
			    +"        profesional.MATERNO               AS maternoProf,"
			    +"        tipoEvento.NOMBRE                 AS tipoEvento,"
			    +"        estatusPeticion.NOMBRE            AS estatus,"
			    +"        estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId,"
			    +"        tipoPrueba.NOMBRE                 AS tipoPrueba, "
			    +"  	  interconsulta.OBSERVACION_GRL_RESPUESTA  AS respuestaGral, "
			    +"	  interconsulta.FECHA_RESPUESTA  AS fechaRespuesta, "
			    +"	  UPPER(CONCAT(profesionalRes.PATERNO , IF(ISNULL(profesionalRes.MATERNO)=0, ' ', '') , IFNULL(profesionalRes.MATERNO, '') , ', ' , profesionalRes.NOMBRE)) AS profesionalRes,"
				+"     cie.NOMBRE                                AS diagnostico"
			    +"     FROM core_interconsulta interconsulta"
			    +"     LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID"
			    +"      LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE"
			    +"      LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID  AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID"
			    +"    LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2 ON interconsulta.SERV_ESP_SOLICITA_ID = servicioEspecialidad2.SERV_ESPECIALIDAD_ID"
			    +"      LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad ON interconsulta.SERV_ESP_SOLICITADO_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID"
			    +"      LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID"
			    +"      LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID"
			    +"      LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion ON interconsulta.ESTATUS_PETICION_ID = estatusPeticion.ESTATUS_PETICION_CLINICA_ID"
			    +"      LEFT JOIN cat_tipo_prueba tipoPrueba ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID"
			    +"      LEFT JOIN adm_personal profesional ON interconsulta.PROF_SALUD_SOLICITA_ID = profesional.ADM_PROF_SALUD_GRAL_ID"
			    +"      LEFT JOIN adm_personal profesionalRes ON interconsulta.PROF_SALUD_RESPUESTA_ID = profesionalRes.ADM_PROF_SALUD_GRAL_ID"
			    +"      LEFT JOIN nom_cat_cie_10 cie ON interconsulta.CIE_10_ID = cie.CIE_10_ID "
			    +" LEFT JOIN adm_personal solicitado on interconsulta.PROF_SALUD_SOLICITADO_ID = solicitado.ADM_PROF_SALUD_GRAL_ID "
			    +"   WHERE paciente.ID_PACIENTE = #{pacienteId} AND evento.EVENTO_ID = #{eventoId} ";

			// Runs unconditionally despite its indentation, so every result from this method is
			// ordered by URGENTE descending.
			QRY_INTERCONSULTA += " ORDER BY interconsulta.URGENTE DESC";

		dto.setSql(QRY_INTERCONSULTA);

		// Delegates to the mapper method named for this listing and returns its list as is.
		List<ListaPeticionesDTO> lista = hspPeticionesClinicasDAOMyBatis.obtenerInterconsultaTransEsp(dto);
		return lista;
	}
}
