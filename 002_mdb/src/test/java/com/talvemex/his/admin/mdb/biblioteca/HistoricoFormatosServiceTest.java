/*
 * Reads the emergency-event reports of HistoricoFormatosService. datos builds a type 3 event with
 * its patient, admission time and a doctor, linked through user, personal data and licence. Notes
 * and admission sheets record MEDICO as their creator, so the service can find that doctor. Each
 * report comes back as a list of maps, under "nEvolucion" or "hIngresos", with fields taken from
 * the stored JSON text in datos.
 */
package com.talvemex.his.admin.mdb.biblioteca;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.services.HistoricoFormatosService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * HistoricoFormatosService as a bean of the running program: the reports of evolution notes and
 * admission sheets of emergency events, read from rows the tests insert.
 */
class HistoricoFormatosServiceTest extends PruebaPrograma {

	/**
	 * Used as username, employee number and creator, so the creator of a note leads back to the
	 * doctor's name and licence.
	 */
	private static final String MEDICO = "700123";

	@Autowired
	private HistoricoFormatosService historicoFormatosService;

	private int eventoId;

	@BeforeEach
	void datos() {
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (3, 'Urgencias')");
		// The catalogue description is 'M', yet the report is expected to say "Mujer".
		jdbc.update("INSERT INTO nom_cat_sexo (SEXO_ID, DESCRIPCION) VALUES (2, 'M')");
		int pacienteId = inserta("INSERT INTO pac_paciente (PRIMER_APELLIDO, SEGUNDO_APELLIDO, NOMBRE, FECHA_NACIMIENTO, SEXO_ID) "
				+ "VALUES ('Lopez', 'Diaz', 'Ana', '1990-05-01', 2)");
		eventoId = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, ID_PACIENTE, FECHA_APERTURA) VALUES (3, ?, '2026-01-10')", pacienteId);
		// This start of care is what the report prints as "10/01/2026".
		jdbc.update("INSERT INTO urg_ingreso (EVENTO_ID, FECHA_INICIO_ATENCION) VALUES (?, '2026-01-10 08:00:00')", eventoId);
		// the doctor who writes: user, personal data, person and licence
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES (?, 1)", MEDICO);
		int personalId = inserta("INSERT INTO adm_personal (PATERNO, MATERNO, NOMBRE) VALUES ('Ruiz', 'Soto', 'Luis')");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personalId);
		int datosId = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, NUMERO_EMPLEADO) VALUES (?, ?)", personalId, MEDICO);
		jdbc.update("INSERT INTO adm_personal_cedula (CEDULA_PROF, ESCOLARIDAD, ADM_PROF_SALUD_DATAPROF_ID) VALUES ('C-99', 'UNI', ?)", datosId);
	}

	/**
	 * The JSON text is assembled by hand, with notasSubjetivo set from the argument and notasPlan
	 * fixed at "reposo".
	 */
	private void nota(String creacion, String subjetivo) {
		jdbc.update("INSERT INTO form_notas_evolucion (evento_id, us_creacion, ts_creacion, datos) VALUES (?, ?, ?, ?)",
				eventoId, MEDICO, creacion, "{\"notasSubjetivo\":\"" + subjetivo + "\",\"notasPlan\":\"reposo\"}");
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> notas(Map<String, Object> filtro) {
		return (List<Map<String, Object>>) historicoFormatosService.obtenerListaNotasEvolucionSRV(filtro).getInformacion()
				.get("nEvolucion");
	}

	@Test
	void notasDeEvolucionConPacienteYMedico() {
		nota("2026-01-10 09:00:00", "dolor");

		List<Map<String, Object>> lista = notas(new HashMap<>());

		assertEquals(1, lista.size());
		Map<String, Object> n = lista.get(0);
		// Surnames first, then the given name, as "Lopez Diaz Ana".
		assertEquals("Lopez Diaz Ana", n.get("Paciente"));
		assertEquals("Mujer", n.get("sexo"));
		assertEquals("dolor", n.get("subjetivo"));
		assertEquals("reposo", n.get("plan1"));
		assertEquals("Ruiz Soto Luis", n.get("medico_labora"));
		assertEquals("C-99", n.get("medico_elabora_cedula"));
		assertEquals("10/01/2026", n.get("fecha_hora_inicio_atencion"));
	}

	@Test
	void elFiltroDeFechasSoloValeConAmbosLimites() {
		nota("2026-01-10 09:00:00", "dentro");
		nota("2026-03-01 09:00:00", "fuera");
		// The filter bounds are epoch milliseconds; the March note falls after the 31 January
		// bound.
		long desde = Timestamp.valueOf("2026-01-01 00:00:00").getTime();
		long hasta = Timestamp.valueOf("2026-01-31 00:00:00").getTime();

		Map<String, Object> ambos = new HashMap<>();
		ambos.put("fInicio", desde);
		ambos.put("fFin", hasta);
		List<Map<String, Object>> filtradas = notas(ambos);
		assertEquals(1, filtradas.size());
		assertEquals("dentro", filtradas.get(0).get("subjetivo"));

		Map<String, Object> uno = new HashMap<>();
		uno.put("fInicio", desde);
		// With only fInicio set, no date filtering happens and both notes are returned.
		assertEquals(2, notas(uno).size());
	}

	@Test
	@SuppressWarnings("unchecked")
	void hojasDeIngresoTraducenUrgenciaYAviso() {
		// Codes "1" and "2" are stored as text, and the report is expected to show them as "Real"
		// and "No".
		jdbc.update("INSERT INTO form_hoja_ingresos (evento_id, us_creacion, ts_creacion, datos) VALUES (?, ?, NOW(), ?)",
				eventoId, MEDICO, "{\"urgencia\":\"1\",\"aviso\":\"2\",\"motivoConsulta\":\"fiebre\"}");

		List<Map<String, Object>> lista = (List<Map<String, Object>>) historicoFormatosService
				.obtenerListaHojasIngresoSRV(new HashMap<>()).getInformacion().get("hIngresos");

		assertEquals(1, lista.size());
		assertEquals("Real", lista.get(0).get("urgencia"));
		assertEquals("No", lista.get(0).get("aviso_mp"));
		assertEquals("fiebre", lista.get(0).get("motivo_consulta"));
	}
}
