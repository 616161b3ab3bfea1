/*
 * Integration tests for FormatosService reads that span several events. Each test seeds a hospital
 * and a patient, builds episodes and events with the helper, inserts form rows with SQL and checks
 * the shape the service returns. The history is read starting from the current event. As asserted,
 * it holds only earlier events that carry a form, and the current event's own form stays out.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.FormatosDTO;
import com.talvemex.his.mdb.ECE.services.FormatosService;
import com.talvemex.his.mdb.dto.AdminFormatosDTO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * FormatosService as the running program joins it: the patient's earlier forms as a tree of
 * hospital, episode, event and form, the forms a hospital shows for an event's module, and the
 * latest admission note or clinical history.
 */
class FormatosServiceTest extends PruebaPrograma {

	@Autowired
	private FormatosService formatos;

	/**
	 * Ids created before each test and shared by the helper and the tests.
	 */
	int hospital;
	int paciente;

	@BeforeEach
	void paciente() {
		firma("eceformatos", 1);
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Formatos')");
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Luz', 'Formatos')");
	}

	/**
	 * Creates an event of the given type under the given episode for the setup's patient and
	 * hospital; all events share the number F-1, so tests tell them apart only by id.
	 */
	private int evento(int episodio, int tipo) {
		return inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, ?, ?, 'F-1', NOW())", paciente, hospital, episodio, tipo);
	}

	@SuppressWarnings("unchecked")
	@Test
	void elHistoricoSoloGuardaLasRamasQueLleganAUnFormato() {
		int conFormato = inserta("INSERT INTO pac_episodio (NO_EPISODIO, HOSPITAL_ID, PACIENTE_ID) VALUES ('EP-A', ?, ?)", hospital, paciente);
		int sinFormato = inserta("INSERT INTO pac_episodio (NO_EPISODIO, HOSPITAL_ID, PACIENTE_ID) VALUES ('EP-B', ?, ?)", hospital, paciente);
		// Four events: an earlier one with a form, one without a form, one under the episode with
		// no forms, and the current one, which also gets a form.
		int anterior = evento(conFormato, 2);
		evento(conFormato, 2);
		evento(sinFormato, 2);
		int actual = evento(conFormato, 2);
		int hoja = inserta("INSERT INTO form_hoja_hospitalizacion (evento_id, paciente_id, ts_creacion, us_creacion) "
				+ "VALUES (?, ?, NOW(), 'eceformatos')", anterior, paciente);
		inserta("INSERT INTO form_hoja_hospitalizacion (evento_id, paciente_id, ts_creacion, us_creacion) "
				+ "VALUES (?, ?, NOW(), 'eceformatos')", actual, paciente);

		// Expected tree: one hospital, one episode (EP-B drops out since none of its events has a
		// form), and only the earlier event, whose leaf is typed HH and carries the sheet's id.
		List<FormatosDTO> historico = (List<FormatosDTO>) formatos.listarHistorico(actual).getInformacion().get("historico");
		assertEquals(1, historico.size());
		assertEquals(hospital, historico.get(0).getId());
		List<FormatosDTO> episodios = historico.get(0).getHijos();
		assertEquals(1, episodios.size());
		assertEquals(conFormato, episodios.get(0).getId());
		List<FormatosDTO> eventos = episodios.get(0).getHijos();
		assertEquals(1, eventos.size());
		assertEquals(anterior, eventos.get(0).getId());
		FormatosDTO formato = eventos.get(0).getHijos().get(0);
		assertEquals("HH", formato.getTipo());
		assertEquals(hoja, formato.getId());
	}

	@SuppressWarnings("unchecked")
	@Test
	void elHistoricoDaLasNotasDeIngresoObstetricasYPediatricasCadaUnaUnaVez() {
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, HOSPITAL_ID, PACIENTE_ID) VALUES ('EP-U', ?, ?)", hospital, paciente);
		int anterior = evento(episodio, 2);
		int actual = evento(episodio, 2);
		// Obstetric and pediatric admission notes on the same earlier event, each with its own
		// clarifying text, so a swapped or repeated leaf would show.
		inserta("INSERT INTO form_hoja_ingresos_obstetricos (evento_id, paciente_id, ts_creacion, us_creacion, nota_aclaratoria) "
				+ "VALUES (?, ?, NOW(), 'eceformatos', 'obstetrica')", anterior, paciente);
		inserta("INSERT INTO form_nota_ingreso_urgencias_pediatricas (evento_id, paciente_id, ts_creacion, us_creacion, nota_aclaratoria) "
				+ "VALUES (?, ?, NOW(), 'eceformatos', 'pediatrica')", anterior, paciente);

		List<FormatosDTO> historico = (List<FormatosDTO>) formatos.listarHistorico(actual).getInformacion().get("historico");
		FormatosDTO evento = historico.get(0).getHijos().get(0).getHijos().get(0);
		assertEquals(anterior, evento.getId());
		// A TreeMap keyed by type folds duplicates into one entry, which is why the size check
		// after the loop is also needed.
		Map<String, String> notas = new java.util.TreeMap<>();
		for (FormatosDTO formato : evento.getHijos()) {
			notas.put(formato.getTipo(), formato.getNota());
		}
		assertEquals(Map.of("NIUO", "obstetrica", "NIUP", "pediatrica"), notas);
		assertEquals(2, evento.getHijos().size());
	}

	@SuppressWarnings("unchecked")
	@Test
	void losFormatosDelHospitalSonLosDelModuloDelTipoDeEvento() {
		// An event of type 6 on episode 0.
		int evento = evento(0, 6);
		// Two forms for the hospital in modules 3 and 2; for a type 6 event only HCG, in module 3,
		// is expected back.
		jdbc.update("INSERT INTO cat_formatos_clinicos (CVE, NOMBRE, FORM_CLINICOS_ID) VALUES ('HCG', 'Historia', 9101), "
				+ "('NEV', 'Nota', 9102)");
		jdbc.update("INSERT INTO admin_registros_clinicos (FORM_CLINICOS_ID, HOSPITAL_ID, ESTATUS, MODULOS_ID, ORDEN) "
				+ "VALUES (9101, ?, 1, 3, 1), (9102, ?, 1, 2, 2)", hospital, hospital);
		AdminFormatosDTO criterio = new AdminFormatosDTO();
		criterio.setIdHospital(hospital);
		criterio.setEventoId(evento);
		List<AdminFormatosDTO> lista = (List<AdminFormatosDTO>) formatos.obtenerFormatoByHopital(criterio).getInformacion().get("FHC");
		assertEquals(1, lista.size());
		assertEquals("HCG", lista.get(0).getCve());
	}

	@SuppressWarnings("unchecked")
	@Test
	void lasNotasPreviasSonLasDelFormatoMasReciente() {
		// An older admission note with weight 60 and a newer hospitalization history with weight
		// 62; obtenerNotasPrevias must pick the newer one across both tables and tag it HCH.
		jdbc.update("INSERT INTO form_nota_ingreso_hospitalizacion (paciente_id, datos, ts_creacion) "
				+ "VALUES (?, '{\"peso\":\"60\"}', NOW() - INTERVAL 1 DAY)", paciente);
		jdbc.update("INSERT INTO form_historia_clinica_hospitalizacion (paciente_id, datos, ts_creacion) "
				+ "VALUES (?, '{\"peso\":\"62\"}', NOW())", paciente);
		Map<String, Object> datos = (Map<String, Object>) formatos.obtenerNotasPrevias(paciente).getInformacion().get("datos");
		assertEquals("HCH", datos.get("nameId"));
		assertEquals("62", datos.get("peso"));
	}
}
