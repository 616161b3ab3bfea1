/*
 * Declares lookups and updates of slot rows in adm_agenda_cupos, and holds SQL as named-parameter
 * strings with :name placeholders and MySQL date functions. Each of the three listing queries
 * leaves out slot rows whose ESTATUS is 0, while the blocked-appointments query looks only at
 * ESTATUS 0 rows. The BLOQUEO flag written by UPD_CUPOS_HORA_DETALLE is what
 * QRY_CUPOS_DIA_PROFESIONAL filters on (0) and QRY_CITAS_BLOQUEADAS requires (1). Setting it to 1
 * therefore removes slots from the former and meets one of the conditions the latter checks.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.CORE.AdmAgendaCuposDTOMyBatis;
import com.talvemex.his.mdb.dto.CupoDTO;
import com.talvemex.his.mdb.dto.adm.CuposDTO;

/**
 * DAO para Cupos de horarios de las citas
 */
public interface CuposDAO 
{
	public CupoDTO obtenerCupo(Integer cupoId);
	public AdmAgendaCuposDTOMyBatis obtenerCuposId(Integer cupo);
	/**
	 * Both update methods receive the new values in a CuposDTO and the target slot id as a
	 * separate argument, and report their outcome as an int.
	 */
	public int actualizarCuposFechasHorarios(CuposDTO pCupo, Integer cupoId);
	public int actualizarCuposFechas(CuposDTO pCupo, Integer cupoId);
	/**
	 * Lists the open start times of one agenda detail over a window. The lower bound pFecha is
	 * parsed with '%Y-%m-%d', so a day-only value starts at that day's midnight, while pFecha2
	 * carries hours and minutes. Blocked rows (BLOQUEO 1) and ESTATUS 0 rows are excluded. Rows
	 * are grouped by start time, detail, slot type, blocking flag and expediente id. statusId is
	 * not a status but count(HORA_INICIO), the number of slot rows in the group: three slots of
	 * one type at the same start time come back as one row with statusId 3.
	 */
	public static final String QRY_CUPOS_DIA_PROFESIONAL = "SELECT cupo.HORA_INICIO AS fechaHoraInicio, count(cupo.HORA_INICIO) AS statusId, cupo.AGENDA_DETALLE_ID AS  agendaDetalleId, cupo.TIPO_CUPO AS tipoCupo, cupo.BLOQUEO AS bloqueo, expediente.PETICION_EXPEDIENTE_ID AS peticionExpedienteId FROM adm_agenda_cupos cupo LEFT JOIN adm_agenda_modelo modelo ON cupo.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID LEFT JOIN adm_agenda_detalle detalle ON cupo.AGENDA_DETALLE_ID = detalle.AGENDA_DETALLE_ID LEFT JOIN nom_cat_peticion_expediente expediente ON detalle.PETICION_EXPEDIENTE_ID = expediente.PETICION_EXPEDIENTE_ID WHERE cupo.HORA_INICIO >= STR_TO_DATE(:pFecha, '%Y-%m-%d') AND cupo.ESTATUS != 0 AND cupo.HORA_INICIO <= STR_TO_DATE(:pFecha2, '%Y-%m-%d %H:%i') AND cupo.AGENDA_DETALLE_ID = :pAgendaDetalle AND BLOQUEO = 0 GROUP BY cupo.HORA_INICIO, cupo.AGENDA_DETALLE_ID, cupo.TIPO_CUPO, expediente.PETICION_EXPEDIENTE_ID, cupo.BLOQUEO ORDER BY cupo.HORA_INICIO";
	/**
	 * Returns each slot row of one agenda detail whose start time equals pFecha exactly and whose
	 * ESTATUS is not 0, one row per slot ordered by TURNO, with no BLOQUEO filter.
	 * QRY_CUPOS_DIA_PROFESIONAL only counts the open slots sharing a start time. This query lists
	 * the individual slots at that time, blocked or not, with their ids, end time and turn. pFecha
	 * is parsed down to seconds and matched by equality, so the string must carry the exact stored
	 * start time.
	 */
	public static final String QRY_CUPOS_HORA = "SELECT cupo.CUPO_ID AS cupoId, cupo.AGENDA_DETALLE_ID AS agendaDetalleId, cupo.ESTATUS AS statusId, cupo.FECHA AS Fecha, cupo.HORA_INICIO AS fechaHoraInicio, cupo.HORA_FINAL AS fechaHoraFinal, cupo.TIPO_CUPO AS tipoCupo, cupo.TURNO AS turno, expediente.PETICION_EXPEDIENTE_ID AS peticionExpedienteId FROM adm_agenda_cupos cupo LEFT JOIN adm_agenda_modelo modelo ON cupo.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID LEFT JOIN adm_agenda_detalle detalle ON cupo.AGENDA_DETALLE_ID = detalle.AGENDA_DETALLE_ID LEFT JOIN nom_cat_peticion_expediente expediente ON detalle.PETICION_EXPEDIENTE_ID = expediente.PETICION_EXPEDIENTE_ID WHERE cupo.HORA_INICIO = STR_TO_DATE(:pFecha, '%Y-%m-%d %H:%i:%s') AND cupo.AGENDA_DETALLE_ID = (:pAgendaDetalle) AND cupo.ESTATUS != 0 ORDER BY cupo.TURNO";
	/**
	 * Lists extensible agenda models (EXTENSIBLE = 1) for one service specialty that have a detail
	 * ending on or after pFecha. The UNION ALL has one branch per actor kind. TIPO_AGENTE_ID 1
	 * takes the name parts from adm_personal. TIPO_AGENTE_ID 3 takes the name from adm_equipo and
	 * returns NULL for paterno and materno, so both branches keep the same nine columns in the
	 * same order. GROUP BY folds any number of matching detail rows of one model into a single
	 * row. Both branches use the same :pServicioEspecialidad and :pFecha names, so one binding
	 * serves both.
	 */
	public static final String QRY_MODELOS_POR_SERVESP = "SELECT modelo.AGENDA_MODELO_ID    AS agendaModeloId, modelo.NOMBRE              AS nombreModelo, modelo.FECHA_FIN           AS fechaFin, modelo.FECHA_INICIO        AS fechaInicio, modelo.TIPO_AGENTE_ID      AS agente, personal.NOMBRE            AS nombre, personal.PATERNO           AS paterno, personal.MATERNO           AS materno, detalle.SERV_ESPECIALES_ID AS serv FROM adm_agenda_modelo modelo LEFT JOIN adm_personal personal ON modelo.ACTOR_ID = personal.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_agenda_detalle detalle ON modelo.AGENDA_MODELO_ID = detalle.AGENDA_MODELO_ID WHERE modelo.TIPO_AGENTE_ID = 1 AND detalle.SERV_ESPECIALES_ID = :pServicioEspecialidad AND modelo.EXTENSIBLE = 1 AND detalle.FECHA_FINAL >=  STR_TO_DATE(:pFecha, '%Y-%m-%d') GROUP BY modelo.AGENDA_MODELO_ID, modelo.NOMBRE, modelo.FECHA_FIN, personal.NOMBRE, personal.PATERNO, personal.MATERNO, modelo.TIPO_AGENTE_ID, detalle.SERV_ESPECIALES_ID, modelo.FECHA_INICIO UNION ALL SELECT modelo.AGENDA_MODELO_ID    AS agendaModeloId, modelo.NOMBRE              AS nombreModelo, modelo.FECHA_FIN           AS fechaFin, modelo.FECHA_INICIO        AS fechaInicio, modelo.TIPO_AGENTE_ID      AS agente, equipo.NOMBRE              AS nombre, NULL                       AS paterno, NULL                       AS materno, detalle.SERV_ESPECIALES_ID AS serv FROM adm_agenda_modelo modelo LEFT JOIN adm_equipo equipo ON modelo.ACTOR_ID = equipo.EQUIPO_ID LEFT JOIN adm_agenda_detalle detalle ON modelo.AGENDA_MODELO_ID = detalle.AGENDA_MODELO_ID WHERE modelo.TIPO_AGENTE_ID = 3 AND detalle.SERV_ESPECIALES_ID = :pServicioEspecialidad AND modelo.EXTENSIBLE = 1 AND detalle.FECHA_FINAL >=  STR_TO_DATE(:pFecha, '%Y-%m-%d') GROUP BY modelo.AGENDA_MODELO_ID, modelo.NOMBRE, modelo.FECHA_FIN, equipo.NOMBRE, modelo.TIPO_AGENTE_ID, detalle.SERV_ESPECIALES_ID, modelo.FECHA_INICIO";
	/**
	 * Lists the start times of one model's slots between pFecha (a day, from midnight) and pFecha2
	 * (parsed with seconds), restricted to TURNO 1 and ESTATUS other than 0. Unlike
	 * QRY_CUPOS_DIA_PROFESIONAL, it keeps blocked slots and returns bloqueo so the caller can tell
	 * them apart. Grouping leaves one row per start time, detail and blocking flag.
	 */
	public static final String QRY_CUPOS_MODELO = "SELECT cupo.HORA_INICIO       AS horaInicioS, cupo.AGENDA_DETALLE_ID AS agendaDetalleId, cupo.BLOQUEO           AS bloqueo FROM adm_agenda_cupos cupo WHERE cupo.AGENDA_MODELO_ID = :pModelo AND cupo.HORA_INICIO >= STR_TO_DATE(:pFecha, '%Y-%m-%d') AND cupo.HORA_INICIO <= STR_TO_DATE(:pFecha2, '%Y-%m-%d %H:%i:%s') AND cupo.TURNO = 1 AND cupo.ESTATUS != 0 GROUP BY cupo.HORA_INICIO, cupo.AGENDA_DETALLE_ID, cupo.BLOQUEO ORDER BY cupo.HORA_INICIO";
	/**
	 * Sets BLOQUEO to :pAccion on every slot of detail :pDetalle whose start time lies in the
	 * inclusive range pFecha to pFecha2, both parsed down to seconds. There is no ESTATUS filter,
	 * so ESTATUS 0 rows in the range are updated too. The queries here read 0 as open and 1 as
	 * blocked, so those are the values they react to.
	 */
	public static final String UPD_CUPOS_HORA_DETALLE = "UPDATE adm_agenda_cupos cupo SET cupo.BLOQUEO = :pAccion WHERE cupo.AGENDA_DETALLE_ID = :pDetalle AND cupo.HORA_INICIO >= STR_TO_DATE(:pFecha, '%Y-%m-%d %H:%i:%s') AND cupo.HORA_INICIO <= STR_TO_DATE(:pFecha2, '%Y-%m-%d %H:%i:%s')";
	
	
		/**
		 * Collects pending appointments (ESTATUS_CITA_ID 1) on slots with BLOQUEO 1 and ESTATUS 0
		 * in hospital :hospId, joining patient and equipment appointments with UNION ALL. The
		 * equipment branch aliases CITA_EQUIPO_ID as citaPacienteId and returns NULL for numNotas
		 * and numObservaciones, so both branches align column for column. Each count subquery
		 * groups by its key and yields no row when nothing matches, which IFNULL turns into 0.
		 * Times come back as HH:MM text and fecha as a date, and edad holds the birth date itself.
		 * Only the PRIORIDAD 1 insurer link and the pac_expediente row of the event's hospital are
		 * joined.
		 */
		public static final String QRY_CITAS_BLOQUEADAS = "SELECT cita.CITA_PACIENTE_ID AS citaPacienteId, cita.USUARIO_REGISTRO AS usuarioRegistro, cita.FECHA_REGISTRO AS fechaRegistro, "+
                "evento.HOSPITAL_ID AS hospitalId, DATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, DATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, DATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, episodio.EPISODIO_ID AS citaEpisodio, evento.EVENTO_ID AS citaEvento, "+
                "DATE_FORMAT(cupo.HORA_INICIO, '%H:%i') AS horaCita, DATE(cupo.HORA_INICIO) AS fecha, tipoConsulta.NOMBRE AS tipoConsulta, tipoConsulta.TIPO_CONSULTA_ID AS tipoConsultaId, estatusCita.ESTATUS_CITA_ID AS statusId, estatusCita.NOMBRE AS status, "+
                "paciente.ID_PACIENTE AS pacienteId, paciente.ID_PACIENTE AS idPaciente, paciente.NOMBRE AS nombre, paciente.PRIMER_APELLIDO AS primerApellido, paciente.SEGUNDO_APELLIDO AS segundoApellido, "+
                "paciente.FECHA_NACIMIENTO AS edad, exp.NO_EXPEDIENTE AS noExpediente, pago.NOMBRE AS pago, "+
                "prof.ADM_PROF_SALUD_GRAL_ID AS profesionalId, prof.NOMBRE AS medico, prof.PATERNO AS medicoAP, prof.MATERNO AS medicoMP, "+
                "servesp.SERV_ESPECIALIDAD_ID AS especialidadId, servesp.NOMBRE AS especialidad, servbasc.SERV_BASICO_ID AS basicoId, servbasc.NOMBRE AS basico, "+
                "consultorio.NOMBRE AS consultorio, sexo.SEXO_ID AS sexoId, sexo.DESCRIPCION AS sexo, aseguradora.NOMBRE AS aseguradora, convenio.NOMBRE AS convenio, cita.TIPO_DERIVACION_ID AS TipoderivacionId, "+
                "IFNULL((SELECT COUNT(NOTAS_ID) AS numNotas FROM cex_notas WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numNotas,"+
                "IFNULL((SELECT COUNT(OBSERVACION_ID) AS numObservaciones FROM cex_observaciones WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numObservaciones,"+
                "IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales"+
                " FROM cex_cita_paciente cita"+
                " LEFT JOIN adm_agenda_cupos cupo ON cita.CUPO_ID = cupo.CUPO_ID"+
                " LEFT JOIN adm_agenda_detalle agendaDetalle ON cupo.AGENDA_DETALLE_ID = agendaDetalle.AGENDA_DETALLE_ID"+
                " LEFT JOIN adm_cat_tipo_consulta tipoConsulta ON agendaDetalle.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID"+
                " LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID"+
                " LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID"+
                " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE"+
                " LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID"+
                " LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID"+
                " LEFT JOIN adm_personal prof ON evento.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID"+
                " LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID"+
                " LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID"+
                " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID"+
                " LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID"+
                " LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PRIORIDAD = 1"+
                " LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID"+
                " LEFT JOIN adm_cat_aseguradora aseguradora ON aseguradora.ASEGURADORA_ID = convenio.ASEGURADORA_HOSPITAL_ID"+
                " LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = evento.HOSPITAL_ID"
		+ " WHERE cita.ESTATUS_CITA_ID = 1 AND cupo.BLOQUEO = 1 AND cupo.ESTATUS = 0 AND evento.HOSPITAL_ID = :hospId" + " UNION ALL" +

				" SELECT cita.CITA_EQUIPO_ID AS citaPacienteId, cita.USUARIO_REGISTRO AS usuarioRegistro, cita.FECHA_REGISTRO AS fechaRegistro, "+
                "evento.HOSPITAL_ID AS hospitalId, DATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, DATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, DATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, episodio.EPISODIO_ID AS citaEpisodio, evento.EVENTO_ID AS citaEvento, "+
                "DATE_FORMAT(cupo.HORA_INICIO, '%H:%i') AS horaCita, DATE(cupo.HORA_INICIO) AS fecha, tipoConsulta.NOMBRE AS tipoConsulta, tipoConsulta.TIPO_CONSULTA_ID AS tipoConsultaId, estatusCita.ESTATUS_CITA_ID AS statusId, estatusCita.NOMBRE AS status, "+
                "paciente.ID_PACIENTE AS pacienteId, paciente.ID_PACIENTE AS idPaciente, paciente.NOMBRE AS nombre, paciente.PRIMER_APELLIDO AS primerApellido, paciente.SEGUNDO_APELLIDO AS segundoApellido, "+
                "paciente.FECHA_NACIMIENTO AS edad, exp.NO_EXPEDIENTE AS noExpediente, pago.NOMBRE AS pago, "+
                "prof.ADM_PROF_SALUD_GRAL_ID AS profesionalId, prof.NOMBRE AS medico, prof.PATERNO AS medicoAP, prof.MATERNO AS medicoMP, "+
                "servesp.SERV_ESPECIALIDAD_ID AS especialidadId, servesp.NOMBRE AS especialidad, servbasc.SERV_BASICO_ID AS basicoId, servbasc.NOMBRE AS basico, "+
                "consultorio.NOMBRE AS consultorio, sexo.SEXO_ID AS sexoId, sexo.DESCRIPCION AS sexo, aseguradora.NOMBRE AS aseguradora, convenio.NOMBRE AS convenio, cita.TIPO_DERIVACION_ID AS TipoderivacionId, "+
                "NULL AS numNotas, NULL AS numObservaciones, IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales"+
                " FROM core_cita_equipo cita"+
                " LEFT JOIN adm_agenda_cupos cupo ON cita.CUPO_ID = cupo.CUPO_ID"+
                " LEFT JOIN adm_agenda_detalle agendaDetalle ON cupo.AGENDA_DETALLE_ID = agendaDetalle.AGENDA_DETALLE_ID"+
                " LEFT JOIN adm_cat_tipo_consulta tipoConsulta ON agendaDetalle.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID"+
                " LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID"+
                " LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID"+
                " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE"+
                " LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID"+
                " LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID"+
                " LEFT JOIN adm_personal prof ON evento.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID"+
                " LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID"+
                " LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID"+
                " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID"+
                " LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID"+
                " LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PRIORIDAD = 1"+
                " LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID"+
                " LEFT JOIN adm_cat_aseguradora aseguradora ON aseguradora.ASEGURADORA_ID = convenio.ASEGURADORA_HOSPITAL_ID"+
                " LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = evento.HOSPITAL_ID"
				+ " WHERE cita.ESTATUS_CITA_ID = 1 AND cupo.BLOQUEO = 1 AND cupo.ESTATUS = 0 AND evento.HOSPITAL_ID = :hospId";
}
