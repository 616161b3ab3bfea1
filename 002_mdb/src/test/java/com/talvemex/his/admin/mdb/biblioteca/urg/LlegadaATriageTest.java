/*
 * Drives the triage admission service and the triage map service against a hospital seeded with a
 * role, three folio counters and one triage room. It then checks the rows written for the
 * patient's event, episode, record, insurer and location logs. The first test also reads the entry
 * back through validation, the turn lookup and the map, so these steps depend on
 * agregarIngresoTriage having run first. The second test seeds an existing record and earlier
 * turns to check that the record is reused and the new turn follows the last one.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.URG.dto.ListaIngresadosDTO;
import com.talvemex.his.mdb.URG.dto.TurnosTriageDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.URG.services.IngresoTriageService;
import com.talvemex.his.mdb.URG.services.MapaTriageService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A patient arrives at the emergency room and is sent to a triage room: an episode and an emergency event are opened
 * with the hospital's folios, a first arrival also gets a record and the private insurer, the triage entry starts
 * waiting with the next turn and shows on the triage map, and the patient's location is logged.
 */
class LlegadaATriageTest extends PruebaPrograma {

	@Autowired
	private IngresoTriageService ingresoTriageService;

	@Autowired
	private MapaTriageService mapaTriageService;

	private int hospital;
	private int consultorio;
	private int paciente;

	@BeforeEach
	void hospitalConTriage() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (91311, 'U13 triage', ?, 1)", hospital);
		// Each counter pairs a type id with its prefix, and all start at sequence 6 with width 4,
		// so the next folio of each is expected as its prefix plus 0007 (6 + 1 = 7, padded to four
		// digits).
		for (Object[] f : new Object[][] { { 1, "EPI" }, { 2, "EVE" }, { 4, "EXP" } }) {
			inserta("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('6', '4', ?, ?, ?)",
					hospital, f[1], f[0]);
		}
		// The triage room the patient is sent to; its id is expected as the event's location and
		// as the agent in the location log.
		consultorio = inserta("INSERT INTO adm_ear_urg (NUMERO, ESTATUS, ESTATUS_ID) VALUES ('T1', 1, 1)");
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Luis', 'Llega')");
		// Signing in with the role just inserted ties the arrival to this hospital and its folio
		// counters.
		firma("u13llegada", 91311);
	}

	/**
	 * Arrival request used by both tests, and later as the lookup for validarIngresoTriageEntidad.
	 */
	private UrgIngresoTriageDTO llegada() {
		UrgIngresoTriageDTO dto = new UrgIngresoTriageDTO();
		dto.setIdPaciente(paciente);
		dto.setIdConsultorio(consultorio);
		dto.setTriageVersion("2");
		dto.setMotivo("Dolor toracico");
		return dto;
	}

	@Test
	void laPrimeraLlegadaAbreEpisodioEventoExpedienteYTurnoEnEspera() {
		// Default record type, coinsurance and insurer agreement: a first arrival is expected to
		// get an insurer row built from these defaults.
		inserta("INSERT INTO cat_tipo_expediente (CVE, NOMBRE, VALOR_DEFAULT, ESTATUS) VALUES ('U13', 'General', 1, 1)");
		int coaseguro = inserta("INSERT INTO cat_coaseguro (CVE, NOMBRE, VALOR_DEFAULT) VALUES ('U13', 'Sin coaseguro', 1)");
		int particular = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE) VALUES ('Particular')");
		// The insert yields a generated id, so the update moves the row to id 0, the insurer id
		// that the hospital link below refers to.
		jdbc.update("UPDATE adm_cat_aseguradora SET ASEGURADORA_ID = 0 WHERE ASEGURADORA_ID = ?", particular);
		int asegHospital = inserta("INSERT INTO core_aseguradora_hospital (ASEGURADORA_ID, HOSPITAL_ID) VALUES (0, ?)", hospital);
		int convenio = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, ASEGURADORA_HOSPITAL_ID, VALOR_DEFAULT) "
				+ "VALUES ('Particular', ?, 1)", asegHospital);

		// An earlier entry in status 3 holds turn 41, so the new arrival is expected to get turn
		// 42.
		jdbc.update("INSERT INTO turnos_triage (urg_ingreso_triage_id, turno_id, estatus) VALUES (?, 41, 0)",
				inserta("INSERT INTO urg_ingreso_triage (ESTATUS_INGRESO_TRIAGE_ID) VALUES (3)"));
		assertEquals(EstatusResponse.OK.getEstatus(), ingresoTriageService.agregarIngresoTriage(llegada()).getEstatus());

		Map<String, Object> evento = jdbc.queryForMap("SELECT e.EVENTO_ID, e.NO_EVENTO, e.TIPO_EVENTO_ID, e.UBICACION_EAR_URG_ID, "
				+ "ep.NO_EPISODIO, ep.TIPO_EPISODIO_ID FROM pac_evento e JOIN pac_episodio ep ON ep.EPISODIO_ID = e.EPISODIO_ID "
				+ "WHERE e.ID_PACIENTE = ? AND e.HOSPITAL_ID = ?", paciente, hospital);
		assertEquals("EVE0007", evento.get("NO_EVENTO"));
		assertEquals("EPI0007", evento.get("NO_EPISODIO"));
		assertEquals(3, evento.get("TIPO_EVENTO_ID"));
		assertEquals(consultorio, evento.get("UBICACION_EAR_URG_ID"));
		assertEquals("EXP0007", jdbc.queryForObject("SELECT NO_EXPEDIENTE FROM pac_expediente WHERE PACIENTE_ID = ? AND HOSPITAL_ID = ?",
				String.class, paciente, hospital));
		Map<String, Object> aseguradora = jdbc.queryForMap("SELECT COASEGURO_ID, CONVENIO_ASEGURADORA_ID FROM pac_aseguradora "
				+ "WHERE ID_PACIENTE = ?", paciente);
		assertEquals(coaseguro, aseguradora.get("COASEGURO_ID"));
		assertEquals(convenio, aseguradora.get("CONVENIO_ASEGURADORA_ID"));
		// One patient location log of type 4 for the room and one event location log are expected
		// per arrival.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bitacora_ubicacion_paciente WHERE EVENTO_ID = ? AND AGENTE_ID = ? "
				+ "AND TIPO_AGENTE_UBICACION = 4", Integer.class, evento.get("EVENTO_ID"), consultorio));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bitacora_ubicacion_evento WHERE EVENTO_ID = ? AND EAR_URG_ID = ?",
				Integer.class, evento.get("EVENTO_ID"), consultorio));

		UrgIngresoTriageDTO consulta = llegada();
		// Validation finds the patient's open entry and reports status 1 and the new event; its
		// entry id then drives the turn lookup.
		Map<String, Object> entrada = (Map<String, Object>) ingresoTriageService.validarIngresoTriageEntidad(consulta)
				.getInformacion().get("valida");
		assertEquals(1, entrada.get("estatusIngresoTriageId"));
		assertEquals(evento.get("EVENTO_ID"), entrada.get("eventoId"));
		TurnosTriageDTO turno = new TurnosTriageDTO();
		turno.setUrgIngresoTriageId(((Number) entrada.get("urgIngresoTriageId")).longValue());
		TurnosTriageDTO dado = (TurnosTriageDTO) ingresoTriageService.obtenerTurnoTriage(turno).getInformacion().get("turno");
		assertEquals(42, dado.getTurnoId());

		TipoEarDTO mapa = new TipoEarDTO();
		mapa.setId(consultorio);
		mapa.setTipoTriageId(2);
		// The map for this room and triage type 2 lists the waiting patient as surname, name, with
		// the new record folio.
		List<ListaIngresadosDTO> enEspera = (List<ListaIngresadosDTO>) mapaTriageService.obtenerMapaTriageIngresado(mapa)
				.getInformacion().get("listaIngresados");
		assertEquals(1, enEspera.size());
		assertEquals("Llega, Luis", enEspera.get(0).getPaciente());
		assertEquals("EXP0007", enEspera.get(0).getNoExpediente());
	}

	@Test
	void quienYaTieneExpedienteNoRecibeOtroYSuTurnoSigueAlUltimoDado() {
		// With an existing record no second one is created and, as asserted below, no insurer row
		// is added either.
		inserta("INSERT INTO pac_expediente (NO_EXPEDIENTE, HOSPITAL_ID, PACIENTE_ID) VALUES ('EXP-VIEJO', ?, ?)", hospital, paciente);
		int anterior = inserta("INSERT INTO urg_ingreso_triage (ESTATUS_INGRESO_TRIAGE_ID) VALUES (4)");
		int ultimo = inserta("INSERT INTO urg_ingreso_triage (ESTATUS_INGRESO_TRIAGE_ID) VALUES (4)");
		// Turns 999 and 5 exist, with 5 on the entry inserted last; the new turn is expected to be
		// 6, so it follows the latest entry rather than the highest turn.
		jdbc.update("INSERT INTO turnos_triage (urg_ingreso_triage_id, turno_id, fecha_turno, estatus) VALUES (?, 999, NOW(), 0)", anterior);
		jdbc.update("INSERT INTO turnos_triage (urg_ingreso_triage_id, turno_id, fecha_turno, estatus) VALUES (?, 5, NOW(), 0)", ultimo);

		assertEquals(EstatusResponse.OK.getEstatus(), ingresoTriageService.agregarIngresoTriage(llegada()).getEstatus());

		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_expediente WHERE PACIENTE_ID = ?", Integer.class, paciente));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_aseguradora WHERE ID_PACIENTE = ?", Integer.class, paciente));
		assertEquals(6, jdbc.queryForObject("SELECT t.turno_id FROM turnos_triage t JOIN urg_ingreso_triage i "
				+ "ON i.URG_INGRESO_TRIAGE_ID = t.urg_ingreso_triage_id JOIN pac_evento e ON e.EVENTO_ID = i.EVENTO_ID "
				+ "WHERE e.ID_PACIENTE = ?", Integer.class, paciente));
	}
}
