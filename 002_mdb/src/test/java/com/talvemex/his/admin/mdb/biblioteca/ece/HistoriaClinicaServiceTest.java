/*
 * Drives the clinical-history service and the progress-notes service over one event, with every
 * row built through jdbc and inserta on top of PruebaPrograma. The first test saves a history
 * whose JSON carries a toxicity grade and an oncologic diagnosis. It then reads those values back
 * through the notes service, prints the sheet and annuls it, checking that the annulled history
 * drops out of the toxicity query but still prints with its annulling user. The second test seeds
 * two catalogue tables and checks the name and key searches against them.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.CoreToxicologiaDTO;
import com.talvemex.his.mdb.ECE.dto.HistoriaClinicaDTO;
import com.talvemex.his.mdb.ECE.dto.NomCatCifDTO;
import com.talvemex.his.mdb.ECE.services.HistoriaClinicaService;
import com.talvemex.his.mdb.ECE.services.NotasDeEvolucionService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The clinical history (HC) of an event: saved, read back by the progress notes (toxicity, oncologic
 * diagnosis) and printed, then annulled; and the searches of its diagnosis catalogues.
 */
class HistoriaClinicaServiceTest extends PruebaPrograma {

	@Autowired
	private HistoriaClinicaService historiaClinica;

	@Autowired
	private NotasDeEvolucionService notas;

	@SuppressWarnings("unchecked")
	static <T> T dato(RespuestaGenerica r, String clave) {
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		return (T) r.getInformacion().get(clave);
	}

	@SuppressWarnings("unchecked")
	@Test
	void guardaLeeImprimeYAnulaLaHistoria() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Historia')");
		// firma gets the same username as the adm_usuario row below, and the annulment later
		// records that username in us_eliminacion.
		firma("ecehistoria", 1);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Ada', 'Vela', 'Cruz')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('ecehistoria', 1)");
		// Links the user to the personnel row, so printed sheets show "Vela Cruz, Ada" (paternal,
		// maternal, name) as the registering and annulling user.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Rita', 'Historia')");
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID) VALUES ('EP-H', ?, ?)", paciente, hospital);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, ?, 2, 'HC-1', NOW())", paciente, hospital, episodio);
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setEventoId("" + evento);
		// Both values are later read out of this JSON: G2 by the toxicity queries and C50 by the
		// oncologic-diagnosis query.
		dto.setDatos("{\"diagnosticoToxicidad\":\"G2\",\"diagnosticoOncologico\":\"C50\"}");
		assertEquals(EstatusResponse.OK.getEstatus(), historiaClinica.agregarHistoriaClinica(dto).getEstatus());
		// The service does not hand back the new formato id, so it is read from the table by
		// event.
		int formato = jdbc.queryForObject("SELECT formato_id FROM form_ce_historia_clinica_general WHERE evento_id = ?",
				Integer.class, evento);

		AtencionViolenciaLesionDTO criterio = new AtencionViolenciaLesionDTO();
		criterio.setPacPacienteId(paciente);
		criterio.setPacEventoId(evento);
		// The expected shape is a list of one map whose single key obj holds the toxicity grade.
		List<Map<String, Object>> toxicidad = dato(notas.obtenerToxicidadHistorica(criterio), "historiaClinica");
		assertEquals(Collections.singletonList(Collections.singletonMap("obj", "G2")), toxicidad);
		assertEquals(toxicidad, dato(notas.obtenerToxicidadActual(criterio), "historiaClinica"));
		// An event id with no history must give an empty list, not an error, from the
		// current-toxicity query.
		criterio.setPacEventoId(evento + 1);
		assertEquals(0, ((List<?>) dato(notas.obtenerToxicidadActual(criterio), "historiaClinica")).size());
		criterio.setPacEventoId(evento);
		Map<String, Object> hc = dato(notas.obtenerDiagnosticoOncologicoHC(paciente), "historiaClinica");
		assertEquals("C50", ((Map<String, Object>) hc.get("historiaClinica")).get("diagnosticoOncologico"));
		HistoriaClinicaDTO impresion = new HistoriaClinicaDTO();
		impresion.setHistoriaClinicaId(formato);
		Map<String, Object> hoja = dato(historiaClinica.consultarHistoriaClinicabyhojaIngresoId(impresion), "historiaClinica");
		assertEquals("Vela Cruz, Ada", hoja.get("nombreUsuarioRegistro"));
		assertEquals(1, ((Map<String, Object>) hoja.get("historiaClinica")).get("estatus"));

		AtencionViolenciaLesionDTO anula = new AtencionViolenciaLesionDTO();
		anula.setFormatoId(formato);
		// With no clarifying note the annulment is refused, and the message tells why.
		assertEquals("La nota aclaratoria es obligatoria.", historiaClinica.eliminarHistoriaClinica(anula).getMensaje());
		anula.setNotaAclaratoria("Paciente equivocado");
		anula.setMotivoAnulacionId(1);
		assertEquals(EstatusResponse.OK.getEstatus(), historiaClinica.eliminarHistoriaClinica(anula).getEstatus());
		assertEquals("ecehistoria", jdbc.queryForObject("SELECT us_eliminacion FROM form_ce_historia_clinica_general "
				+ "WHERE formato_id = ?", String.class, formato));
		// Once annulled, the history is excluded from the historical toxicity query.
		assertEquals(0, ((List<?>) dato(notas.obtenerToxicidadHistorica(criterio), "historiaClinica")).size());
		hoja = dato(historiaClinica.consultarHistoriaClinicabyhojaIngresoId(impresion), "historiaClinica");
		assertEquals("Vela Cruz, Ada", ((Map<String, Object>) hoja.get("historiaClinica")).get("nombreUsuarioAnulacion"));
		// An unknown formato id is rejected with its own message instead of being silently
		// accepted.
		anula.setFormatoId(-1);
		assertEquals("El formato solicitado no existe.", historiaClinica.eliminarHistoriaClinica(anula).getMensaje());

		HistoriaClinicaDTO ficha = new HistoriaClinicaDTO();
		ficha.setEventoId(evento);
		Map<String, Object> paciente0 = dato(historiaClinica.obtenerFichaIdentificacion(ficha), "paciente");
		// Serialises the patient map to JSON text, so the check finds the name wherever it is
		// nested.
		assertEquals(true, json.valueToTree(paciente0).toString().contains("Rita"), json.valueToTree(paciente0).toString());
	}

	@Test
	void buscaLosDiagnosticosToxicologicosYDeDiscapacidadPorNombreYClave() {
		jdbc.update("INSERT INTO core_toxicologia (MED_DRA_CODE, CTCAE_TERM, GRADE_1) VALUES ('10002272', 'Anemia', 'Leve'), "
				+ "('10047700', 'Vomito', 'Leve')");
		// The doubled quote is SQL escaping, so the stored description is "Funciones del O'Brien".
		// The search below for o'brien checks that a term containing a quote still works.
		jdbc.update("INSERT INTO nom_cat_cif (DESCRIPCION, CODIGO) VALUES ('Funciones de la memoria', 'b144'), "
				+ "('Funciones del O''Brien', 'b999')");
		HistoriaClinicaDTO dto = new HistoriaClinicaDTO();
		// The lower-case partial term must still find "Anemia" by name.
		dto.setTerminoBusqueda("anem");
		List<CoreToxicologiaDTO> porNombre = dato(historiaClinica.buscarDiagnosticoToxicologico(dto), "toxicidad");
		assertEquals("10002272", porNombre.get(0).getCodigo());
		// A prefix of the MedDRA code is enough for the key search to find the Vomito row.
		dto.setTerminoBusqueda("1004770");
		List<CoreToxicologiaDTO> porClave = dato(historiaClinica.buscarDiagnosticoToxicologicoByClave(dto), "toxicidad");
		assertEquals("Vomito", porClave.get(0).getNombre());
		dto.setTerminoBusqueda("o'brien");
		List<NomCatCifDTO> cif = dato(historiaClinica.buscarDiagnosticoDiscapacidad(dto), "diagnosticoDiscapacidad");
		assertEquals("b999", cif.get(0).getCodigo());
		// The upper-case key prefix B14 must match b144 only, so b999 is excluded and exactly one
		// row comes back.
		dto.setTerminoBusqueda("B14");
		cif = dato(historiaClinica.buscarDiagnosticoDiscapacidadByClave(dto), "diagnosticoDiscapacidad");
		assertEquals(1, cif.size());
		assertEquals("Funciones de la memoria", cif.get(0).getDescripcion());
	}
}
