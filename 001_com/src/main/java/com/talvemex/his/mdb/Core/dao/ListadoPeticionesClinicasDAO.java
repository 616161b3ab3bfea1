/*
 * Holds three native SQL queries that list, for one patient, clinical petitions,
 * interconsultations and external references or counter-references, plus two lookup methods that
 * take a patient id and a ListaPeticionesDTO. All three queries return the same core aliases:
 * pacienteId, tipoPeticion, noPeticion, prioridad, peticionId, the patient name, noExpediente, the
 * location chain, tipoEvento, eventoId, estatus and estatusPeticionClinicaId. Rows from the three
 * sources therefore share one column layout. The constant tipoPeticion text tells which source
 * each row came from. Interface fields are implicitly public static final, so every implementer
 * shares these strings.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;

import java.util.List;

/**
 * Each query uses the :idPaciente named parameter, so the patient id must be bound by that name
 * rather than by position.
 */
public interface ListadoPeticionesClinicasDAO {
	/**
	 * Starts from peticiones_clinicas and walks evento, then paciente, then expediente; the
	 * expediente join also matches HOSPITAL_ID, so only the record number of the event's hospital
	 * appears. One catalog is joined twice: SERV_ESPECIALIDAD_ID gives servicioEspecialidad and
	 * SERV_ESPECIALIDAD_ID_STE gives servicioEspecialidadSTE. Location follows consultorio, sala,
	 * unidad de tratamiento, unidad medica, so a missing link leaves every later name null.
	 * Although the joins are LEFT, the WHERE filter drops any petition whose event or patient is
	 * absent, since a null ID_PACIENTE never equals :idPaciente.
	 */
	String QRY_HIST_PETICIONES="SELECT paciente.ID_PACIENTE                      AS pacienteId, "
			+ "'Peticion Clinica'                        AS tipoPeticion, "
			+ "peticionesClinicas.PETICION_CLINICA_FOLIO AS noPeticion, "
			+ "peticionesClinicas.URGENTE                AS prioridad, "
			+ "peticionesClinicas.PETICIONES_CLINICAS_ID AS peticionId, "
			+ "paciente.NOMBRE                           AS nombre, "
			+ "paciente.PRIMER_APELLIDO                  AS paterno, "
			+ "paciente.SEGUNDO_APELLIDO                 AS materno, "
			+ "expediente.NO_EXPEDIENTE                  AS noExpediente, "
			+ "peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida, "
			+ "peticionesClinicas.FECHA_REGISTRO         AS fechaSolicitud, "
			+ "profesional.NOMBRE                        AS nombreProf, "
			+ "profesional.PATERNO                       AS paternoProf, "
			+ "profesional.MATERNO                       AS maternoProf, "
			+ "servicioEspecialidad.NOMBRE               AS servicioEspecialidad, "
			+ "servicioEspecialidad2.NOMBRE              AS servicioEspecialidadSTE, "
			+ "consultorio.NOMBRE                        AS nombreConsultorio, "
			+ "sala.NOMBRE                               AS sala, "
			+ "undadTratamiento.NOMBRE                   AS unidadTratamiento, "
			+ "unidadMedica.NOMBRE                       AS unidadMedica, "
			+ "tipoEvento.NOMBRE                         AS tipoEvento, "
			+ "evento.EVENTO_ID                          AS eventoId, "
			+ "estatusPeticion.NOMBRE                    AS estatus, "
			+ "estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, "
			+ "peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida, "
			+ "tipoPrueba.NOMBRE                         AS tipoPrueba "
			+ "FROM peticiones_clinicas peticionesClinicas "
			+ "LEFT JOIN pac_evento evento ON peticionesClinicas.EVENTO_ID = evento.EVENTO_ID "
			+ "LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
			+ "LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad  "
			+ "ON peticionesClinicas.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2  "
			+ "ON peticionesClinicas.SERV_ESPECIALIDAD_ID_STE = servicioEspecialidad2.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
			+ "LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ "LEFT JOIN adm_unidad_tratamiento undadTratamiento  "
			+ "ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID "
			+ "LEFT JOIN adm_unidad_medica unidadMedica ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID "
			+ "LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
			+ "LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion  "
			+ "ON peticionesClinicas.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID "
			+ "LEFT JOIN cat_tipo_prueba tipoPrueba ON peticionesClinicas.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID "
			+ "LEFT JOIN adm_personal profesional  "
			+ "ON peticionesClinicas.ADM_PROF_SALUD_GRAL_ID = profesional.ADM_PROF_SALUD_GRAL_ID "
			+ "WHERE paciente.ID_PACIENTE = :idPaciente";
	
	/**
	 * Same row layout and join chain as QRY_HIST_PETICIONES, fed from interconsulta. Here
	 * fechaSugerida carries FECHA_SOLICITUD, servicioEspecialidad is the requested service
	 * (SERV_ESP_SOLICITADO), servicioEspecialidadSTE is the requesting one (SERV_ESP_SOLICITA),
	 * and the professional is the requester PROF_SALUD_SOLICITA. The extra respuestaInter column
	 * comes from respuesta_interconsulta: an interconsultation with no answer still appears once
	 * with respuestaInter null, while one with two answer rows appears twice. Status comes from
	 * the same catalog as clinical petitions, so estatusPeticionClinicaId values compare across
	 * both lists.
	 */
	String QRY_HIST_INTERCONSULTA="SELECT  paciente.ID_PACIENTE              AS pacienteId, "
			+ " 'Interconsulta'                   AS tipoPeticion, "
			+ " interconsulta.INTERCONSULTA_FOLIO AS noPeticion, "
			+ " interconsulta.URGENTE             AS prioridad, "
			+ " interconsulta.INTERCONSULTA_ID    AS peticionId, "
			+ " paciente.NOMBRE                   AS nombre, "
			+ " paciente.PRIMER_APELLIDO          AS paterno, "
			+ " paciente.SEGUNDO_APELLIDO         AS materno, "
			+ " expediente.NO_EXPEDIENTE          AS noExpediente, "
			+ " interconsulta.FECHA_SOLICITUD     AS fechaSugerida, "
			+ " interconsulta.FECHA_REGISTRO      AS fechaSolicitud, "
			+ " profesional.NOMBRE                AS nombreProf, "
			+ " profesional.PATERNO               AS paternoProf, "
			+ " profesional.MATERNO               AS maternoProf, "
			+ " servicioEspecialidad.NOMBRE       AS servicioEspecialidad, "
			+ " servicioEspecialidad2.NOMBRE      AS servicioEspecialidadSTE, "
			+ " consultorio.NOMBRE                AS nombreConsultorio, "
			+ " sala.NOMBRE                       AS sala, "
			+ " undadTratamiento.NOMBRE           AS unidadTratamiento, "
			+ " unidadMedica.NOMBRE               AS unidadMedica, "
			+ " tipoEvento.NOMBRE                 AS tipoEvento, "
			+ " evento.EVENTO_ID                  AS eventoId, "
			+ " estatusPeticion.NOMBRE            AS estatus, "
			+ " respuestaInter.RESUMEN_CLINICO    AS respuestaInter, "
			+ "estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, "
			+ "tipoPrueba.NOMBRE                 AS tipoPrueba "
			+ "FROM interconsulta interconsulta "
			+ " LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID "
			+ " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
			+ " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
			+ " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2  "
			+ " ON interconsulta.SERV_ESP_SOLICITA = servicioEspecialidad2.SERV_ESPECIALIDAD_ID "
			+ " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad  "
			+ " ON interconsulta.SERV_ESP_SOLICITADO = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
			+ " LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
			+ " LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ " LEFT JOIN adm_unidad_tratamiento undadTratamiento  "
			+ " ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID "
			+ " LEFT JOIN adm_unidad_medica unidadMedica ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID "
			+ " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
			+ " LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion  "
			+ " ON interconsulta.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID "
			+ " LEFT JOIN cat_tipo_prueba tipoPrueba ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID "
			+ " LEFT JOIN adm_personal profesional  "
			+ " ON interconsulta.PROF_SALUD_SOLICITA = profesional.ADM_PROF_SALUD_GRAL_ID  "
			+ " LEFT JOIN respuesta_interconsulta respuestaInter ON interconsulta.INTERCONSULTA_ID = respuestaInter.INTERCONSULTA_ID "
			+ " WHERE paciente.ID_PACIENTE = :idPaciente";
	
	/**
	 * Lists core_referencias_externas for the patient and derives tipoPeticion from TIPO with a
	 * nested CASE. 'R' yields 'Referencia', 'C' yields 'Contrarreferencia', and anything else,
	 * including null, yields 'Desconocido'; for example, a row with TIPO = 'C' is labelled
	 * 'Contrarreferencia'. In place of professional, service and test-type names, it returns raw
	 * ids and texts under ref* aliases: professional, service, unit type, external hospital,
	 * transfer type, reason, summary and observations. Status is joined through
	 * ESTATUS_PETICION_CLINICA_ID rather than ESTATUS. Location and record number follow the same
	 * chain and hospital match as the other two queries.
	 */
	String QRY_HIST_REFERENCIAS = "SELECT  paciente.ID_PACIENTE AS pacienteId, "
			+ " CASE "
			+ " WHEN referenciaExterna.TIPO = 'R' "
			+ "  THEN 'Referencia' "
			+ " ELSE CASE "
			+ "    WHEN referenciaExterna.TIPO = 'C' "
			+ "     THEN 'Contrarreferencia' "
			+ "    ELSE 'Desconocido' "
			+ "    END "
			+ " END                                       AS tipoPeticion, "
			+ " referenciaExterna.FOLIO                   AS noPeticion, "
			+ " referenciaExterna.URGENTE                 AS prioridad, "
			+ " referenciaExterna.REFERENCIAS_EXTERNAS_ID AS peticionId, "
			+ " paciente.NOMBRE                           AS nombre, "
			+ " paciente.PRIMER_APELLIDO                  AS paterno, "
			+ " paciente.SEGUNDO_APELLIDO                 AS materno, "
			+ " expediente.NO_EXPEDIENTE                  AS noExpediente, "
			+ " referenciaExterna.FECHA_REGISTRO          AS fechaSolicitud, "
			+ " consultorio.NOMBRE                        AS nombreConsultorio, "
			+ " sala.NOMBRE                               AS sala, "
			+ " undadTratamiento.NOMBRE                   AS unidadTratamiento, "
			+ " unidadMedica.NOMBRE                       AS unidadMedica, "
			+ " tipoEvento.NOMBRE                         AS tipoEvento, "
			+ " evento.EVENTO_ID                          AS eventoId, "
			+ " estatusPeticion.NOMBRE                    AS estatus, "
			+ " estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, "
			+ " referenciaExterna.ADM_PROF_SALUD_GRAL_ID  AS refProfesional, "
			+ " referenciaExterna.SERV_ESPECIALIDAD_ID    AS refServEspecialidad, "
			+ " referenciaExterna.TIPO_UNIDAD_REF_ID      AS refTipoUnidad, "
			+ " referenciaExterna.HOSPITAL_EXTERNO_ID     AS refDatosUnidad, "
			+ " referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID AS refTipoTraslado, "
			+ " referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID  AS refMotivo, "
			+ " referenciaExterna.MOTIVO_DESCRIPCION  AS refMotivoDescripcion, "
			+ " referenciaExterna.RESUMEN_CLINICO             AS refResumenClinica, "
			+ " referenciaExterna.OBSERVACIONES               AS refObservaciones, "
			+ " referenciaExterna.FECHA_REGISTRO             AS fechaSolicitud "
			+ "FROM core_referencias_externas referenciaExterna "
			+ " LEFT JOIN pac_evento evento ON referenciaExterna.EVENTO_ID = evento.EVENTO_ID "
			+ " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
			+ " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
			+ " LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
			+ " LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
			+ " LEFT JOIN adm_unidad_tratamiento undadTratamiento  "
			+ " ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID "
			+ " LEFT JOIN adm_unidad_medica unidadMedica ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID "
			+ " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
			+ " LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion  "
			+ " ON referenciaExterna.ESTATUS_PETICION_CLINICA_ID = estatusPeticion.ESTATUS_PETICION_CLINICA_ID "
			+ " WHERE paciente.ID_PACIENTE = :idPaciente";

	/**
	 * Returns clinical petitions for the patient given by pacienteId, with a ListaPeticionesDTO
	 * passed alongside. The id is a primitive int, so a null patient id cannot be passed.
	 */
	public List<ListaPeticionesDTO> obtenerPeticionesClinicas(int pacienteId, ListaPeticionesDTO listaPeticionesDTO);
	
	/**
	 * Interconsultation counterpart of obtenerPeticionesClinicas, taking the same pair: a
	 * primitive patient id and a ListaPeticionesDTO.
	 */
	public List<ListaPeticionesDTO> obtenerInterconsulta(int pacienteId, ListaPeticionesDTO listaInterconsultaDTO);
}
