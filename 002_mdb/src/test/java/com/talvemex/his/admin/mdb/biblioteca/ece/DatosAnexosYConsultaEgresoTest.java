/*
 * Checks two groups of note and discharge services against one patient, built before each test
 * with an expediente and an episode. The anexaInformacionDatos methods take a patient id, an hour
 * and a datos JSON string. They return the JSON with horaAtencion replaced and the patient's
 * address added, and the urgent-care one also adds identity fields. The discharge services'
 * obtenerConsulta take an event id in a ConsultaDTO and return a consulta map of diagnoses, death
 * causes, procedures and prescriptions, and both services are expected to agree. The evento helper
 * opens events of a given type on the shared episode.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.services.AtencionUrgenciasService;
import com.talvemex.his.mdb.ECE.services.FormNotificacionMPService;
import com.talvemex.his.mdb.ECE.services.HojaEgresoService;
import com.talvemex.his.mdb.ECE.services.HojaEgresoUrgenciasPediatricasService;
import com.talvemex.his.mdb.ECE.services.NotaMedicaConsultaService;
import com.talvemex.his.mdb.ECE.services.NotaValoracionObstetraService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.formatos.ConsultaDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * What the note services add to a form's datos before it is stored (the hour of care and the patient's current
 * address, and for urgent care the patient's identity), and the summary of the event that the discharge sheets
 * copy into theirs.
 */
class DatosAnexosYConsultaEgresoTest extends PruebaPrograma {

	/**
	 * Every note and discharge service is injected so the same inputs can be run through all of
	 * them and their answers compared.
	 */
	@Autowired NotasDeEvolucionService notas;
	@Autowired NotaMedicaConsultaService notaMedica;
	@Autowired NotaValoracionObstetraService valoracion;
	@Autowired FormNotificacionMPService notificacionMP;
	@Autowired AtencionUrgenciasService atencion;
	@Autowired HojaEgresoService hojaEgreso;
	@Autowired HojaEgresoUrgenciasPediatricasService egresoPediatrico;

	/**
	 * These ids are set before each test and shared with the evento helper, so each test starts
	 * from fresh rows.
	 */
	int hospital;
	int paciente;
	int episodio;

	@BeforeEach
	void paciente() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Anexos')");
		// The sex catalogue row supplies the sexo text Mujer that the urgent-care note copies,
		// along with the CURP and the expediente number inserted next.
		int sexo = inserta("INSERT INTO nom_cat_sexo (DESCRIPCION, ESTATUS) VALUES ('Mujer', 1)");
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, CURP, SEXO_ID) VALUES ('Noa', 'Anexo', "
				+ "'ANNN900101MJCRRR01', ?)", sexo);
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-A', ?, ?)", paciente, hospital);
		episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID) VALUES ('EP-A', ?, ?)", paciente,
				hospital);
	}

	/**
	 * Makes sure a tipo_evento row with the given id exists, then opens an event of that type for
	 * the shared patient, hospital and episode and returns its id. ON DUPLICATE KEY turns a repeat
	 * insert of the same type id into a no-op instead of an error.
	 */
	private int evento(int tipo) {
		jdbc.update("INSERT INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE, estatus) VALUES (?, 'Tipo', 1) "
				+ "ON DUPLICATE KEY UPDATE TIPO_EVENTO_ID = TIPO_EVENTO_ID", tipo);
		return inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, ?, ?, 'A-1', NOW())", paciente, hospital, episodio, tipo);
	}

	/**
	 * The same current address through the five services: the evolution and assessment notes write its parts
	 * separated by spaces, the consultation, public-prosecutor and urgent-care notes separated by commas; every one
	 * keeps the keys of datos and overwrites the hour of care.
	 */
	@Test
	void lasNotasAnexanLaHoraYLaDireccionActualDelPaciente() throws Exception {
		int asentamiento = inserta("INSERT INTO cat_tipo_asen (NOMBRE, DESCRIPCION) VALUES ('Colonia', 'Colonia')");
		int localidad = inserta("INSERT INTO nom_cat_localidad (DESCRIPCION) VALUES ('Tesistan')");
		int municipio = inserta("INSERT INTO nom_cat_municipio (DESCRIPCION) VALUES ('Zapopan')");
		int estado = inserta("INSERT INTO nom_cat_entidades (DESCRIPCION) VALUES ('Jalisco')");
		// The country is inserted with an explicit id so the address below can refer to that same
		// id.
		jdbc.update("INSERT INTO nom_cat_paises (PAIS_ID, DESCRIPCION) VALUES (990484, 'Mexico')");
		int postal = inserta("INSERT INTO nom_cat_codigo_postal (DESCRIPCION) VALUES ('45200')");
		// The address parts appear in the expected text as vialidad #exterior - letra, then the
		// settlement type and name, locality, municipality, state, country and postal code.
		int direccion = inserta("INSERT INTO direccion (NOMBRE_VIALIDAD, NO_EXT, NO_EXT_LETRA, NOMBRE_ASENTAMIENTO, TIPO_ASEN_ID, "
				+ "LOCALIDAD_ID, MUNICIPIO_ID, ESTADO_ID, PAIS_ID, CODIGO_POSTAL_ID, CVE, ESTATUS, FECHA_REGISTRO) "
				+ "VALUES ('Norte', '12', 'B', 'Centro', ?, ?, ?, ?, 990484, ?, 'Normal', 1, NOW())", asentamiento, localidad,
				municipio, estado, postal);
		// Agent type 2 with the patient id attaches this address to the patient, and it is the
		// patient's only address.
		jdbc.update("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, DIRECCION_ID) VALUES (?, 2, ?)", paciente, direccion);
		int evento = evento(3);
		// horaAtencion starts as antes to show that the hour argument overwrites it, and
		// pronostico shows that the other keys survive.
		String datos = "{\"pronostico\":\"Bueno\",\"horaAtencion\":\"antes\"}";

		// Both expected addresses end in a space. The first two services separate the settlement
		// name, locality, municipality, state and country with spaces, and the others use commas.
		String conEspacios = "Norte #12 - B, Colonia Centro Tesistan Zapopan Jalisco Mexico 45200 ";
		String conComas = "Norte #12 - B, Colonia Centro, Tesistan, Zapopan, Jalisco, Mexico 45200 ";
		for (Object[] anexo : new Object[][] { { notas.anexaInformacionDatos(paciente, "10:30", datos), conEspacios },
				{ valoracion.anexaInformacionDatos(paciente, "10:30", datos), conEspacios },
				{ notaMedica.anexaInformacionDatos(paciente, "10:30", datos), conComas },
				{ notificacionMP.anexaInformacionDatos(paciente, "10:30", datos), conComas } }) {
			// Each result is parsed back into a map so the check depends on its keys, not on their
			// order in the JSON.
			Map<?, ?> anexado = json.readValue((String) anexo[0], Map.class);
			assertEquals("Bueno:10:30:" + anexo[1], anexado.get("pronostico") + ":" + anexado.get("horaAtencion") + ":"
					+ anexado.get("direccion"));
		}
		// The urgent-care variant also takes the event id, and it adds the name, paternal surname,
		// sex, expediente number and CURP to the comma-separated address.
		Map<?, ?> urgencias = json.readValue(atencion.anexaInformacionDatos(paciente, "10:30", datos, evento), Map.class);
		assertEquals("Bueno:10:30:" + conComas + ":Noa:Anexo:Mujer:EXP-A:ANNN900101MJCRRR01", urgencias.get("pronostico") + ":"
				+ urgencias.get("horaAtencion") + ":" + urgencias.get("direccion") + ":" + urgencias.get("nombrePaciente") + ":"
				+ urgencias.get("apellidoPaterno") + ":" + urgencias.get("sexo") + ":" + urgencias.get("noExpediente") + ":"
				+ urgencias.get("curp"));
	}

	/**
	 * A hospitalization event (type 6) is read from its hospital admission: admission and discharge diagnoses, the
	 * death and its cause, the procedures; both discharge services give the same summary.
	 */
	@SuppressWarnings("unchecked")
	@Test
	void laConsultaDeUnaHospitalizacionReuneIngresoDefuncionYProcedimientos() {
		int evento = evento(6);
		int neumonia = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE) VALUES ('Neumonia')");
		int insuficiencia = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE) VALUES ('Insuficiencia respiratoria')");
		int sepsis = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE) VALUES ('Sepsis')");
		// The admission diagnosis comes from hsp_ingreso, and the discharge diagnosis from the
		// event diagnosis of type 1. The death row with ESTATUS 1 is expected to show up as
		// defuncion 1.
		jdbc.update("INSERT INTO hsp_ingreso (EVENTO_ID, FECHA_PREVISTA, CIE_10_ID) VALUES (?, NOW(), ?)", evento, neumonia);
		jdbc.update("INSERT INTO pac_diagnostico_evento (CIE_10_ID, EVENTO_ID, TIPO_DIAGNOSTICO_ID) VALUES (?, ?, 1)", insuficiencia,
				evento);
		int defuncion = inserta("INSERT INTO core_defuncion (EVENTO_ID, PACIENTE_ID, ESTATUS) VALUES (?, ?, 1)", evento, paciente);
		jdbc.update("INSERT INTO core_causa_defuncion (DEFUNCION_ID, CIE_10_ID) VALUES (?, ?)", defuncion, sepsis);
		int intubacion = inserta("INSERT INTO nom_cat_cie_9 (DESCRIP) VALUES ('Intubacion')");
		jdbc.update("INSERT INTO pac_procedimiento_evento (CIE_9_ID, EVENTO_ID, FECHA_REGISTRO) VALUES (?, ?, NOW())", intubacion,
				evento);

		// Both discharge services get the same event and must return the same summary, read from
		// the first row of principal.
		for (RespuestaGenerica r : List.of(hojaEgreso.obtenerConsulta(consulta(evento)),
				egresoPediatrico.obtenerConsulta(consulta(evento)))) {
			Map<String, Object> consulta = (Map<String, Object>) r.getInformacion().get("consulta");
			Map<String, Object> principal = ((List<Map<String, Object>>) consulta.get("principal")).get(0);
			assertEquals("Neumonia:Insuficiencia respiratoria:1", principal.get("diagnosticoIngreso") + ":"
					+ principal.get("diagnosticoEgreso") + ":" + principal.get("defuncion"));
			assertEquals("Sepsis", ((List<Map<String, Object>>) consulta.get("causasMuerte")).get(0).get("causaMuerte"));
			assertEquals("Intubacion", ((List<Map<String, Object>>) consulta.get("procedimientos")).get(0).get("procedimiento"));
		}
	}

	/**
	 * The prescriptions of a hospitalization (type 6) and of an urgent-care event (type 3) give one line per medicine in
	 * both discharge services, and a schedule by take times lists its hours.
	 */
	@SuppressWarnings("unchecked")
	@Test
	void lasRecetasDanUnaLineaPorMedicamentoConLasHorasDeToma() {
		// Each event gets the admission table of its type: hsp_ingreso for 6 and urg_ingreso for
		// 3.
		for (int tipo : new int[] { 6, 3 }) {
			int evento = evento(tipo);
			jdbc.update("INSERT INTO " + (tipo == 6 ? "hsp_ingreso" : "urg_ingreso") + " (EVENTO_ID) VALUES (?)", evento);
			int receta = inserta("INSERT INTO core_prescripciones_recetas (EVENTO_ID) VALUES (?)", evento);
			// Pauta type 2 is the schedule by take times. Its two takes at 08:00 and 20:00 give
			// the description Cada 08:00,20:00, with the hours in order and no space after the
			// comma.
			int pauta = inserta("INSERT INTO core_pauta (TIPO_PAUTA_ID) VALUES (2)");
			jdbc.update("INSERT INTO core_pauta_toma (PAUTA_ID, HORA_TOMA) VALUES (?, '2026-01-01 08:00:00'), "
					+ "(?, '2026-01-01 20:00:00')", pauta, pauta);
			// Both medicines share one prescription and one pauta, so each gives its own line with
			// the same hours.
			for (String nombre : List.of("Omeprazol", "Paracetamol")) {
				// The medicine name is reached through cex_medicamentos_materiales, which points
				// to the adm_producto_prestacion row holding it.
				int medicamento = inserta("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID) VALUES (?)",
						inserta("INSERT INTO adm_producto_prestacion (NOMBRE) VALUES (?)", nombre));
				jdbc.update("INSERT INTO core_prescripciones_medicamento (EVENTO_ID, RECETA_ID, MEDICAMENTOS_MATERIALES_ID, PAUTA_ID) "
						+ "VALUES (?, ?, ?, ?)", evento, receta, medicamento, pauta);
			}
			for (RespuestaGenerica r : List.of(hojaEgreso.obtenerConsulta(consulta(evento)),
					egresoPediatrico.obtenerConsulta(consulta(evento)))) {
				List<String> lineas = new ArrayList<>();
				for (Map<String, Object> fila : (List<Map<String, Object>>) ((Map<String, Object>) r.getInformacion()
						.get("consulta")).get("recetas")) {
					lineas.add(fila.get("nombreMedicamento") + ":" + fila.get("pautaDescripcion"));
				}
				// The lines are sorted because the order of the recetas rows is not part of the
				// check.
				Collections.sort(lineas);
				assertEquals(List.of("Omeprazol:Cada 08:00,20:00", "Paracetamol:Cada 08:00,20:00"), lineas);
			}
		}
	}

	/**
	 * Builds a ConsultaDTO with only the event id set, which is all these tests give
	 * obtenerConsulta.
	 */
	private ConsultaDTO consulta(int evento) {
		ConsultaDTO dto = new ConsultaDTO();
		dto.setEventoId(evento);
		return dto;
	}
}
