/*
 * Tests the chronic-patients guide service. Each test first writes a patient with a confirmed
 * diagnosis and chronic-patients notes through datos(), or through guia(), which adds a later note
 * and a hospital. The range query returns one map per patient with the parsed note data. The
 * document query merges the latest note (visit values) with the basal note (basal values) into the
 * cronicos map. A note whose datos is not JSON makes either call throw.
 */
package com.talvemex.his.admin.mdb.biblioteca.intercambio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.intercambio.services.GuiaCronicosService;

/** The chronic patients with a diagnosis confirmed in a date range, with their chronic-patients notes. */
class GuiaCronicosServiceTest extends PruebaPrograma {

	@Autowired
	private GuiaCronicosService guiaCronicosService;

	/**
	 * Id of the patient made by the latest call to datos(), kept so tests can compare it with what
	 * the service returns.
	 */
	private int paciente;

	/** A patient of 40 years with a diagnosis confirmed today and one chronic-patients note holding the given JSON. */
	private FormSolicitudResumenClinicoDTO datos(String datosNota) {
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, FECHA_NACIMIENTO) VALUES ('Ana', DATE_SUB(CURDATE(), INTERVAL 40 YEAR))");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, FECHA_APERTURA) VALUES (?, NOW())", paciente);
		inserta("INSERT INTO pac_diagnostico_evento (EVENTO_ID, CONFIRMAR_DIAGNOSTICO, FECHA_REGISTRO) VALUES (?, 1, NOW())", evento);
		jdbc.update("INSERT INTO form_nota_evolucion_pacientes_cronicos (formato_id, paciente_id, datos, ts_creacion) "
				+ "VALUES (990001, ?, ?, NOW())", paciente, datosNota);
		FormSolicitudResumenClinicoDTO dto = new FormSolicitudResumenClinicoDTO();
		// 86400000 ms is one day, so the range runs from yesterday to tomorrow and brackets the
		// NOW() timestamps written above.
		dto.setFechaInicio(new Date(System.currentTimeMillis() - 86400000L));
		dto.setFechaFinal(new Date(System.currentTimeMillis() + 86400000L));
		return dto;
	}

	@SuppressWarnings("unchecked")
	@Test
	void pacientesCronicosDelRango() {
		FormSolicitudResumenClinicoDTO dto = datos("{\"peso\":70}");
		List<Map<String, Object>> lista = guiaCronicosService.obtenerPacienteCronicoByFecha(dto);
		assertEquals(1, lista.size());
		// Ids and numbers parsed from JSON must come back as Integer: assertEquals with an int and
		// an Object boxes the int, so a Long or Double would fail.
		assertEquals(paciente, lista.get(0).get("paciente"));
		List<Map<String, Object>> formatos = (List<Map<String, Object>>) lista.get(0).get("formatosPaciente");
		assertEquals(990001, formatos.get(0).get("formatoId"));
		assertEquals(70, ((Map<String, Object>) formatos.get(0).get("datosFormato")).get("peso"));
	}

	/**
	 * The latest note (the given JSON) feeds the visit values, the first note of an event with a confirmed diagnosis
	 * (990001, here written for that event a day earlier) feeds the basal ones.
	 */
	private FormSolicitudResumenClinicoDTO guia(String ultimaNota) {
		FormSolicitudResumenClinicoDTO dto = datos("{\"diabetesPC\":1,\"tipoDiabetes\":2,\"fechaGlucemia\":\"2020-03-01T00:00:00\"}");
		// Moves the note from datos() a day back and ties it to the patient's latest event, the
		// one with the confirmed diagnosis, so it becomes the basal note and the note inserted
		// next is the latest.
		jdbc.update("UPDATE form_nota_evolucion_pacientes_cronicos SET ts_creacion = DATE_SUB(NOW(), INTERVAL 1 DAY), "
				+ "evento_id = (SELECT MAX(EVENTO_ID) FROM pac_evento WHERE ID_PACIENTE = ?) WHERE formato_id = 990001", paciente);
		// This note has neither formato_id nor evento_id; it only has to be the patient's newest
		// row.
		jdbc.update("INSERT INTO form_nota_evolucion_pacientes_cronicos (paciente_id, datos, ts_creacion) VALUES (?, ?, NOW())",
				paciente, ultimaNota);
		dto.setPacienteId(String.valueOf(paciente));
		dto.setHospitalId(String.valueOf(inserta("INSERT INTO adm_hospital (NOMBRE, CORREO) VALUES ('Hospital Guia', 'g@h.mx')")));
		return dto;
	}

	@SuppressWarnings("unchecked")
	@Test
	void datosDelDocumentoCronico() {
		FormSolicitudResumenClinicoDTO dto = guia("{\"enfermedadCerebro\":0,\"enfermedadCardio\":0,\"sedentarismo\":1,"
				+ "\"valorGlucemia\":140,\"noFarmaActividad\":1,\"pacienteControladoDiabetes\":\"Controlada\"}");
		Map<String, Object> c = (Map<String, Object>) guiaCronicosService.obtenerXMLCronico(dto).getInformacion().get("cronicos");
		assertEquals("Ana", c.get("Nombres"));
		assertEquals("g@h.mx", c.get("CorreoElectronicoHospital"));
		assertEquals(140, c.get("Glucemia"));
		assertEquals(1, c.get("basalDM"));
		assertEquals("2020-03-01T00:00:00", c.get("basalfechaIngresoDM"));
		// The codes in listaPatologicos, listaNoFarma and listaPacienteControlado are strings such
		// as "09", "02" and "1", so comparing them with numbers would fail.
		assertEquals("09", ((List<Map<String, Object>>) c.get("listaPatologicos")).get(0).get("cveAntecedente"));
		assertEquals("02", ((List<Map<String, Object>>) c.get("listaNoFarma")).get(0).get("cveTraNoFarma"));
		List<Map<String, Object>> control = (List<Map<String, Object>>) c.get("listaPacienteControlado");
		assertEquals("1", control.get(0).get("ControlDM"));
		// The HTA entry comes second with "4" even though the note holds no HTA control key,
		// unlike the DM entry built from pacienteControladoDiabetes.
		assertEquals("4", control.get(1).get("ControlHTA"));
	}

	/** The measurement type of the visit is the note's glucemia type, not its diastolic pressure. */
	@SuppressWarnings("unchecked")
	@Test
	void tipoMedicionDeLaGlucemia() {
		FormSolicitudResumenClinicoDTO dto = guia("{\"enfermedadCerebro\":0,\"enfermedadCardio\":0,\"sedentarismo\":0,"
				+ "\"presionAD\":85,\"valorGlucemia\":140,\"glucemia\":2}");
		Map<String, Object> c = (Map<String, Object>) guiaCronicosService.obtenerXMLCronico(dto).getInformacion().get("cronicos");
		// The note holds both presionAD 85 and glucemia 2, and each must land in its own field,
		// Diastolica and TipoMedicion.
		assertEquals(85, c.get("Diastolica"));
		assertEquals(2, c.get("TipoMedicion"));
	}

	/** A latest note that is not JSON fails the document. */
	@Test
	void documentoConNotaIlegibleFalla() {
		FormSolicitudResumenClinicoDTO dto = guia("no es json");
		// The failure is a RuntimeException with the same fixed message that the range query gives
		// for an unreadable note.
		assertEquals("Error al obtener los datos",
				assertThrows(RuntimeException.class, () -> guiaCronicosService.obtenerXMLCronico(dto)).getMessage());
	}

	/** A note whose datos is not JSON aborts the whole call. */
	@Test
	void notaIlegibleFalla() {
		FormSolicitudResumenClinicoDTO dto = datos("no es json");
		assertEquals("Error al obtener los datos",
				assertThrows(RuntimeException.class, () -> guiaCronicosService.obtenerPacienteCronicoByFecha(dto)).getMessage());
	}
}
