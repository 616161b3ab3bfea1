/*
 * Drives the triage services directly for one patient. Setup gives a signed-in user with a linked
 * staff record, a hospital, a role on that hospital and an open emergency event. The tests then
 * read the level catalogue by group and record a chosen level. They save and read back adult,
 * obstetric and paediatric assessment forms, and take, print and annul a Glasgow scale. The
 * formato helper puts the same event, hospital and patient ids into every saved form, so each
 * lookup by patient finds the form saved moments earlier.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.URG.dto.AdminNivelLstPregDTO;
import com.talvemex.his.mdb.URG.dto.AppTriageDTO;
import com.talvemex.his.mdb.URG.services.AppTriagePediatricoService;
import com.talvemex.his.mdb.URG.services.AppTriageService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The triage nurse assesses a patient who arrived: the level chosen from the group's questions goes to the triage
 * log, the adult, obstetric and paediatric assessment forms are saved, found again and printed, and the Glasgow
 * scale is taken, printed and annulled with its clarifying note.
 */
class ValoracionTriageTest extends PruebaPrograma {

	@Autowired
	private AppTriageService appTriageService;

	@Autowired
	private AppTriagePediatricoService appTriagePediatricoService;

	/**
	 * Ids created fresh before each test; they are shared by the formato helper and by the direct
	 * SQL checks.
	 */
	private int hospital;
	private int paciente;
	private int evento;

	/**
	 * Builds the signed-in context. The user is linked to a staff record whose surnames and name
	 * later appear as the registering user on printouts. firma is called with the user name and
	 * the role inserted just before it, and later service calls then record that user, as the
	 * triage log check shows. The event type row uses INSERT IGNORE so an existing type 3 does not
	 * fail setup, and the event number set here is what the paediatric printout shows.
	 */
	@BeforeEach
	void pacienteEnTriage() {
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, NOMBRE, ESTATUS) VALUES ('u13triage', 'Rita', 1)");
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Rita', 'Luna', 'Sol')");
		inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, personal);
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('U13 hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (91312, 'U13 triage', ?, 1)", hospital);
		firma("u13triage", 91312);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', 'Triage')");
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE, estatus) VALUES (3, 'Urgencias', 1)");
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, 3, 'EVE-U13', NOW())", paciente, hospital);
	}

	/**
	 * Form DTOs take their ids as strings, hence the concatenation. datos is JSON text that the
	 * services store and later return parsed as a map.
	 */
	private AtencionViolenciaLesionDTO formato(String datos) {
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setEventoId("" + evento);
		dto.setHospitalId("" + hospital);
		dto.setPacienteId("" + paciente);
		dto.setDatos(datos);
		return dto;
	}

	@Test
	void elNivelElegidoEntreLasPreguntasDelGrupoQuedaEnLaBitacoraDelEvento() {
		// One group holding one red level with one question; the adult and the paediatric services
		// must both return that single level with its colour and its single question.
		int grupo = inserta("INSERT INTO urg_grupo_nivel (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('Adultos', ?, 1)", hospital);
		int rojo = inserta("INSERT INTO urg_nivel_triage (NOMBRE, COLOR, GRUPO_ID, ORDEN, ESTATUS) VALUES ('Rojo', '#f00', ?, 1, 1)", grupo);
		int pregunta = inserta("INSERT INTO cat_triage_pregunta (CVE, NOMBRE, ESTATUS) VALUES ('P1', '¿Respira?', 1)");
		inserta("INSERT INTO urg_pregunta_triage (NIVEL_ID, PREGUNTA_ID, ESTATUS) VALUES (?, ?, 1)", rojo, pregunta);

		for (RespuestaGenerica r : List.of(appTriageService.obtenerPreguntaGrupo(grupo),
				appTriagePediatricoService.obtenerPreguntaGrupo(grupo))) {
			List<AdminNivelLstPregDTO> niveles = (List<AdminNivelLstPregDTO>) r.getInformacion().get("exito");
			assertEquals(1, niveles.size());
			assertEquals("#f00", niveles.get(0).getColor());
			assertEquals(1, niveles.get(0).getLstPreguntas().size());
		}

		// Recording the chosen level answers exito 1 and writes a log row for the event with that
		// level and the signed-in user name.
		AppTriageDTO triage = new AppTriageDTO();
		triage.setEventoId(evento);
		triage.setGrupoId(grupo);
		triage.setNivelId(rojo);
		triage.setTipoCapturaId(1);
		assertEquals(1, appTriageService.agregarTriage(triage).getInformacion().get("exito"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT NIVEL_ID, USUARIO_REGISTRO FROM urg_bitacora_triage WHERE EVENTO_ID = ?", evento);
		assertEquals(rojo, fila.get("NIVEL_ID"));
		assertEquals("u13triage", fila.get("USUARIO_REGISTRO"));

		// Alerts are read by hospital and come back as plain maps with a lower-case nombre key.
		inserta("INSERT INTO adm_alertas (NOMBRE, HOSPITAL_ID) VALUES ('Alergia', ?)", hospital);
		List<Map> alertas = (List<Map>) appTriageService.ObtenerAlertas(hospital).getInformacion().get("alertas");
		assertEquals("Alergia", alertas.get(0).get("nombre"));
	}

	@Test
	void lasValoracionesDeAdultoYObstetricaSeGuardanSeEncuentranYSeImprimen() {
		// The adult form's id comes back under exito and must equal the form found by patient. Its
		// stored JSON is returned parsed, so FC reads as the number 88. Printing an existing form
		// answers true, and the unknown id -1 answers false.
		RespuestaGenerica r = appTriageService.guardarValoracionTriage(formato("{\"FC\":88}"));
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		int formato = (Integer) r.getInformacion().get("exito");
		assertEquals(formato, appTriageService.obtenerFormato(paciente).getInformacion().get("formatoId"));
		Map<String, Object> nota = (Map<String, Object>) appTriageService.obtenerFVTUG(formato).getInformacion().get("FormVTUG");
		assertEquals(88, ((Map<String, Object>) nota.get("datos")).get("FC"));
		assertEquals(true, appTriageService.imprimirValoracionTriage(formato).getInformacion().get("notaEvolucionDataToPrint"));
		assertEquals(false, appTriageService.imprimirValoracionTriage(-1).getInformacion().get("notaEvolucionDataToPrint"));

		// The obstetric form has its own save, lookup by patient, read and print methods; its id
		// is taken from the lookup, since the save's reply is only checked for status.
		assertEquals(EstatusResponse.OK.getEstatus(), appTriageService.guardarValoracionTriageGO(formato("{\"FCF\":140}")).getEstatus());
		int obstetrico = (Integer) appTriageService.obtenerFormatoGO(paciente).getInformacion().get("formatoId");
		nota = (Map<String, Object>) appTriageService.obtenerFVTUGO(obstetrico).getInformacion().get("FormVTUG");
		assertEquals(140, ((Map<String, Object>) nota.get("datos")).get("FCF"));
		assertEquals(true, appTriageService.imprimirValoracionTriageGO(obstetrico).getInformacion().get("notaEvolucionDataToPrint"));
	}

	@Test
	void laValoracionPediatricaSeGuardaYSuImpresionLlevaLosSignosYQuienLaHizo() {
		// The paediatric save lives on the paediatric service, but its lookup and read are on the
		// adult service, through the PE and P suffixed methods.
		RespuestaGenerica r = appTriagePediatricoService.guardarValoracionTriagePediatrico(
				formato("{\"FC\":120,\"nivelTriage\":\"Amarillo\"}"));
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		int formato = (Integer) appTriageService.obtenerFormatoPE(paciente).getInformacion().get("formatoId");
		Map<String, Object> datos = (Map<String, Object>) ((Map<String, Object>) appTriageService.obtenerFVTUGP(formato)
				.getInformacion().get("FormVTUG")).get("datos");
		assertEquals(120, datos.get("FC"));

		// The printout joins the stored JSON fields with the event number, an estatus of 1 for a
		// live form, and the registering user's name built as both surnames, a comma, then the
		// first name from the staff record linked in setup.
		r = appTriagePediatricoService.imprimirValoracionTriagePediatrico(formato);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> nota = (Map<String, Object>) r.getInformacion().get("notaEvolucionDataToPrint");
		assertEquals("Amarillo", nota.get("nivelTriage"));
		assertEquals("Luna Sol, Rita", nota.get("nombreUsuarioRegistro"));
		assertEquals("EVE-U13", nota.get("noEvento"));
		assertEquals(1, nota.get("estatus"));
	}

	@Test
	void laEscalaDeGlasgowSeTomaSeImprimeYSeAnulaSoloConNotaAclaratoria() {
		// Both services save a Glasgow scale on the same event, so two rows exist; the smallest
		// formato_id is then read, and the 14 points on its printout show it is the paediatric one
		// saved first.
		RespuestaGenerica r = appTriagePediatricoService.guardaTomaGlasgow(formato("{\"puntos\":14,\"checkOjos\":true}"));
		assertEquals(1, r.getInformacion().get("exito"));
		assertEquals(1, appTriageService.guardaTomaGlasgow(formato("{\"puntos\":9}")).getInformacion().get("exito"));
		int escala = jdbc.queryForObject("SELECT MIN(formato_id) FROM form_escala_glasgow WHERE evento_id = ?", Integer.class, evento);

		assertEquals(true, appTriageService.imprimirEscalaGlasgow(escala).getInformacion().get("escalaGlasgowDataToPrint"));
		r = appTriagePediatricoService.imprimirEscalaGlasgow(escala);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> hoja = (Map<String, Object>) r.getInformacion().get("escalaGlasgowDataToPrint");
		assertEquals(14, hoja.get("puntos"));
		assertEquals(true, hoja.get("checkOjos"));
		assertEquals("Luna Sol, Rita", hoja.get("nombreUsuarioRegistro"));

		// Annulling without a clarifying note is refused with a message. With a note and a reason
		// it succeeds, stamping the deleting user and the reason on the row, and the printout then
		// shows estatus 0.
		AtencionViolenciaLesionDTO anula = new AtencionViolenciaLesionDTO();
		anula.setFormatoId(escala);
		assertEquals("La nota aclaratoria es obligatoria.", appTriageService.anularEscalaGlasgow(anula).getMensaje());
		anula.setNotaAclaratoria("Paciente equivocado");
		anula.setMotivoAnulacionId(2);
		assertEquals(EstatusResponse.OK.getEstatus(), appTriageService.anularEscalaGlasgow(anula).getEstatus());
		Map<String, Object> fila = jdbc.queryForMap("SELECT us_eliminacion, motivo_anulacion_id FROM form_escala_glasgow "
				+ "WHERE formato_id = ?", escala);
		assertEquals("u13triage", fila.get("us_eliminacion"));
		assertEquals(2, fila.get("motivo_anulacion_id"));
		assertEquals(0, ((Map<String, Object>) appTriagePediatricoService.imprimirEscalaGlasgow(escala).getInformacion()
				.get("escalaGlasgowDataToPrint")).get("estatus"));
	}
}
