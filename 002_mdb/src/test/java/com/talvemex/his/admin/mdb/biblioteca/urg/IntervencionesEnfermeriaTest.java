/*
 * Exercises the emergency nursing service against a database seeded fresh for each test: one
 * hospital, one open event, an all-day shift and a care plan chained plan, NANDA, NOC, NIC. The
 * NIC row is the intervention that every confirmation targets. Confirmations are created and
 * undone through the service, then checked both in the plan the service returns and directly in
 * core_pce_confirmaciones. The service results are maps read by string key, so the keys used here
 * must match the ones the service fills.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.HspPrescipcionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPceNicDTO;
import com.talvemex.his.mdb.HSP.dto.HspPcePlanDTO;
import com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO;
import com.talvemex.his.mdb.URG.services.UrgControlEnfermeriaService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.time.LocalTime;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The emergency nurse works the patient's care plan shift by shift: the plan's interventions are listed with the
 * confirmations of the day, an intervention is confirmed once per shift only while the shift runs, and the
 * confirmation can be undone; the shifts of the event's hospital and the confirmed doses are listed too.
 */
class IntervencionesEnfermeriaTest extends PruebaPrograma {

	@Autowired
	private UrgControlEnfermeriaService urgControlEnfermeriaService;

	/**
	 * Ids of the rows built in planDeCuidados, rebuilt before each test; nic is the plan-level NIC
	 * row, not the catalogue entry it points to.
	 */
	private int hospital;
	private int evento;
	private int turno;
	private int nic;

	@BeforeEach
	void planDeCuidados() {
		// Signs in as u13enf; the confirmation and annulment rows later assert this same user
		// name.
		firma("u13enf", 1);
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, HOSPITAL_ID, FECHA_APERTURA) VALUES (3, ?, NOW())", hospital);
		// Runs from 0:00 to 23:59, so any minute of the day falls inside it, and
		// listaTurnosEvento24hrs later reports 23:59 as its end.
		turno = inserta("INSERT INTO adm_turnos (NOMBRE, HORA_INICIO, MINUTOS_INICIO, HORA_FIN, MINUTOS_FIN, HOSPITAL_ID) "
				+ "VALUES ('Todo el dia', 0, 0, 23, 59, ?)", hospital);
		// INSERT IGNORE keeps this from failing when status 1 is already present; the plan, NANDA,
		// NOC and NIC rows all use it.
		jdbc.update("INSERT IGNORE INTO cat_estatus_pce (ESTATUS_PCE_ID, NOMBRE) VALUES (1, 'Activo')");
		int pce = inserta("INSERT INTO core_pce (NOMBRE, CVE) VALUES ('Dolor agudo', 'P1')");
		int plan = inserta("INSERT INTO core_pce_grupo_evento_plan (EVENTO_ID, CORE_PCE_ID, ESTATUS_PCE_ID, FECHA_INICIO) "
				+ "VALUES (?, ?, 1, NOW())", evento, pce);
		// Each level links to the row above it and to a catalogue row inserted inline, giving
		// exactly one chain down to the NIC.
		int nanda = inserta("INSERT INTO core_pce_grupo_evento_nanda (CORE_PCE_GRUPO_EVENTO_PLAN_ID, NANDA_ID, ESTATUS_PCE_ID, ESTATUS) "
				+ "VALUES (?, ?, 1, 1)", plan, inserta("INSERT INTO cat_nanda (NOMBRE, CVE) VALUES ('Dolor', '00132')"));
		int noc = inserta("INSERT INTO core_pce_grupo_evento_noc (CORE_PCE_GRUPO_EVENTO_NANDA_ID, NOC_ID, ESTATUS_PCE_ID, ESTATUS) "
				+ "VALUES (?, ?, 1, 1)", nanda, inserta("INSERT INTO cat_noc (NOMBRE, CVE) VALUES ('Control del dolor', '1605')"));
		nic = inserta("INSERT INTO core_pce_grupo_evento_nic (CORE_PCE_GRUPO_EVENTO_NOC_ID, NIC_ID, ESTATUS_PCE_ID, ESTATUS) "
				+ "VALUES (?, ?, 1, 1)", noc, inserta("INSERT INTO cat_nic (NOMBRE, CVE) VALUES ('Manejo del dolor', '1400')"));
	}

	/**
	 * Builds a confirmation request for the given shift and the setup's NIC; tests pass other
	 * shifts to check the time window.
	 */
	private HspConfirmacionesDTO intervencion(int turnoId) {
		HspConfirmacionesDTO dto = new HspConfirmacionesDTO();
		dto.setTurnoId(turnoId);
		dto.setGpoNic(nic);
		return dto;
	}

	/**
	 * Lists the event's care plans for today and walks the first NANDA, NOC and NIC, the only ones
	 * the setup creates; asserting a single plan guards that walk.
	 */
	private HspPceNicDTO nicDelPlan() throws Exception {
		TurnoEventoDTO consulta = new TurnoEventoDTO();
		consulta.setEventoId(evento);
		consulta.setFecha(new Date());
		List<HspPcePlanDTO> planes = (List<HspPcePlanDTO>) urgControlEnfermeriaService.obtenerPlanesCuidados(consulta)
				.getInformacion().get("listaPlanes");
		assertEquals(1, planes.size());
		assertEquals("Dolor agudo", planes.get(0).getNomPlan());
		return planes.get(0).getNandas().get(0).getNocs().get(0).getNics().get(0);
	}

	@Test
	void unaIntervencionSeConfirmaUnaVezPorTurnoYSeDesconfirma() throws Exception {
		HspPceNicDTO nicPlan = nicDelPlan();
		assertEquals("Manejo del dolor", nicPlan.getNomNic());
		// No confirmation exists yet, and the service leaves the list null rather than empty.
		assertEquals(null, nicPlan.getConfirmacionesDTOS());

		assertEquals(EstatusResponse.OK.getEstatus(), urgControlEnfermeriaService.confirmarIntervencion(intervencion(turno)).getEstatus());
		// A second confirmation for the same shift is refused with this message instead of adding
		// a row.
		assertEquals("La intervención inicada ya se encuentra confirmada.",
				urgControlEnfermeriaService.confirmarIntervencion(intervencion(turno)).getMensaje());
		// Reads the new confirmation back from the plan using the shift's id, then checks its
		// stored row: status 1 and the signed-in user.
		HspConfirmacionesDTO confirmada = nicDelPlan().getConfirmacionesDTOS().get(turno);
		Map<String, Object> fila = jdbc.queryForMap("SELECT ESTATUS, usuario_registro FROM core_pce_confirmaciones "
				+ "WHERE PCE_CONFIRMACION_ID = ?", confirmada.getConfirmaId());
		assertEquals(1, fila.get("ESTATUS"));
		assertEquals("u13enf", fila.get("usuario_registro"));

		// Undoing keeps the row but sets status 0 and the annulling user, and the plan then shows
		// no confirmations again.
		assertEquals(EstatusResponse.OK.getEstatus(), urgControlEnfermeriaService.desconfirmarIntervencion(confirmada).getEstatus());
		fila = jdbc.queryForMap("SELECT ESTATUS, usuario_anulacion FROM core_pce_confirmaciones WHERE PCE_CONFIRMACION_ID = ?",
				confirmada.getConfirmaId());
		assertEquals(0, fila.get("ESTATUS"));
		assertEquals("u13enf", fila.get("usuario_anulacion"));
		assertEquals(null, nicDelPlan().getConfirmacionesDTOS());
		HspConfirmacionesDTO inexistente = new HspConfirmacionesDTO();
		// An id of -1 matches no row, so the service answers with its not-found message.
		inexistente.setConfirmaId(-1);
		assertEquals("No se encontró la confirmación solicitada.",
				urgControlEnfermeriaService.desconfirmarIntervencion(inexistente).getMensaje());
	}

	@Test
	void fueraDelHorarioDelTurnoNoSeConfirma() {
		// Start and end are both 0:00; the test expects this window never to be active, so the
		// request is rejected and no row is written.
		int cerrado = inserta("INSERT INTO adm_turnos (NOMBRE, HORA_INICIO, MINUTOS_INICIO, HORA_FIN, MINUTOS_FIN, HOSPITAL_ID) "
				+ "VALUES ('Ninguno', 0, 0, 0, 0, ?)", hospital);
		assertEquals("No se puede confirmar la intervención debido a que debe estar dentro del horario activo del turno en cuestión.",
				urgControlEnfermeriaService.confirmarIntervencion(intervencion(cerrado)).getMensaje());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM core_pce_confirmaciones WHERE PCE_GRUPO_EVENTO_NIC_ID = ?",
				Integer.class, nic));
	}

	/** A shift that passes midnight is active from its start until its end on the next day. */
	@Test
	void unTurnoQuePasaLaMedianocheSeConfirmaDesdeSuInicio() {
		// Example: at 14:20 the shift runs from 14:00 to 13:00 the next day, so now is inside it;
		// at hour 0 the end would be -1, hence the assumption skips the test.
		int hora = LocalTime.now().getHour();
		assumeTrue(hora > 0, "the shift ends the next day at the hour before the current one");
		int nocturno = inserta("INSERT INTO adm_turnos (NOMBRE, HORA_INICIO, MINUTOS_INICIO, HORA_FIN, MINUTOS_FIN, HOSPITAL_ID) "
				+ "VALUES ('Nocturno', ?, 0, ?, 0, ?)", hora, hora - 1, hospital);
		assertEquals(EstatusResponse.OK.getEstatus(), urgControlEnfermeriaService.confirmarIntervencion(intervencion(nocturno)).getEstatus());
	}

	@Test
	void losTurnosDelHospitalDelEventoYLasTomasDeSusPrescripciones() throws Exception {
		TurnoEventoDTO consulta = new TurnoEventoDTO();
		consulta.setEventoId(evento);
		List<TurnoEventoDTO> turnos = (List<TurnoEventoDTO>) urgControlEnfermeriaService.getListTurnosEvento(consulta)
				.getInformacion().get("listaTurnos");
		assertEquals(1, turnos.size());
		// The all-day shift from setup is the only one for the event's hospital and is reported
		// active.
		assertEquals(1, turnos.get(0).getActivo());

		consulta.setTipoFiltro(1);
		consulta.setFechaInicio(new Date());
		consulta.setFechaFin(new Date());
		turnos = (List<TurnoEventoDTO>) urgControlEnfermeriaService.listaTurnosEvento24hrs(consulta).getInformacion().get("listaTurnos");
		assertEquals(23, turnos.get(0).getFechaFin().getHours());
		assertEquals(59, turnos.get(0).getFechaFin().getMinutes());

		int prescripcion = inserta("INSERT INTO core_prescripciones_medicamento (EVENTO_ID, CANTIDAD, INDICACIONES) VALUES (?, 2, 'Cada 8 h')", evento);
		String toma = "INSERT INTO urg_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) VALUES (?, 1, ?, NOW())";
		// Two doses: the one with status 2 is kept as confirmada, and the status 1 one is expected
		// to be left out of listaTomas.
		int confirmada = inserta(toma, prescripcion, 2);
		inserta(toma, prescripcion, 1);
		consulta.setConsultas(List.of(prescripcion));
		consulta.setTipoPrescripcionId(1);
		consulta.setFecha(new Date());
		List<Map> tomas = (List<Map>) urgControlEnfermeriaService.obtenerTomasPorTipoId(consulta).getInformacion().get("listaTomas");
		assertEquals(1, tomas.size());
		assertEquals(confirmada, tomas.get(0).get("tomaId"));
		assertEquals("Cada 8 h", tomas.get(0).get("indicaciones"));

		// A second prescription without doses must not appear in the sheet, which holds only the
		// first one with both its doses.
		inserta("INSERT INTO core_prescripciones_medicamento (EVENTO_ID, CANTIDAD, INDICACIONES) VALUES (?, 1, 'Sin tomas')", evento);
		consulta.setFechaEvento(new Date());
		List<HspPrescipcionesDTO> hoja = (List<HspPrescipcionesDTO>) urgControlEnfermeriaService.getPrescripcionesEventoId(consulta)
				.getInformacion().get("listaPrescripciones");
		assertEquals(1, hoja.size());
		assertEquals(prescripcion, hoja.get(0).getId());
		assertEquals(2, hoja.get(0).getTomas().size());
		// A new event with no hospital has no shifts, so the sheet request fails with the coded
		// message.
		consulta.setEventoId(inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (3, NOW())"));
		assertEquals("El evento indicado no tiene turnos. <PEI01>", urgControlEnfermeriaService.getPrescripcionesEventoId(consulta).getMensaje());
	}
}
