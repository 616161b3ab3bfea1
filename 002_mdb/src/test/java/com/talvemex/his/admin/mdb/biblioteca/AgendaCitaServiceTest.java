/*
 * Exercises AgendaCitaService through its public methods on rows each test inserts, signed in as a
 * user linked to a professional. Resource searches go through recursos, which wraps the specialty
 * and consult type in a DTO. The especialidad helper builds a specialty over a basic service whose
 * MEDICO flag decides, per the assertions, whether equipment, doctors or an error comes back.
 * Separate tests count a day's extra slots and walk the booking path: the free days, the hours in
 * a day, the free slot of an hour, and the data for the appointment receipt.
 */
package com.talvemex.his.admin.mdb.biblioteca;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.PDFConfirmacionCitaDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.ParametrosAgendaCitaDTO;
import com.talvemex.his.mdb.dto.ResultBusquedaAgendaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.AgendaCitaService;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * AgendaCitaService as a bean of the running program: the resources with a current agenda for a
 * specialty and consult type, and the count of extra slots of a day, on rows the tests insert.
 */
class AgendaCitaServiceTest extends PruebaPrograma {

	/**
	 * User name stored in adm_usuario and also used to sign in, so the service can find this
	 * user's row.
	 */
	private static final String AGENDISTA = "700456";

	@Autowired
	private AgendaCitaService agendaCitaService;

	private int tipoConsultaId;

	private int agendistaId;

	@BeforeEach
	void datos() {
		// the signed-in user is a professional (the service reads its agent id)
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES (?, 1)", AGENDISTA);
		agendistaId = inserta("INSERT INTO adm_personal (PATERNO, NOMBRE, ESTATUS) VALUES ('Mora', 'Eva', 1)");
		// Links the user to the professional whose id the doctor test's permission rows use on the
		// booking side.
		jdbc.update("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", userId, agendistaId);
		firma(AGENDISTA, 1);
		tipoConsultaId = inserta("INSERT INTO adm_cat_tipo_consulta (ESTATUS) VALUES (1)");
	}

	/** A specialty whose basic service has the given medico flag and status. */
	private int especialidad(int medico, int estatus) {
		// The specialty's type comes from this flag; the tests use 2 for equipment, 1 for doctors,
		// and 0 and 7 for the two type errors.
		int basicoId = inserta("INSERT INTO adm_cat_serv_basico (MEDICO) VALUES (?)", medico);
		return inserta("INSERT INTO adm_cat_serv_especialidad (SERV_BASICO_ID, ESTATUS) VALUES (?, ?)", basicoId, estatus);
	}

	private RespuestaGenerica recursos(Integer especialidadId, Integer tipoConsulta) {
		ParametrosAgendaCitaDTO dto = new ParametrosAgendaCitaDTO();
		dto.setIdServicioEspecialidad(especialidadId);
		dto.setIdTipoConsulta(tipoConsulta);
		return agendaCitaService.consultarRecursosAgendasVigentes(dto);
	}

	@Test
	@SuppressWarnings("unchecked")
	void equiposConAgendaVigente() {
		// With flag 2 the search lists equipment whose model has TIPO_AGENTE_ID 3 and whose detail
		// matches the specialty and consult type and has not ended.
		int especialidadId = especialidad(2, 1);
		int equipoId = inserta("INSERT INTO adm_equipo (NOMBRE, ESTATUS) VALUES ('Rayos X', 1)");
		int modeloId = inserta("INSERT INTO adm_agenda_modelo (ACTOR_ID, TIPO_AGENTE_ID, FECHA_INICIO, FECHA_FIN, ESTATUS) "
				+ "VALUES (?, 3, '2026-01-01', '2099-12-31', 1)", equipoId);
		jdbc.update("INSERT INTO adm_agenda_detalle (AGENDA_MODELO_ID, SERV_ESPECIALES_ID, TIPO_CONSULTA_ID, FECHA_FINAL, ESTATUS) "
				+ "VALUES (?, ?, ?, '2099-12-31', 1)", modeloId, especialidadId, tipoConsultaId);
		// an agenda that ended yesterday does not count
		int viejoId = inserta("INSERT INTO adm_equipo (NOMBRE, ESTATUS) VALUES ('Ultrasonido', 1)");
		int modeloViejo = inserta("INSERT INTO adm_agenda_modelo (ACTOR_ID, TIPO_AGENTE_ID, FECHA_INICIO, FECHA_FIN, ESTATUS) "
				+ "VALUES (?, 3, '2020-01-01', '2020-12-31', 1)", viejoId);
		jdbc.update("INSERT INTO adm_agenda_detalle (AGENDA_MODELO_ID, SERV_ESPECIALES_ID, TIPO_CONSULTA_ID, FECHA_FINAL, ESTATUS) "
				+ "VALUES (?, ?, ?, DATE_SUB(CURDATE(), INTERVAL 1 DAY), 1)", modeloViejo, especialidadId, tipoConsultaId);

		RespuestaGenerica r = recursos(especialidadId, tipoConsultaId);

		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		List<ResultBusquedaAgendaDTO> lista = (List<ResultBusquedaAgendaDTO>) r.getInformacion().get("lista");
		// Only the current equipment comes back; the one whose model and detail have ended is left
		// out.
		assertEquals(1, lista.size());
		assertEquals(equipoId, lista.get(0).getId());
		assertEquals("Rayos X", lista.get(0).getNombre());
	}

	@Test
	@SuppressWarnings("unchecked")
	void medicosConAgendaVigenteQueElUsuarioPuedeCitar() {
		// With flag 1 the search lists doctors, and only those the signed-in professional may book
		// for both the specialty and the consult type asked for.
		int especialidadId = especialidad(1, 1);
		int otroTipo = inserta("INSERT INTO adm_cat_tipo_consulta (ESTATUS) VALUES (1)");
		String medico = "INSERT INTO adm_personal (PATERNO, MATERNO, NOMBRE, ESTATUS) VALUES (?, 'Gil', 'Ana', 1)";
		String modelo = "INSERT INTO adm_agenda_modelo (ACTOR_ID, TIPO_AGENTE_ID, FECHA_INICIO, FECHA_FIN, ESTATUS) "
				+ "VALUES (?, 1, '2026-01-01', '2099-12-31', 1)";
		String detalle = "INSERT INTO adm_agenda_detalle (AGENDA_MODELO_ID, SERV_ESPECIALES_ID, TIPO_CONSULTA_ID, "
				+ "FECHA_FINAL, ESTATUS) VALUES (?, ?, ?, '2099-12-31', 1)";
		// The first id is the professional who books and the second is the doctor who may be
		// booked.
		String permiso = "INSERT INTO permisos_citas (ADM_PROF_SALUD_GRAL_ID, ADM_PROF_SALUD_GRAL_ID2, TIPO_CONSULTA_ID, "
				+ "SERV_ESPECIALIDAD_ID2, ESTATUS) VALUES (?, ?, ?, ?, 1)";
		// the user may book this doctor for the consult type and specialty asked for
		int conPermiso = inserta(medico, "Rios");
		jdbc.update(detalle, inserta(modelo, conPermiso), especialidadId, tipoConsultaId);
		jdbc.update(permiso, agendistaId, conPermiso, tipoConsultaId, especialidadId);
		// this one only for another consult type
		int otroPermiso = inserta(medico, "Sosa");
		// This doctor has a current agenda of the right type, so only the permission row keeps it
		// out of the answer.
		jdbc.update(detalle, inserta(modelo, otroPermiso), especialidadId, tipoConsultaId);
		jdbc.update(permiso, agendistaId, otroPermiso, otroTipo, especialidadId);

		List<ResultBusquedaAgendaDTO> lista = (List<ResultBusquedaAgendaDTO>) recursos(especialidadId, tipoConsultaId)
				.getInformacion().get("lista");

		assertEquals(1, lista.size());
		assertEquals(conPermiso, lista.get(0).getId());
		// The name is built as paternal surname, maternal surname, a comma, then the first name.
		assertEquals("Rios Gil, Ana", lista.get(0).getNombre());
	}

	@Test
	void parametrosYEspecialidadInvalidosDanErrorConSuCodigo() {
		// Each check has its own code: P1 for a null specialty, P2 for a null consult type, SE0
		// for an id with no row, and SE1 for an inactive specialty.
		RespuestaGenerica r = recursos(null, tipoConsultaId);
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
		assertEquals("Parámetros insuficientes. [P1]", r.getMensaje());
		assertEquals("Parámetros insuficientes. [P2]", recursos(1, null).getMensaje());
		assertEquals("Servicio de especialidad no encontrado. [SE0]", recursos(-5, tipoConsultaId).getMensaje());
		// Flag 0 answers the message about the resource searched, and flag 7 answers the general
		// invalid-type message.
		assertEquals("Servicio de especialidad no encontrado. [SE1]", recursos(especialidad(2, 0), tipoConsultaId).getMensaje());
		assertEquals("El servicio de especialidad indicado es de un tipo inválido para el recurso consultado.",
				recursos(especialidad(0, 1), tipoConsultaId).getMensaje());
		assertEquals("El servicio de especialidad indicado es de un tipo inválido.",
				recursos(especialidad(7, 1), tipoConsultaId).getMensaje());
	}

	@Test
	void cuentaLosCuposExtraDelDia() {
		// Four slots on one detail: two EXTRA on the asked day, one in the morning and one in the
		// evening; one NORMAL that day; and one EXTRA the next day.
		int detalleId = inserta("INSERT INTO adm_agenda_detalle (ESTATUS) VALUES (1)");
		jdbc.update("INSERT INTO adm_agenda_cupos (AGENDA_DETALLE_ID, TIPO_CUPO, HORA_INICIO) VALUES (?, 'EXTRA', '2026-02-03 09:00:00')", detalleId);
		jdbc.update("INSERT INTO adm_agenda_cupos (AGENDA_DETALLE_ID, TIPO_CUPO, HORA_INICIO) VALUES (?, 'EXTRA', '2026-02-03 17:30:00')", detalleId);
		jdbc.update("INSERT INTO adm_agenda_cupos (AGENDA_DETALLE_ID, TIPO_CUPO, HORA_INICIO) VALUES (?, 'NORMAL', '2026-02-03 10:00:00')", detalleId);
		jdbc.update("INSERT INTO adm_agenda_cupos (AGENDA_DETALLE_ID, TIPO_CUPO, HORA_INICIO) VALUES (?, 'EXTRA', '2026-02-04 09:00:00')", detalleId);
		CitaDTO cita = new CitaDTO();
		cita.setIdAgendaDetalle(detalleId);
		// The noon time of the asked date does not limit the count: both EXTRA slots of that day,
		// at 09:00 and 17:30, count, giving 2.
		cita.setFecha(Timestamp.valueOf("2026-02-03 12:00:00"));

		RespuestaGenerica r = agendaCitaService.conteoCuposExtras(cita);

		// conteo comes back as some Number type, hence the intValue.
		assertEquals(2, ((Number) r.getInformacion().get("conteo")).intValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	void diasHorasCupoLibreYComprobanteDeLaCita() {
		int especialidadId = especialidad(1, 1);
		int medicoId = inserta("INSERT INTO adm_personal (PATERNO, NOMBRE, ESTATUS) VALUES ('Sol', 'Ana', 1)");
		int modeloId = inserta("INSERT INTO adm_agenda_modelo (ACTOR_ID, TIPO_AGENTE_ID, ESTATUS) VALUES (?, 1, 1)", medicoId);
		// The detail allows 3 extra slots; with one EXTRA slot at 09:00, the hour later reports
		// cpExtraRest 2.
		int detalleId = inserta("INSERT INTO adm_agenda_detalle (AGENDA_MODELO_ID, SERV_ESPECIALES_ID, TIPO_CONSULTA_ID, "
				+ "LIMITE_CUPO_EXTRA, PETICION_EXPEDIENTE_ID, ESTATUS) VALUES (?, ?, ?, 3, 1, 1)", modeloId, especialidadId, tipoConsultaId);
		// Tomorrow, taken from the clock, keeps the slots in the future for the calendar search
		// that starts now.
		String manana = LocalDate.now().plusDays(1).toString();
		String cupo = "INSERT INTO adm_agenda_cupos (AGENDA_DETALLE_ID, AGENDA_MODELO_ID, TIPO_CUPO, TURNO, FECHA, HORA_INICIO, "
				+ "HORA_FINAL, ESTATUS, BLOQUEO) VALUES (?, ?, ?, ?, ?, ?, ?, 1, 0)";
		inserta(cupo, detalleId, modeloId, "NORMAL", 2, manana, manana + " 09:00:00", manana + " 09:20:00");
		// Inserted second but with turno 1, this is the slot the hour lookup picks, ahead of the
		// turno 2 slot inserted first.
		int primero = inserta(cupo, detalleId, modeloId, "NORMAL", 1, manana, manana + " 09:00:00", manana + " 09:20:00");
		inserta(cupo, detalleId, modeloId, "EXTRA", 3, manana, manana + " 09:00:00", manana + " 09:20:00");

		ParametrosAgendaCitaDTO dto = new ParametrosAgendaCitaDTO();
		dto.setIdServicioEspecialidad(especialidadId);
		dto.setIdTipoConsulta(tipoConsultaId);
		dto.setIdTipoBusqueda(medicoId);
		// Starting from now, the calendar finds one day, tomorrow, as yyyy-MM-dd text, counting
		// all three slots, the EXTRA one included.
		dto.setFechaConsulta(new java.util.Date());
		List<Map> dias = (List<Map>) agendaCitaService.consultarDisponibilidadCalendario(dto).getInformacion().get("lista");
		assertEquals(1, dias.size());
		assertEquals(manana, dias.get(0).get("fecha"));
		assertEquals(3, ((Number) dias.get(0).get("cupos")).intValue());

		dto.setFechaConsulta(Timestamp.valueOf(manana + " 00:00:00"));
		// Three slots share 09:00, two of them NORMAL, and the hour answers turnos 2; cpExtraRest
		// must be an Integer for the uncast comparison to pass.
		List<Map> horas = (List<Map>) agendaCitaService.consultarDisponibilidadHorarios(dto, 1).getInformacion().get("lista");
		assertEquals("09:00", horas.get(0).get("hora"));
		assertEquals(2, ((Number) horas.get(0).get("turnos")).intValue());
		assertEquals(2, horas.get(0).get("cpExtraRest"));
		dto.setFechaConsulta(Timestamp.valueOf(manana + " 09:00:00"));
		// The time is now exactly 09:00, the hour whose free slot is wanted.
		Map<String, Object> libre = (Map<String, Object>) agendaCitaService.consultarCupoPorHorario(dto, 1).getInformacion().get("cupo");
		assertEquals(primero, libre.get("cupoId"));
		assertEquals(1, libre.get("cupoPrest"));

		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Ag hospital', 1)");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Rita', 'Paz', 1)");
		// The receipt's names come from the event's patient and hospital and from the doctor on
		// the agenda behind the appointment's slot.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, ?, 2, NOW())",
				paciente, hospital);
		int agenda = inserta("INSERT INTO adm_agenda (PERSONAL_ID) VALUES (?)", medicoId);
		int agendaCupo = inserta("INSERT INTO adm_agenda_cupo (ADM_AGENDA_ID, FECHA_INICIO) VALUES (?, ?)", agenda, manana + " 09:00:00");
		int cita = inserta("INSERT INTO cex_cita_paciente (EVENTO_ID, ADM_AGENDA_CUPO_ID) VALUES (?, ?)", evento, agendaCupo);
		int producto = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE) VALUES ('Consulta', 'C01')");
		// Two rows of the same product on the event, of cantidad 1 and 2, come back as one item of
		// cantidad 3.
		jdbc.update("INSERT INTO pac_evento_prestacion (EVENTO_ID, PRODUCTO_PRESTACION_ID, CANTIDAD) VALUES (?, ?, 1), (?, ?, 2)",
				evento, producto, evento, producto);
		CitaDTO comprobante = new CitaDTO();
		comprobante.setIdCita(cita);
		comprobante.setEventoId(evento);
		Map<String, Object> datos = agendaCitaService.obtenerDatosComprobanteCita(comprobante).getInformacion();
		PDFConfirmacionCitaDTO pdf = (PDFConfirmacionCitaDTO) datos.get("datos");
		// Names read surname, comma, first name: PRIMER_APELLIDO then NOMBRE for the patient, and
		// PATERNO then NOMBRE for the doctor.
		assertEquals("Paz, Rita", pdf.getPaciente());
		assertEquals("Sol, Ana", pdf.getMedico());
		assertEquals("Ag hospital", pdf.getNombre());
		List<NomProductoPrestacionDTO> prestaciones = (List<NomProductoPrestacionDTO>) datos.get("prestaciones");
		assertEquals(3, prestaciones.get(0).getCantidad().intValue());
	}
}
