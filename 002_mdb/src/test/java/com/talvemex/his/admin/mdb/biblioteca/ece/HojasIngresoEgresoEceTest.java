/*
 * Exercises the admission sheets, discharge sheets and initial nursing evaluation of one
 * urgent-care event. Each test starts from the fresh event built in evento. Forms are saved
 * through the services, and the new formato id is found by ultimo as the highest id for the event.
 * Prints are read back and checked for what was saved and for the registering user. Each annulment
 * is checked in the table through anulo, which joins the annulling username with the clarifying
 * note.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.dto.FormHEgresoDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.ECE.dto.HojaIngresoDTO;
import com.talvemex.his.mdb.ECE.services.FormEieService;
import com.talvemex.his.mdb.ECE.services.HojaEgresoService;
import com.talvemex.his.mdb.ECE.services.HojaEgresoUrgenciasPediatricasService;
import com.talvemex.his.mdb.ECE.services.HojaIngresoService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The admission and discharge sheets of an urgent-care event and the initial nursing evaluation,
 * each saved as the clinician saves it, printed from what was saved and annulled.
 */
class HojasIngresoEgresoEceTest extends PruebaPrograma {

	/**
	 * Service beans taken from the Spring context that PruebaPrograma supplies.
	 */
	@Autowired HojaIngresoService hojaIngreso;
	@Autowired NotasDeEvolucionService notas;
	@Autowired HojaEgresoService hojaEgreso;
	@Autowired HojaEgresoUrgenciasPediatricasService egresoPediatrico;
	@Autowired FormEieService eie;

	/**
	 * Ids of the rows built by evento before each test; the helpers below read evento and paciente
	 * from here.
	 */
	int hospital;
	int paciente;
	int evento;

	@BeforeEach
	void evento() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Hojas')");
		// The role is created with profile 1 for this hospital and handed to firma together with
		// the username inserted below.
		firma("ecehojas", inserta("INSERT INTO adm_cat_rol (PERFIL_ID, HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (1, ?, 'Medico', 1)",
				hospital));
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Eli', 'Mora', 'Gil')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('ecehojas', 1)");
		// Linking the user to the personnel row gives the printed name "Mora Gil, Eli", with or
		// without the comma depending on the form.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ada', 'Hojas')");
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID) VALUES ('EP-H', ?, ?)",
				paciente, hospital);
		// Event type 3 is inserted with a fixed id because the event below refers to it by that
		// literal.
		jdbc.update("INSERT INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE, estatus) VALUES (3, 'Urgencias', 1)");
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Urgencias')");
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, PERSONAL_ID, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, "
				+ "SERV_ESPECIALIDAD_ID, NO_EVENTO, FECHA_APERTURA) VALUES (?, ?, ?, ?, 3, ?, 'H-1', NOW())", paciente, medico,
				hospital, episodio, especialidad);
		// The urgent-care reason Caida is expected to reappear as the admission diagnosis on every
		// printed discharge sheet.
		jdbc.update("INSERT INTO urg_ingreso (EVENTO_ID, MOTIVO_URG, FECHA_REGISTRO) VALUES (?, 'Caida', NOW())", evento);
	}

	/**
	 * Builds a save request for this test's event and patient carrying the given JSON. Callers
	 * also pass "{}" when they only need the ids.
	 */
	private AtencionViolenciaLesionDTO formato(String datos) {
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setEventoId("" + evento);
		dto.setPacienteId("" + paciente);
		dto.setDatos(datos);
		return dto;
	}

	/**
	 * Builds an annulment request holding only the formato id and the note. A null note is used to
	 * trigger the required-note check, and also to pass a formato id to read calls.
	 */
	private AtencionViolenciaLesionDTO anulacion(int formato, String nota) {
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setFormatoId(formato);
		dto.setNotaAclaratoria(nota);
		return dto;
	}

	/**
	 * The table name is concatenated into the SQL, so it must be one of the literal form-table
	 * names the tests pass. MAX picks the form most recently inserted for the event.
	 */
	private int ultimo(String tabla) {
		return jdbc.queryForObject("SELECT MAX(formato_id) FROM " + tabla + " WHERE evento_id = ?", Integer.class, evento);
	}

	/**
	 * Returns "user:note" for the given formato; CONCAT yields that colon form once both columns
	 * are set by the annulment.
	 */
	private String anulo(String tabla, int formato) {
		return jdbc.queryForObject("SELECT CONCAT(us_eliminacion, ':', nota_aclaratoria) FROM " + tabla + " WHERE formato_id = ?",
				String.class, formato);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> ingresoImpreso(RespuestaGenerica r) {
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> hoja = (Map<String, Object>) r.getInformacion().get("hojaIngreso");
		assertEquals("Mora Gil, Eli", hoja.get("nombreUsuarioRegistro"));
		return (Map<String, Object>) hoja.get("hojaIngreso");
	}

	@Test
	void hojaDeIngresoObstetricaSeGuardaImprimeYAnula() {
		assertEquals(EstatusResponse.OK.getEstatus(), hojaIngreso.agregarHojaIngresoObs(formato("{\"motivoConsulta\":\"Contracciones\"}")).getEstatus());
		int formato = ultimo("form_hoja_ingresos_obstetricos");
		HojaIngresoDTO criterio = new HojaIngresoDTO();
		criterio.setHojaIngresoId(formato);
		Map<String, Object> ingreso = ingresoImpreso(hojaIngreso.imprimirHojaIngresoObs(criterio));
		// Joins the saved reason and the status into one string; a live sheet prints with status
		// 1.
		assertEquals("Contracciones:1", ingreso.get("motivoConsulta") + ":" + ingreso.get("estatus"));
		assertEquals("La nota aclaratoria es obligatoria.", hojaIngreso.eliminarHojaIngresoObs(anulacion(formato, null)).getMensaje());
		assertEquals(EstatusResponse.OK.getEstatus(), hojaIngreso.eliminarHojaIngresoObs(anulacion(formato, "Error de captura")).getEstatus());
		assertEquals("ecehojas:Error de captura", anulo("form_hoja_ingresos_obstetricos", formato));
		// The same formato printed after annulment now reports status 0.
		assertEquals(0, ingresoImpreso(hojaIngreso.imprimirHojaIngresoObs(criterio)).get("estatus"));
	}

	@Test
	void notaDeIngresoPediatricaSeGuardaDaElMotivoSeImprimeYAnula() {
		// The JSON key Resumen is capitalised here but is read back as resumen in the print below.
		assertEquals(EstatusResponse.OK.getEstatus(), hojaIngreso.agregarHojaIngresoPed(formato("{\"motivoConsulta\":\"Fiebre\",\"Resumen\":\"Lactante\"}"))
				.getEstatus());
		// The paediatric attention reason is read from the saved note by event, so the "{}"
		// payload only supplies the ids.
		assertEquals("Fiebre", notas.motivoAtencionPed(formato("{}")).getInformacion().get("datos"));
		int formato = ultimo("form_nota_ingreso_urgencias_pediatricas");
		HojaIngresoDTO criterio = new HojaIngresoDTO();
		criterio.setHojaIngresoId(formato);
		Map<String, Object> ingreso = ingresoImpreso(hojaIngreso.imprimirNotaIngresoUrgPediatrico(criterio));
		assertEquals("Fiebre:Lactante", ingreso.get("motivoConsulta") + ":" + ingreso.get("resumen"));
		assertEquals(EstatusResponse.OK.getEstatus(), hojaIngreso.eliminarNotaIngresoPed(anulacion(formato, "Duplicada")).getEstatus());
		assertEquals("ecehojas:Duplicada", anulo("form_nota_ingreso_urgencias_pediatricas", formato));
	}

	@SuppressWarnings("unchecked")
	@Test
	void hojaDeIngresoDaElMotivoSeImprimeEnElHistoricoYSeAnula() {
		assertEquals(EstatusResponse.OK.getEstatus(), hojaIngreso.agregarHojaIngreso(formato("{\"motivoConsulta\":\"Disnea\"}")).getEstatus());
		assertEquals("Disnea", notas.motivoAtencion(formato("{}")).getInformacion().get("datos"));
		int formato = ultimo("form_hoja_ingresos");
		HojaIngresoDTO guardada = new HojaIngresoDTO();
		guardada.setHojaIngresoId(formato);
		// This lookup only flags that printable data exists, so it is expected to be true.
		assertEquals(true, hojaIngreso.consultarHojaIngresobyhojaIngresoId(guardada).getInformacion().get("hojaIngresoDataToPrint"));
		// A legacy row in form_hoja_ingreso, a different table from form_hoja_ingresos. Its id is
		// passed as hojaIngresoId to the historical print.
		int anterior = inserta("INSERT INTO form_hoja_ingreso (EVENTO_ID, FECHA_REGISTRO, USUARIO_REGISTRO, ESTATUS) "
				+ "VALUES (?, NOW(), 'ecehojas', 1)", evento);
		HojaIngresoDTO criterio = new HojaIngresoDTO();
		criterio.setEventoId(evento);
		criterio.setHojaIngresoId(anterior);
		RespuestaGenerica r = hojaIngreso.imprimirHojaIngresoHistorico(criterio);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> hoja = (Map<String, Object>) r.getInformacion().get("hojaIngreso");
		assertEquals("Mora Gil, Eli", hoja.get("nombreUsuarioRegistro"));
		// The historical print is expected to return the sheet saved through the service,
		// identified by its formato id, not the legacy row.
		assertEquals(formato, ((HojaIngresoDTO) hoja.get("hojaIngreso")).getFormatoId());
		assertEquals(EstatusResponse.OK.getEstatus(), hojaIngreso.eliminarHojaIngreso(anulacion(formato, "Otro evento")).getEstatus());
		assertEquals("ecehojas:Otro evento", anulo("form_hoja_ingresos", formato));
	}

	private FormHEgresoDTO egreso(String motivo) {
		FormHEgresoDTO dto = new FormHEgresoDTO();
		dto.setEventoId("" + evento);
		// Wraps Map.of, which is immutable, in a HashMap so the request carries a mutable map.
		dto.setDatos(new HashMap<>(Map.of("motivoEgreso", motivo)));
		return dto;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> egresoImpreso(RespuestaGenerica r, String motivo) {
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> nota = (Map<String, Object>) r.getInformacion().get("HEDataToPrint");
		Map<String, Object> hoja = (Map<String, Object>) nota.get("hojaEgreso");
		List<Map<String, Object>> principal = (List<Map<String, Object>>) ((Map<String, Object>) nota.get("consulta")).get("principal");
		assertEquals(motivo + ":Mora Gil, Eli:Caida", hoja.get("motivoEgreso") + ":" + hoja.get("usuarioTratante") + ":"
				+ principal.get(0).get("diagnosticoIngreso"));
		return nota;
	}

	@Test
	void hojasDeEgresoDeHospitalizacionYObstetriciaSeGuardanEImprimen() {
		assertEquals(EstatusResponse.OK.getEstatus(), hojaEgreso.guardarHojaEgresoH(egreso("Alta por mejoria")).getEstatus());
		FormHojaEgresoDTO criterio = new FormHojaEgresoDTO();
		criterio.setHojaEgresoId(ultimo("form_hoja_egreso_hospitalizacion"));
		assertEquals(1, egresoImpreso(hojaEgreso.obtenerHojaEgresoHosp(criterio), "Alta por mejoria").get("estatus"));
		assertEquals(EstatusResponse.OK.getEstatus(), hojaEgreso.guardarHojaEgresoObs(egreso("Puerperio normal")).getEstatus());
		// The anulacion helper is used here only to carry the formato id; the obstetric print
		// takes the same DTO type as an annulment.
		AtencionViolenciaLesionDTO obs = anulacion(ultimo("form_hoja_egreso_urgencias_obstetricas"), null);
		assertEquals("Mora Gil, Eli", egresoImpreso(hojaEgreso.obtenerHojaEgresoObs(obs), "Puerperio normal")
				.get("nombreUsuarioRegistro"));
	}

	@Test
	void hojaDeEgresoSeAnulaConNotaYAlRevertirElAlta() {
		assertEquals(EstatusResponse.OK.getEstatus(), hojaEgreso.guardarHojaEgreso(egreso("Alta")).getEstatus());
		FormHEgresoDTO anula = new FormHEgresoDTO();
		anula.setFormatoId(ultimo("form_hoja_egresos"));
		assertEquals("La nota aclaratoria es obligatoria.", hojaEgreso.anularHojaEgreso(anula).getMensaje());
		anula.setNotaAclaratoria("Alta equivocada");
		assertEquals(EstatusResponse.OK.getEstatus(), hojaEgreso.anularHojaEgreso(anula).getEstatus());
		assertEquals("ecehojas:Alta equivocada", anulo("form_hoja_egresos", anula.getFormatoId()));
		// Reversing the discharge after a manual annulment overwrites the note with the fixed
		// reversal text; the username stays the same.
		assertEquals(EstatusResponse.OK.getEstatus(), hojaEgreso.anularHEgresoAltaMedica(anula).getEstatus());
		assertEquals("ecehojas:Reverso de alta médica", anulo("form_hoja_egresos", anula.getFormatoId()));
	}

	@SuppressWarnings("unchecked")
	@Test
	void hojaDeEgresoPediatricaSeGuardaImprimeYAnula() {
		assertEquals(EstatusResponse.OK.getEstatus(), egresoPediatrico.guardarHojaEgreso(egreso("Alta a domicilio")).getEstatus());
		int formato = ultimo("form_hoja_egreso_urgencias_pediatricas");
		egresoImpreso(egresoPediatrico.obtenerHojaEgresoPDF(formato), "Alta a domicilio");
		FormHEgresoDTO anula = new FormHEgresoDTO();
		anula.setFormatoId(formato);
		anula.setNotaAclaratoria("Paciente equivocado");
		assertEquals(EstatusResponse.OK.getEstatus(), egresoPediatrico.anularHojaEgreso(anula).getEstatus());
		// The annulled sheet still prints with its data but with status 0.
		assertEquals(0, egresoImpreso(egresoPediatrico.obtenerHojaEgresoPDF(formato), "Alta a domicilio").get("estatus"));
		assertEquals(EstatusResponse.OK.getEstatus(), egresoPediatrico.anularHEgresoAltaMedica(anula).getEstatus());
		assertEquals("ecehojas:Reverso de alta médica", anulo("form_hoja_egreso_urgencias_pediatricas", formato));
	}

	@SuppressWarnings("unchecked")
	@Test
	void evaluacionDeEnfermeriaSeConsultaCorrigeYAnula() {
		// One allergy row for the patient, expected once in the evaluation read and once in the
		// standalone allergy listing.
		jdbc.update("INSERT INTO pac_alergia_paciente (ID_PACIENTE, FECHA_REGISTRO) VALUES (?, NOW())", paciente);
		FormEvaluacionInicialEnfermeriaDTO dto = new FormEvaluacionInicialEnfermeriaDTO();
		dto.setEventoId("" + evento);
		dto.setPacienteId("" + paciente);
		// The total is expected to be the sum of the item scores: 2 + 3 gives 5, and after the
		// edit 4 + 3 gives 7.
		dto.setDatoss(new HashMap<>(Map.of("evuEstadoGral", 2, "evuMovilidad", 3)));
		RespuestaGenerica guardada = eie.guardarFormEie(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), guardada.getEstatus(), guardada.getMensaje());
		int formato = ultimo("form_evaluacion_inicial_enfermeria");
		RespuestaGenerica r = eie.consultarEieById(formato);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> leida = (Map<String, Object>) r.getInformacion().get("eie");
		// Here the registering name has no comma, and estatus is a boolean rather than 1 or 0.
		assertEquals("5:Mora Gil Eli:true", leida.get("evuTotal") + ":" + leida.get("nombreUsuarioRegistro") + ":" + leida.get("estatus"));
		assertEquals(1, ((List<?>) r.getInformacion().get("alergiasContra")).size());
		assertEquals(1, ((List<?>) eie.alergias_Contraindicaciones(paciente).getInformacion().get("lista")).size());

		// Setting formatoId turns the same DTO into an edit of the saved evaluation. The status 2
		// it carries is expected in formato_estatus_id afterwards.
		dto.setFormatoId(formato);
		dto.setDatoss(new HashMap<>(Map.of("evuEstadoGral", 4, "evuMovilidad", 3)));
		dto.setFormatoEstatusId(2);
		assertEquals(EstatusResponse.OK.getEstatus(), eie.editarFormEie(dto).getEstatus());
		leida = (Map<String, Object>) eie.consultarEieById(formato).getInformacion().get("eie");
		assertEquals(7, leida.get("evuTotal"));
		assertEquals(2, jdbc.queryForObject("SELECT formato_estatus_id FROM form_evaluacion_inicial_enfermeria WHERE formato_id = ?",
				Integer.class, formato));

		// The annulment reuses the edit DTO with a note added; the read-back then shows estatus
		// false and the annulling user.
		dto.setNotaAclaratoria("Paciente equivocado");
		assertEquals(EstatusResponse.OK.getEstatus(), eie.anularFormEie(dto).getEstatus());
		leida = (Map<String, Object>) eie.consultarEieById(formato).getInformacion().get("eie");
		assertEquals("false:Mora Gil Eli", leida.get("estatus") + ":" + leida.get("nombreUsuarioAnulacion"));
	}

	@Test
	void laEvaluacionCorregidaPorOtraEnfermeraConservaASuAutora() {
		FormEvaluacionInicialEnfermeriaDTO dto = new FormEvaluacionInicialEnfermeriaDTO();
		dto.setEventoId("" + evento);
		dto.setPacienteId("" + paciente);
		dto.setDatoss(new HashMap<>(Map.of("evuEstadoGral", 2)));
		assertEquals(EstatusResponse.OK.getEstatus(), eie.guardarFormEie(dto).getEstatus());
		dto.setFormatoId(ultimo("form_evaluacion_inicial_enfermeria"));
		// Creates a second user linked to a second person. firma switches to that user with the
		// role built in evento, so the edit is made by someone else.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)",
				inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('otra.hojas', 1)"),
				inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ana', 'Paz')"));
		firma("otra.hojas", jdbc.queryForObject("SELECT ROL_ID FROM adm_cat_rol WHERE HOSPITAL_ID = ?", Integer.class, hospital));
		assertEquals(EstatusResponse.OK.getEstatus(), eie.editarFormEie(dto).getEstatus());
		// After another user's edit, the registering name must still be the original author.
		assertEquals("Mora Gil Eli", ((Map<?, ?>) eie.consultarEieById(dto.getFormatoId()).getInformacion().get("eie"))
				.get("nombreUsuarioRegistro"));
	}
}
