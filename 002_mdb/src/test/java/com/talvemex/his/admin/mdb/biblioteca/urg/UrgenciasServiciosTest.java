/*
 * Checks three emergency-service reads against rows each test inserts for itself. The first asks
 * whether a patient's triage admission still counts as open. The second asks how the birth-data
 * listing treats a missing or unknown patient. The third reduces laboratory requests to the latest
 * one per creating user within one event. Each test builds its own patient, event and form rows
 * through inserta and reads its result from the information map of the returned response, so no
 * state passes between tests.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.URG.services.IngresoTriageService;
import com.talvemex.his.mdb.URG.services.UrgDatosNacimientoService;
import com.talvemex.his.mdb.URG.services.UrgPeticionesClinicasService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Emergency services read the patient's open triage, births and laboratory requests. */
class UrgenciasServiciosTest extends PruebaPrograma {

	/**
	 * The three services are injected by Spring, and the tests call them directly rather than
	 * through HTTP routes.
	 */
	@Autowired
	private IngresoTriageService ingresoTriageService;

	@Autowired
	private UrgDatosNacimientoService urgDatosNacimientoService;

	@Autowired
	private UrgPeticionesClinicasService urgPeticionesClinicasService;

	@Test
	void validarIngresoTriageSoloCuentaLosPendientesOEnCurso() {
		UrgIngresoTriageDTO atendido = new UrgIngresoTriageDTO();
		atendido.setIdPaciente(pacienteConTriage(3));
		// A triage row with status 3 must give false under the key valida, while status 2 below
		// gives true; each case gets its own fresh patient, so one triage row cannot affect the
		// other.
		assertEquals(false, ingresoTriageService.validarIngresoTriage(atendido).getInformacion().get("valida"));
		UrgIngresoTriageDTO enCurso = new UrgIngresoTriageDTO();
		enCurso.setIdPaciente(pacienteConTriage(2));
		assertEquals(true, ingresoTriageService.validarIngresoTriage(enCurso).getInformacion().get("valida"));
	}

	/**
	 * Inserts a patient, one event for that patient and one triage admission on that event with
	 * the given status, and returns the patient id, which is what validarIngresoTriage receives.
	 */
	private int pacienteConTriage(int estatus) {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('U13 paciente')");
		int eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE) VALUES (?)", pacienteId);
		inserta("INSERT INTO urg_ingreso_triage (EVENTO_ID, ESTATUS_INGRESO_TRIAGE_ID) VALUES (?, ?)", eventoId, estatus);
		return pacienteId;
	}

	@Test
	void listarDatosPartoPideUnPacienteQueExista() {
		HspDatosPartoDTO dto = new HspDatosPartoDTO();
		// With no patient id set, the service answers ERROR; with a negative id it answers with
		// the not-found message; a freshly inserted patient gives OK even though it has no birth
		// data.
		assertEquals(EstatusResponse.ERROR.getEstatus(), urgDatosNacimientoService.listarDatosParto(dto).getEstatus());
		dto.setIdPaciente(-13);
		assertEquals("El paciente indicado no existe.", urgDatosNacimientoService.listarDatosParto(dto).getMensaje());
		dto.setIdPaciente(inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('U13 madre')"));
		assertEquals(EstatusResponse.OK.getEstatus(), urgDatosNacimientoService.listarDatosParto(dto).getEstatus());
	}

	@Test
	void obtenerSolicitudesDaLaUltimaSolicitudDeCadaUsuario() {
		// Two requests on event 91303 by the same user an hour apart, plus a later one on event
		// 91304: only the later of the first two may come back, so the other event's row tests the
		// event filter and the earlier row tests the latest-per-user pick.
		inserta("INSERT INTO form_solicitud_estudios_laboratorio (evento_id, us_creacion, ts_creacion) "
				+ "VALUES (91303, 'ana', '2026-03-10 10:00:00')");
		int ultima = inserta("INSERT INTO form_solicitud_estudios_laboratorio (evento_id, us_creacion, ts_creacion) "
				+ "VALUES (91303, 'ana', '2026-03-10 11:00:00')");
		inserta("INSERT INTO form_solicitud_estudios_laboratorio (evento_id, us_creacion, ts_creacion) "
				+ "VALUES (91304, 'ana', '2026-03-10 12:00:00')");
		// The list is read from the key formatoId and cast unchecked; a size of one shows both
		// filters applied, and its formatoId must be the id inserta returned for the later row.
		List<AtencionViolenciaLesionDTO> solicitudes = (List<AtencionViolenciaLesionDTO>) urgPeticionesClinicasService
				.obtenerSolicitudes(91303).getInformacion().get("formatoId");
		assertEquals(1, solicitudes.size());
		assertEquals(ultima, solicitudes.get(0).getFormatoId());
		assertEquals("ana", solicitudes.get(0).getUsCreacion());
	}
}
