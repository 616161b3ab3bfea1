/*
 * Tests the episode and event filters of CentroReportesService and its registrosMedicos_consultar
 * lookup. The lookup takes a map built by params: an episode id, an optional event id, a vigencia
 * value and 24 flags from registros, where a true flag at index n requests record type n. The
 * response map holds each requested type under its index as a string, with either a list of row
 * maps or a refusal message. Each test inserts a patient, an episode, events and records of one
 * type, then checks which rows come back for each vigencia. One test walks through the RM00 to
 * RM09 codes that invalid maps raise.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.services.CentroReportesService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The report centre: a patient's episodes and events, and the medical records of an episode by type and validity. */
class CentroReportesServiceTest extends PruebaPrograma {

	@Autowired
	CentroReportesService centroReportesService;

	/**
	 * Builds the 24-entry flag list; registros(5, 12), for example, is false everywhere except
	 * indices 5 and 12. An index of 24 or more makes List.set throw IndexOutOfBoundsException.
	 */
	static List<Boolean> registros(int... tipos) {
		List<Boolean> r = new ArrayList<>(Collections.nCopies(24, false));
		for (int t : tipos) {
			r.set(t, true);
		}
		return r;
	}

	/**
	 * A HashMap accepts null values, so any of the four keys can be present with a null value,
	 * which is what the missing-parameter cases use.
	 */
	static Map<String, Object> params(Integer episodioId, Integer eventoId, Integer vigencia, List<Boolean> registros) {
		Map<String, Object> p = new HashMap<>();
		p.put("episodioId", episodioId);
		p.put("eventoId", eventoId);
		p.put("vigencia", vigencia);
		p.put("registros", registros);
		return p;
	}

	@Test
	@SuppressWarnings("unchecked")
	void lasInterconsultasDelEpisodioSePartenPorVigenciaYLasCirugiasPidenPerfil() {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Ana', 'H12Ruiz', 1)");
		int episodioId = inserta("INSERT INTO pac_episodio (PACIENTE_ID, NO_EPISODIO, FECHA_APERTURA) VALUES (?, 'EP-1', '2026-05-01 08:00:00')", pacienteId);
		int eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, NO_EVENTO, FECHA_APERTURA) VALUES (?, ?, 'EV-1', '2026-05-01 08:00:00')", pacienteId, episodioId);
		// Two interconsultations on the same event, with ESTATUS_PETICION_ID 1 and 4, which the
		// vigencia queries below separate.
		inserta("INSERT INTO core_interconsulta (EVENTO_ID, INTERCONSULTA_FOLIO, ESTATUS_PETICION_ID, FECHA_REGISTRO) VALUES (?, 'IC-V', 1, '2026-05-02 10:00:00')", eventoId);
		inserta("INSERT INTO core_interconsulta (EVENTO_ID, INTERCONSULTA_FOLIO, ESTATUS_PETICION_ID, FECHA_REGISTRO) VALUES (?, 'IC-A', 4, '2026-05-02 11:00:00')", eventoId);

		List<Map<String, Object>> episodios = (List<Map<String, Object>>) centroReportesService.filtros_listarEpisodios(pacienteId).getInformacion().get("lista");
		assertEquals("EP-1", episodios.get(0).get("noEpisodio"));
		List<Map<String, Object>> eventos = (List<Map<String, Object>>) centroReportesService.filtros_listarEventos(episodioId).getInformacion().get("lista");
		assertEquals("EV-1", eventos.get(0).get("noEvento"));

		// A role with a null PERFIL_ID is signed in, so a type this profile may not see comes back
		// as a refusal instead of rows.
		int rolId = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, NOMBRE) VALUES (NULL, 'sin perfil')");
		firma("h12archivo", rolId);
		// With vigencia 1 and types 5 and 12, the interconsultation list keeps only the status-1
		// row and type 5 returns the refusal text. Type 16 was not requested, so it has no key at
		// all.
		Map<String, Object> vigentes = centroReportesService.registrosMedicos_consultar(params(episodioId, eventoId, 1, registros(5, 12))).getInformacion();
		List<Map<String, Object>> inter = (List<Map<String, Object>>) vigentes.get("12");
		assertEquals(1, inter.size());
		assertEquals("IC-V", inter.get(0).get("INTERCONSULTA_FOLIO"));
		assertEquals("Su perfil no cuenta con acceso a los registros solicitados.", vigentes.get("5"));
		assertFalse(vigentes.containsKey("16"));

		// With the event id null, the lookup covers the whole episode: vigencia 0 returns the
		// status-4 row and vigencia 2 returns both rows.
		Map<String, Object> anulados = centroReportesService.registrosMedicos_consultar(params(episodioId, null, 0, registros(12))).getInformacion();
		assertEquals("IC-A", ((List<Map<String, Object>>) anulados.get("12")).get(0).get("INTERCONSULTA_FOLIO"));
		Map<String, Object> todos = centroReportesService.registrosMedicos_consultar(params(episodioId, null, 2, registros(12))).getInformacion();
		assertEquals(2, ((List<?>) todos.get("12")).size());
	}

	@Test
	@SuppressWarnings("unchecked")
	void lasAltasDelEventoSonLasMedicasYLasAdministrativas() {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Ana', 'H12Ruiz', 1)");
		int episodioId = inserta("INSERT INTO pac_episodio (PACIENTE_ID, FECHA_APERTURA, FECHA_CIERRE) VALUES (?, '2026-05-01 08:00:00', '2026-05-09 08:00:00')", pacienteId);
		int eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, TIPO_EVENTO_ID) VALUES (?, ?, 6)", pacienteId, episodioId);
		int medica = inserta("INSERT INTO hsp_alta_medica (EVENTO_ID, ESTATUS, FECHA_REGISTRO) VALUES (?, 1, '2026-05-03 09:00:00')", eventoId);
		int admin = inserta("INSERT INTO hsp_alta_administrativa (EVENTO_ID, ESTATUS, FECHA_REGISTRO) VALUES (?, 1, '2026-05-03 10:00:00')", eventoId);

		// Type 2 for the event returns both kinds of discharge in one list: the hsp_alta_medica
		// row first, then the hsp_alta_administrativa row, each with its id under ALTA_ID.
		List<Map<String, Object>> altas = (List<Map<String, Object>>) centroReportesService
				.registrosMedicos_consultar(params(episodioId, eventoId, 2, registros(2))).getInformacion().get("2");
		assertEquals(2, altas.size());
		assertEquals(medica, ((Number) altas.get(0).get("ALTA_ID")).intValue());
		assertEquals(admin, ((Number) altas.get(1).get("ALTA_ID")).intValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	void lasFichasDeIngresoDelEpisodioSonLasDeHospitalYLasDeUrgencias() {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Ana', 'H12Ruiz', 1)");
		int episodioId = inserta("INSERT INTO pac_episodio (PACIENTE_ID, FECHA_APERTURA, FECHA_CIERRE) VALUES (?, '2026-05-01 08:00:00', '2026-05-09 08:00:00')", pacienteId);
		// Two events of the same episode with TIPO_EVENTO_ID 6 and 3, each getting its admission
		// row in a different table.
		int hsp = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, TIPO_EVENTO_ID) VALUES (?, ?, 6)", pacienteId, episodioId);
		int urg = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, TIPO_EVENTO_ID) VALUES (?, ?, 3)", pacienteId, episodioId);
		int ingreso = inserta("INSERT INTO hsp_ingreso (EVENTO_ID, ESTATUS_PRE_INGRESO_ID, FECHA_REGISTRO) VALUES (?, 1, '2026-05-02 09:00:00')", hsp);
		int urgIngreso = inserta("INSERT INTO urg_ingreso (EVENTO_ID, ESTATUS_INGRESO_ID, FECHA_REGISTRO) VALUES (?, 1, '2026-05-02 10:00:00')", urg);

		// Type 11 with no event id gathers the admissions of the whole episode, the hsp_ingreso
		// row before the urg_ingreso row, each id under INGRESO_ID.
		List<Map<String, Object>> fichas = (List<Map<String, Object>>) centroReportesService
				.registrosMedicos_consultar(params(episodioId, null, 1, registros(11))).getInformacion().get("11");
		assertEquals(2, fichas.size());
		assertEquals(ingreso, ((Number) fichas.get(0).get("INGRESO_ID")).intValue());
		assertEquals(urgIngreso, ((Number) fichas.get(1).get("INGRESO_ID")).intValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	void laConsultaDeRegistrosRechazaParametrosFaltantesOIncongruentes() {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Ana', 'H12Ruiz', 1)");
		int episodioId = inserta("INSERT INTO pac_episodio (PACIENTE_ID, FECHA_APERTURA) VALUES (?, '2026-05-01 08:00:00')", pacienteId);
		int otroEpisodio = inserta("INSERT INTO pac_episodio (PACIENTE_ID, FECHA_APERTURA) VALUES (?, '2026-05-01 08:00:00')", pacienteId);
		// This event belongs to the other episode, so its id exists but does not match episodioId.
		int ajeno = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID) VALUES (?, ?)", pacienteId, otroEpisodio);

		// Requests type 19 with no "prescripciones" key. It must fail with RM08 in the loop, and
		// it is reused afterwards with that key added.
		Map<String, Object> sinPrescripciones = params(episodioId, null, 1, registros(19));
		// Each case pairs a bad map with the code its message must end with. The cases are: no
		// episode, an unknown episode, an unknown event, an event of another episode, no vigencia,
		// vigencia 3 or -1, no flag list, an empty flag list, and type 19 without prescriptions.
		Object[][] casos = {
				{ params(null, null, 1, registros(12)), "<RM00>" },
				{ params(episodioId + 1000, null, 1, registros(12)), "<RM01>" },
				{ params(episodioId, ajeno + 1000, 1, registros(12)), "<RM02>" },
				{ params(episodioId, ajeno, 1, registros(12)), "<RM03>" },
				{ params(episodioId, null, null, registros(12)), "<RM04>" },
				{ params(episodioId, null, 3, registros(12)), "<RM05>" },
				{ params(episodioId, null, -1, registros(12)), "<RM05>" },
				{ params(episodioId, null, 1, null), "<RM06>" },
				{ params(episodioId, null, 1, new ArrayList<Boolean>()), "<RM07>" },
				{ sinPrescripciones, "<RM08>" } };
		// Every case must throw a RuntimeException. The actual message is passed as the assertion
		// text, so a mismatch shows which code was raised.
		for (Object[] c : casos) {
			RuntimeException e = assertThrows(RuntimeException.class,
					() -> centroReportesService.registrosMedicos_consultar((Map<String, Object>) c[0]));
			assertTrue(e.getMessage().endsWith((String) c[1]), e.getMessage());
		}
		// An empty "prescripciones" list moves the same request past RM08 to RM09, so an empty
		// list is refused as well as a missing one.
		sinPrescripciones.put("prescripciones", new ArrayList<Boolean>());
		assertTrue(assertThrows(RuntimeException.class, () -> centroReportesService.registrosMedicos_consultar(sinPrescripciones))
				.getMessage().endsWith("<RM09>"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void losAbonosAnuladosDeAseguradoraDanElNombreCompletoDeQuienCancela() {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Ana', 'H5Ruiz', 1)");
		int episodioId = inserta("INSERT INTO pac_episodio (PACIENTE_ID, FECHA_APERTURA) VALUES (?, '2026-05-01 08:00:00')", pacienteId);
		int eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID) VALUES (?, ?)", pacienteId, episodioId);
		// The cancelling user name stored on the payment links through adm_usuario_profesional to
		// an adm_personal row. Type 1 rows carry that person's surnames under PATERNOCANCELA and
		// MATERNOCANCELA.
		int usuario = inserta("INSERT INTO adm_usuario (username, estatus) VALUES ('h5caja', 1)");
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Luis', 'Mora', 'Vega')");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, personal);
		jdbc.update("INSERT INTO fac_bit_abonos_aseg_comercial (EVENTO_ID, USUARIO_CANCELA) VALUES (?, 'h5caja')", eventoId);

		// Vigencia 0 with the whole episode is the query that returns the cancelled payment row
		// here.
		List<Map<String, Object>> abonos = (List<Map<String, Object>>) centroReportesService
				.registrosMedicos_consultar(params(episodioId, null, 0, registros(1))).getInformacion().get("1");
		assertEquals(1, abonos.size());
		assertEquals("Mora", abonos.get(0).get("PATERNOCANCELA"));
		assertEquals("Vega", abonos.get(0).get("MATERNOCANCELA"));
	}
}
