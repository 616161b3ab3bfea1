/*
 * Walks an interconsultation through assignment and answer with CoreInterConsultaService. Setup
 * builds a hospital, a role holding functions 304 and 305, a specialty, two professionals of that
 * specialty, a diagnosis, a patient with a record and an event, and one interconsultation with
 * status 1 requested from that specialty. The tests switch the signed-in user with firma between
 * the coordinator and the assigned physician under the same role. They then check
 * ESTATUS_PETICION_ID, the assignment log and the notifications directly in the tables. Assignment
 * moves status 1 to 5 and adds one notification, and removal by the physician returns it to 1 with
 * none left. Accepting, answering and sending end at status 3.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.CoreRespuestaInterconsultaDTO;
import com.talvemex.his.mdb.Core.services.CoreInterConsultaService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A received interconsultation: the specialty's coordinator assigns it, the assigned physician answers it. */
class CoreInterConsultaAsignacionTest extends PruebaPrograma {

	/**
	 * Role id that setup inserts for the hospital and grants both functions to; both users sign in
	 * under it.
	 */
	private static final int ROL = 9571;

	@Autowired
	CoreInterConsultaService servicio;

	/**
	 * Ids that setup stores for the tests and helpers: the specialty, the professional to assign,
	 * the diagnosis and the interconsultation.
	 */
	private int especialidad;
	private int asignado;
	private int cie10;
	private int interconsulta;

	/**
	 * Creates a staff row, a user with the given name, the link between them, a staff-data row and
	 * its link to especialidad, so it must run after especialidad is set. It returns the staff id,
	 * which the tests use as the professional id.
	 */
	private int profesional(String usuario, String paterno) {
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ana', ?)", paterno);
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES (?, 1)", usuario);
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personal);
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, ESTATUS) VALUES (?, 1)", personal);
		jdbc.update("INSERT INTO adm_personal_especialidades (ADM_PROF_SALUD_DATAPROF_ID, SERV_ESPECIALIDAD_ID, estatus) VALUES (?, ?, 1)", datos, especialidad);
		return personal;
	}

	@BeforeEach
	void datos() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Ic hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES (?, 'Ic coord', ?, 1, 1)", ROL, hospital);
		// If function rows 304 or 305 already exist, MySQL's ON DUPLICATE KEY UPDATE sets them
		// active instead of failing the insert.
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (304, 1, 'Interconsultas'), (305, 1, 'Asignar') ON DUPLICATE KEY UPDATE ESTATUS = 1");
		jdbc.update("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (304, ?), (305, ?)", ROL, ROL);
		int basico = inserta("INSERT INTO adm_cat_serv_basico (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Medicina interna', 1)", hospital);
		especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, SERV_BASICO_ID, ESTATUS) VALUES ('Cardiologia', ?, 1)", basico);
		int solicita = profesional("coord.ic", "Mora");
		asignado = profesional("cardio.ic", "Vera");
		cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Angina de pecho', 'I20')");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Teo', 'Ruiz', 1)");
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-ICA', ?, ?)", paciente, hospital);
		// The event's PERSONAL_ID is the requesting professional; the interconsultation below
		// names the same professional as requester and especialidad as the specialty asked.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, PERSONAL_ID, FECHA_APERTURA) VALUES (?, ?, 6, ?, NOW())",
				paciente, hospital, solicita);
		interconsulta = inserta("INSERT INTO core_interconsulta (EVENTO_ID, ESTATUS_PETICION_ID, PROF_SALUD_SOLICITA_ID, SERV_ESP_SOLICITADO_ID, CIE_10_ID, "
				+ "MOTIVO_INTERCONSULTA, FECHA_SOLICITUD, FECHA_REGISTRO) VALUES (?, 1, ?, ?, ?, 'Dolor toracico', NOW(), NOW())", evento, solicita, especialidad, cie10);
	}

	/**
	 * Each call returns a new DTO holding only the interconsultation id and the assigned
	 * professional. It is used for assign, accept and remove, and, with a note added, for send.
	 */
	private CoreInterconsultaDTO asignacion() {
		CoreInterconsultaDTO dto = new CoreInterconsultaDTO();
		dto.setInterconsultaId(interconsulta);
		dto.setIdProfesionalResp(asignado);
		return dto;
	}

	/**
	 * Counts notifications with this key whose PARAMETROS text ends in "interconsultaId":<id>}.
	 * For id 42 the pattern is %"interconsultaId":42}, and the closing brace keeps it from
	 * matching 420.
	 */
	private int notificaciones() {
		return jdbc.queryForObject("SELECT COUNT(*) FROM core_notificaciones WHERE cve = 'NOTIF-INTERCONSULTA-HSP' AND PARAMETROS LIKE ?",
				Integer.class, "%\"interconsultaId\":" + interconsulta + "}");
	}

	@Test
	@SuppressWarnings("unchecked")
	void elCoordinadorAsignaConsultaLasListasYElAsignadoLaRechaza() {
		firma("coord.ic", ROL);
		// Signed in as coordinator, the pending list holds exactly the setup interconsultation,
		// labelled with the requested specialty's name.
		List<CoreInterconsultaDTO> porAsignar = (List<CoreInterconsultaDTO>) servicio.obtenerListaAsignacion().getInformacion().get("listaAsignacion");
		assertEquals(List.of(interconsulta), porAsignar.stream().map(CoreInterconsultaDTO::getInterconsultaId).toList());
		assertEquals("Cardiologia", porAsignar.get(0).getDescServEspeResp());

		assertEquals(EstatusResponse.OK.getEstatus(), servicio.asignaInterConsulta(asignacion()).getEstatus());
		// Assignment moves status 1 to 5 and records the coordinator as USUARIO_REGISTRO with no
		// cancelling user. It also adds one row to core_bitacora_asigna_intercon and one
		// notification.
		assertEquals(5, jdbc.queryForObject("SELECT ESTATUS_PETICION_ID FROM core_interconsulta WHERE INTERCONSULTA_ID = ?", Integer.class, interconsulta));
		assertEquals("coord.ic|-", jdbc.queryForObject("SELECT CONCAT(IFNULL(USUARIO_REGISTRO, '-'), '|', IFNULL(USUARIO_ANULACION, '-')) FROM core_interconsulta WHERE INTERCONSULTA_ID = ?", String.class, interconsulta));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM core_bitacora_asigna_intercon WHERE interconsulta_id = ?", Integer.class, interconsulta));
		assertEquals(1, notificaciones());
		// Assigning again is refused because the status is no longer one that assignment accepts.
		assertEquals("El estatus de la interconsulta no es valido.", servicio.asignaInterConsulta(asignacion()).getMensaje());

		CoreInterconsultaDTO filtro = new CoreInterconsultaDTO();
		filtro.setIdProfesionalResp(asignado);
		List<CoreInterconsultaDTO> historico = (List<CoreInterconsultaDTO>) servicio.listarInterconsultaHistorico(filtro).getInformacion().get("listaAsignacionHistorico");
		// The history for the assigned professional shows the name as the surname in capitals, a
		// comma, then the first name.
		assertEquals("VERA, Ana", historico.get(0).getDescProfesionalResp());
		List<CoreInterconsultaDTO> especialidades = (List<CoreInterconsultaDTO>) servicio.obtenerListaSEInterconsulta(new CoreInterconsultaDTO()).getInformacion().get("listaSEInterconsultas");
		assertEquals(List.of(especialidad), especialidades.stream().map(CoreInterconsultaDTO::getIdServEspeResp).toList());
		List<CoreInterconsultaDTO> profesionales = (List<CoreInterconsultaDTO>) servicio.obtenerListaProfesionalesInterconsulta(new CoreInterconsultaDTO())
				.getInformacion().get("listaProfesionalesInterconsulta");
		assertEquals(List.of(asignado), profesionales.stream().map(CoreInterconsultaDTO::getIdProfesionalResp).toList());

		// Signed in as the assigned physician, the scheduled list holds the interconsultation.
		// Removing the professional then returns status to 1 and leaves no notification.
		firma("cardio.ic", ROL);
		List<CoreInterconsultaDTO> programadas = (List<CoreInterconsultaDTO>) servicio.obtenerListaInterconAsignadasProgramadas().getInformacion().get("listAsignadas");
		assertEquals(List.of(interconsulta), programadas.stream().map(CoreInterconsultaDTO::getInterconsultaId).toList());
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.remueveProfesionalInterconultas(asignacion()).getEstatus());
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS_PETICION_ID FROM core_interconsulta WHERE INTERCONSULTA_ID = ?", Integer.class, interconsulta));
		assertEquals(0, notificaciones());
	}

	@Test
	@SuppressWarnings("unchecked")
	void elAsignadoRegistraEditaYEliminaDiagnosticosYEnviaLaRespuesta() {
		firma("coord.ic", ROL);
		servicio.asignaInterConsulta(asignacion());
		firma("cardio.ic", ROL);
		// The coordinator assigns and the assigned physician accepts before any answer is
		// recorded.
		servicio.aceptarIntercosulta(asignacion());

		CoreRespuestaInterconsultaDTO respuesta = new CoreRespuestaInterconsultaDTO();
		respuesta.setIdInterConsulta(interconsulta);
		respuesta.setIdCie10(cie10);
		respuesta.setComentarios("Angina estable");
		// Registering the same DTO twice stores two answer rows, each listed with the diagnosis
		// code.
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.registrarRespuestaInterConsulta(respuesta).getEstatus());
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.registrarRespuestaInterConsulta(respuesta).getEstatus());
		List<CoreRespuestaInterconsultaDTO> lista = (List<CoreRespuestaInterconsultaDTO>) servicio.litarRespuestasInterConsulta(respuesta).getInformacion().get("listaRespuestas");
		assertEquals(2, lista.size());
		assertEquals("I20", lista.get(0).getCveCie10());

		// Setting the id of the first listed answer points the edit, and then the delete, at that
		// row only, so one answer remains.
		respuesta.setRespuestaInterconsultaId(lista.get(0).getRespuestaInterconsultaId());
		respuesta.setComentarios("Angina inestable");
		servicio.editarRespuestaInterConsulta(respuesta);
		assertEquals("Angina inestable", jdbc.queryForObject("SELECT COMENTARIOS FROM core_respuesta_interconsulta WHERE RESPUESTA_INTERCONSULTA_ID = ?",
				String.class, respuesta.getRespuestaInterconsultaId()));
		servicio.eliminarRespuestaInterConsulta(respuesta);
		lista = (List<CoreRespuestaInterconsultaDTO>) servicio.litarRespuestasInterConsulta(respuesta).getInformacion().get("listaRespuestas");
		assertEquals(1, lista.size());

		CoreInterconsultaDTO envio = asignacion();
		envio.setObservacionGralRespuesta("Valorado por cardiologia");
		// Sending moves status to 3, sets PROF_SALUD_RESPUESTA_ID to the assigned professional and
		// leaves no notification for this interconsultation.
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.enviarRespuestaIntercosulta(envio).getEstatus());
		assertEquals(3, jdbc.queryForObject("SELECT ESTATUS_PETICION_ID FROM core_interconsulta WHERE INTERCONSULTA_ID = ?", Integer.class, interconsulta));
		assertEquals(asignado, jdbc.queryForObject("SELECT PROF_SALUD_RESPUESTA_ID FROM core_interconsulta WHERE INTERCONSULTA_ID = ?", Integer.class, interconsulta));
		assertEquals(0, notificaciones());
		// Once sent, a further answer is refused with the status message.
		assertEquals("Estatus de la peticion Clinica incorrecto.", servicio.registrarRespuestaInterConsulta(respuesta).getMensaje());
	}
}
