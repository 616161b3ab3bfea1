/*
 * Builds complete SQL statements as Java strings and passes each one to a same-named or generic
 * method of the injected ListaConsultasDAOMyBatis mapper, which runs it and returns rows, counts
 * or ids. The read side lists a hospital's outpatient appointments over a date range, optionally
 * narrowed by professional, basic service or specialty, and loads catalogs, notes, observations,
 * referrals and single records. The write side changes appointment status, soft-deletes and
 * creates agenda slots, and inserts notes, observations, reasons and log rows. Values enter the
 * SQL by concatenation: text goes through escaparTexto inside single quotes, dates through a
 * SimpleDateFormat created in each call, and numbers as their string form. The mapper field is the
 * only state, so the methods do not depend on each other's call order.
 */
package com.talvemex.his.mdb.CEX.dao.impl;

import com.talvemex.his.mdb.CEX.dao.ListaConsultasDAO;
import com.talvemex.his.mdb.CEX.dto.ListaConsultasDTO;
import com.talvemex.his.mdb.CEX.dto.ProfSaludNombreCompletoDTO;
import com.talvemex.his.mdb.Core.dto.CoreContrarreferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreReferenciaExternaDTO;
import com.talvemex.his.mdb.dao.mybatis.CEX.ListaConsultasDAOMyBatis;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCupoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CexMotivoAnulacionDTO;
import com.talvemex.his.mdb.dto.CexMotivoReprogramacionDTO;
import com.talvemex.his.mdb.dto.CexNotasDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.EstatusCitaDTO;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.MotivoAnulaCitaDTO;
import com.talvemex.his.mdb.dto.MotivoReprogrCitaDTO;
import com.talvemex.his.mdb.dto.NotasCitaDTO;
import com.talvemex.his.mdb.dto.ObservacionesDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionBitacoraDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.TipoDerivacionDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * Spring creates a single instance under the bean name listaConsultasDAO. The instance holds no
 * per-request data, because every method keeps its query string and formatters in local variables.
 */
@Repository("listaConsultasDAO")
public class ListaConsultasDAOImpl implements ListaConsultasDAO {

	/**
	 * Runs every statement built in this class. Field injection leaves it null when the class is
	 * created with new outside the Spring context, and any method would then fail with a
	 * NullPointerException at its mapper call.
	 */
	@Autowired
	ListaConsultasDAOMyBatis listaConsultasDAOMyBatis; 

	/**
	 * Lists a hospital's appointments whose slot starts between fecheCita and fechaFinal,
	 * inclusive by calendar day, that have a status id below 7 and a slot not marked deleted,
	 * ordered by slot start time. Unlike listarConsultas_ServicioProfesional, it applies no
	 * professional or service filter and selects neither turno nor eventoId.
	 */
	@Override
	public List<ListaConsultasDTO> listarConsultas_Hospital(CitaDTO DTO){

		// A missing end date turns the range into a single day, and that default is written into
		// the caller's DTO, so the caller sees fechaFinal set after the call. fecheCita itself
		// must not be null, because formatting it below would throw a NullPointerException before
		// any SQL runs.
		if(DTO.getFechaFinal()== null){
			DTO.setFechaFinal(DTO.getFecheCita());
		}


		// Only the calendar day is formatted, because both bounds are wrapped in DATE() and
		// compared with DATE(cupo.FECHA_INICIO). For example, a fecheCita at any hour of day D
		// with no fechaFinal yields BETWEEN DATE('D') AND DATE('D'), which matches every slot
		// starting on D.
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
		// For each appointment row, the consultation type comes from the agenda when TIPO_AGENDA
		// is 1 and from the slot otherwise. Specialty and basic service come from the slot when
		// the slot names a specialty, and from the event otherwise. Note, observation and
		// vital-sign counts use correlated subqueries with IFNULL, so an appointment with none
		// shows 0. BALANCE sums the event's charges and CONCILIADO sums its reconciled amounts.
		// SEPARACION is 1 when the event has at least one charge, because the LIMIT 1 lookup
		// returns NULL only when no charge row exists.
		String QRY = " SELECT "
				+ "cita.CITA_PACIENTE_ID AS citaPacienteId, "
				+ "cita.USUARIO_REGISTRO AS usuarioRegistro, "
				+ "cita.FECHA_REGISTRO AS fechaRegistro, "
				+ "evento.HOSPITAL_ID AS hospitalId, "
				+ "DATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, "
				+ "DATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, "
				+ "DATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, "
				+ "episodio.EPISODIO_ID AS citaEpisodio, "
				+ "evento.EVENTO_ID AS citaEvento, "
				+ "DATE_FORMAT(cupo.FECHA_INICIO, '%H:%i') AS horaCita, "
				+ "DATE(cupo.FECHA_INICIO) AS fecha, "

				+ "CASE "
				+ "WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.NOMBRE "
				+ "ELSE tipoConsultaCupo.NOMBRE "
				+ "END  AS tipoConsulta, "

				+ "CASE "
				+ "WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.TIPO_CONSULTA_ID "
				+ "ELSE tipoConsultaCupo.TIPO_CONSULTA_ID "
				+ "END  AS tipoConsultaId, "

				+ "estatusCita.ESTATUS_CITA_ID AS statusId, "
				+ "estatusCita.NOMBRE AS status, "
				+ "paciente.ID_PACIENTE AS pacienteId, "
				+ "paciente.ID_PACIENTE AS idPaciente, "
				+ "paciente.NOMBRE AS nombre, "
				+ "paciente.PRIMER_APELLIDO AS primerApellido, "
				+ "paciente.SEGUNDO_APELLIDO AS segundoApellido, "
				+ "paciente.FECHA_NACIMIENTO AS edad, "
				+ "exp.NO_EXPEDIENTE AS noExpediente, "
				+ "pago.NOMBRE AS pago, "
				+ "prof.ADM_PROF_SALUD_GRAL_ID AS profesionalId, "
				+ "prof.NOMBRE AS medico, "
				+ "prof.PATERNO AS medicoAP, "
				+ "prof.MATERNO AS medicoMP, "

				+  "CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "
				+  	"THEN servesp.SERV_ESPECIALIDAD_ID  "
				+  "ELSE servespCupo.SERV_ESPECIALIDAD_ID END AS especialidadId, "

				+  "CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "
				+	"THEN servesp.NOMBRE  "
				+	"ELSE servespCupo.NOMBRE END AS especialidad, "

				+	"CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "
				+	"THEN servbasc.SERV_BASICO_ID  "
				+	"ELSE servbasCupo.SERV_BASICO_ID END AS basicoId, "

				+	"CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL "
				+	"THEN servbasc.NOMBRE  "
				+	"ELSE servbasCupo.NOMBRE END AS basico, "

				+ "consultorio.NOMBRE AS consultorio, "
				+ "sexo.SEXO_ID AS sexoId, "
				+ "sexo.DESCRIPCION AS sexo, "
				+ "aseguradora.NOMBRE AS aseguradora, "
				+ "convenio.NOMBRE AS convenio, "
				+ "cita.TIPO_DERIVACION_ID AS TipoderivacionId, "
				+ "cita.INTERCONSULTA_ID AS interconsultaId, "

				+ "IFNULL((SELECT COUNT(NOTAS_ID) AS numNotas FROM cex_notas WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numNotas,"
				+ "IFNULL((SELECT COUNT(OBSERVACION_ID) AS numObservaciones FROM cex_observaciones WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numObservaciones,"
				+ "IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales,"


				+ "IFNULL((SELECT SUM(FCAP.IMPORTE) FROM fac_cargos_aseg_particular FCAP INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS BALANCE,"

				+ "IFNULL(( "
				+ "	SELECT SUM(FCAP.IMPORTE) "
				+ "	FROM fac_concil_aseg_particular FCAP "
				+ "	INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID "
				+ "	INNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "
				+ "	WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS CONCILIADO, "

				+ "IF(ISNULL((SELECT IFNULL(PE.EVENTO_ID, 1) "
				+ "		FROM fac_cargos_aseg_particular FCAP "
				+ "		INNER JOIN pac_evento_prestacion PE ON FCAP.EVENTO_PRESTACION_ID = PE.EVENTO_PRESTACION_ID "
				+ "		WHERE PE.EVENTO_ID = evento.EVENTO_ID   "
				+ "		LIMIT 1 ))=0, 1, 0) AS SEPARACION, "

				+ "agenda.ADM_AGENDA_ID AS agendaId, "

				+ "agenda.REQUIERE_CONFIRMAR AS requiereConfirmar, "
				+ "cupo.FECHA_CONFIRMACION_ASISTENCIA AS fechaConfirmacion, "
				+ "cupo.USUARIO_CONFIRMACION_ASISTENCIA AS usuarioConfirmacion, "

				+ "cupo.ADM_AGENDA_CUPO_ID AS cupoId, "
				+ "agenda.TIPO_AGENDA AS tipoAgenda,"

				+ "CASE WHEN agenda.EQUIPO_ID IS NULL AND agenda.PERSONAL_ID IS NULL AND cupo.CONSULTORIO_ID IS NULL AND cupo.PERSONAL_ID IS NULL "
				+ "	THEN 1  ELSE 0 END AS banderaServicios, "

				+ "CASE WHEN (agenda.TIPO_AGENDA = 2 AND cupo.CONSULTORIO_ID IS NULL) OR (agenda.TIPO_AGENDA = 1 AND cupo.CONSULTORIO_ID IS NULL) THEN 1 ELSE 0 END AS requiereConsultorio, "

				+ "CASE WHEN (cupo.PERSONAL_ID IS NULL AND agenda.PERSONAL_ID IS NULL) THEN 1 ELSE 0 END AS requierePersonal "

				+ "FROM "
				+ "cex_cita_paciente cita "

				+ "LEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.USUARIO_ELIMINACION IS NULL "

				+ "LEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID "
				+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaAgenda ON agenda.TIPO_CONSULTA_ID = tipoConsultaAgenda.TIPO_CONSULTA_ID "
				+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaCupo ON cupo.TIPO_CONSULTA_ID = tipoConsultaCupo.TIPO_CONSULTA_ID "

				+ "LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID "
				+ "LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID "
				+ "LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
				+ "LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
				+ "LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "
				+ "LEFT JOIN adm_personal prof ON evento.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
				+ "LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID "

				+ "LEFT JOIN adm_cat_serv_especialidad servespCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = servespCupo.SERV_ESPECIALIDAD_ID "

				+ "LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID "
				+ "LEFT JOIN adm_cat_serv_basico servbasCupo ON servespCupo.SERV_BASICO_ID = servbasCupo.SERV_BASICO_ID "
				+ "LEFT JOIN adm_consultorio consultorio ON cupo.CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
				+ "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
				
				+ "LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = "
				+ "	(	"
				+ "		SELECT PAC_ASEGURADORA_ID "
				+ "		FROM pac_aseguradora paseg "
				+ "		INNER JOIN pac_convenio_aseguradora PCA ON paseg.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID "
				+ "		INNER JOIN core_aseguradora_hospital C2 ON PCA.ASEGURADORA_HOSPITAL_ID = C2.ASEGURADORA_HOSPITAL_ID AND C2.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
				+ "		WHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE "
				+ "		ORDER BY paseg.PRIORIDAD ASC "
				+ "		LIMIT 1) "
				
				+ "LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID "
				+ "LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID "
				+ "LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID "
				
				+ "LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
				+ "WHERE evento.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
				+ "AND cita.ESTATUS_CITA_ID < 7 "
				+ "  AND DATE(cupo.FECHA_INICIO) BETWEEN DATE('"+ date.format(DTO.getFecheCita()) +"') AND DATE('"+ date.format(DTO.getFechaFinal()) +"') "
				+ "AND cupo.FECHA_ELIMINACION IS NULL  AND cupo.USUARIO_ELIMINACION IS NULL "
				+ "GROUP BY "
				+ "convenio.NOMBRE, "
				+ "aseguradora.NOMBRE, "
				+ "sexo.DESCRIPCION, "
				+ "sexo.SEXO_ID, "
				+ "consultorio.NOMBRE, "
				+ "servesp.NOMBRE, "
				+ "servesp.SERV_ESPECIALIDAD_ID, "
				+ "prof.MATERNO, "
				+ "prof.PATERNO, "
				+ "prof.NOMBRE, "
				+ "pago.NOMBRE, "
				+ "paciente.FECHA_NACIMIENTO, "
				+ "paciente.SEGUNDO_APELLIDO, "
				+ "paciente.PRIMER_APELLIDO, "
				+ "paciente.NOMBRE, "
				+ "paciente.ID_PACIENTE, "
				+ "estatusCita.NOMBRE, "
				+ "estatusCita.ESTATUS_CITA_ID, "
				+ "cupo.FECHA_INICIO, "
				+ "evento.EVENTO_ID, "
				+ "episodio.EPISODIO_ID, "

				+ "cita.HORA_SALIDA, "
				+ "cita.HORA_LLEGADA, "
				+ "cita.HORA_ENTRADA, "
				+ "cita.FECHA_REGISTRO, "
				+ "cita.USUARIO_REGISTRO, "
				+ "cita.CITA_PACIENTE_ID, "
				+ "exp.NO_EXPEDIENTE, "
				+ "evento.HOSPITAL_ID, "
				+ "servbasc.SERV_BASICO_ID, "
				+ "servbasc.NOMBRE, "
				+ "prof.ADM_PROF_SALUD_GRAL_ID, "
				+ "cita.TIPO_DERIVACION_ID , "
				+ "cita.INTERCONSULTA_ID "
				+ "ORDER BY "
				+ "cupo.FECHA_INICIO ASC"
				+ " ";

		// The insurance columns come from the patient's insurer entry with the lowest PRIORIDAD
		// among those whose agreement belongs to this hospital; the join keeps only the single id
		// that subquery picks. The WHERE conditions on evento.HOSPITAL_ID and cupo.FECHA_INICIO
		// drop appointments that lack an event or a live slot, even though those tables are LEFT
		// JOINed. requiereConsultorio is 1 for agenda types 1 and 2 when the slot has no office.
		// requierePersonal is 1 when neither the slot nor the agenda names staff.
		return listaConsultasDAOMyBatis.listarConsultas_Hospital(QRY);
	}

	/**
	 * Produces the same appointment listing as listarConsultas_Hospital, plus turno and eventoId
	 * columns, narrowed according to tipoConsulta. Cases 1 and 2 filter on the profSaludGralId
	 * argument, 3 on DTO.getBasicoId, 4 on DTO.getIdServicioEspecialidad, and 5 on
	 * DTO.getIdProfesional together with DTO.getIdServicioEspecialidad. The hospital, date, status
	 * and slot-deletion conditions are the same in all five cases, so a change to them has to be
	 * repeated in all five strings and in listarConsultas_Hospital.
	 */
	@Override
	public List<ListaConsultasDTO> listarConsultas_ServicioProfesional(Integer tipoConsulta, CitaDTO DTO, Integer profSaludGralId) throws Exception{

		// As in listarConsultas_Hospital, the single-day default is stored back into the caller's
		// DTO.
		if(DTO.getFechaFinal()== null){
			DTO.setFechaFinal(DTO.getFecheCita());
		}

		// date keeps the time of fecheCita, while dateFinal prints the day followed by the fixed
		// text 23:59:59, since digits and colons are not SimpleDateFormat pattern letters. For day
		// D at 10:30 they give D 10:30:00 and D 23:59:59. Both strings are wrapped in DATE() in
		// the query, so only the day part takes effect.
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat dateFinal = new SimpleDateFormat("yyyy-MM-dd 23:59:59");

		// Every case below either assigns a complete statement or throws, so this empty starting
		// value never reaches the mapper.
		String QRY = "";

		// A null tipoConsulta fails here with a NullPointerException from intValue().
		switch (tipoConsulta.intValue()){
		// Professional view limited to that professional's registered specialties. Besides
		// prof.ADM_PROF_SALUD_GRAL_ID matching profSaludGralId, the event's specialty must be
		// among the specialties linked to the professional through adm_personal_especialidades and
		// adm_personal_datos that have a basic service. Only the event's specialty (servesp) is
		// tested. An appointment whose slot alone carries a matching specialty is therefore left
		// out, and a null event specialty excludes the row.
		case 1:
			// Here CONCILIADO applies IFNULL inside the subquery's SELECT rather than around it.
			// An aggregate subquery over no rows still returns one row with a NULL sum, so the
			// column comes out as 0 in both forms.
			QRY = "SELECT cita.CITA_PACIENTE_ID AS citaPacienteId, cita.USUARIO_REGISTRO AS usuarioRegistro, cita.FECHA_REGISTRO AS fechaRegistro,  cita.turno as turno, evento.HOSPITAL_ID AS hospitalId, DATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, DATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, DATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, episodio.EPISODIO_ID AS citaEpisodio, evento.EVENTO_ID AS citaEvento, DATE_FORMAT(cupo.FECHA_INICIO, '%H:%i') AS horaCita, DATE(cupo.FECHA_INICIO) AS fecha, CASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.NOMBRE ELSE tipoConsultaCupo.NOMBRE END  AS tipoConsulta, CASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.TIPO_CONSULTA_ID ELSE tipoConsultaCupo.TIPO_CONSULTA_ID END  AS tipoConsultaId, estatusCita.ESTATUS_CITA_ID AS statusId, estatusCita.NOMBRE AS status, paciente.ID_PACIENTE AS pacienteId, paciente.ID_PACIENTE AS idPaciente, paciente.NOMBRE AS nombre, paciente.PRIMER_APELLIDO AS primerApellido, paciente.SEGUNDO_APELLIDO AS segundoApellido, paciente.FECHA_NACIMIENTO AS edad, exp.NO_EXPEDIENTE AS noExpediente, pago.NOMBRE AS pago, prof.ADM_PROF_SALUD_GRAL_ID AS profesionalId, prof.NOMBRE AS medico, prof.PATERNO AS medicoAP, prof.MATERNO AS medicoMP, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servesp.SERV_ESPECIALIDAD_ID  ELSE servespCupo.SERV_ESPECIALIDAD_ID END AS especialidadId, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servesp.NOMBRE  ELSE servespCupo.NOMBRE END AS especialidad, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servbasc.SERV_BASICO_ID  ELSE servbasCupo.SERV_BASICO_ID END AS basicoId, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servbasc.NOMBRE  ELSE servbasCupo.NOMBRE END AS basico, consultorio.NOMBRE AS consultorio, sexo.SEXO_ID AS sexoId, sexo.DESCRIPCION AS sexo, aseguradora.NOMBRE AS aseguradora, convenio.NOMBRE AS convenio, cita.TIPO_DERIVACION_ID AS TipoderivacionId, cita.INTERCONSULTA_ID AS interconsultaId, evento.evento_id AS eventoId, "

					+ "IFNULL((SELECT COUNT(NOTAS_ID) AS numNotas FROM cex_notas WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numNotas,"
					+ "IFNULL((SELECT COUNT(OBSERVACION_ID) AS numObservaciones FROM cex_observaciones WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numObservaciones,"
					+ "IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales,"


					+ "IFNULL((SELECT SUM(FCAP.IMPORTE) FROM fac_cargos_aseg_particular FCAP INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS BALANCE,"


					+ "( "
					+ "	SELECT IFNULL(SUM(FCAP.IMPORTE),0) "
					+ "	FROM fac_concil_aseg_particular FCAP "
					+ "	INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID "
					+ "	INNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "
					+ "	WHERE PEP.EVENTO_ID = evento.EVENTO_ID) AS CONCILIADO, "

					+ "IF(ISNULL((SELECT IFNULL(PE.EVENTO_ID, 1) "
					+ "		FROM fac_cargos_aseg_particular FCAP "
					+ "		INNER JOIN pac_evento_prestacion PE ON FCAP.EVENTO_PRESTACION_ID = PE.EVENTO_PRESTACION_ID "
					+ "		WHERE PE.EVENTO_ID = evento.EVENTO_ID LIMIT 1))=0, 1, 0) AS SEPARACION, "

					+ "agenda.ADM_AGENDA_ID AS agendaId,  "
					+ "agenda.REQUIERE_CONFIRMAR AS requiereConfirmar, "
					+ "cupo.FECHA_CONFIRMACION_ASISTENCIA AS fechaConfirmacion, "
					+ "cupo.USUARIO_CONFIRMACION_ASISTENCIA AS usuarioConfirmacion, "
					+ "cupo.ADM_AGENDA_CUPO_ID AS cupoId, "
					+ "agenda.TIPO_AGENDA AS tipoAgenda,CASE WHEN agenda.EQUIPO_ID IS NULL AND agenda.PERSONAL_ID IS NULL AND cupo.CONSULTORIO_ID IS NULL AND cupo.PERSONAL_ID IS NULL "
					+ "	THEN 1  ELSE 0 END AS banderaServicios, "
					+ "CASE WHEN (agenda.TIPO_AGENDA = 2 AND cupo.CONSULTORIO_ID IS NULL) OR (agenda.TIPO_AGENDA = 1 AND cupo.CONSULTORIO_ID IS NULL) THEN 1 ELSE 0 END AS requiereConsultorio, "
					+ "CASE WHEN (cupo.PERSONAL_ID IS NULL AND agenda.PERSONAL_ID IS NULL) THEN 1 ELSE 0 END AS requierePersonal "

					+ "FROM "
					+ "cex_cita_paciente cita "

					+ "LEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.USUARIO_ELIMINACION IS NULL  "
					+ "LEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID "  
					+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaAgenda ON agenda.TIPO_CONSULTA_ID = tipoConsultaAgenda.TIPO_CONSULTA_ID "
					+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaCupo ON cupo.TIPO_CONSULTA_ID = tipoConsultaCupo.TIPO_CONSULTA_ID "
					+ "LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID "
					+ "LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID "
					+ "LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
					+ "LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
					+ "LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "
					+ "LEFT JOIN adm_personal prof ON evento.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
					+ "LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID "

					+ "LEFT JOIN adm_cat_serv_especialidad servespCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = servespCupo.SERV_ESPECIALIDAD_ID "

					+ "LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID "
					+ "LEFT JOIN adm_cat_serv_basico servbasCupo ON servespCupo.SERV_BASICO_ID = servbasCupo.SERV_BASICO_ID "
					+ "LEFT JOIN adm_consultorio consultorio ON cupo.CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
					+ "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
					
					
					+ "LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = "
					+ "	(	"
					+ "		SELECT PAC_ASEGURADORA_ID "
					+ "		FROM pac_aseguradora paseg "
					+ "		INNER JOIN pac_convenio_aseguradora PCA ON paseg.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID "
					+ "		INNER JOIN core_aseguradora_hospital C2 ON PCA.ASEGURADORA_HOSPITAL_ID = C2.ASEGURADORA_HOSPITAL_ID AND C2.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "		WHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE "
					+ "		ORDER BY paseg.PRIORIDAD ASC limit 1) "
					
					+ "LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID "
					+ "LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID "
					+ "LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID "
					
					
					+ "LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "WHERE evento.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "AND cita.ESTATUS_CITA_ID < 7   AND DATE(cupo.FECHA_INICIO) BETWEEN DATE('"+ date.format(DTO.getFecheCita()) +"') AND DATE('"+ dateFinal.format(DTO.getFechaFinal()) +"') "
					+ "AND cupo.FECHA_ELIMINACION IS NULL  AND cupo.USUARIO_ELIMINACION IS NULL  "
					+ " AND prof.ADM_PROF_SALUD_GRAL_ID = "+ profSaludGralId +" "                 
					+ " AND (servesp.SERV_ESPECIALIDAD_ID IN ( "	
					+ "		SELECT cse1.SERV_ESPECIALIDAD_ID "
					+ "		FROM adm_cat_serv_especialidad cse1 "
					+ "		LEFT JOIN adm_cat_serv_basico bas ON cse1.SERV_BASICO_ID = bas.SERV_BASICO_ID "
					+ "		LEFT JOIN adm_personal_especialidades especialidadesProf ON cse1.SERV_ESPECIALIDAD_ID = especialidadesProf.SERV_ESPECIALIDAD_ID "
					+ "		LEFT JOIN adm_personal_datos datosProf ON especialidadesProf.ADM_PROF_SALUD_DATAPROF_ID = datosProf.ADM_PROF_SALUD_DATAPROF_ID "
					+ "		RIGHT JOIN adm_personal profGral ON datosProf.ADM_PROF_SALUD_GRAL_ID = profGral.ADM_PROF_SALUD_GRAL_ID "
					+ "		WHERE profGral.ADM_PROF_SALUD_GRAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
					+ "		AND cse1.SERV_ESPECIALIDAD_ID IS NOT NULL AND bas.SERV_BASICO_ID IS NOT NULL "
					+ "		GROUP BY cse1.SERV_ESPECIALIDAD_ID, profGral.NOMBRE, profGral.ADM_PROF_SALUD_GRAL_ID, bas.NOMBRE, bas.SERV_BASICO_ID, cse1.NOMBRE "
					+ "   ) OR  servesp.SERV_ESPECIALIDAD_ID IN ( "    																											
					+ "		SELECT cse1.SERV_ESPECIALIDAD_ID "
					+ "		FROM adm_cat_serv_especialidad cse1 "
					+ "		LEFT JOIN adm_cat_serv_basico bas ON cse1.SERV_BASICO_ID = bas.SERV_BASICO_ID "
					+ "		LEFT JOIN adm_personal_especialidades especialidadesProf ON cse1.SERV_ESPECIALIDAD_ID = especialidadesProf.SERV_ESPECIALIDAD_ID "
					+ "		LEFT JOIN adm_personal_datos datosProf ON especialidadesProf.ADM_PROF_SALUD_DATAPROF_ID = datosProf.ADM_PROF_SALUD_DATAPROF_ID "
					+ "		RIGHT JOIN adm_personal profGral ON datosProf.ADM_PROF_SALUD_GRAL_ID = profGral.ADM_PROF_SALUD_GRAL_ID "
					+ "		WHERE profGral.ADM_PROF_SALUD_GRAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
					+ "		AND cse1.SERV_ESPECIALIDAD_ID IS NOT NULL AND bas.SERV_BASICO_ID IS NOT NULL "
					+ "		GROUP BY cse1.SERV_ESPECIALIDAD_ID, profGral.NOMBRE, profGral.ADM_PROF_SALUD_GRAL_ID, bas.NOMBRE, bas.SERV_BASICO_ID, cse1.NOMBRE "
					+ "   ))  "


					+ "GROUP BY "
					+ "convenio.NOMBRE, "
					+ "aseguradora.NOMBRE, "
					+ "sexo.DESCRIPCION, "
					+ "sexo.SEXO_ID, "
					+ "consultorio.NOMBRE, "
					+ "servesp.NOMBRE, "
					+ "servesp.SERV_ESPECIALIDAD_ID, "
					+ "prof.MATERNO, "
					+ "prof.PATERNO, "
					+ "prof.NOMBRE, "
					+ "pago.NOMBRE, "
					+ "paciente.FECHA_NACIMIENTO, "
					+ "paciente.SEGUNDO_APELLIDO, "
					+ "paciente.PRIMER_APELLIDO, "
					+ "paciente.NOMBRE, "
					+ "paciente.ID_PACIENTE, "
					+ "estatusCita.NOMBRE, "
					+ "estatusCita.ESTATUS_CITA_ID, "
					+ "cupo.FECHA_INICIO, "
					+ "evento.EVENTO_ID, "
					+ "episodio.EPISODIO_ID, "

					+ "cita.HORA_SALIDA, "
					+ "cita.HORA_LLEGADA, "
					+ "cita.HORA_ENTRADA, "
					+ "cita.FECHA_REGISTRO, "
					+ "cita.USUARIO_REGISTRO, "
					+ "cita.CITA_PACIENTE_ID, "
					+ "exp.NO_EXPEDIENTE, "
					+ "evento.HOSPITAL_ID, "
					+ "servbasc.SERV_BASICO_ID, "
					+ "servbasc.NOMBRE, "
					+ "prof.ADM_PROF_SALUD_GRAL_ID, "
					+ "cita.TIPO_DERIVACION_ID, "
					+ "cita.INTERCONSULTA_ID  "
					+ "ORDER BY "
					+ "cupo.FECHA_INICIO ASC"
					+ " ";
			break;
		// Professional view with no specialty restriction: every appointment whose event is
		// assigned to profSaludGralId within the hospital and date range.
		case 2:
			// A null profSaludGralId is concatenated as the word null. Since
			// prof.ADM_PROF_SALUD_GRAL_ID = null is never true, the result is an empty list rather
			// than an unfiltered one.
			QRY = "SELECT cita.CITA_PACIENTE_ID AS citaPacienteId, cita.USUARIO_REGISTRO AS usuarioRegistro, cita.FECHA_REGISTRO AS fechaRegistro,  cita.turno as turno, evento.HOSPITAL_ID AS hospitalId, DATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, DATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, DATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, episodio.EPISODIO_ID AS citaEpisodio, evento.EVENTO_ID AS citaEvento, DATE_FORMAT(cupo.FECHA_INICIO, '%H:%i') AS horaCita, DATE(cupo.FECHA_INICIO) AS fecha, CASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.NOMBRE ELSE tipoConsultaCupo.NOMBRE END  AS tipoConsulta, CASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.TIPO_CONSULTA_ID ELSE tipoConsultaCupo.TIPO_CONSULTA_ID END  AS tipoConsultaId, estatusCita.ESTATUS_CITA_ID AS statusId, estatusCita.NOMBRE AS status, paciente.ID_PACIENTE AS pacienteId, paciente.ID_PACIENTE AS idPaciente, paciente.NOMBRE AS nombre, paciente.PRIMER_APELLIDO AS primerApellido, paciente.SEGUNDO_APELLIDO AS segundoApellido, paciente.FECHA_NACIMIENTO AS edad, exp.NO_EXPEDIENTE AS noExpediente, pago.NOMBRE AS pago, prof.ADM_PROF_SALUD_GRAL_ID AS profesionalId, prof.NOMBRE AS medico, prof.PATERNO AS medicoAP, prof.MATERNO AS medicoMP, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servesp.SERV_ESPECIALIDAD_ID  ELSE servespCupo.SERV_ESPECIALIDAD_ID END AS especialidadId, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servesp.NOMBRE  ELSE servespCupo.NOMBRE END AS especialidad, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servbasc.SERV_BASICO_ID  ELSE servbasCupo.SERV_BASICO_ID END AS basicoId, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servbasc.NOMBRE  ELSE servbasCupo.NOMBRE END AS basico, consultorio.NOMBRE AS consultorio, sexo.SEXO_ID AS sexoId, sexo.DESCRIPCION AS sexo, aseguradora.NOMBRE AS aseguradora, convenio.NOMBRE AS convenio, cita.TIPO_DERIVACION_ID AS TipoderivacionId, cita.INTERCONSULTA_ID AS interconsultaId, "

					+ "IFNULL((SELECT COUNT(NOTAS_ID) AS numNotas FROM cex_notas WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numNotas,"
					+ "IFNULL((SELECT COUNT(OBSERVACION_ID) AS numObservaciones FROM cex_observaciones WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numObservaciones,"
					+ "IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales,"


					+ "IFNULL((SELECT SUM(FCAP.IMPORTE) FROM fac_cargos_aseg_particular FCAP INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS BALANCE,"


					+ "( "
					+ "	SELECT IFNULL(SUM(FCAP.IMPORTE),0) "
					+ "	FROM fac_concil_aseg_particular FCAP "
					+ "	INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID "
					+ "	INNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "
					+ "	WHERE PEP.EVENTO_ID = evento.EVENTO_ID) AS CONCILIADO, "

					+ "IF(ISNULL((SELECT IFNULL(PE.EVENTO_ID, 1) "
					+ "		FROM fac_cargos_aseg_particular FCAP "
					+ "		INNER JOIN pac_evento_prestacion PE ON FCAP.EVENTO_PRESTACION_ID = PE.EVENTO_PRESTACION_ID "
					+ "		WHERE PE.EVENTO_ID = evento.EVENTO_ID LIMIT 1))=0, 1, 0) AS SEPARACION, "

					+ "agenda.ADM_AGENDA_ID AS agendaId,  "
					+ "agenda.REQUIERE_CONFIRMAR AS requiereConfirmar, "
					+ "cupo.FECHA_CONFIRMACION_ASISTENCIA AS fechaConfirmacion, "
					+ "cupo.USUARIO_CONFIRMACION_ASISTENCIA AS usuarioConfirmacion, "
					+ "cupo.ADM_AGENDA_CUPO_ID AS cupoId, "
					+ "agenda.TIPO_AGENDA AS tipoAgenda,evento.evento_id AS eventoId, CASE WHEN agenda.EQUIPO_ID IS NULL AND agenda.PERSONAL_ID IS NULL AND cupo.CONSULTORIO_ID IS NULL AND cupo.PERSONAL_ID IS NULL "
					+ "	THEN 1  ELSE 0 END AS banderaServicios, "
					+ "CASE WHEN (agenda.TIPO_AGENDA = 2 AND cupo.CONSULTORIO_ID IS NULL) OR (agenda.TIPO_AGENDA = 1 AND cupo.CONSULTORIO_ID IS NULL) THEN 1 ELSE 0 END AS requiereConsultorio, "
					+ "CASE WHEN (cupo.PERSONAL_ID IS NULL AND agenda.PERSONAL_ID IS NULL) THEN 1 ELSE 0 END AS requierePersonal "

					+ "FROM "
					+ "cex_cita_paciente cita "

					+ "LEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.USUARIO_ELIMINACION IS NULL  "
					+ "LEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID "  
					+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaAgenda ON agenda.TIPO_CONSULTA_ID = tipoConsultaAgenda.TIPO_CONSULTA_ID "
					+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaCupo ON cupo.TIPO_CONSULTA_ID = tipoConsultaCupo.TIPO_CONSULTA_ID "
					+ "LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID "
					+ "LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID "
					+ "LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
					+ "LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
					+ "LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "
					+ "LEFT JOIN adm_personal prof ON evento.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
					+ "LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID "

					+ "LEFT JOIN adm_cat_serv_especialidad servespCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = servespCupo.SERV_ESPECIALIDAD_ID "

					+ "LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID "
					+ "LEFT JOIN adm_cat_serv_basico servbasCupo ON servespCupo.SERV_BASICO_ID = servbasCupo.SERV_BASICO_ID "
					+ "LEFT JOIN adm_consultorio consultorio ON cupo.CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
					+ "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
					
					
					+ "LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = "
					+ "	(	"
					+ "		SELECT PAC_ASEGURADORA_ID "
					+ "		FROM pac_aseguradora paseg "
					+ "		INNER JOIN pac_convenio_aseguradora PCA ON paseg.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID "
					+ "		INNER JOIN core_aseguradora_hospital C2 ON PCA.ASEGURADORA_HOSPITAL_ID = C2.ASEGURADORA_HOSPITAL_ID AND C2.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "		WHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE "
					+ "		ORDER BY paseg.PRIORIDAD ASC limit 1) "
					
					+ "LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID "
					+ "LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID "
					+ "LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID "
					
					
					+ "LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "WHERE evento.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "AND cita.ESTATUS_CITA_ID < 7   AND DATE(cupo.FECHA_INICIO) BETWEEN DATE('"+ date.format(DTO.getFecheCita()) +"') AND DATE('"+ dateFinal.format(DTO.getFechaFinal()) +"') "
					+ "AND cupo.FECHA_ELIMINACION IS NULL  AND cupo.USUARIO_ELIMINACION IS NULL  "
					+ " AND prof.ADM_PROF_SALUD_GRAL_ID = "+ profSaludGralId +" "                 
					+" GROUP BY "
					+ "convenio.NOMBRE, "
					+ "aseguradora.NOMBRE, "
					+ "sexo.DESCRIPCION, "
					+ "sexo.SEXO_ID, "
					+ "consultorio.NOMBRE, "
					+ "servesp.NOMBRE, "
					+ "servesp.SERV_ESPECIALIDAD_ID, "
					+ "prof.MATERNO, "
					+ "prof.PATERNO, "
					+ "prof.NOMBRE, "
					+ "pago.NOMBRE, "
					+ "paciente.FECHA_NACIMIENTO, "
					+ "paciente.SEGUNDO_APELLIDO, "
					+ "paciente.PRIMER_APELLIDO, "
					+ "paciente.NOMBRE, "
					+ "paciente.ID_PACIENTE, "
					+ "estatusCita.NOMBRE, "
					+ "estatusCita.ESTATUS_CITA_ID, "
					+ "cupo.FECHA_INICIO, "
					+ "evento.EVENTO_ID, "
					+ "episodio.EPISODIO_ID, "

					+ "cita.HORA_SALIDA, "
					+ "cita.HORA_LLEGADA, "
					+ "cita.HORA_ENTRADA, "
					+ "cita.FECHA_REGISTRO, "
					+ "cita.USUARIO_REGISTRO, "
					+ "cita.CITA_PACIENTE_ID, "
					+ "exp.NO_EXPEDIENTE, "
					+ "evento.HOSPITAL_ID, "
					+ "servbasc.SERV_BASICO_ID, "
					+ "servbasc.NOMBRE, "
					+ "prof.ADM_PROF_SALUD_GRAL_ID, "
					+ "cita.TIPO_DERIVACION_ID , "
					+ "cita.INTERCONSULTA_ID  "
					+ " ORDER BY "
					+ "cupo.FECHA_INICIO ASC"
					+ " ";
			break;

		// Basic-service view: keeps appointments whose event specialty or slot specialty belongs
		// to basic service DTO.getBasicoId. No professional filter applies, so the appointments of
		// every professional in that service are listed.
		case 3:
			// The OR lets a slot-level basic service match even when the event's specialty belongs
			// to another service. The GROUP BY names the servbasc columns earlier than the other
			// variants do, but the set of grouped columns is the same, so rows are grouped
			// identically.
			QRY = "SELECT cita.CITA_PACIENTE_ID AS citaPacienteId, cita.USUARIO_REGISTRO AS usuarioRegistro, cita.FECHA_REGISTRO AS fechaRegistro,  cita.turno as turno, evento.HOSPITAL_ID AS hospitalId, DATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, DATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, DATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, episodio.EPISODIO_ID AS citaEpisodio, evento.EVENTO_ID AS citaEvento, DATE_FORMAT(cupo.FECHA_INICIO, '%H:%i') AS horaCita, DATE(cupo.FECHA_INICIO) AS fecha, CASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.NOMBRE ELSE tipoConsultaCupo.NOMBRE END  AS tipoConsulta, CASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.TIPO_CONSULTA_ID ELSE tipoConsultaCupo.TIPO_CONSULTA_ID END  AS tipoConsultaId, estatusCita.ESTATUS_CITA_ID AS statusId, estatusCita.NOMBRE AS status, paciente.ID_PACIENTE AS pacienteId, paciente.ID_PACIENTE AS idPaciente, paciente.NOMBRE AS nombre, paciente.PRIMER_APELLIDO AS primerApellido, paciente.SEGUNDO_APELLIDO AS segundoApellido, paciente.FECHA_NACIMIENTO AS edad, exp.NO_EXPEDIENTE AS noExpediente, pago.NOMBRE AS pago, prof.ADM_PROF_SALUD_GRAL_ID AS profesionalId, prof.NOMBRE AS medico, prof.PATERNO AS medicoAP, prof.MATERNO AS medicoMP, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servesp.SERV_ESPECIALIDAD_ID  ELSE servespCupo.SERV_ESPECIALIDAD_ID END AS especialidadId, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servesp.NOMBRE  ELSE servespCupo.NOMBRE END AS especialidad, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servbasc.SERV_BASICO_ID  ELSE servbasCupo.SERV_BASICO_ID END AS basicoId, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servbasc.NOMBRE  ELSE servbasCupo.NOMBRE END AS basico, consultorio.NOMBRE AS consultorio, sexo.SEXO_ID AS sexoId, sexo.DESCRIPCION AS sexo, aseguradora.NOMBRE AS aseguradora, convenio.NOMBRE AS convenio, cita.TIPO_DERIVACION_ID AS TipoderivacionId, cita.INTERCONSULTA_ID AS interconsultaId, "

					+ "IFNULL((SELECT COUNT(NOTAS_ID) AS numNotas FROM cex_notas WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numNotas,"
					+ "IFNULL((SELECT COUNT(OBSERVACION_ID) AS numObservaciones FROM cex_observaciones WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numObservaciones,"
					+ "IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales,"


					+ "IFNULL((SELECT SUM(FCAP.IMPORTE) FROM fac_cargos_aseg_particular FCAP INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS BALANCE,"


					+ "( "
					+ "	SELECT IFNULL(SUM(FCAP.IMPORTE),0) "
					+ "	FROM fac_concil_aseg_particular FCAP "
					+ "	INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID "
					+ "	INNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "
					+ "	WHERE PEP.EVENTO_ID = evento.EVENTO_ID) AS CONCILIADO, "

					+ "IF(ISNULL((SELECT IFNULL(PE.EVENTO_ID, 1) "
					+ "		FROM fac_cargos_aseg_particular FCAP "
					+ "		INNER JOIN pac_evento_prestacion PE ON FCAP.EVENTO_PRESTACION_ID = PE.EVENTO_PRESTACION_ID "
					+ "		WHERE PE.EVENTO_ID = evento.EVENTO_ID LIMIT 1))=0, 1, 0) AS SEPARACION, "

					+ "agenda.ADM_AGENDA_ID AS agendaId,  "
					+ "agenda.REQUIERE_CONFIRMAR AS requiereConfirmar, "
					+ "cupo.FECHA_CONFIRMACION_ASISTENCIA AS fechaConfirmacion, "
					+ "cupo.USUARIO_CONFIRMACION_ASISTENCIA AS usuarioConfirmacion, "
					+ "cupo.ADM_AGENDA_CUPO_ID AS cupoId, "
					+ "agenda.TIPO_AGENDA AS tipoAgenda,evento.evento_id AS eventoId, CASE WHEN agenda.EQUIPO_ID IS NULL AND agenda.PERSONAL_ID IS NULL AND cupo.CONSULTORIO_ID IS NULL AND cupo.PERSONAL_ID IS NULL "
					+ "	THEN 1  ELSE 0 END AS banderaServicios, "
					+ "CASE WHEN (agenda.TIPO_AGENDA = 2 AND cupo.CONSULTORIO_ID IS NULL) OR (agenda.TIPO_AGENDA = 1 AND cupo.CONSULTORIO_ID IS NULL) THEN 1 ELSE 0 END AS requiereConsultorio, "
					+ "CASE WHEN (cupo.PERSONAL_ID IS NULL AND agenda.PERSONAL_ID IS NULL) THEN 1 ELSE 0 END AS requierePersonal "

					+ "FROM "
					+ "cex_cita_paciente cita "

					+ "LEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.USUARIO_ELIMINACION IS NULL  "
					+ "LEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID "  
					+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaAgenda ON agenda.TIPO_CONSULTA_ID = tipoConsultaAgenda.TIPO_CONSULTA_ID "
					+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaCupo ON cupo.TIPO_CONSULTA_ID = tipoConsultaCupo.TIPO_CONSULTA_ID "
					+ "LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID "
					+ "LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID "
					+ "LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
					+ "LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
					+ "LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "
					+ "LEFT JOIN adm_personal prof ON evento.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
					+ "LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID "

					+ "LEFT JOIN adm_cat_serv_especialidad servespCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = servespCupo.SERV_ESPECIALIDAD_ID "

					+ "LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID "
					+ "LEFT JOIN adm_cat_serv_basico servbasCupo ON servespCupo.SERV_BASICO_ID = servbasCupo.SERV_BASICO_ID "
					+ "LEFT JOIN adm_consultorio consultorio ON cupo.CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
					+ "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
					
					+ "LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = "
					+ "	(	"
					+ "		SELECT PAC_ASEGURADORA_ID "
					+ "		FROM pac_aseguradora paseg "
					+ "		INNER JOIN pac_convenio_aseguradora PCA ON paseg.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID "
					+ "		INNER JOIN core_aseguradora_hospital C2 ON PCA.ASEGURADORA_HOSPITAL_ID = C2.ASEGURADORA_HOSPITAL_ID AND C2.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "		WHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE "
					+ "		ORDER BY paseg.PRIORIDAD ASC LIMIT 1) "
					
					+ "LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID "
					+ "LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID "
					+ "LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID "
					
					
					+ "LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "WHERE evento.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "AND cita.ESTATUS_CITA_ID < 7   AND DATE(cupo.FECHA_INICIO) BETWEEN DATE('"+ date.format(DTO.getFecheCita()) +"') AND DATE('"+ dateFinal.format(DTO.getFechaFinal()) +"') "
					+ "AND cupo.FECHA_ELIMINACION IS NULL  AND cupo.USUARIO_ELIMINACION IS NULL  "
					+ " AND (servbasc.SERV_BASICO_ID = "+ DTO.getBasicoId() +" OR servbasCupo.SERV_BASICO_ID = "+ DTO.getBasicoId() +") "                 
					+ " GROUP BY "
					+ "convenio.NOMBRE, "
					+ "aseguradora.NOMBRE, "
					+ "sexo.DESCRIPCION, "
					+ "sexo.SEXO_ID, "
					+ "consultorio.NOMBRE, "
					+ "servesp.NOMBRE, "
					+ "servesp.SERV_ESPECIALIDAD_ID, "
					+ "servbasc.NOMBRE, "
					+ "servbasc.SERV_BASICO_ID, "
					+ "prof.MATERNO, "
					+ "prof.PATERNO, "
					+ "prof.NOMBRE, "
					+ "pago.NOMBRE, "
					+ "paciente.FECHA_NACIMIENTO, "
					+ "paciente.SEGUNDO_APELLIDO, "
					+ "paciente.PRIMER_APELLIDO, "
					+ "paciente.NOMBRE, "
					+ "paciente.ID_PACIENTE, "
					+ "estatusCita.NOMBRE, "
					+ "estatusCita.ESTATUS_CITA_ID, "
					+ "cupo.FECHA_INICIO, "
					+ "evento.EVENTO_ID, "
					+ "episodio.EPISODIO_ID, "

					+ "cita.HORA_SALIDA, "
					+ "cita.HORA_LLEGADA, "
					+ "cita.HORA_ENTRADA, "
					+ "cita.FECHA_REGISTRO, "
					+ "cita.USUARIO_REGISTRO, "
					+ "cita.CITA_PACIENTE_ID, "
					+ "exp.NO_EXPEDIENTE, "
					+ "evento.HOSPITAL_ID, "					
					+ "prof.ADM_PROF_SALUD_GRAL_ID, "
					+ "cita.TIPO_DERIVACION_ID , "
					+ "cita.INTERCONSULTA_ID  "
					+ " ORDER BY "
					+ "cupo.FECHA_INICIO ASC"
					+ " ";
			break;

		// Specialty view: keeps appointments whose event specialty or slot specialty equals
		// DTO.getIdServicioEspecialidad, across all of the hospital's professionals.
		case 4:
			// Because the filter accepts a match on either side, a row can pass through the
			// event's specialty while its especialidad column shows a different slot specialty.
			// That column prefers the slot whenever the slot names a specialty.
			QRY = "SELECT cita.CITA_PACIENTE_ID AS citaPacienteId, cita.USUARIO_REGISTRO AS usuarioRegistro, cita.FECHA_REGISTRO AS fechaRegistro,  cita.turno as turno, evento.HOSPITAL_ID AS hospitalId, DATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, DATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, DATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, episodio.EPISODIO_ID AS citaEpisodio, evento.EVENTO_ID AS citaEvento, DATE_FORMAT(cupo.FECHA_INICIO, '%H:%i') AS horaCita, DATE(cupo.FECHA_INICIO) AS fecha, CASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.NOMBRE ELSE tipoConsultaCupo.NOMBRE END  AS tipoConsulta, CASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.TIPO_CONSULTA_ID ELSE tipoConsultaCupo.TIPO_CONSULTA_ID END  AS tipoConsultaId, estatusCita.ESTATUS_CITA_ID AS statusId, estatusCita.NOMBRE AS status, paciente.ID_PACIENTE AS pacienteId, paciente.ID_PACIENTE AS idPaciente, paciente.NOMBRE AS nombre, paciente.PRIMER_APELLIDO AS primerApellido, paciente.SEGUNDO_APELLIDO AS segundoApellido, paciente.FECHA_NACIMIENTO AS edad, exp.NO_EXPEDIENTE AS noExpediente, pago.NOMBRE AS pago, prof.ADM_PROF_SALUD_GRAL_ID AS profesionalId, prof.NOMBRE AS medico, prof.PATERNO AS medicoAP, prof.MATERNO AS medicoMP, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servesp.SERV_ESPECIALIDAD_ID  ELSE servespCupo.SERV_ESPECIALIDAD_ID END AS especialidadId, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servesp.NOMBRE  ELSE servespCupo.NOMBRE END AS especialidad, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servbasc.SERV_BASICO_ID  ELSE servbasCupo.SERV_BASICO_ID END AS basicoId, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servbasc.NOMBRE  ELSE servbasCupo.NOMBRE END AS basico, consultorio.NOMBRE AS consultorio, sexo.SEXO_ID AS sexoId, sexo.DESCRIPCION AS sexo, aseguradora.NOMBRE AS aseguradora, convenio.NOMBRE AS convenio, cita.TIPO_DERIVACION_ID AS TipoderivacionId, cita.INTERCONSULTA_ID AS interconsultaId, evento.evento_id AS eventoId, "

					+ "IFNULL((SELECT COUNT(NOTAS_ID) AS numNotas FROM cex_notas WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numNotas,"
					+ "IFNULL((SELECT COUNT(OBSERVACION_ID) AS numObservaciones FROM cex_observaciones WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numObservaciones,"
					+ "IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales,"

					+ "IFNULL((SELECT SUM(FCAP.IMPORTE) FROM fac_cargos_aseg_particular FCAP INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS BALANCE,"

					+ "( "
					+ "	SELECT IFNULL(SUM(FCAP.IMPORTE),0) "
					+ "	FROM fac_concil_aseg_particular FCAP "
					+ "	INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID "
					+ "	INNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "
					+ "	WHERE PEP.EVENTO_ID = evento.EVENTO_ID) AS CONCILIADO, "

					+ "IF(ISNULL((SELECT IFNULL(PE.EVENTO_ID, 1) "
					+ "		FROM fac_cargos_aseg_particular FCAP "
					+ "		INNER JOIN pac_evento_prestacion PE ON FCAP.EVENTO_PRESTACION_ID = PE.EVENTO_PRESTACION_ID "
					+ "		WHERE PE.EVENTO_ID = evento.EVENTO_ID LIMIT 1 ))=0, 1, 0) AS SEPARACION, "

					+ "agenda.ADM_AGENDA_ID AS agendaId,  "
					+ "agenda.REQUIERE_CONFIRMAR AS requiereConfirmar, "
					+ "cupo.FECHA_CONFIRMACION_ASISTENCIA AS fechaConfirmacion, "
					+ "cupo.USUARIO_CONFIRMACION_ASISTENCIA AS usuarioConfirmacion, "
					+ "cupo.ADM_AGENDA_CUPO_ID AS cupoId, "
					+ "agenda.TIPO_AGENDA AS tipoAgenda,CASE WHEN agenda.EQUIPO_ID IS NULL AND agenda.PERSONAL_ID IS NULL AND cupo.CONSULTORIO_ID IS NULL AND cupo.PERSONAL_ID IS NULL "
					+ "	THEN 1  ELSE 0 END AS banderaServicios, "
					+ "CASE WHEN (agenda.TIPO_AGENDA = 2 AND cupo.CONSULTORIO_ID IS NULL) OR (agenda.TIPO_AGENDA = 1 AND cupo.CONSULTORIO_ID IS NULL) THEN 1 ELSE 0 END AS requiereConsultorio, "
					+ "CASE WHEN (cupo.PERSONAL_ID IS NULL AND agenda.PERSONAL_ID IS NULL) THEN 1 ELSE 0 END AS requierePersonal "

					+ "FROM "
					+ "cex_cita_paciente cita "

					+ "LEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.USUARIO_ELIMINACION IS NULL  "
					+ "LEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID "  
					+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaAgenda ON agenda.TIPO_CONSULTA_ID = tipoConsultaAgenda.TIPO_CONSULTA_ID "
					+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaCupo ON cupo.TIPO_CONSULTA_ID = tipoConsultaCupo.TIPO_CONSULTA_ID "
					+ "LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID "
					+ "LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID "
					+ "LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
					+ "LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
					+ "LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "
					+ "LEFT JOIN adm_personal prof ON evento.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
					+ "LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID "

					+ "LEFT JOIN adm_cat_serv_especialidad servespCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = servespCupo.SERV_ESPECIALIDAD_ID "

					+ "LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID "
					+ "LEFT JOIN adm_cat_serv_basico servbasCupo ON servespCupo.SERV_BASICO_ID = servbasCupo.SERV_BASICO_ID "
					+ "LEFT JOIN adm_consultorio consultorio ON cupo.CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
					+ "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
					
					+ "LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = "
					+ "	(	"
					+ "		SELECT PAC_ASEGURADORA_ID "
					+ "		FROM pac_aseguradora paseg "
					+ "		INNER JOIN pac_convenio_aseguradora PCA ON paseg.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID "
					+ "		INNER JOIN core_aseguradora_hospital C2 ON PCA.ASEGURADORA_HOSPITAL_ID = C2.ASEGURADORA_HOSPITAL_ID AND C2.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "		WHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE "
					+ "		ORDER BY paseg.PRIORIDAD ASC LIMIT 1) "
					
					+ "LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID "
					+ "LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID "
					+ "LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID "
					
					
					+ "LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "WHERE evento.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "AND cita.ESTATUS_CITA_ID < 7   AND DATE(cupo.FECHA_INICIO) BETWEEN DATE('"+ date.format(DTO.getFecheCita()) +"') AND DATE('"+ dateFinal.format(DTO.getFechaFinal()) +"') "
					+ "AND cupo.FECHA_ELIMINACION IS NULL  AND cupo.USUARIO_ELIMINACION IS NULL "
					+ " AND (servesp.SERV_ESPECIALIDAD_ID = "+ DTO.getIdServicioEspecialidad() +" OR servespCupo.SERV_ESPECIALIDAD_ID = "+ DTO.getIdServicioEspecialidad() +") "				   
					+ "GROUP BY "
					+ "convenio.NOMBRE, "
					+ "aseguradora.NOMBRE, "
					+ "sexo.DESCRIPCION, "
					+ "sexo.SEXO_ID, "
					+ "consultorio.NOMBRE, "
					+ "servesp.NOMBRE, "
					+ "servesp.SERV_ESPECIALIDAD_ID, "
					+ "prof.MATERNO, "
					+ "prof.PATERNO, "
					+ "prof.NOMBRE, "
					+ "pago.NOMBRE, "
					+ "paciente.FECHA_NACIMIENTO, "
					+ "paciente.SEGUNDO_APELLIDO, "
					+ "paciente.PRIMER_APELLIDO, "
					+ "paciente.NOMBRE, "
					+ "paciente.ID_PACIENTE, "
					+ "estatusCita.NOMBRE, "
					+ "estatusCita.ESTATUS_CITA_ID, "
					+ "cupo.FECHA_INICIO, "
					+ "evento.EVENTO_ID, "
					+ "episodio.EPISODIO_ID, "

					+ "cita.HORA_SALIDA, "
					+ "cita.HORA_LLEGADA, "
					+ "cita.HORA_ENTRADA, "
					+ "cita.FECHA_REGISTRO, "
					+ "cita.USUARIO_REGISTRO, "
					+ "cita.CITA_PACIENTE_ID, "
					+ "exp.NO_EXPEDIENTE, "
					+ "evento.HOSPITAL_ID, "
					+ "servbasc.SERV_BASICO_ID, "
					+ "servbasc.NOMBRE, "
					+ "prof.ADM_PROF_SALUD_GRAL_ID, "
					+ "cita.TIPO_DERIVACION_ID , "
					+ "cita.INTERCONSULTA_ID  "
					+ "ORDER BY "
					+ "cupo.FECHA_INICIO ASC"
					+ " ";
			break;

		// Combined view: the event's professional must equal DTO.getIdProfesional, and the event
		// or slot specialty must equal DTO.getIdServicioEspecialidad. The profSaludGralId argument
		// is not read in this case.
		case 5:
			// If either DTO id is null, its comparison is never true, so a missing id yields an
			// empty list rather than dropping that filter.
			QRY = "SELECT cita.CITA_PACIENTE_ID AS citaPacienteId, cita.USUARIO_REGISTRO AS usuarioRegistro, cita.FECHA_REGISTRO AS fechaRegistro,  cita.turno as turno, evento.HOSPITAL_ID AS hospitalId, DATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, DATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, DATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, episodio.EPISODIO_ID AS citaEpisodio, evento.EVENTO_ID AS citaEvento, DATE_FORMAT(cupo.FECHA_INICIO, '%H:%i') AS horaCita, DATE(cupo.FECHA_INICIO) AS fecha, CASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.NOMBRE ELSE tipoConsultaCupo.NOMBRE END  AS tipoConsulta, CASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.TIPO_CONSULTA_ID ELSE tipoConsultaCupo.TIPO_CONSULTA_ID END  AS tipoConsultaId, estatusCita.ESTATUS_CITA_ID AS statusId, estatusCita.NOMBRE AS status, paciente.ID_PACIENTE AS pacienteId, paciente.ID_PACIENTE AS idPaciente, paciente.NOMBRE AS nombre, paciente.PRIMER_APELLIDO AS primerApellido, paciente.SEGUNDO_APELLIDO AS segundoApellido, paciente.FECHA_NACIMIENTO AS edad, exp.NO_EXPEDIENTE AS noExpediente, pago.NOMBRE AS pago, prof.ADM_PROF_SALUD_GRAL_ID AS profesionalId, prof.NOMBRE AS medico, prof.PATERNO AS medicoAP, prof.MATERNO AS medicoMP, evento.evento_id AS eventoId, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servesp.SERV_ESPECIALIDAD_ID  ELSE servespCupo.SERV_ESPECIALIDAD_ID END AS especialidadId, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servesp.NOMBRE  ELSE servespCupo.NOMBRE END AS especialidad, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servbasc.SERV_BASICO_ID  ELSE servbasCupo.SERV_BASICO_ID END AS basicoId, CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL  "
					+ "	THEN servbasc.NOMBRE  ELSE servbasCupo.NOMBRE END AS basico, consultorio.NOMBRE AS consultorio, sexo.SEXO_ID AS sexoId, sexo.DESCRIPCION AS sexo, aseguradora.NOMBRE AS aseguradora, convenio.NOMBRE AS convenio, cita.TIPO_DERIVACION_ID AS TipoderivacionId, cita.INTERCONSULTA_ID AS interconsultaId, "

					+ "IFNULL((SELECT COUNT(NOTAS_ID) AS numNotas FROM cex_notas WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numNotas,"
					+ "IFNULL((SELECT COUNT(OBSERVACION_ID) AS numObservaciones FROM cex_observaciones WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numObservaciones,"
					+ "IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales,"


					+ "IFNULL((SELECT SUM(FCAP.IMPORTE) FROM fac_cargos_aseg_particular FCAP INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS BALANCE,"


					+ "( "
					+ "	SELECT IFNULL(SUM(FCAP.IMPORTE),0) "
					+ "	FROM fac_concil_aseg_particular FCAP "
					+ "	INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID "
					+ "	INNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "
					+ "	WHERE PEP.EVENTO_ID = evento.EVENTO_ID) AS CONCILIADO, "

					+ "IF(ISNULL((SELECT IFNULL(PE.EVENTO_ID, 1) "
					+ "		FROM fac_cargos_aseg_particular FCAP "
					+ "		INNER JOIN pac_evento_prestacion PE ON FCAP.EVENTO_PRESTACION_ID = PE.EVENTO_PRESTACION_ID "
					+ "		WHERE PE.EVENTO_ID = evento.EVENTO_ID LIMIT 1))=0, 1, 0) AS SEPARACION, "

					+ "agenda.ADM_AGENDA_ID AS agendaId,  "
					+ "agenda.REQUIERE_CONFIRMAR AS requiereConfirmar, "
					+ "cupo.FECHA_CONFIRMACION_ASISTENCIA AS fechaConfirmacion, "
					+ "cupo.USUARIO_CONFIRMACION_ASISTENCIA AS usuarioConfirmacion, "
					+ "cupo.ADM_AGENDA_CUPO_ID AS cupoId, "
					+ "agenda.TIPO_AGENDA AS tipoAgenda,CASE WHEN agenda.EQUIPO_ID IS NULL AND agenda.PERSONAL_ID IS NULL AND cupo.CONSULTORIO_ID IS NULL AND cupo.PERSONAL_ID IS NULL "
					+ "	THEN 1  ELSE 0 END AS banderaServicios, "
					+ "CASE WHEN (agenda.TIPO_AGENDA = 2 AND cupo.CONSULTORIO_ID IS NULL) OR (agenda.TIPO_AGENDA = 1 AND cupo.CONSULTORIO_ID IS NULL) THEN 1 ELSE 0 END AS requiereConsultorio, "
					+ "CASE WHEN (cupo.PERSONAL_ID IS NULL AND agenda.PERSONAL_ID IS NULL) THEN 1 ELSE 0 END AS requierePersonal "

					+ "FROM "
					+ "cex_cita_paciente cita "

					+ "LEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.USUARIO_ELIMINACION IS NULL "
					+ "LEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID "  
					+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaAgenda ON agenda.TIPO_CONSULTA_ID = tipoConsultaAgenda.TIPO_CONSULTA_ID "
					+ "LEFT JOIN adm_cat_tipo_consulta tipoConsultaCupo ON cupo.TIPO_CONSULTA_ID = tipoConsultaCupo.TIPO_CONSULTA_ID "
					+ "LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID "
					+ "LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID "
					+ "LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
					+ "LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
					+ "LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "
					+ "LEFT JOIN adm_personal prof ON evento.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID "
					+ "LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID "

					+ "LEFT JOIN adm_cat_serv_especialidad servespCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = servespCupo.SERV_ESPECIALIDAD_ID "

					+ "LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID "
					+ "LEFT JOIN adm_cat_serv_basico servbasCupo ON servespCupo.SERV_BASICO_ID = servbasCupo.SERV_BASICO_ID "
					+ "LEFT JOIN adm_consultorio consultorio ON cupo.CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
					+ "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
					
					+ "LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = "
					+ "	(	"
					+ "		SELECT PAC_ASEGURADORA_ID "
					+ "		FROM pac_aseguradora paseg "
					+ "		INNER JOIN pac_convenio_aseguradora PCA ON paseg.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID "
					+ "		INNER JOIN core_aseguradora_hospital C2 ON PCA.ASEGURADORA_HOSPITAL_ID = C2.ASEGURADORA_HOSPITAL_ID AND C2.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "		WHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE "
					+ "		ORDER BY paseg.PRIORIDAD ASC LIMIT 1) "
					
					+ "LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID "
					+ "LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID "
					+ "LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID "
					
					
					+ "LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "WHERE evento.HOSPITAL_ID = "+ DTO.getIdHospital() +" "
					+ "AND cita.ESTATUS_CITA_ID < 7   AND DATE(cupo.FECHA_INICIO) BETWEEN DATE('"+ date.format(DTO.getFecheCita()) +"') AND DATE('"+ dateFinal.format(DTO.getFechaFinal()) +"') "
					+ "AND cupo.FECHA_ELIMINACION IS NULL  AND cupo.USUARIO_ELIMINACION IS NULL "
					+ "AND prof.ADM_PROF_SALUD_GRAL_ID = "+ DTO.getIdProfesional() +" "
					+ " AND (servesp.SERV_ESPECIALIDAD_ID = "+ DTO.getIdServicioEspecialidad() +" OR servespCupo.SERV_ESPECIALIDAD_ID = "+ DTO.getIdServicioEspecialidad() +") "
					+"GROUP BY "
					+ "convenio.NOMBRE, "
					+ "aseguradora.NOMBRE, "
					+ "sexo.DESCRIPCION, "
					+ "sexo.SEXO_ID, "
					+ "consultorio.NOMBRE, "
					+ "servesp.NOMBRE, "
					+ "servesp.SERV_ESPECIALIDAD_ID, "
					+ "prof.MATERNO, "
					+ "prof.PATERNO, "
					+ "prof.NOMBRE, "
					+ "pago.NOMBRE, "
					+ "paciente.FECHA_NACIMIENTO, "
					+ "paciente.SEGUNDO_APELLIDO, "
					+ "paciente.PRIMER_APELLIDO, "
					+ "paciente.NOMBRE, "
					+ "paciente.ID_PACIENTE, "
					+ "estatusCita.NOMBRE, "
					+ "estatusCita.ESTATUS_CITA_ID, "
					+ "cupo.FECHA_INICIO, "
					+ "evento.EVENTO_ID, "
					+ "episodio.EPISODIO_ID, "

					+ "cita.HORA_SALIDA, "
					+ "cita.HORA_LLEGADA, "
					+ "cita.HORA_ENTRADA, "
					+ "cita.FECHA_REGISTRO, "
					+ "cita.USUARIO_REGISTRO, "
					+ "cita.CITA_PACIENTE_ID, "
					+ "exp.NO_EXPEDIENTE, "
					+ "evento.HOSPITAL_ID, "
					+ "servbasc.SERV_BASICO_ID, "
					+ "servbasc.NOMBRE, "
					+ "prof.ADM_PROF_SALUD_GRAL_ID, "
					+ "cita.TIPO_DERIVACION_ID , "
					+ "cita.INTERCONSULTA_ID  "
					+ "ORDER BY "
					+ "cupo.FECHA_INICIO ASC"
					+ " ";
			break;
		// Any code other than 1 to 5 ends the call with a checked Exception before the mapper is
		// reached.
		default:
			throw new Exception("Tipo de consulta no soportado");
		}

		// Runs whichever statement the switch chose. The rows carry the column aliases of
		// listarConsultas_Hospital plus turno and eventoId.
		return listaConsultasDAOMyBatis.listarConsultas_ServicioProfesional(QRY);
	}

	/**
	 * Returns the whole derivation-type catalog with no WHERE clause, so rows of every estatus and
	 * every idioma_app_id are included. There is no ORDER BY, so row order is whatever the
	 * database returns.
	 */
	@Override
	public List<TipoDerivacionDTO> obtenerTipoDerivacionCpl(){
		String QRY = "SELECT "
				+ "tipo_derivacion_id AS tipoDerivacionId, "
				+ "cve, "
				+ "nombre, "
				+ "descripcion, "
				+ "valor_default AS indicaDefault, "
				+ "estatus AS status, "
				+ "usuario_registro AS usuarioRegistra, "
				+ "fecha_registro AS fechaRegistro, "
				+ "idioma_app_id AS idiomaAppId "
				+ "FROM "
				+ "nom_cat_tipo_derivacion";

		return listaConsultasDAOMyBatis.obtenerTipoDerivacionCpl(QRY);
	}

	/**
	 * Reprogramming-reason catalog, loaded unfiltered and unordered like the derivation types.
	 * Only the id column gets its own alias, motivoReprogrId; the shared columns keep
	 * indicaDefault, status and usuarioRegistra.
	 */
	@Override
	public List<MotivoReprogrCitaDTO> obtenerMotivoReprogrCitaCpl(){
		String QRY = "SELECT "
				+ "motivo_reprogr_cita_id AS motivoReprogrId, "
				+ "cve, "
				+ "nombre, "
				+ "descripcion, "
				+ "valor_default AS indicaDefault, "
				+ "estatus AS status, "
				+ "usuario_registro AS usuarioRegistra, "
				+ "fecha_registro AS fechaRegistro, "
				+ "idioma_app_id AS idiomaAppId "
				+ "FROM "
				+ "nom_cat_motivo_reprogr_cita";

		return listaConsultasDAOMyBatis.obtenerMotivoReprogrCitaCpl(QRY);
	}

	/**
	 * Cancellation-reason catalog with the same unfiltered shape; its id arrives as motivoAnulaId.
	 */
	@Override
	public List<MotivoAnulaCitaDTO> obtenerMotivoAnulaCitaCpl(){
		String QRY = "SELECT "
				+ "motivo_anula_cita_id AS motivoAnulaId, "
				+ "cve, "
				+ "nombre, "
				+ "descripcion, "
				+ "valor_default AS indicaDefault, "
				+ "estatus AS status, "
				+ "usuario_registro AS usuarioRegistra, "
				+ "fecha_registro AS fechaRegistro, "
				+ "idioma_app_id AS idiomaAppId "
				+ "FROM "
				+ "nom_cat_motivo_anula_cita";

		return listaConsultasDAOMyBatis.obtenerMotivoAnulaCitaCpl(QRY);
	}

	/**
	 * Appointment-status catalog. The list queries keep only appointments whose ESTATUS_CITA_ID is
	 * below 7, so statuses from 7 upward appear here but never in those lists.
	 */
	@Override
	public List<EstatusCitaDTO> obtenerEstatusCitaCpl(){
		String QRY = "SELECT "
				+ "estatus_cita_id AS estatusCitaId, "
				+ "cve, "
				+ "nombre, "
				+ "descripcion, "
				+ "valor_default AS indicaDefault, "
				+ "estatus AS status, "
				+ "usuario_registro AS usuarioRegistra, "
				+ "fecha_registro AS fechaRegistro, "
				+ "idioma_app_id AS idiomaAppId "
				+ "FROM "
				+ "nom_cat_estatus_cita";
		return listaConsultasDAOMyBatis.obtenerEstatusCitaCpl(QRY);
	}

	/**
	 * Observations of one appointment, newest first; MySQL accepts the select alias fechaRegistro
	 * in ORDER BY. A null citaPacienteId produces cita_paciente_id = null, which matches nothing,
	 * so the list comes back empty.
	 */
	@Override
	public List<ObservacionesDTO> obtenerObservacionesByLista(Integer citaPacienteId){
		String QRY ="SELECT "
				+ "observacion_id AS observacionId, "
				+ "observacion AS observacion, "
				+ "usuario_registro AS usuarioRegistra, "
				+ "fecha_registro AS fechaRegistro "
				+ "FROM "
				+ "cex_observaciones "
				+ "WHERE cita_paciente_id = "+ citaPacienteId +" "
				+ "ORDER BY "
				+ "fechaRegistro DESC";
		return listaConsultasDAOMyBatis.obtenerObservacionesByLista(QRY);

	}


	/**
	 * Notes of one appointment, newest first. The inner join with cex_cita_paciente returns notes
	 * only while their appointment row exists. The numNotas count in the list queries counts the
	 * same cex_notas rows by CITA_PACIENTE_ID.
	 */
	@Override
	public List<NotasCitaDTO> obtenerNotasByLista(Integer citaPacienteId){
		String QRY ="     select"
				+ "         this_.NOTAS_ID as notasId,"
				+ "         this_.NOTA as nota,"
				+ "         this_.USUARIO_REGISTRO as usuarioRegistra,"
				+ "         this_.FECHA_REGISTRO as fechaRegistro "
				+ "     from"
				+ "         cex_notas this_ "
				+ "     inner join"
				+ "         cex_cita_paciente lista1_ "
				+ "             on this_.CITA_PACIENTE_ID=lista1_.CITA_PACIENTE_ID "
				+ "     where"
				+ "         lista1_.CITA_PACIENTE_ID= "+ citaPacienteId +" "
				+ "     order by"
				+ "         fechaRegistro desc";

		return listaConsultasDAOMyBatis.obtenerNotasByLista(QRY);
	}


	/**
	 * Active basic services of a hospital that have at least one active specialty of event type 2,
	 * sorted by name. DISTINCT is needed because the join yields one row per qualifying specialty;
	 * a service with three such specialties would otherwise appear three times.
	 */
	@Override
	public List<ServBasicoDTO> listarServiciosBasicos(Integer hospitalId){

		String QRY = "SELECT DISTINCT "
				+" BASICO.SERV_BASICO_ID AS servBasicoId, "
				+" BASICO.CLAVE AS clave, "
				+" BASICO.NOMBRE AS nombre, "
				+" BASICO.DESCRIPCION AS descripcion, "
				+" BASICO.MEDICO AS medico "
				+" FROM adm_cat_serv_basico BASICO "
				+" INNER JOIN adm_hospital HSP ON BASICO.HOSPITAL_ID = HSP.HOSPITAL_ID "
				+" INNER JOIN adm_cat_serv_especialidad SE ON BASICO.SERV_BASICO_ID = SE.SERV_BASICO_ID "
				+" INNER JOIN nom_cat_tipo_evento TE ON SE.TIPO_EVENTO_ID = TE.TIPO_EVENTO_ID WHERE HSP.HOSPITAL_ID = "+ hospitalId +" AND BASICO.ESTATUS = 1 AND SE.ESTATUS = 1 AND TE.TIPO_EVENTO_ID = 2 "
				+" ORDER BY BASICO.NOMBRE ";

		return listaConsultasDAOMyBatis.listarServiciosBasicos(QRY);
	}

	/**
	 * Ids of the appointment's referrals that have no usuario_anulacion yet. Once
	 * actualizarCoreReferenciaExterna fills that column for a referral, it no longer appears here.
	 */
	@Override
	public List<Integer> listarReferencias(Integer cexCitaPacienteId){

		String QRY = "SELECT re.REFERENCIA_EXTERNA_ID AS id FROM core_referencia_externa re WHERE re.CITA_PACIENTE_ID = "+ cexCitaPacienteId +" AND re.USUARIO_ANULACION is null ";

		return listaConsultasDAOMyBatis.listarReferencias(QRY);
	}

	/**
	 * Takes a referral id such as those listarReferencias returns and lists the ids of its
	 * counter-referrals that have not been annulled. actualizarCoreContrarreferenciaExterna is
	 * what removes an entry from this list.
	 */
	@Override
	public List<Integer> listarContrarreferencias(Integer referenciaId){

		String QRY = "SELECT "
				+ "re.CONTRARREFERENCIA_EXTERNA_ID AS id "
				+ "FROM "
				+ "core_contrarreferencia_externa re "
				+ "WHERE "
				+ "re.REFERENCIA_EXTERNA_ID = "+ referenciaId +" "
				+ "AND re.USUARIO_ANULACION is null ";

		return listaConsultasDAOMyBatis.listarContrarreferencias(QRY);
	}

	/**
	 * Staff linked to a specialty whose agent type has CVE 'EMME'. The display name is PATERNO,
	 * then a space only when MATERNO is present, then MATERNO or nothing, then a comma and space,
	 * then NOMBRE. For example, paterno A, materno B, nombre C gives "A B, C", and with no materno
	 * it gives "A, C". ORDER BY 2 sorts by that name. Nothing removes duplicates, so a person
	 * linked to the specialty through several data rows appears once per link.
	 */
	@Override
	public List<ProfSaludNombreCompletoDTO> listarMedicosServicioEspecialidad(Integer servEspecialidadId){

		String QRY = "SELECT "
				+ "prof.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, "
				+ "CONCAT(prof.PATERNO , IF(ISNULL(prof.MATERNO)=0, ' ', '') , IFNULL(prof.MATERNO, '') , ', ' , prof.NOMBRE) AS nombreCompleto "
				+ "FROM adm_personal prof "
				+ "	LEFT JOIN nom_cat_tipo_agente ncta ON prof.TIPO_AGENTE_ID = ncta.TIPO_AGENTE_ID "
				+ "	LEFT JOIN adm_personal_datos dp ON prof.ADM_PROF_SALUD_GRAL_ID = dp.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN adm_personal_especialidades esp ON dp.ADM_PROF_SALUD_DATAPROF_ID = esp.ADM_PROF_SALUD_DATAPROF_ID "
				+ "WHERE esp.SERV_ESPECIALIDAD_ID = "+ servEspecialidadId +" "
				+ "AND ncta.CVE = 'EMME' "
				+ "ORDER BY 2 ASC";

		return listaConsultasDAOMyBatis.listarMedicosServicioEspecialidad(QRY);
	}

	/**
	 * Looks up a request for the patient on the given day whose ESTATUS_PETICION_ID is 1. The day
	 * is formatted without a time and compared by plain equality, not through DATE(). A null
	 * fechaPrevista throws a NullPointerException in format before the query is sent.
	 */
	@Override
	public PacPeticionArchClinicoDTO buscarPeticion(Integer pacienteId, Date fechaPrevista){
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
		String QRY = "SELECT "
				+ "peticion.PETICION_ARCH_CLINICO_ID AS peticionArchClinicoId "
				+ "FROM "
				+ "pac_peticion_arch_clinico peticion "
				+ "WHERE "
				+ "peticion.ID_PACIENTE = "+ pacienteId +" "
				+ "AND peticion.FECHA_PREVISTA = '"+ date.format(fechaPrevista) +"' "
				+ "AND peticion.ESTATUS_PETICION_ID=1";

		return listaConsultasDAOMyBatis.buscarPeticion(QRY);
	}

	/**
	 * Loads one appointment with its event, patient, office and episode data. The office comes
	 * from the event's UBICACION_CONSULTORIO_ID, not from the slot. Columns of joined tables carry
	 * prefixed aliases such as pp_nombre and pe2_diagnostico_evento_id. Every join is LEFT OUTER,
	 * so an appointment without an event still returns its own columns, with the joined ones null.
	 */
	@Override
	public CexCitaPacienteDTO obtenerCexCitaPaciente(Integer cexCitaPacienteId) {
		String QRY = "SELECT\n"
				+ "	ccp.CITA_PACIENTE_ID AS citaPacienteId,\n"
				+ "	ccp.ADM_AGENDA_CUPO_ID AS admAgendaCupoId,\n"
				+ "	ccp.ESTATUS_CITA_ID AS estatusCitaId,\n"
				+ "	ccp.HORA_ENTRADA AS horaEntrada,\n"
				+ "	ccp.HORA_LLEGADA AS horaLlegada,\n"
				+ "	ccp.HORA_SALIDA AS horaSalida,\n"
				+ "	ccp.ESTADO_PAGO_ID AS estadoPagoId,\n"
				+ "	ccp.fecha_registro AS fechaRegistro,\n"
				+ "	pe.serv_especialidad_id AS pe_serv_especialidad_id,\n"
				+ "	pp.nombre AS pp_nombre,\n"
				+ "	pp.primer_apellido AS pp_primer_apellido,\n"
				+ "	pp.segundo_apellido AS pp_segundo_apellido,\n"
				+ "	ac.consultorio_id AS ac_consultorio_id,\n"
				+ "	pp.ID_PACIENTE as idPaciente,\n"
				+ "	pe.hospital_id as hospitalId,\n"
				+ "	pe.evento_id  as eventoId,\n"
				+ "	pe2.diagnostico_evento_id AS pe2_diagnostico_evento_id\n"
				+ "FROM\n"
				+ "	cex_cita_paciente ccp\n"
				+ "LEFT OUTER JOIN pac_evento pe ON\n"
				+ "	ccp.EVENTO_ID = pe.EVENTO_ID\n"
				+ "LEFT OUTER JOIN pac_paciente pp ON\n"
				+ "	pe.id_paciente = pp.id_paciente\n"
				+ "LEFT OUTER JOIN adm_cat_serv_especialidad acse ON\n"
				+ "	pe.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID\n"
				+ "LEFT OUTER JOIN adm_consultorio ac ON\n"
				+ "	pe.UBICACION_CONSULTORIO_ID = ac.CONSULTORIO_ID\n"
				+ "LEFT OUTER JOIN pac_episodio pe2 ON\n"
				+ "	pe.episodio_id = pe2.episodio_id\n"
				+ "WHERE\n"
				+ "	ccp.CITA_PACIENTE_ID = "+cexCitaPacienteId;
		return listaConsultasDAOMyBatis.obtenerCexCitaPaciente(QRY);
	}

	/**
	 * Returns the start timestamp of a slot. Unlike the list queries, it ignores the deletion
	 * markers, so it still answers for a slot soft-deleted by actualizarAdmAgendaCupo or
	 * actualizarAdmAgendaCupoAnterior.
	 */
	@Override
	public Date obtenerAdmAgendaCupoFechaInicio(Integer admAgendaCupoId) {
		String QRY = "SELECT \n"
				+ "	FECHA_INICIO AS fechaInicio\n"
				+ "FROM \n"
				+ "	adm_agenda_cupo\n"
				+ "WHERE \n"
				+ "	ADM_AGENDA_CUPO_ID="+admAgendaCupoId;
		return listaConsultasDAOMyBatis.obtenerAdmAgendaCupoFechaInicio(QRY);
	}

	/**
	 * Sets the status and the arrival time in one statement, with the arrival time written to the
	 * second. A null getHoraLlegada throws in format, so the status is not changed either.
	 * desconfirmacionEstatus reuses the same mapper method to run its other UPDATE statements.
	 */
	@Override
	public Integer actualizarCexCitaPaciente(CexCitaPacienteDTO cexCitaPacienteDTO) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY = "UPDATE \n"
				+ "	cex_cita_paciente SET \n"
				+ "	estatus_cita_id="+cexCitaPacienteDTO.getEstatusCitaId()+","
				+ " \thora_llegada='"+date.format(cexCitaPacienteDTO.getHoraLlegada())+"' "
				+ "WHERE \n"
				+ "	cita_paciente_id="+cexCitaPacienteDTO.getCitaPacienteId();
		return listaConsultasDAOMyBatis.actualizarCexCitaPaciente(QRY);
	}

	/**
	 * Appends a log row stamped by the database clock through NOW(). modulo, accion and actorId
	 * are placed without quotes, so they must be numbers. funcion, cadena and usuario are escaped
	 * and quoted.
	 */
	@Override
	public Integer insertarMonBitacora(MonBitacoraDTO monBitacoraDTO) {
		String QRY="INSERT INTO \n"
				+ "	mon_bitacora "
				+ "	(modulo, "
				+ "	accion, "
				+ "	funcion, "
				+ "	cadena, "
				+ "	usuario, "
				+ "	fecha_registro, "
				+ "	actor_id) VALUES "
				+ "	("+ monBitacoraDTO.getModulo() +", "
				+ "	" + monBitacoraDTO.getAccion()+", "
				+ "	'" + escaparTexto(monBitacoraDTO.getFuncion())+"', "
				+ "	'" + escaparTexto(monBitacoraDTO.getCadena())+"', "
				+ "	'" + escaparTexto(monBitacoraDTO.getUsuario())+"', "
				+ "	NOW(), "
				+ "	" + monBitacoraDTO.getActorId()+")";
		return listaConsultasDAOMyBatis.insertarMonBitacora(QRY);
	}

	/**
	 * Annuls a counter-referral by recording who annulled it and when; afterwards
	 * listarContrarreferencias no longer returns it. fechaAnulacion must be set, since format
	 * throws on null.
	 */
	@Override
	public Integer actualizarCoreContrarreferenciaExterna(CoreContrarreferenciaExternaDTO coreContrarreferenciaExternaDTO) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY = "UPDATE \n"
				+ "	core_contrarreferencia_externa SET \n"
				+ "	usuario_anulacion='"+escaparTexto(coreContrarreferenciaExternaDTO.getUsuarioAnulacion())+"', \n"
				+ "	fecha_anulacion='"+date.format(coreContrarreferenciaExternaDTO.getFechaAnulacion())+"' \n"
				+ "WHERE \n"
				+ "	contrarreferencia_externa_id="+coreContrarreferenciaExternaDTO.getContrarreferenciaExternaId();
		return listaConsultasDAOMyBatis.actualizarCoreContrarreferenciaExterna(QRY);
	}

	/**
	 * Counterpart of actualizarCoreContrarreferenciaExterna for referrals; it hides the referral
	 * from listarReferencias. Its counter-referrals are not touched, so listarContrarreferencias
	 * still returns them for this referral id.
	 */
	@Override
	public Integer actualizarCoreReferenciaExterna(CoreReferenciaExternaDTO coreReferenciaExternaDTO) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY = "UPDATE \n"
				+ "	core_referencia_externa SET \n"
				+ "	usuario_anulacion='"+escaparTexto(coreReferenciaExternaDTO.getUsuarioAnulacion())+"', \n"
				+ "	fecha_anulacion='"+date.format(coreReferenciaExternaDTO.getFechaAnulacion())+"' \n"
				+ "WHERE \n"
				+ "	referencia_externa_id="+coreReferenciaExternaDTO.getReferenciaExternaId();
		return listaConsultasDAOMyBatis.actualizarCoreReferenciaExterna(QRY);
	}

	@Override
	public Integer obtenerPacEpisodio(Integer episodioId) {
		String QRY="SELECT \n"
				+ "    pe.DIAGNOSTICO_EVENTO_ID AS diagnosticoEventoId\n"
				+ "FROM \n"
				+ "    pac_episodio pe\n"
				+ "WHERE \n"
				+ "    pe.EPISODIO_ID="+ episodioId;
		return null;
	}

	/**
	 * Reverts or adjusts an appointment's progress according to op: 2 sets the status and arrival
	 * time, 3 the status and entry time, 4 reopens the event and episode and clears the exit time
	 * and derivation, and 5 changes the status only. Time values are concatenated as given,
	 * without date formatting, and a null time becomes SQL NULL, clearing that column. A null op
	 * throws a NullPointerException when the switch unboxes it. Any other value adds no
	 * assignment, leaving SET directly before WHERE, which the database rejects.
	 */
	@Override
	public Integer desconfirmacionEstatus(CexCitaPacienteDTO cexCitaPacienteDTO, Integer op) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY = "UPDATE \n"
				+ "	cex_cita_paciente SET ";
		switch (op) {
		case 2:
			QRY+="	 estatus_cita_id="+cexCitaPacienteDTO.getEstatusCitaId()+", "
					+ "	hora_llegada="+ cexCitaPacienteDTO.getHoraLlegada()+"  "; 
			break;
		case 3:
			QRY+="	 estatus_cita_id="+cexCitaPacienteDTO.getEstatusCitaId()+", "
					+ "	hora_entrada="+ cexCitaPacienteDTO.getHoraEntrada()+"  "; 
			break;
		case 4:
			// Reabre el evento y el episodio de la cita antes de revertir su estatus
			Integer id = listaConsultasDAOMyBatis.obtenerID("SELECT "
					+ "			pe.evento_id "
					+ "		FROM "
					+ "			cex_cita_paciente ccp "
					+ "		LEFT OUTER JOIN pac_evento pe ON "
					+ "			ccp.EVENTO_ID = pe.EVENTO_ID"
					+ " WHERE ccp.CITA_PACIENTE_ID = "+ cexCitaPacienteDTO.getCitaPacienteId());
			// The event id is looked up through the appointment. If the appointment has no event,
			// the id is null, the condition becomes evento_id = null and no row changes.
			// actualizarCexCitaPaciente is used here only to run this UPDATE on pac_evento.
			listaConsultasDAOMyBatis.actualizarCexCitaPaciente("UPDATE pac_evento SET fecha_cierre = null WHERE evento_id = "+ id);
			
			// The episode is reached through the same event join. Reusing id means the event id is
			// no longer available after this assignment.
			id = listaConsultasDAOMyBatis.obtenerID("SELECT "
					+ "			pe2.episodio_id "
					+ "		FROM "
					+ "			cex_cita_paciente ccp "
					+ "		LEFT OUTER JOIN pac_evento pe ON "
					+ "			ccp.EVENTO_ID = pe.EVENTO_ID"
					+ "		LEFT OUTER JOIN pac_episodio pe2 ON "
					+ "			pe.episodio_id = pe2.episodio_id"
					+ " WHERE ccp.CITA_PACIENTE_ID = "+ cexCitaPacienteDTO.getCitaPacienteId());
			
			// These updates and the final one are separate mapper calls. This method declares no
			// transaction, so whether they commit together depends on a transaction opened by the
			// caller.
			listaConsultasDAOMyBatis.actualizarCexCitaPaciente("UPDATE pac_episodio SET fecha_cierre = null WHERE episodio_id = "+ id);
			
			// Besides the exit time, the derivation choice is wiped together with its user and
			// date, so TipoderivacionId reads null for this appointment in the list queries.
			QRY+="	 estatus_cita_id="+cexCitaPacienteDTO.getEstatusCitaId()+", "
					+ "	hora_salida="+ cexCitaPacienteDTO.getHoraSalida()+", "
					+ "	tipo_derivacion_id=NULL, "
					+ "	tipo_derivacion_usuario=NULL, "
					+ "	tipo_derivacion_fecha=NULL "; 
			break;
		case 5:
			QRY+="	 estatus_cita_id="+cexCitaPacienteDTO.getEstatusCitaId()+" ";
			break;
		}



		// Appended after the switch so that every op affects only the given appointment. Without a
		// citaPacienteId the condition becomes = null and nothing is updated.
		QRY+="WHERE \n"
				+ "	cita_paciente_id="+cexCitaPacienteDTO.getCitaPacienteId();

		return listaConsultasDAOMyBatis.actualizarCexCitaPaciente(QRY);
	}

	/**
	 * Sets estatus on the adm_agenda_cupos row whose cupo_id matches. Both values are inserted
	 * without quotes, so a null in either one becomes SQL NULL.
	 */
	@Override
	public Integer ActualizarAdmAgendaCupos(Integer cupoId, Integer status) {
		String QRY = "UPDATE adm_agenda_cupos SET estatus = "+ status +" WHERE cupo_id="+ cupoId;
		return listaConsultasDAOMyBatis.actualizarEntidad(QRY);
	}

	/**
	 * Stores a cancellation reason for an appointment with the timestamp supplied in the DTO. The
	 * note and observation inserts use NOW() instead, but here fechaRegistro comes from the caller
	 * and must not be null.
	 */
	@Override
	public Integer guardarCexMotivoAnulacion(CexMotivoAnulacionDTO cexMotivoAnulacionDTO) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY = "INSERT INTO \n"
				+ "	cex_motivo_anulacion "
				+ "		(motivo_anula_id,"
				+ "		fecha_registro, "
				+ "		usuario, "
				+ "		cita_paciente_id) VALUES "
				+ "	("+ cexMotivoAnulacionDTO.getMotivoAnulaId() +", "
				+ "	'"+ date.format(cexMotivoAnulacionDTO.getFechaRegistro()) +"', "
				+ "	'"+ escaparTexto(cexMotivoAnulacionDTO.getUsuario()) +"', "
				+ "	"+ cexMotivoAnulacionDTO.getCitaPacienteId() +")";
		
		return listaConsultasDAOMyBatis.actualizarEntidad(QRY);
	}

	/**
	 * Soft-deletes a slot by filling fecha_eliminacion and usuario_eliminacion from the DTO. The
	 * list queries require both to be null, so after this call the appointments on the slot drop
	 * out of listarConsultas_Hospital and listarConsultas_ServicioProfesional, while the rows stay
	 * in the table.
	 */
	@Override
	public Integer actualizarAdmAgendaCupo(AdmAgendaCupoDTO admAgendaCupoDTO) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY = "UPDATE \n"
				+ "	adm_agenda_cupo SET \n"
				+ "	fecha_eliminacion= '"+ date.format(admAgendaCupoDTO.getFechaEliminacion()) +"', \n"
				+ "	usuario_eliminacion='"+ escaparTexto(admAgendaCupoDTO.getUsuarioEliminacion()) +"'  \n"
				+ "WHERE \n"
				+ "	ADM_AGENDA_CUPO_ID="+admAgendaCupoDTO.getAdmAgendaCupoId();
		
		return listaConsultasDAOMyBatis.actualizarEntidad(QRY);
	}

	/**
	 * Logs one service movement for an event. Both dates come from NOW(), and the registering user
	 * is taken from the Spring Security context of the current thread. With no authentication
	 * present, getAuthentication() returns null and the call fails before any SQL is built.
	 * motivo_anulacion_prest_id and tipo_movimiento are fixed at 1 and 2 for every row this method
	 * writes.
	 */
	@Override
	public Integer guardarPacEventoPrestacionBitacora(PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacoraDTO) {
		String QRY = "INSERT INTO \n"
				+ "	pac_evento_prestacion_bitacora "
				+ "		(evento_id, "
				+ "		producto_prestacion_id, "
				+ "		cantidad, "
				+ "		fecha_carga, "
				+ "		fecha_registro, "
				+ "		usuario_registro, "
				+ "		motivo_anulacion_prest_id, "
				+ "		tipo_movimiento) VALUES "
				+ "	("+ pacEventoPrestacionBitacoraDTO.getEventoId() +", "
				+ "	"+ pacEventoPrestacionBitacoraDTO.getPrductoPrestacionId() +", "
				+ "	"+ pacEventoPrestacionBitacoraDTO.getCantidad() +", "
				+ "	NOW(), "
				+ "	NOW(), "
				+"	'"+escaparTexto(SecurityContextHolder.getContext().getAuthentication().getName())+"', "
				+ "	1, "
				+ "	2)";
		return listaConsultasDAOMyBatis.guardarEntidad(QRY);
	}

	/**
	 * Reads one agenda's type, duration, assigned staff and number of patients. TIPO_AGENDA is the
	 * same value the list queries test against 1 and 2.
	 */
	@Override
	public AdmAgendaDTO obtenerAdmAgenda(Integer agendaId) {
		String QRY = "SELECT \n"
				+ "	adm_agenda_id AS admAgendaId, \n"
				+ "	tipo_agenda AS tipoAgenda, \n"
				+ "	duracion AS duracion,\n"
				+ "	personal_id AS personalId,\n"
				+ "	num_pacientes AS numPacientes\n"
				+ "  FROM \n"
				+ "	  adm_agenda \n"
				+ "  WHERE \n"
				+ "	  adm_agenda_id= "+ agendaId;
		return listaConsultasDAOMyBatis.obtenerAdmAgenda(QRY);
	}

	/**
	 * Creates a slot in an agenda with the given start and end, both of which must be set because
	 * format throws on null. No deletion markers are written, so the list queries can show the
	 * slot once an appointment points to it through actualizarCexCitaPacienteCupoId.
	 */
	@Override
	public Integer guardarAdmAgendaCupoNuevo(AdmAgendaCupoDTO admAgendaCupoDTO) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY = "INSERT INTO \n"
				+ "	adm_agenda_cupo "
				+ "		(adm_agenda_id, "
				+ "		fecha_inicio, "
				+ "		fecha_fin, "
				+ "		cupo_extra, "
				+ "		fecha_registro, "
				+ "		usuario_registro) VALUES "
				+ "	("+ admAgendaCupoDTO.getAdmAgendaId() +", "
				+ "	'"+ date.format(admAgendaCupoDTO.getFechaInicio()) +"', "
				+ "	'"+ date.format(admAgendaCupoDTO.getFechaFin()) +"', "
				+ "	"+ admAgendaCupoDTO.getCupoExtra() +", "
				+ "	NOW(), "
				+ "	'"+ escaparTexto(admAgendaCupoDTO.getUsuarioRegistro()) +"')";
		
		return listaConsultasDAOMyBatis.guardarEntidad(QRY);
	}

	/**
	 * Records a reprogramming reason that links the appointment to a slot id, stamped with NOW()
	 * and the escaped name of the user who registered it.
	 */
	@Override
	public Integer guardarCexMotivoReprogramacion(CexMotivoReprogramacionDTO cexMotivoReprogramacionDTO) {
		String QRY = "INSERT INTO \n"
				+ "	cex_motivo_reprogramacion "
				+ "		(motivo_reprog_id, "
				+ "		usuario_registro, "
				+ "		fecha_registro, "
				+ "		cita_paciente_id, "
				+ "		adm_agenda_cupo_id) VALUES "
				+ "	("+ cexMotivoReprogramacionDTO.getMotivoReprogId() +", "
				+ "	'"+escaparTexto(cexMotivoReprogramacionDTO.getUsuarioRegistra())+"', "
				+ "	NOW(), "
				+ "	"+ cexMotivoReprogramacionDTO.getCitaPacienteId() +", "
				+ "	"+ cexMotivoReprogramacionDTO.getAdmAgendaCupoId() +")";
		
		return listaConsultasDAOMyBatis.guardarEntidad(QRY);
	}

	/**
	 * Rewrites an archive request's registration and planned dates, both with time of day. Neither
	 * date may be null, since format throws.
	 */
	@Override
	public Integer actualizarPacPeticionArchClinico(PacPeticionArchClinicoDTO pacPeticionArchClinico) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY = "UPDATE \n"
				+ "	pac_peticion_arch_clinico SET \n"
				+ "	fecha_registro='"+ date.format(pacPeticionArchClinico.getFechaRegistro()) +"', \n"
				+ "	fecha_prevista='"+ date.format(pacPeticionArchClinico.getFechaPrevista()) +"' "
				+ "WHERE "
				+ "peticion_arch_clinico_id="+ pacPeticionArchClinico.getPeticionArchClinicoId();
		
		return listaConsultasDAOMyBatis.actualizarEntidad(QRY);
	}

	/**
	 * Points an appointment to another slot. The list queries reach the slot, the agenda and the
	 * appointment time only through this column, so afterwards the appointment is listed under the
	 * new slot's start time and agenda.
	 */
	@Override
	public Integer actualizarCexCitaPacienteCupoId(CexCitaPacienteDTO cexCitaPaciente) {
		String QRY =" UPDATE \n"
				+ "	cex_cita_paciente SET \n"
				+ "	adm_agenda_cupo_id= "+ cexCitaPaciente.getAdmAgendaCupoId() +" "
				+ "WHERE \n"
				+ "	cita_paciente_id="+cexCitaPaciente.getCitaPacienteId();
		return listaConsultasDAOMyBatis.actualizarEntidad(QRY);
	}

	/**
	 * Soft-deletes a slot like actualizarAdmAgendaCupo does, but stamps fecha_eliminacion with the
	 * database's NOW() instead of a DTO date. Only the user name and slot id are read from the
	 * DTO.
	 */
	@Override
	public Integer actualizarAdmAgendaCupoAnterior(AdmAgendaCupoDTO admAgendaCupoDTO) {
		String QRY = "UPDATE \n"
				+ "	adm_agenda_cupo SET \n"
				+ "	 fecha_eliminacion=NOW(), \n"
				+ "	 usuario_eliminacion='"+escaparTexto(admAgendaCupoDTO.getUsuarioEliminacion())+"'  "
				+ "WHERE \n"
				+ "	 adm_agenda_cupo_id="+admAgendaCupoDTO.getAdmAgendaCupoId();
		
		return listaConsultasDAOMyBatis.actualizarEntidad(QRY);
	}

	/**
	 * Adds a note stamped with NOW(). It raises the numNotas count that the list queries compute
	 * for the appointment. It also appears at the top of obtenerNotasByLista unless another note
	 * has the same or a later timestamp.
	 */
	@Override
	public Integer guardarCexNotas(CexNotasDTO cexNotas) {
		String QRY = "INSERT INTO \n"
				+ "	cex_notas "
				+ "		(nota, "
				+ "		usuario_registro, "
				+ "		fecha_registro, "
				+ "		cita_paciente_id) VALUES "
				+ "	('"+ escaparTexto(cexNotas.getNota())+"', "
				+ "	'"+ escaparTexto(cexNotas.getUsuarioRegistro())+"', "
				+ "	NOW(), "
				+ "	"+ cexNotas.getCitaPacienteId() +")";
		
		return listaConsultasDAOMyBatis.guardarEntidad(QRY);
	}

	/**
	 * Only usuario_registro and cita_paciente_id are selected, so other fields of the returned DTO
	 * are not filled from the row. That is enough to learn who wrote the note and which
	 * appointment it belongs to.
	 */
	@Override
	public CexNotasDTO obtenerCexNotas(Integer notasId) {
		String QRY = "SELECT \n"
				+ "	usuario_registro AS usuarioRegistro, \n"
				+ "	cita_paciente_id AS citaPacienteId \n"
				+ "FROM \n"
				+ "	cex_notas \n"
				+ "WHERE \n"
				+ "	notas_id="+ notasId;
		
		return listaConsultasDAOMyBatis.obtenerCexNota(QRY);
	}

	/**
	 * Physically deletes the note, which lowers numNotas in the list queries; no other table is
	 * touched.
	 */
	@Override
	public Integer eliminarCexNotas(Integer notasId) {
		String QRY = "DELETE FROM \n"
				+ "	cex_notas \n"
				+ "WHERE \n"
				+ "	notas_id="+notasId;
		return listaConsultasDAOMyBatis.eliminarEntidad(QRY);
	}

	/**
	 * Adds an observation stamped with NOW(). The usuario_registro column is filled from
	 * getUsuarioRegistra, the same property that obtenerObservacionesByLista fills through its
	 * alias.
	 */
	@Override
	public Integer guardarCexObservaciones(ObservacionesDTO observaciones) {
		String QRY = "INSERT INTO \n"
				+ "	cex_observaciones "
				+ "		(observacion, "
				+ "		usuario_registro, "
				+ "		fecha_registro, "
				+ "		cita_paciente_id) VALUES "
				+ "	('"+ escaparTexto(observaciones.getObservacion())+"', "
				+ "	'"+ escaparTexto(observaciones.getUsuarioRegistra())+"', "
				+ "	NOW(), "
				+ "	"+ observaciones.getCitaPacienteId() +")";
		return listaConsultasDAOMyBatis.guardarEntidad(QRY);
	}

	/**
	 * Reads the id, author and appointment of one observation; the observacion text itself is not
	 * selected.
	 */
	@Override
	public ObservacionesDTO obtenerCexObservaciones(Integer observacionId) {
		String QRY = "SELECT \n"
				+ "	observacion_id AS observacionId, \n"
				+ "	usuario_registro AS usuarioRegistra, \n"
				+ "	cita_paciente_id AS citaPacienteId \n"
				+ "FROM \n"
				+ "	cex_observaciones \n"
				+ "WHERE \n"
				+ "	observacion_id="+ observacionId;
		
		return listaConsultasDAOMyBatis.obtenerCexObservaciones(QRY);
	}

	/**
	 * Physically deletes an observation, which lowers numObservaciones in the list queries.
	 */
	@Override
	public Integer eliminarCexObservaciones(Integer observacionId) {
		String QRY = "DELETE FROM \n"
				+ "	cex_observaciones \n"
				+ "WHERE \n"
				+ "	observacion_id="+ observacionId;
		return listaConsultasDAOMyBatis.eliminarEntidad(QRY);
	}

	// Escapa un valor para usarlo dentro de un literal SQL entre comillas simples; null se conserva
	private static String escaparTexto(Object valor) {
		// The null check keeps toString from being called on null. Non-null values of any type are
		// escaped through their toString form.
		if (valor == null) {
			return null;
		}
		// Backslashes and single quotes are both doubled, and MySQL reads each pair back as a
		// single character inside a quoted literal under its default mode. For example, O'Ne\il
		// becomes O''Ne\\il.
		return valor.toString().replace("\\", "\\\\").replace("'", "''");
	}
}
