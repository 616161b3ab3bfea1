/*
 * Exercises the progress note service on a patient, an episode and an event that user ecenotas
 * gets before each test. Saving goes through guardarNota with a JSON datos. The service adds the
 * patient's address text and an attention hour to that JSON and stores the row with the creating
 * user and the patient. When asked, it can also move an urgent-care admission's status. Other
 * tests cover printing and annulment, the listing of SOAP notes across the patient's events, and
 * the refusal of an unknown event or a JSON array.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaEvolucionDTO;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * NotasDeEvolucionService as the running program joins it: a progress note saved for an event, read
 * back from form_notas_evolucion, and annulled.
 */
class NotasDeEvolucionServiceTest extends PruebaPrograma {

	@Autowired
	private NotasDeEvolucionService notas;

	/**
	 * These are recreated by the setup before each test.
	 */
	int paciente;
	int evento;

	@BeforeEach
	void evento() {
		firma("ecenotas", 1);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Eva', 'Notas')");
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID) VALUES ('EP-1', ?, 1)", paciente);
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, 1, ?, 'N-1', NOW())", paciente, episodio);
	}

	/**
	 * Builds the save request for this test's event; with ingresoUrgencias 1 the save also changes
	 * the status of the event's urg_ingreso row, as the urgent-care test checks.
	 */
	private AtencionViolenciaLesionDTO nota(String datos, int ingresoUrgencias) {
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setEventoId("" + evento);
		dto.setDatos(datos);
		dto.setIngresoUrgencias(ingresoUrgencias);
		return dto;
	}

	@Test
	void guardaLaNotaConDireccionYLaAnula() throws Exception {
		RespuestaGenerica r = notas.guardarNota(nota("{\"pronostico\":\"Bueno\"}", 0));
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		// The saved row is found by its event id.
		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM form_notas_evolucion WHERE evento_id = ?", evento);
		assertEquals("ecenotas", fila.get("us_creacion"));
		// paciente_id is not in the request, which carries only the event, so the service takes it
		// from the event.
		assertEquals(paciente, fila.get("paciente_id"));
		Map<?, ?> datos = json.readValue((String) fila.get("datos"), Map.class);
		assertEquals("Bueno", datos.get("pronostico"));
		// With no address on file, the service still writes direccion, as a single space.
		assertEquals(" ", datos.get("direccion"));
		// Only the presence of horaAtencion is checked, since its value depends on the clock.
		assertTrue(datos.containsKey("horaAtencion"));

		int formato = (Integer) fila.get("formato_id");
		assertEquals(true, notas.imprimirNotaDeEvolucion(formato).getInformacion().get("notaEvolucionDataToPrint"));
		AtencionViolenciaLesionDTO anula = new AtencionViolenciaLesionDTO();
		anula.setFormatoId(formato);
		// A missing clarifying note blocks annulment; once one is given, the user is recorded in
		// us_eliminacion.
		assertEquals("La nota aclaratoria es obligatoria.", notas.borrarNotaDeEvolucion(anula).getMensaje());
		anula.setNotaAclaratoria("Paciente equivocado");
		assertEquals(EstatusResponse.OK.getEstatus(), notas.borrarNotaDeEvolucion(anula).getEstatus());
		assertEquals("ecenotas", jdbc.queryForObject("SELECT us_eliminacion FROM form_notas_evolucion WHERE formato_id = ?",
				String.class, formato));
	}

	/**
	 * The patient's current address is written into the note with the names of its catalogues; a missing locality
	 * leaves a blank slot.
	 */
	@Test
	void laNotaLlevaLaDireccionDelPacienteConSusCatalogos() throws Exception {
		int asentamiento = inserta("INSERT INTO cat_tipo_asen (DESCRIPCION) VALUES ('Colonia')");
		int municipio = inserta("INSERT INTO nom_cat_municipio (DESCRIPCION) VALUES ('Toluca')");
		int estado = inserta("INSERT INTO nom_cat_entidades (DESCRIPCION) VALUES ('Mexico')");
		int direccion = inserta("INSERT INTO direccion (NOMBRE_VIALIDAD, NO_EXT, NO_EXT_LETRA, NOMBRE_ASENTAMIENTO, TIPO_ASEN_ID, "
				+ "MUNICIPIO_ID, ESTADO_ID, CVE, ESTATUS, FECHA_REGISTRO) VALUES ('Norte', '12', 'B', 'Centro', ?, ?, ?, 'Normal', 1, "
				+ "NOW())", asentamiento, municipio, estado);
		// AGENTE_ID is the patient id, and type 2 is the agent type these tests use when linking
		// rows to a patient.
		jdbc.update("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, DIRECCION_ID) VALUES (?, 2, ?)", paciente, direccion);
		assertEquals(EstatusResponse.OK.getEstatus(), notas.guardarNota(nota("{}", 0)).getEstatus());
		Map<?, ?> datos = json.readValue(jdbc.queryForObject("SELECT datos FROM form_notas_evolucion WHERE evento_id = ?",
				String.class, evento), Map.class);
		// The text runs street #number - letter, settlement type and name, a blank locality slot,
		// municipality and state. startsWith allows anything after the state, and the full text is
		// the failure message.
		assertTrue(((String) datos.get("direccion")).startsWith("Norte #12 - B, Colonia Centro   Toluca Mexico "),
				(String) datos.get("direccion"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void listaLasNotasSoapDelEventoYLasDeSusOtrosEventos() {
		jdbc.update("INSERT INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (1, 'Medico')"); // the method security asks a physician
		firma("ecenotas", inserta("INSERT INTO adm_cat_rol (PERFIL_ID, NOMBRE) VALUES (1, 'Medico')"));
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Eva', 'Ruiz')");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)",
				inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('ecenotas', 1)"), medico);
		jdbc.update("UPDATE pac_evento SET PERSONAL_ID = ? WHERE EVENTO_ID = ?", medico, evento); // the physician treats it
		// This is a second event of the same patient, with no episode and its own number.
		int otro = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, NO_EVENTO, FECHA_APERTURA) VALUES (?, 1, 'EV2-7', NOW())",
				paciente);
		// Two SOAP rows go on each event, so each list below should have two entries.
		for (int e : new int[] { evento, evento, otro, otro }) {
			jdbc.update("INSERT INTO form_nota_evolucion (EVENTO_ID, FECHA_REGISTRO, USUARIO_REGISTRO, ESTATUS) "
					+ "VALUES (?, NOW(), 'ecenotas', 1)", e);
		}
		Map<String, Object> inf = notas.listarNotaDeEvolucion(evento).getInformacion();
		// notaMedicaConsulta holds this event's notes, while the historic list holds the other
		// event's notes, identified by its number EV2-7.
		assertEquals(2, ((List<?>) inf.get("notaMedicaConsulta")).size());
		List<FormNotaEvolucionDTO> historico = (List<FormNotaEvolucionDTO>) inf.get("notaMedicaConsultanHistorico");
		assertEquals("EV2-7:EV2-7", historico.get(0).getNoEvento() + ":" + historico.get(1).getNoEvento());
	}

	@Test
	void laNotaPasaElIngresoDeUrgenciasEnEsperaAAtencion() {
		// The admission starts at status id 7; saving with ingresoUrgencias 1 must leave it at 3.
		int ingreso = inserta("INSERT INTO urg_ingreso (EVENTO_ID, ESTATUS_INGRESO_ID) VALUES (?, 7)", evento);
		assertEquals(EstatusResponse.OK.getEstatus(), notas.guardarNota(nota("{}", 1)).getEstatus());
		assertEquals(3, jdbc.queryForObject("SELECT ESTATUS_INGRESO_ID FROM urg_ingreso WHERE URG_INGRESO_ID = ?",
				Integer.class, ingreso));
	}

	@Test
	void sinEventoODatosQueNoSonJsonNoSeGuarda() {
		AtencionViolenciaLesionDTO sinEvento = nota("{}", 0);
		sinEvento.setEventoId("-1");
		// An event id with no row is refused with its own message.
		assertEquals("El evento no existe.", notas.guardarNota(sinEvento).getMensaje());
		// A JSON array where an object is expected fails the save with ERROR; the count then
		// confirms that neither request wrote a row.
		assertEquals(EstatusResponse.ERROR.getEstatus(), notas.guardarNota(nota("[1]", 0)).getEstatus());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM form_notas_evolucion WHERE evento_id = ?",
				Integer.class, evento));
	}
}
