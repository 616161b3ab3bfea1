/*
 * Tests FormSpppmsService on an event of a seeded patient. The form is saved with the event's
 * episode and the signed-in user, then counted, listed in the patient history with its JSON fields
 * spread out, flagged printable and annulled with a required note; after that the history is
 * empty. A second test checks the error answers for a missing event and a missing form. A third
 * checks that the signature data picks the professional licence of the requested specialty,
 * together with the CURP.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.FormSpppmsDTO;
import com.talvemex.his.mdb.Core.services.FormSpppmsService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The SPPPMS form: saved under the event's episode, counted, listed in the history, annulled with a note. */
class FormSpppmsServiceTest extends PruebaPrograma {

	@Autowired
	FormSpppmsService servicio;

	@Test
	@SuppressWarnings("unchecked")
	void elFormatoSeGuardaSeListaYSeAnulaConNota() {
		firma("medico.spb", 9520);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, estatus) VALUES ('Ana', 1)");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, HOSPITAL_ID) VALUES (?, 95201, 1)", paciente);
		FormSpppmsDTO dto = new FormSpppmsDTO();
		dto.setEventoId(String.valueOf(evento));
		dto.setPacienteId(String.valueOf(paciente));
		dto.setHospitalId("1");
		dto.setDatos("{\"puntaje\":7}");

		assertEquals(EstatusResponse.OK.getEstatus(), servicio.guardarSPPPMS(dto).getEstatus());
		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM form_spppms WHERE EVENTO_ID = ?", evento);
		// The episode is stored as text, copied from the event.
		assertEquals("95201", fila.get("episodio_id"));
		assertEquals("medico.spb", fila.get("us_creacion"));
		// totalFormatos counts the saved forms of the event, which is one after a single save.
		assertEquals(1, servicio.validarSPPPMS(evento).getInformacion().get("totalFormatos"));

		List<Map<String, Object>> historico = (List<Map<String, Object>>) servicio.historicoSPPPMS(paciente).getInformacion().get("historico");
		// The history entry exposes the puntaje key of the saved JSON as the number 7.
		assertEquals(7, historico.get(0).get("puntaje"));
		Integer formatoId = (Integer) fila.get("formato_id");
		assertEquals(Boolean.TRUE, servicio.imprimirSPPPMS(formatoId).getInformacion().get("listaAdministracion"));

		FormSpppmsDTO anula = new FormSpppmsDTO();
		anula.setFormatoId(formatoId);
		anula.setMotivoAnulacionId(2);
		assertEquals("La nota aclaratoria es obligatoria.", servicio.borrarSpppms(anula).getMensaje());
		anula.setNotaAclaratoria("Capturado por error");
		assertEquals(1, servicio.borrarSpppms(anula).getInformacion().get("exito"));
		assertEquals("medico.spb", jdbc.queryForObject("SELECT us_eliminacion FROM form_spppms WHERE formato_id = ?", String.class, formatoId));
		// Annulled forms drop out of the history.
		assertEquals(0, ((List<?>) servicio.historicoSPPPMS(paciente).getInformacion().get("historico")).size());
	}

	@Test
	void sinEventoOSinFormatoResponde0() {
		firma("medico.spb", 9520);
		FormSpppmsDTO dto = new FormSpppmsDTO();
		dto.setEventoId("-1");
		assertEquals(EstatusResponse.ERROR.getEstatus(), servicio.guardarSPPPMS(dto).getEstatus());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM form_spppms WHERE EVENTO_ID = -1", Integer.class));

		FormSpppmsDTO anula = new FormSpppmsDTO();
		anula.setFormatoId(-1);
		// A note is set so that the note rule is met and the missing-form message is what answers.
		anula.setNotaAclaratoria("x");
		RespuestaGenerica r = servicio.borrarSpppms(anula);
		assertEquals("El formato solicitado no existe.", r.getMensaje());
	}

	@Test
	@SuppressWarnings("unchecked")
	void elProfesionalFirmaConLaCedulaDeSuEspecialidadYSuCurp() {
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, CURP) VALUES ('Leo', 'Paz', 'PALE800101HDFZRN09')");
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, ESTATUS) VALUES (?, 1)", personal);
		// Two licences hang from the same professional data row, with specialties 961 and 962.
		// Asking for 962 must return its own licence, not the first one.
		jdbc.update("INSERT INTO adm_personal_cedula (SERV_ESPECIALIDAD_ID, CEDULA_PROF, ADM_PROF_SALUD_DATAPROF_ID) VALUES (961, '7654321', ?), (962, '1234567', ?)", datos, datos);
		DatosProfesionalesDTO dto = new DatosProfesionalesDTO();
		// The id given is the personnel row id. The service is expected to reach the professional
		// data row and its licences from it.
		dto.setAdmProfSaludDataprofId(personal);
		dto.setCatEspecialidadId(962);
		Map<String, Object> datosFirma = (Map<String, Object>) servicio.cedulaProf(dto).getInformacion().get("datos");
		assertEquals("1234567", datosFirma.get("cedulaU"));
		assertEquals("PALE800101HDFZRN09", datosFirma.get("curpU"));
	}
}
