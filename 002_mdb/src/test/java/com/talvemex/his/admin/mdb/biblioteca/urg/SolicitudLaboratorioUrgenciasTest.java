/*
 * Tests UrgPeticionesClinicasService with a laboratory request form stored as JSON text on an
 * emergency event. The first test builds a hospital, a role, a user linked to a personal row, a
 * patient, an episode and a type-3 event. It saves the form through guardarNota, finds its form id
 * through obtenerSolicitudes and prints it with imprimirSEL. The print returns the JSON fields
 * together with the event number, the event type name and the recorder's name. The second test
 * marks the event as blocked and checks that guardarNota refuses the form and writes no row.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.URG.services.UrgPeticionesClinicasService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The emergency physician fills the laboratory request form of the event, finds it among the event's requests and
 * prints it with the studies asked for and who asked.
 */
class SolicitudLaboratorioUrgenciasTest extends PruebaPrograma {

	@Autowired
	private UrgPeticionesClinicasService urgPeticionesClinicasService;

	@Test
	void laSolicitudDeLaboratorioSeGuardaSeEncuentraYSeImprime() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (91316, 'U13 lab', ?, 1)", hospital);
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, NOMBRE, ESTATUS) VALUES ('u13lab', 'Ana', 1)");
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ana', 'Rios')");
		// The printed sheet names the recorder 'Rios, Ana' from the personal row that this link
		// ties to the user.
		inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, personal);
		firma("u13lab", 91316);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Rosa', 'Lab')");
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID) VALUES ('EPI-L', ?, ?)", paciente, hospital);
		// INSERT IGNORE keeps an existing event type 3; the print reads its name 'Urgencias'.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE, estatus) VALUES (3, 'Urgencias', 1)");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, ?, 3, 'EVE-LAB', NOW())", paciente, hospital, episodio);

		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		// The DTO takes the event id as a string.
		dto.setEventoId("" + evento);
		// The form body is JSON text; the print returns these same keys with parsed values: a
		// boolean, a string and a list of maps.
		dto.setDatos("{\"urgente\":true,\"datosClinicos\":\"Fiebre de 3 dias\",\"estudiosPeticionesDTO\":[{\"nombre\":\"Biometria\"}]}");
		assertEquals(1, urgPeticionesClinicasService.guardarNota(dto).getInformacion().get("exito"));
		List<AtencionViolenciaLesionDTO> solicitudes = (List<AtencionViolenciaLesionDTO>) urgPeticionesClinicasService
				.obtenerSolicitudes(evento).getInformacion().get("formatoId");
		// The form just saved is the only one on this event, so it is the first entry listed under
		// formatoId.
		int formato = solicitudes.get(0).getFormatoId();

		RespuestaGenerica r = urgPeticionesClinicasService.imprimirSEL(formato);
		// The service's message is passed to assertEquals so that a failed print shows its reason.
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> hoja = (Map<String, Object>) r.getInformacion().get("notaEvolucionDataToPrint");
		assertEquals(true, hoja.get("urgente"));
		assertEquals("Fiebre de 3 dias", hoja.get("datosClinicos"));
		assertEquals("Biometria", ((Map<String, Object>) ((List<?>) hoja.get("estudiosPeticionesDTO")).get(0)).get("nombre"));
		assertEquals("Rios, Ana", hoja.get("nombreUsuarioRegistro"));
		assertEquals("EVE-LAB", hoja.get("noEvento"));
		assertEquals("Urgencias", hoja.get("tipoEvento"));
		// The sheet also carries the form's status, which is 1 for the form just saved.
		assertEquals(1, hoja.get("estatus"));
	}

	@Test
	void enUnEventoBloqueadoLaSolicitudDeLaboratorioNoSeGuarda() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Rosa', 'Lab')");
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID) VALUES ('EPI-B', ?, ?)", paciente, hospital);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, ?, 3, 'EVE-BLQ', NOW())", paciente, hospital, episodio);
		// A status-1 row in fac_bloqueo_evento is the only difference from the first test's event
		// data, and with it guardarNota answers 'El evento se encuentra bloqueado'.
		inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS, fecha_bloqueo) VALUES (?, 1, NOW())", evento);
		firma("u13lab", 91316);

		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setEventoId("" + evento);
		dto.setDatos("{\"urgente\":true}");
		assertEquals("El evento se encuentra bloqueado", urgPeticionesClinicasService.guardarNota(dto).getMensaje());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM form_solicitud_estudios_laboratorio WHERE EVENTO_ID = ?",
				Integer.class, evento));
	}
}
