/*
 * Builds and runs the listing queries for two kinds of request tied to one patient event: clinical
 * petitions and interconsultations. Each method joins a fixed SELECT with the patient and event
 * ids from the DTO. It may then add a date range chosen by bandera, and it always sorts by the
 * URGENTE column. The finished SQL text goes to the MyBatis mapper, which runs it and returns the
 * rows. The two methods share only the mapper field and keep no state between calls.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.ListadoPeticionesClinicasDAO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.ListadoPeticionesClinicasDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("listadoPeticionesClinicasDAO")
public class ListadoPeticionesClinicasDAOImpl implements ListadoPeticionesClinicasDAO{

	/**
	 * Runs the SQL strings built in this class and returns their rows as ListaPeticionesDTO lists;
	 * both methods send their finished query through this one mapper.
	 */
	@Autowired ListadoPeticionesClinicasDAOMyBatis listadoPeticionesClinicasDAOMyBatis;
	/**
	 * obtener peticiones clinicas
	 * bandera 1 filtra por fecha de registro, bandera 2 por fecha sugerida
	 * */
	@Override
	public List<ListaPeticionesDTO> obtenerPeticionesClinicas(int bandera, ListaPeticionesDTO dto) {
		// Writes the DTO's start and end dates as year/month/day with slashes, for the DATE('...')
		// literals below. A new formatter is made on each call because SimpleDateFormat keeps
		// internal state and is not thread-safe.
		SimpleDateFormat df =new SimpleDateFormat("yyyy/MM/dd");
		// Every join is a LEFT JOIN except the one to nom_cat_cie_10, so a petition whose
		// CIE_10_ID has no catalog row is left out entirely. The WHERE on paciente and evento
		// columns also drops rows where those joins found nothing. If core_cita_equipo holds two
		// rows for one petition, the petition comes back twice, once per equipo value.
		String QRY_PETICION= " SELECT "
				+" paciente.ID_PACIENTE  AS pacienteId, "
				+" 'Peticion Clinica'    AS tipoPeticion, "
				+" peticionesClinicas.PETICION_CLINICA_FOLIO AS noPeticion, "
				+" peticionesClinicas.URGENTE AS prioridad, "
				+" peticionesClinicas.PETICIONES_CLINICAS_ID AS peticionId, "
				+" paciente.NOMBRE AS nombre, "
				+" paciente.PRIMER_APELLIDO AS paterno, "
				+" paciente.SEGUNDO_APELLIDO AS materno, "
				+" paciente.FECHA_NACIMIENTO AS fechaNacimiento, "
				+" expediente.NO_EXPEDIENTE  AS noExpediente, "
				+" peticionesClinicas.FECHA_SUGERIDA AS fechaSugerida, "
				+" peticionesClinicas.FECHA_REGISTRO AS fechaSolicitud, "
				+" profesional.NOMBRE AS nombreProf, "
				+" profesional.PATERNO AS paternoProf, "
				+" profesional.MATERNO AS maternoProf, "
				+" servicioEspecialidad.NOMBRE AS servicioEspecialidad, "
				+" servicioEspecialidad2.NOMBRE AS servicioEspecialidadSTE,"
				+" consultorio.NOMBRE AS nombreConsultorio, "
				+" sala.NOMBRE AS sala, "
				+" undadTratamiento.NOMBRE AS unidadTratamiento, "
				+" unidadMedica.NOMBRE AS unidadMedica, "
				+" tipoEvento.NOMBRE AS tipoEvento, "
				+" evento.EVENTO_ID  AS eventoId, "
				+" estatusPeticion.NOMBRE AS estatus, "
				+" estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, "
				+" peticionesClinicas.FECHA_SUGERIDA AS fechaSugerida, "
				+" tipoPrueba.NOMBRE AS tipoPrueba,"
				+" peticionesClinicas.DATOS_CLINICOS AS datosClinicos, "
				+" CIE.NOMBRE AS diagnostico,"
				+" CIE.CLAVE AS cveDiagnostico,"
				+" equipo.NOMBRE AS equipo"
				+" FROM peticiones_clinicas peticionesClinicas "
				+" LEFT JOIN pac_evento evento ON peticionesClinicas.EVENTO_ID = evento.EVENTO_ID "
				+" LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
				+" LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
				+" LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad "
				+"  ON peticionesClinicas.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
				+" LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2 "
				+"  ON peticionesClinicas.SERV_ESPECIALIDAD_ID_STE = servicioEspecialidad2.SERV_ESPECIALIDAD_ID "
				+" LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
				+" LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID"
				+" LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
				+" LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
				+" LEFT JOIN adm_unidad_tratamiento undadTratamiento "
				+"  ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID "
				+" LEFT JOIN adm_unidad_medica unidadMedica ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID "
				+" LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
				+" LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion "
				+"  ON peticionesClinicas.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID "
				+" LEFT JOIN cat_tipo_prueba tipoPrueba ON peticionesClinicas.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID "
				+" LEFT JOIN adm_personal profesional "
				+"  ON peticionesClinicas.ADM_PROF_SALUD_GRAL_ID = profesional.ADM_PROF_SALUD_GRAL_ID "
				+" INNER JOIN nom_cat_cie_10 CIE ON CIE.CIE_10_ID = peticionesClinicas.CIE_10_ID "
				+" LEFT JOIN core_cita_equipo citaEquipo on peticionesClinicas.PETICIONES_CLINICAS_ID = citaEquipo.PETICION_CLINICA_ID"
				+" LEFT JOIN adm_equipo equipo on citaEquipo.EQUIPO_ID = equipo.EQUIPO_ID"
				+" WHERE paciente.ID_PACIENTE = "+dto.getPacienteId()
				+" AND evento.EVENTO_ID = "+dto.getEventoId();
		 // bandera 1 limits by registration day and bandera 2 by suggested day. Any other value
		 // adds no date condition and returns every petition of the patient's event. BETWEEN
		 // includes both ends, and DATE() drops the time part, so a petition registered late on
		 // the end day still counts.
		 if (bandera == 1){		
			 // Both dto.getFechaInicio() and dto.getFechafin() must be non-null when bandera is 1
			 // or 2, because formatting a null date throws before any query is sent.
			 QRY_PETICION = QRY_PETICION+" AND DATE(peticionesClinicas.FECHA_REGISTRO) BETWEEN DATE('"+df.format(dto.getFechaInicio())+"') " +
					 		"AND DATE('"+df.format(dto.getFechafin())+"') ";
		 }
		 if(bandera == 2) {
			  QRY_PETICION = QRY_PETICION+" AND DATE(peticionesClinicas.FECHA_SUGERIDA) BETWEEN DATE('"+df.format(dto.getFechaInicio())+" ') " +
					 			 		"AND DATE('"+df.format(dto.getFechafin())+"') "; 
		 }
		 // Added last so it follows any date condition. Rows with a higher URGENTE value come
		 // first, and rows with the same value have no fixed order among themselves.
		 QRY_PETICION = QRY_PETICION+" ORDER BY peticionesClinicas.URGENTE DESC"; 

		
		// The list returned is exactly what the mapper produces for this SQL; nothing is filtered
		// or re-sorted in Java.
		return listadoPeticionesClinicasDAOMyBatis.obtenerPeticionesClinicas(QRY_PETICION);
	}
	/**
	 * Follows the same steps as obtenerPeticionesClinicas but reads the interconsulta table. The
	 * requesting and requested specialities and professionals are joined separately, and the reply
	 * summary comes from respuesta_interconsulta.
	 */
	@Override
	public List<ListaPeticionesDTO> obtenerInterconsulta(int bandera, ListaPeticionesDTO dto) {
		SimpleDateFormat df =new SimpleDateFormat("yyyy/MM/dd");
		// FECHA_SOLICITUD is returned under the alias fechaSugerida, so both listings fill the
		// same DTO property names. The LEFT JOIN to respuesta_interconsulta gives one row per
		// reply, so an interconsultation with two replies is listed twice. The INNER JOIN on CIE
		// drops any interconsultation without a catalog diagnosis.
		String QRY_INTERCONSULTA = "SELECT "
				+" paciente.ID_PACIENTE AS pacienteId,"
				+" paciente.FECHA_NACIMIENTO AS fechaNacimiento,"
				+" 'Interconsulta'       AS tipoPeticion,"
				+" interconsulta.INTERCONSULTA_FOLIO AS noPeticion,"
				+" interconsulta.URGENTE AS prioridad,"
				+" interconsulta.INTERCONSULTA_ID AS peticionId,"
				+" interconsulta.MOTIVO_INTERCONSULTA AS motivo,"
				+" paciente.NOMBRE AS nombre,"
				+" paciente.PRIMER_APELLIDO AS paterno,"
				+" paciente.SEGUNDO_APELLIDO AS materno,"
				+" expediente.NO_EXPEDIENTE AS noExpediente, "
				+" interconsulta.FECHA_SOLICITUD AS fechaSugerida,"
				+" interconsulta.FECHA_REGISTRO AS fechaSolicitud, "
				+" profesional.NOMBRE AS nombreProf,"
				+" profesional.PATERNO AS paternoProf,"
				+" profesional.MATERNO AS maternoProf,"
				+" solicitado.NOMBRE AS nombreProfS,"
				+" solicitado.PATERNO AS paternoProfS,"
				+" solicitado.MATERNO AS maternoProfS,"
				+" servicioEspecialidad.NOMBRE AS servicioEspecialidad,"
				+" servicioEspecialidad2.NOMBRE AS servicioEspecialidadSTE,"
				+" consultorio.NOMBRE AS nombreConsultorio,"
				+" sala.NOMBRE AS sala,"
				+" undadTratamiento.NOMBRE AS unidadTratamiento,"
				+" unidadMedica.NOMBRE AS unidadMedica,"
				+" tipoEvento.NOMBRE AS tipoEvento,"
				+" evento.EVENTO_ID  AS eventoId,"
				+" estatusPeticion.NOMBRE AS estatus,"
				+" respuestaInter.RESUMEN_CLINICO AS respuestaInter,"
				+" estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId,"
				+" tipoPrueba.NOMBRE AS tipoPrueba, "
				+" CIE.NOMBRE AS diagnostico "
				+" FROM interconsulta interconsulta "
				+" LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID"
				+" LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE"
				+" LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID"
				+" LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2"
				+" ON interconsulta.SERV_ESP_SOLICITA = servicioEspecialidad2.SERV_ESPECIALIDAD_ID"
				+" LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad "
				+" ON interconsulta.SERV_ESP_SOLICITADO = servicioEspecialidad.SERV_ESPECIALIDAD_ID"
				+" LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID"
				+" LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID"
				+" LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
				+" LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID"
				+" LEFT JOIN adm_unidad_tratamiento undadTratamiento "
				+" ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID"
				+" LEFT JOIN adm_unidad_medica unidadMedica ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID "
				+" LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
				+" LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion "
				+" ON interconsulta.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID "
				+" LEFT JOIN cat_tipo_prueba tipoPrueba ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID"
				+" LEFT JOIN adm_personal profesional"
				+" ON interconsulta.PROF_SALUD_SOLICITA = profesional.ADM_PROF_SALUD_GRAL_ID"
				+" LEFT JOIN adm_personal solicitado on interconsulta.PROF_SALUD_SOLICITADO = solicitado.ADM_PROF_SALUD_GRAL_ID"
				+" LEFT JOIN respuesta_interconsulta respuestaInter "
				+" ON interconsulta.INTERCONSULTA_ID = respuestaInter.INTERCONSULTA_ID"
				+" INNER JOIN nom_cat_cie_10 CIE ON CIE.CIE_10_ID = interconsulta.CIE_10_ID"
				+" WHERE paciente.ID_PACIENTE = "+dto.getPacienteId()+
				" AND evento.EVENTO_ID = "+dto.getEventoId();
		// bandera 1 filters on FECHA_REGISTRO and bandera 2 on FECHA_SOLICITUD, the date exposed
		// as fechaSugerida. Other values leave the range out, and for 1 or 2 both DTO dates must
		// be set.
		if (bandera == 1){		
			 QRY_INTERCONSULTA = QRY_INTERCONSULTA+" AND DATE(interconsulta.FECHA_REGISTRO) BETWEEN DATE('"+df.format(dto.getFechaInicio())+" ') " +
					 		"AND DATE('"+df.format(dto.getFechafin())+"') ";
		 }
		 if(bandera == 2) {
			 QRY_INTERCONSULTA = QRY_INTERCONSULTA+" AND DATE(interconsulta.FECHA_SOLICITUD) BETWEEN DATE('"+df.format(dto.getFechaInicio())+"') " +
					 			 		"AND DATE('"+df.format(dto.getFechafin())+"') "; 
		 }
		 // The urgency ordering is added after the optional range so that ORDER BY always ends the
		 // statement.
		 QRY_INTERCONSULTA = QRY_INTERCONSULTA+" ORDER BY interconsulta.URGENTE DESC"; 

		// Returns the mapper's rows unchanged.
		return listadoPeticionesClinicasDAOMyBatis.obtenerInterconsulta(QRY_INTERCONSULTA);
	}

}
