/*
 * Exercises the urgent-care note services of the running program for one event signed by user
 * eceurg. The setup builds a hospital, a physician role and profile, a physician linked to that
 * user, a patient with a file and an episode, and an event of an urgent-care type. Most kinds of
 * note go through guardaImprimeYAnula, which saves a form, finds its newest id with ultimo, checks
 * the printed data through impreso and then annuls the form. The remaining tests cover the SOAP
 * note, the Ministerio Público notice, vital signs, the oncologic diagnosis and toxicity, and the
 * prescription printout.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.CEX.dto.RecetaDTO;
import com.talvemex.his.mdb.CEX.services.PrescripcionesService;
import com.talvemex.his.mdb.ECE.dto.FormRCEDTO;
import com.talvemex.his.mdb.ECE.services.AtencionUrgenciasService;
import com.talvemex.his.mdb.ECE.services.FormNotificacionMPService;
import com.talvemex.his.mdb.ECE.services.HistoriaClinicaService;
import com.talvemex.his.mdb.ECE.services.NotaMedicaConsultaService;
import com.talvemex.his.mdb.ECE.services.NotaValoracionObstetraService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntFunction;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The urgent-care notes as a physician writes them: each form saved for an event, printed from what
 * was saved, and annulled with a clarifying note, through the services the running program joins.
 */
class NotasUrgenciasEceTest extends PruebaPrograma {

	/**
	 * Seven services share the one event, and several tests call more than one of them because
	 * their data cross over.
	 */
	@Autowired NotasDeEvolucionService notas;
	@Autowired NotaMedicaConsultaService notaMedica;
	@Autowired AtencionUrgenciasService atencion;
	@Autowired FormNotificacionMPService notificacionMP;
	@Autowired NotaValoracionObstetraService valoracion;
	@Autowired HistoriaClinicaService historiaClinica;
	@Autowired PrescripcionesService prescripciones;

	/**
	 * These are set by the setup before each test and used by every save and lookup.
	 */
	int hospital;
	int paciente;
	int evento;

	@BeforeEach
	void evento() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Urgencias')");
		// The profile and the role give eceurg a physician role in this hospital before any
		// service is called.
		jdbc.update("INSERT INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (1, 'Medico')");
		firma("eceurg", inserta("INSERT INTO adm_cat_rol (PERFIL_ID, HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (1, ?, 'Medico', 1)",
				hospital));
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Iris', 'Soto', 'Paz')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('eceurg', 1)");
		// Linking the user to Iris Soto Paz is what lets the printouts name her as author and as
		// annulling user.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		int sexo = inserta("INSERT INTO nom_cat_sexo (DESCRIPCION, ESTATUS) VALUES ('Mujer', 1)");
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, CURP, SEXO_ID) VALUES ('Lia', 'Urgente', "
				+ "'URLL900101MDFRRR01', ?)", sexo);
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-U', ?, ?)", paciente, hospital);
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID) VALUES ('EP-U', ?, ?)",
				paciente, hospital);
		int tipo = inserta("INSERT INTO nom_cat_tipo_evento (NOMBRE, estatus) VALUES ('Urgencias', 1)");
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Urgencias adultos')");
		// The event number U-1 reappears in the urgent-care history checked later.
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, PERSONAL_ID, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, "
				+ "SERV_ESPECIALIDAD_ID, NO_EVENTO, FECHA_APERTURA) VALUES (?, ?, ?, ?, ?, ?, 'U-1', NOW())", paciente, medico,
				hospital, episodio, tipo, especialidad);
	}

	/**
	 * The datos JSON travels as text and the event id as a string.
	 */
	private AtencionViolenciaLesionDTO formato(String datos) {
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setEventoId("" + evento);
		dto.setDatos(datos);
		return dto;
	}

	/**
	 * guardaImprimeYAnula passes an empty string here on purpose, to check that a clarifying note
	 * is required.
	 */
	private AtencionViolenciaLesionDTO anulacion(int formato, String nota) {
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setFormatoId(formato);
		dto.setNotaAclaratoria(nota);
		return dto;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> impreso(RespuestaGenerica r) {
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		return (Map<String, Object>) r.getInformacion().get("notaEvolucionDataToPrint");
	}

	/**
	 * MAX picks the newest form of this event in case a table holds more than one. The table name
	 * is joined into the SQL text, so callers pass one of the literal table names.
	 */
	private int ultimo(String tabla) {
		return jdbc.queryForObject("SELECT MAX(formato_id) FROM " + tabla + " WHERE evento_id = ?", Integer.class, evento);
	}

	/** Saves one urgent-care form, prints it and annuls it: the same user action for each kind of note. */
	private void guardaImprimeYAnula(String tabla, Function<AtencionViolenciaLesionDTO, RespuestaGenerica> guarda,
			IntFunction<RespuestaGenerica> imprime, Function<AtencionViolenciaLesionDTO, RespuestaGenerica> anula) {
		// The datos carry Reservado under both pronostico and notasPlan, so every form prints the
		// value under one of those keys.
		RespuestaGenerica r = guarda.apply(formato("{\"pronostico\":\"Reservado\",\"notasPlan\":\"Reservado\"}"));
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), tabla + ": " + r.getMensaje());
		int formato = ultimo(tabla);
		Map<String, Object> nota = impreso(imprime.apply(formato));
		// Forms that print pronostico are read through it; the others are read through notasPlan.
		Object escrito = nota.containsKey("pronostico") ? nota.get("pronostico") : nota.get("notasPlan");
		// Before annulment the print must show Reservado and a one-space address, since the
		// patient has none on file. It must also show the author as paternal and maternal surname
		// then first name, estatus 1 and N/A as annulling user. The table name prefixes the text
		// so a failure names the form.
		assertEquals(tabla + ":Reservado: :Soto Paz, Iris:1:N/A", tabla + ":" + escrito + ":" + nota.get("direccion") + ":"
				+ nota.get("nombreUsuarioRegistro") + ":" + nota.get("estatus") + ":" + nota.get("nombreUsuarioAnulacion"));
		// An empty clarifying note is refused, and the next call with text succeeds.
		assertEquals("La nota aclaratoria es obligatoria.", anula.apply(anulacion(formato, "")).getMensaje());
		assertEquals(EstatusResponse.OK.getEstatus(), anula.apply(anulacion(formato, "Otro paciente")).getEstatus(), tabla);
		nota = impreso(imprime.apply(formato));
		// After annulment the print shows estatus 0 and the physician as annulling user, and the
		// clarifying note is stored in the table.
		assertEquals(tabla + ":0:Soto Paz, Iris", tabla + ":" + nota.get("estatus") + ":" + nota.get("nombreUsuarioAnulacion"));
		assertEquals("Otro paciente", jdbc.queryForObject("SELECT nota_aclaratoria FROM " + tabla + " WHERE formato_id = ?",
				String.class, formato));
	}

	@Test
	void notasDeEvolucionObstetricaYPediatricaSeGuardanImprimenYAnulan() {
		// The obstetric and paediatric progress notes each go through the same cycle in their own
		// tables.
		guardaImprimeYAnula("form_notas_evolucion_obstetricas", notas::guardarFormatoUrgObs, notas::imprimirNotaDeEvolucionObs,
				notas::borrarNotaDeEvolucionObs);
		guardaImprimeYAnula("form_notas_evolucion_pediatricas", notas::guardarFormatoUrgPediatrica,
				notas::imprimirNotaDeEvolucionPediatrica, notas::borrarNotaDeEvolucionPed);
	}

	@Test
	void notaDeEvolucionDeUrgenciasSeGuardaYSeAnula() {
		// This note is not passed through the helper: its print check answers true, and annulment
		// records eceurg in us_eliminacion.
		assertEquals(EstatusResponse.OK.getEstatus(), notas.guardarNdeUrg(formato("{\"pronostico\":\"Bueno\"}")).getEstatus());
		int formato = ultimo("form_nota_de_evolucion");
		assertEquals(true, notas.imprimirNotaDeEvolucionUrg(formato).getInformacion().get("notaEvolucionDataToPrint"));
		assertEquals(EstatusResponse.OK.getEstatus(), notas.borrarNotaDeEvolucionURG(anulacion(formato, "Duplicada")).getEstatus());
		assertEquals("eceurg", jdbc.queryForObject("SELECT us_eliminacion FROM form_nota_de_evolucion WHERE formato_id = ?",
				String.class, formato));
	}

	@Test
	void notaSoapDelMedicoSeGuardaYSeImprimeEnElHistorico() {
		// The SOAP save takes a plain map from field names to text, with the event id as a string.
		Map<String, String> valores = new HashMap<>();
		valores.put("eventoId", "" + evento);
		valores.put("notasSubjetivo", "Cefalea");
		valores.put("notasPlan", "Reposo");
		assertEquals(EstatusResponse.OK.getEstatus(), notas.guardarNotaDeEvolucion(valores).getEstatus());
		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM form_nota_evolucion WHERE EVENTO_ID = ?", evento);
		assertEquals("eceurg", fila.get("USUARIO_REGISTRO"));
		// The id column may come back as any Number type, so it is read through intValue.
		int nota = ((Number) fila.get("FORM_NOTA_EVOLUCION_ID")).intValue();
		Map<String, Object> impresa = impreso(notas.imprimirNotaDeEvolucionHistorico(nota));
		assertEquals("Cefalea:Reposo:Soto Paz, Iris", impresa.get("notasSubjetivo") + ":" + impresa.get("notasPlan") + ":"
				+ impresa.get("nombreUsuarioRegistro"));

		// The same map, with a new subjective note each time, is also saved through the medical
		// consultation and urgent-care services.
		valores.put("notasSubjetivo", "Mareo");
		assertEquals(EstatusResponse.OK.getEstatus(), notaMedica.guardarNotaMedicaConsulta(valores).getEstatus());
		valores.put("notasSubjetivo", "Nausea");
		assertEquals(EstatusResponse.OK.getEstatus(), atencion.guardarNotaDeEvolucion(valores).getEstatus());
		List<?> lista = (List<?>) atencion.listarNotaDeEvolucion(evento).getInformacion().get("notasDeEvolucion");
		// All three saves count in the urgent-care listing for the event, so it holds three notes.
		assertEquals(3, lista.size());
	}

	@Test
	void notaMedicaDeConsultaSeGuardaImprimeYAnula() {
		guardaImprimeYAnula("form_nota_medica_consulta", notaMedica::guardarNota, notaMedica::imprimirNotaMedicaConsulta,
				notaMedica::borrarNotaMedicaConsulta);
	}

	@Test
	void atencionDeUrgenciasSeGuardaImprimeAnulaYApareceEnElHistorico() {
		guardaImprimeYAnula("form_hoja_atencion_urgencias", atencion::guardarNota, atencion::imprimirNotaDeEvolucion,
				atencion::borrarNotaDeEvolucion);
		// The range runs one day (86400000 ms) either side of now, so it contains the form just
		// saved.
		FormRCEDTO rango = new FormRCEDTO();
		rango.setEventoId(evento);
		rango.setFechaInicio(new Date(System.currentTimeMillis() - 86400000L));
		rango.setFechaFin(new Date(System.currentTimeMillis() + 86400000L));
		// The form annulled in the helper still appears in the history, with estatus 0 and the
		// event number U-1.
		List<Map<String, Object>> rce = FormatosEceTest.dato(atencion.obtenerHistorico(rango), "rce");
		assertEquals("Reservado:0:U-1", rce.get(0).get("notasPlan") + ":" + rce.get(0).get("estatus") + ":" + rce.get(0).get("noEvento"));
	}

	@Test
	void notificacionAlMinisterioPublicoCopiaLaAtencionDeUrgencias() {
		// While the event has no urgent-care sheet, the notice cannot be saved and says so.
		assertEquals("No se ha generado ninguna hoja de consulta a urgencias.",
				notificacionMP.guardarNota(formato("{}")).getMensaje());
		// Once the sheet exists, the notice is saved with empty datos, yet it prints the sheet's
		// notasPlan Observacion.
		assertEquals(EstatusResponse.OK.getEstatus(), atencion.guardarNota(formato("{\"notasPlan\":\"Observacion\"}")).getEstatus());
		RespuestaGenerica r = notificacionMP.guardarNota(formato("{}"));
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> nota = impreso(notificacionMP.imprimirNotaDeEvolucion(ultimo("form_notificacion_ministerio_publico")));
		assertEquals("Observacion:Soto Paz, Iris:1", nota.get("notasPlan") + ":" + nota.get("nombreUsuarioRegistro") + ":"
				+ nota.get("estatus"));

		// A SOAP note saved through this service is listed with its form_nota_evolucion id under
		// the key id.
		Map<String, String> valores = new HashMap<>();
		valores.put("eventoId", "" + evento);
		valores.put("notasSubjetivo", "Golpe");
		assertEquals(EstatusResponse.OK.getEstatus(), notificacionMP.guardarNotaDeEvolucion(valores).getEstatus());
		List<Map<String, Object>> lista = FormatosEceTest.dato(notificacionMP.listarNotaDeEvolucion(evento), "notasDeEvolucion");
		assertEquals(jdbc.queryForObject("SELECT FORM_NOTA_EVOLUCION_ID FROM form_nota_evolucion WHERE EVENTO_ID = ? AND "
				+ "NOTAS_SUBJETIVO = 'Golpe'", Integer.class, evento), ((Number) lista.get(0).get("id")).intValue());
	}

	@Test
	void notasDeValoracionObstetricaYPediatricaSeGuardanEImprimen() {
		// The obstetric valuation goes through the full cycle, while the paediatric one is only
		// saved and printed.
		guardaImprimeYAnula("form_nota_valoracion_urgencias_obstetrico", valoracion::guardarNotaVO,
				valoracion::imprimirNotaValorObstetrico, valoracion::borrarNotaValoracionUrgObs);
		assertEquals(EstatusResponse.OK.getEstatus(), valoracion.guardarNotaVP(formato("{\"pronostico\":\"Bueno\"}")).getEstatus());
		Map<String, Object> nota = impreso(valoracion.imprimirNotaValorPediatrico(ultimo("form_nota_valoracion_urgencias_pediatricas")));
		assertEquals("Bueno:1", nota.get("pronostico") + ":" + nota.get("estatus"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void laUltimaTomaDeSignosVitalesLlegaALasNotas() {
		// ON DUPLICATE KEY UPDATE lets these fixed-id catalogue rows be inserted even when a row
		// with that id already exists.
		jdbc.update("INSERT INTO nom_cat_signo_vital (SIGNO_VITAL_ID, DESCRIPCION) VALUES (31, 'FC') "
				+ "ON DUPLICATE KEY UPDATE SIGNO_VITAL_ID = 31");
		jdbc.update("INSERT INTO cat_tipo_signo_vital (TIPO_SIGNO_VITAL_ID, NOMBRE) VALUES (5, 'Urgencias') "
				+ "ON DUPLICATE KEY UPDATE TIPO_SIGNO_VITAL_ID = 5");
		// lpm is the unit the listings must show next to the reading.
		jdbc.update("INSERT INTO adm_cat_un_medidad (UN_MEDIDA_ID, CVE, nombre) VALUES (990031, 'lpm', 'Latidos')");
		int signo = inserta("INSERT INTO adm_signos_vitales (NOM_SIGNO_VITAL_ID, UN_MEDIDA_ID, ID_TIPO_SIGNO_VITAL) "
				+ "VALUES (31, 990031, 5)");
		// There are two readings of the same sign: 70 taken 30 minutes ago and 88 taken now.
		String toma = "INSERT INTO cex_signo_vital_toma (valor, fecha_registro, signo_vita_p_id, id_paciente, evento_id) "
				+ "VALUES (?, NOW() - INTERVAL ? MINUTE, ?, ?, ?)";
		jdbc.update(toma, 70, 30, signo, paciente, evento);
		jdbc.update(toma, 88, 0, signo, paciente, evento);

		// Only the latest reading, 88, reaches the note listing, so one sign gives one entry.
		Map<String, Object> inf = FormatosEceTest.dato(notaMedica.listarSignosVitales(evento), "signosVitalesInf");
		List<Map<String, Object>> ultima = (List<Map<String, Object>>) inf.get("signosVitales");
		assertEquals("1:FC:88.0:lpm", ultima.size() + ":" + ultima.get(0).get("nombre") + ":" + ultima.get(0).get("valor") + ":"
				+ ultima.get(0).get("unMedida"));
		inf = FormatosEceTest.dato(notas.listarSignosVitalesByEventoId(evento), "signosVitalesInf");
		// This listing returns the signs as text, so the check looks for 88.0 inside it and prints
		// the whole map on failure.
		assertEquals(true, ((String) inf.get("signosVitales")).contains("88.0"), "" + inf);
		// This listing is asked by patient rather than by event, and it still yields 88 first.
		inf = FormatosEceTest.dato(atencion.listarSignosVitales(paciente), "signosVitalesInf");
		assertEquals(88.0, ((List<Map<String, Object>>) inf.get("signosVitales")).get(0).get("valor"));
		// The NDE listing gives each sign a value, an order (1 here) and a description.
		List<?> nde = FormatosEceTest.dato(atencion.listarSignosVitalesNDE(evento), "SV");
		assertEquals("88.0:1:FC", json.valueToTree(nde.get(0)).get("valor") + ":" + json.valueToTree(nde.get(0)).get("orden") + ":"
				+ json.valueToTree(nde.get(0)).get("descripcion").asText());
		// The plain reading list is asked by patient and event together.
		CexSignosVitalesTomaDTO criterio = new CexSignosVitalesTomaDTO();
		criterio.setPacienteId(paciente);
		criterio.setEventoId(evento);
		List<Map<String, Object>> tomas = FormatosEceTest.dato(notas.listarSv(criterio), "listaSignosVitales");
		assertEquals("FC", tomas.get(0).get("nombre"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void diagnosticoOncologicoYToxicidadSeLeenDeLaHistoriaClinicaYLasNotas() throws Exception {
		// The clinical history stores Linfoma and toxicity G1, and a progress note for the same
		// event adds G2.
		assertEquals(EstatusResponse.OK.getEstatus(), historiaClinica.agregarHistoriaClinica(formato("{\"diagnosticoOncologico\":\"Linfoma\","
				+ "\"diagnosticoToxicidad\":\"G1\"}")).getEstatus());
		AtencionViolenciaLesionDTO nota = formato("{\"diagnosticoToxicidad\":\"G2\"}");
		nota.setIngresoUrgencias(0);
		assertEquals(EstatusResponse.OK.getEstatus(), notas.guardarNota(nota).getEstatus());
		// The oncologic diagnosis is read from the clinical history by patient, together with its
		// author and estatus 1.
		Map<String, Object> hoja = FormatosEceTest.dato(notas.obtenerDiagnosticoOncologicoHC(paciente), "historiaClinica");
		Map<String, Object> historia = (Map<String, Object>) hoja.get("historiaClinica");
		assertEquals("Linfoma:Soto Paz, Iris:1", historia.get("diagnosticoOncologico") + ":" + hoja.get("nombreUsuarioRegistro")
				+ ":" + historia.get("estatus"));
		AtencionViolenciaLesionDTO criterio = new AtencionViolenciaLesionDTO();
		criterio.setPacPacienteId(paciente);
		criterio.setPacEventoId(evento);
		// The toxicity history gathers the value from both the history and the note; sorting makes
		// the check independent of their order.
		List<Map<String, Object>> toxicidad = FormatosEceTest.dato(notas.obtenerToxicidadHistorica(criterio), "historiaClinica");
		assertEquals("[G1, G2]", toxicidad.stream().map(m -> m.get("obj")).sorted().collect(java.util.stream.Collectors.toList())
				.toString());
		int otro = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Sin historia')");
		// A patient without a clinical history gets this message instead of data.
		assertEquals("No existen datos para este paciente en historia clínica",
				notas.obtenerDiagnosticoOncologicoHC(otro).getMensaje());
	}

	@SuppressWarnings("unchecked")
	@Test
	void laRecetaDeLaNotaSeImprimeConSusMedicamentosYElPaciente() {
		// These fixed-id module and prescription state rows are inserted only if absent, so rows
		// with these ids exist for the prescription save.
		jdbc.update("INSERT INTO sys_modulos (SYS_MODULO_ID, NOMBRE, CVE) VALUES (2, 'Consulta externa', 'CEX') "
				+ "ON DUPLICATE KEY UPDATE SYS_MODULO_ID = 2");
		jdbc.update("INSERT INTO nom_cat_estado_prescripcion (ESTADO_PRESCRIPCION_ID, NOMBRE) VALUES (1, 'Activa') "
				+ "ON DUPLICATE KEY UPDATE ESTADO_PRESCRIPCION_ID = 1");
		// This adds one folio counter per code, REC and PRE, for this hospital, each starting at 0
		// with 3 in CEROS; the first prescription number then comes out as PRE001.
		for (Object[] folio : new Object[][] { { "REC", 8 }, { "PRE", 9 } }) {
			jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('0', '3', ?, ?, ?)",
					hospital, folio[0], folio[1]);
		}
		PrescripcionesMedicamentoDTO medicamento = new PrescripcionesMedicamentoDTO();
		// With controlado 0 the medicine lands in the non-controlled list of the printout.
		medicamento.setMedicamentosMaterialesId(inserta("INSERT INTO cex_medicamentos_materiales (DOSIS, ANTIBIOTICO) VALUES (500, 0)"));
		medicamento.setControlado(0);
		medicamento.setIndicaciones("Cada 8 horas");
		medicamento.setFechaInicio(new Date());
		medicamento.setFechaFin(new Date(System.currentTimeMillis() + 86400000L));
		RecetaDTO receta = new RecetaDTO();
		receta.setEventoId(evento);
		receta.setPrescripcionesMedicamento(List.of(medicamento));
		// This save reports success as exito 1.
		assertEquals(1, prescripciones.guardarPrescripcion(receta).getInformacion().get("exito"));
		// The new receta id is the largest one for the event.
		int recetaId = jdbc.queryForObject("SELECT MAX(RECETA_ID) FROM cex_receta WHERE EVENTO_ID = ?", Integer.class, evento);
		// INSERT IGNORE keeps the type row if it already exists.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_agente (TIPO_AGENTE_ID, NOMBRE) VALUES (2, 'Paciente')");
		// The phone and the address are linked to the patient with agent type 2 so that the
		// printout can include them.
		jdbc.update("INSERT INTO agente_telefono (AGENTE_ID, TIPO_AGENTE_ID, TELEFONO_ID) VALUES (?, 2, ?)", paciente,
				inserta("INSERT INTO telefono (TELEFONO, ESTATUS) VALUES ('5551234', 1)"));
		jdbc.update("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, DIRECCION_ID) VALUES (?, 2, ?)", paciente,
				inserta("INSERT INTO direccion (CALLE, CVE, ESTATUS) VALUES ('Juarez', 'Normal', 1)"));

		// The printout is built from the receta id alone. It carries the patient, phones, the
		// Normal address, the prescriptions and the medicines split by controlled status.
		Map<String, Object> hoja = FormatosEceTest.dato(notas.listarPrescripcionesRecetaPDF(recetaId), "recetaGeneral");
		Map<String, Object> impresa = (Map<String, Object>) hoja.get("recetaGeneral");
		Map<String, Object> medicamentos = (Map<String, Object>) impresa.get("medicamentos");
		List<PrescripcionesMedicamentoDTO> noControlados = (List<PrescripcionesMedicamentoDTO>) medicamentos.get("listaNoControlados");
		// One concatenated check covers the folio, the instructions and the controlled entry,
		// which prints as 0.
		assertEquals("PRE001:Cada 8 horas:0", noControlados.get(0).getNoPrescripcion() + ":" + noControlados.get(0).getIndicaciones()
				+ ":" + medicamentos.get("listaControlados"));
		assertEquals(1, ((List<?>) impresa.get("prescripciones")).size());
		assertEquals("Lia", ((Map<String, Object>) impresa.get("paciente")).get("nombre"), "" + impresa.get("paciente"));
		assertEquals("5551234", ((List<TelefonoDTO>) impresa.get("telefonos")).get(0).getTelefono());
		assertEquals("Juarez", ((Map<String, Object>) impresa.get("direccionNormal")).get("calle"));
	}
}
