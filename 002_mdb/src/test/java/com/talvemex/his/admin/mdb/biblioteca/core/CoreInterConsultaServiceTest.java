/*
 * Tests the interconsultation service against data rebuilt before each test: a hospital with a
 * role, an 'INT' folio counter, a physician linked to a user, a patient file, and an open type-6
 * event owned by that physician. The role is also granted function 306. Each test first uses firma
 * to choose the acting user and then calls the service. It checks the outcome through the service
 * response and by reading core_interconsulta back with jdbc. The status ids seen are 1 after a
 * request, 4 after an annulment, 5 for a seeded request awaiting acceptance and 2 after
 * acceptance.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.services.CoreInterConsultaService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The interconsultation: requested by the event's physician with a folio, annulled, accepted by the one assigned. */
class CoreInterConsultaServiceTest extends PruebaPrograma {

	/**
	 * One role id serves both for seeding adm_cat_rol and for every firma call, so a permission
	 * granted to it in datos applies to whichever user signs in.
	 */
	private static final int ROL = 9570;

	@Autowired
	CoreInterConsultaService servicio;

	/**
	 * Reassigned by datos before every test, so no test sees another test's ids.
	 */
	private int hospital;
	private int medico;
	private int evento;

	/**
	 * Creates a staff record and a user with the given name and links them through
	 * adm_usuario_profesional. It returns the staff id, which is the value stored as an event's
	 * PERSONAL_ID or as a request's PROF_SALUD_SOLICITADO_ID.
	 */
	private int profesional(String usuario) {
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ivan', 'Lara')");
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES (?, 1)", usuario);
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personal);
		return personal;
	}

	@BeforeEach
	void datos() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Ic hospital', 1)");
		jdbc.update("INSERT INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (1, 'Medico') ON DUPLICATE KEY UPDATE PERFIL_ID = 1");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES (?, 'Ic rol', ?, 1, 1)", ROL, hospital);
		// Folio counter for this hospital with key 'INT', sequence '0' and three zeros; the first
		// saved request is expected to get INT001, the key followed by the next value padded to
		// three digits.
		jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('0', '3', ?, 'INT', 13)", hospital);
		medico = profesional("medico.ic");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, estatus) VALUES ('Teo', 1)");
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-IC', ?, ?)", paciente, hospital);
		// PERSONAL_ID = medico is what makes medico.ic the event's physician, unlike any other
		// user created later.
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, PERSONAL_ID, FECHA_APERTURA) VALUES (?, ?, 6, ?, NOW())",
				paciente, hospital, medico);
		// ON DUPLICATE KEY lets the fixed function id 306 be inserted again in every test without
		// failing; the next line grants it to ROL.
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (306, 1, 'Anular interconsulta') ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (306, ?)", ROL);
	}

	/**
	 * Reads evento when called, not when datos ran, so reassigning evento (as the second test
	 * does) points the next request at the new event.
	 */
	private CoreInterconsultaDTO solicitud() {
		CoreInterconsultaDTO dto = new CoreInterconsultaDTO();
		dto.setIdEvento(evento);
		dto.setFechaSolicitud(new Date());
		dto.setMotivoInterconsulta("Dolor toracico");
		dto.setIdProfesionalSolicita(medico);
		return dto;
	}

	@Test
	void elMedicoDelEventoSolicitaYAnula() {
		firma("medico.ic", ROL);
		assertEquals(1, servicio.guardaInterConsulta(solicitud()).getInformacion().get("exito"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM core_interconsulta WHERE EVENTO_ID = ?", evento);
		assertEquals("INT001", fila.get("INTERCONSULTA_FOLIO"));
		assertEquals(1, fila.get("ESTATUS_PETICION_ID"));
		assertEquals("medico.ic", fila.get("USUARIO_REGISTRO"));

		CoreInterconsultaDTO anula = new CoreInterconsultaDTO();
		anula.setInterconsultaId((Integer) fila.get("INTERCONSULTA_ID"));
		// Annulment only needs the interconsultation id taken from the saved row.
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.anulaInterConsulta(anula).getEstatus());
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS_PETICION_ID FROM core_interconsulta WHERE EVENTO_ID = ?", Integer.class, evento));
		// A second annulment of the same row, now in status 4, is refused with a message rather
		// than an exception.
		assertEquals("El estatus de la interconsulta a cambiar no es valida para anular.", servicio.anulaInterConsulta(anula).getMensaje());
	}

	@Test
	void otroMedicoSinPermisoNiPendientesNoSolicitaYElEventoBloqueadoSeRechaza() {
		// This user is a professional but not the event's physician, so the service throws instead
		// of saving.
		profesional("otro.ic");
		firma("otro.ic", ROL);
		assertEquals("No cuenta con permisos para realizar la acción solicitada.",
				assertThrows(RuntimeException.class, () -> servicio.guardaInterConsulta(solicitud())).getMessage());

		firma("medico.ic", ROL);
		// A second event with no patient and no opening date, blocked through fac_bloqueo_evento
		// with ESTATUS 1; here the service returns an ERROR status rather than throwing, and
		// nothing is inserted.
		evento = inserta("INSERT INTO pac_evento (HOSPITAL_ID, TIPO_EVENTO_ID, PERSONAL_ID) VALUES (?, 6, ?)", hospital, medico);
		jdbc.update("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);
		assertEquals(EstatusResponse.ERROR.getEstatus(), servicio.guardaInterConsulta(solicitud()).getEstatus());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM core_interconsulta WHERE EVENTO_ID = ?", Integer.class, evento));
	}

	@Test
	void soloElProfesionalAsignadoAceptaLaSolicitada() {
		int asignado = profesional("asignado.ic");
		// Seeded directly in status 5 with asignado as the requested professional, skipping the
		// request step.
		int id = inserta("INSERT INTO core_interconsulta (EVENTO_ID, ESTATUS_PETICION_ID, PROF_SALUD_SOLICITADO_ID) VALUES (?, 5, ?)", evento, asignado);
		CoreInterconsultaDTO dto = new CoreInterconsultaDTO();
		dto.setInterconsultaId(id);
		firma("medico.ic", ROL);
		// The event's own physician is still refused, because acceptance is checked against
		// PROF_SALUD_SOLICITADO_ID.
		assertEquals("No es el profesional asignado a esta interconsulta.", servicio.aceptarIntercosulta(dto).getMensaje());
		firma("asignado.ic", ROL);
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.aceptarIntercosulta(dto).getEstatus());
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS_PETICION_ID FROM core_interconsulta WHERE INTERCONSULTA_ID = ?", Integer.class, id));
		// Accepting again after status 2 fails on the status check, not on the professional check.
		assertEquals("Estatus de la peticion Clinica incorrecto.", servicio.aceptarIntercosulta(dto).getMensaje());
	}
}
