/*
 * Runs a patient's clinical summary requests through saving, replacement, signing, printing and
 * annulment, checking form_solicitud_resumen_clinico and core_notificaciones after each step. The
 * setup calls firma with ecesrc and links that user name to a staff row, whose name the printout
 * shows. Each save writes a NOTIF-SOLICITUD notification whose parameters come from the request's
 * JSON and personal id. Signing or annulling a request lowers the count of such notifications by
 * one, and one test checks that another patient's newer notification survives the signing.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.ECE.services.FormSolicitudResumenClinicoService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * FormSolicitudResumenClinicoService as the running program joins it: a request for a clinical
 * summary is saved with its notification, replaces the patient's earlier active request, and is
 * signed by editing it.
 */
class FormSolicitudResumenClinicoServiceTest extends PruebaPrograma {

	@Autowired
	private FormSolicitudResumenClinicoService solicitud;

	/**
	 * Set by the setup before each test.
	 */
	int paciente;

	@BeforeEach
	void paciente() {
		firma("ecesrc", 1);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Olga', 'Resumen')");
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Raul', 'Sala')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('ecesrc', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
	}

	/**
	 * Builds an active request (estatus 1) at hospital 1 for personal 7; the notification is
	 * expected to carry the JSON's Expediente value as numExpediente.
	 */
	private FormSolicitudResumenClinicoDTO nueva(String expediente) {
		FormSolicitudResumenClinicoDTO dto = new FormSolicitudResumenClinicoDTO();
		dto.setPacienteId("" + paciente);
		dto.setHospitalId("1");
		dto.setEstatusSrcId(1);
		dto.setPersonalId(7);
		dto.setDatos("{\"Expediente\":\"" + expediente + "\",\"datos\":{\"motivo\":\"Traslado\"}}");
		return dto;
	}

	/**
	 * The highest formato_id for the patient, which the tests treat as the request saved last.
	 */
	private int ultima() {
		return jdbc.queryForObject("SELECT MAX(formato_id) FROM form_solicitud_resumen_clinico WHERE paciente_id = ?",
				Integer.class, paciente);
	}

	@SuppressWarnings("unchecked")
	@Test
	void guardaAvisaSustituyeYFirma() throws Exception {
		assertEquals(1, solicitud.guardarResumenClinico(nueva("EXP-9")).getInformacion().get("exito"));
		int primera = ultima();
		Map<String, Object> aviso = jdbc.queryForMap("SELECT parametros, sys_accion_id, usuario_registro FROM core_notificaciones "
				+ "WHERE cve = 'NOTIF-SOLICITUD' ORDER BY notificacion_id DESC LIMIT 1");
		assertEquals("{\"numExpediente\":\"EXP-9\",\"personalId\":7}", aviso.get("parametros"));
		// Each notification for a request is written with action id 484.
		assertEquals(484, aviso.get("sys_accion_id"));
		assertEquals("ecesrc", aviso.get("usuario_registro"));

		// A second save for the same patient, after which the first request must be in status 3
		// with ecesrc as us_eliminacion.
		assertEquals(1, solicitud.guardarResumenClinico(nueva("EXP-9")).getInformacion().get("exito"));
		int segunda = ultima();
		Map<String, Object> anterior = jdbc.queryForMap("SELECT estatus_src_id, us_eliminacion FROM form_solicitud_resumen_clinico "
				+ "WHERE formato_id = ?", primera);
		assertEquals(3, anterior.get("estatus_src_id"));
		assertEquals("ecesrc", anterior.get("us_eliminacion"));
		FormSolicitudResumenClinicoDTO criterio = new FormSolicitudResumenClinicoDTO();
		criterio.setPacienteId("" + paciente);
		List<Map<String, Object>> historico = (List<Map<String, Object>>) solicitud.listaHistorico(criterio).getInformacion()
				.get("historico");
		// The history still lists both requests, including the replaced one.
		assertEquals(2, historico.size());

		// a newer notice of another patient's request stays
		int otro = inserta("INSERT INTO core_notificaciones (cve, parametros, fecha_registro) VALUES ('NOTIF-SOLICITUD', "
				+ "'{\"numExpediente\":\"EXP-OTRO\",\"personalId\":7}', NOW() + INTERVAL 1 MINUTE)");
		// Counted after the extra row is inserted, so signing must lower it by exactly one.
		int avisos = jdbc.queryForObject("SELECT COUNT(*) FROM core_notificaciones WHERE cve = 'NOTIF-SOLICITUD'", Integer.class);
		FormSolicitudResumenClinicoDTO firma = new FormSolicitudResumenClinicoDTO();
		firma.setFormatoId(segunda);
		// firmado 1 is expected to move the request to status 2.
		firma.setFirmado(1);
		firma.setDatos("{\"Expediente\":\"EXP-9\",\"datos\":{\"motivo\":\"Alta\"}}");
		assertEquals(EstatusResponse.OK.getEstatus(), solicitud.editar(firma).getEstatus());
		assertEquals(2, jdbc.queryForObject("SELECT estatus_src_id FROM form_solicitud_resumen_clinico WHERE formato_id = ?",
				Integer.class, segunda));
		assertEquals(avisos - 1, jdbc.queryForObject("SELECT COUNT(*) FROM core_notificaciones WHERE cve = 'NOTIF-SOLICITUD'",
				Integer.class));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM core_notificaciones WHERE notificacion_id = ?", Integer.class, otro));
		criterio.setFormatoId(segunda);
		Map<String, Object> impresa = (Map<String, Object>) solicitud.imprimirResumenClinico(criterio).getInformacion()
				.get("listaAdministracion");
		assertEquals("Alta", ((Map<String, Object>) impresa.get("datos")).get("motivo"));
		// The signed request is reported with estatus true.
		assertEquals(true, impresa.get("estatus"));
		// Paternal surname, then given name, of the staff row linked to ecesrc.
		assertEquals("Sala Raul", impresa.get("nombreUsuarioRegistro"));
	}

	@Test
	void anulaLaSolicitudYQuitaElAviso() {
		solicitud.guardarResumenClinico(nueva("EXP-1"));
		int avisos = jdbc.queryForObject("SELECT COUNT(*) FROM core_notificaciones WHERE cve = 'NOTIF-SOLICITUD'", Integer.class);
		FormSolicitudResumenClinicoDTO anula = new FormSolicitudResumenClinicoDTO();
		// With no formatoId set, this message, trailing space included, is compared exactly.
		assertEquals("formato no encontrado ", solicitud.anularSolicitudResumenClinico(anula).getMensaje());
		anula.setFormatoId(ultima());
		assertEquals(1, solicitud.anularSolicitudResumenClinico(anula).getInformacion().get("exito"));
		assertEquals(3, jdbc.queryForObject("SELECT estatus_src_id FROM form_solicitud_resumen_clinico WHERE formato_id = ?",
				Integer.class, anula.getFormatoId()));
		assertEquals(avisos - 1, jdbc.queryForObject("SELECT COUNT(*) FROM core_notificaciones WHERE cve = 'NOTIF-SOLICITUD'",
				Integer.class));

		solicitud.guardarResumenClinico(nueva("EXP-2"));
		anula.setFormatoId(ultima());
		// anularResumenClinico, the second annul route, also leaves status 3; notifications are
		// not counted for it.
		assertEquals(1, solicitud.anularResumenClinico(anula).getInformacion().get("exito"));
		assertEquals(3, jdbc.queryForObject("SELECT estatus_src_id FROM form_solicitud_resumen_clinico WHERE formato_id = ?",
				Integer.class, anula.getFormatoId()));
	}
}
