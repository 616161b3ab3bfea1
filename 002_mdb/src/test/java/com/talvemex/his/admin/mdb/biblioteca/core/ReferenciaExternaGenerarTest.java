/*
 * Exercises ReferenciaExternaService as it is driven by a form map. The tests cover looking up an
 * external hospital and a CLUES unit as destinations, reading an event's latest vital signs,
 * generating outgoing and incoming references, and listing them by event and by patient history.
 * They also add a counter-reference, attach a transfer to it and annul it. Before each test, datos
 * creates a fresh patient and event, and formulario builds the request map that generarReferencia
 * reads; rows are checked directly in the database through jdbc.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.Contra_ReferenciaDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExternaDTO;
import com.talvemex.his.mdb.Core.services.ReferenciaExternaService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A reference generated from the form: destination lookups, the event's list, the patient's history and the counter-reference's annulment. */
class ReferenciaExternaGenerarTest extends PruebaPrograma {

	@Autowired
	ReferenciaExternaService servicio;

	/**
	 * Both are set by datos before each test. The event id is what formulario puts under eventoId
	 * and what the list look-ups use.
	 */
	private int paciente;
	private int evento;

	@BeforeEach
	void datos() {
		firma("medico.rfg", 9561);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Olga', 'Paz', 1)");
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, 1, 3, NOW())", paciente);
	}

	/**
	 * Builds the map that generarReferencia reads. As the first test shows, tipoReferencia 2 with
	 * a numeric medico is saved with the event and the professional id, while tipoReferencia 1
	 * with a name string is saved with a null EVENTO_ID and traslado false.
	 */
	private Map<String, Object> formulario(int tipoReferencia, Object medico) {
		Map<String, Object> datos = new HashMap<>();
		datos.put("tipoReferencia", tipoReferencia);
		datos.put("eventoId", evento);
		datos.put("medico", medico);
		datos.put("isUrgente", true);
		datos.put("diagnostico", "Fractura de femur");
		datos.put("tipoTrasladoReferenciaId", 1);
		return datos;
	}

	@Test
	@SuppressWarnings("unchecked")
	void laReferenciaDeSalidaSeGeneraListaYQuedaEnElHistoricoDelPaciente() {
		int hospitalExterno = inserta("INSERT INTO adm_hospitales_externos (NOMBRE, DIRECCION, ESTADO, TELEFONO1) VALUES ('Hospital Norte', 'Av. Juarez 10', 'Sonora', '555')");
		int clues = inserta("INSERT INTO nom_cat_clues (NOMBRE_UNIDAD, ASENTAMIENTO, CODIGO_POSTAL) VALUES ('Centro de Salud Sur', 'Centro', '83000')");
		// Fields left out of the insert come back as N/A, so the address reads Av. Juarez 10,
		// PAIS: N/A, ENTIDAD: Sonora, CP.: N/A, and telefono2 is N/A.
		Map<String, Object> externo = (Map<String, Object>) servicio.obtenerHospitalExterno(hospitalExterno).getInformacion().get("direccion");
		assertEquals("Av. Juarez 10, PAIS: N/A, ENTIDAD: Sonora, CP.: N/A", externo.get("direccionHosp"));
		assertEquals("N/A", externo.get("telefono2"));
		Map<String, Object> unidad = (Map<String, Object>) servicio.obtenerHospitalClues(clues).getInformacion().get("direccion");
		assertEquals("Centro de Salud Sur", unidad.get("nombreUnidad"));

		// The ON DUPLICATE KEY clause lets the catalog row already exist without failing the
		// insert.
		jdbc.update("INSERT INTO nom_cat_signo_vital (SIGNO_VITAL_ID, DESCRIPCION) VALUES (67, 'Temp') ON DUPLICATE KEY UPDATE SIGNO_VITAL_ID = 67");
		int sv = inserta("INSERT INTO adm_signos_vitales (NOM_SIGNO_VITAL_ID) VALUES (67)");
		// Two readings an hour apart, 36.5 earlier and 38.2 now; obtenerUSV reports 38.2, the
		// newest one, under the temp key.
		jdbc.update("INSERT INTO cex_signo_vital_toma (valor, signo_vita_p_id, evento_id, fecha_registro) VALUES (36.5, ?, ?, NOW() - INTERVAL 1 HOUR), "
				+ "(38.2, ?, ?, NOW())", sv, evento, sv, evento);
		assertEquals(38.2F, ((Map<String, Object>) servicio.obtenerUSV(evento).getInformacion().get("UTSV")).get("temp"));

		Map<String, Object> salida = formulario(2, 95611);
		salida.put("hospitalExternoId", hospitalExterno);
		Map<String, Object> res = (Map<String, Object>) servicio.generarReferencia(salida).getInformacion().get("exito");
		assertEquals(Boolean.TRUE, res.get("traslado"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM core_referencia_externa WHERE REFERENCIA_EXTERNA_ID = ?", res.get("id"));
		assertEquals(evento, fila.get("EVENTO_ID"));
		assertEquals(95611, fila.get("ADM_PROF_SALUD_GRAL_ID"));
		// The signs are stored as JSON with every key present, in alphabetical order, and null for
		// the signs the event has no reading of.
		assertEquals("{\"fc\":null,\"fr\":null,\"peso\":null,\"tad\":null,\"tas\":null,\"talla\":null,\"temp\":38.2}", fila.get("SIGNOS_VITALES"));

		Map<String, Object> entrada = formulario(1, "Dr. Externo");
		Map<String, Object> resEntrada = (Map<String, Object>) servicio.generarReferencia(entrada).getInformacion().get("exito");
		assertEquals(Boolean.FALSE, resEntrada.get("traslado"));
		// The incoming reference is saved without an event, so the event's active list below holds
		// only the outgoing one.
		assertNull(jdbc.queryForObject("SELECT EVENTO_ID FROM core_referencia_externa WHERE REFERENCIA_EXTERNA_ID = ?", Integer.class, resEntrada.get("id")));

		Map<String, Object> listas = (Map<String, Object>) servicio.obtenerListaReferencias(Map.of("eventoId", evento)).getInformacion().get("referencias");
		List<Contra_ReferenciaDTO> activos = (List<Contra_ReferenciaDTO>) listas.get("activos");
		assertEquals(List.of(res.get("id")), activos.stream().map(Contra_ReferenciaDTO::getReferenciaExternaId).toList());
		assertEquals("Hospital Norte", activos.get(0).getHospitalExterno());

		Contra_ReferenciaDTO filtro = new Contra_ReferenciaDTO();
		filtro.setEventoId(evento);
		List<Contra_ReferenciaDTO> porEvento = (List<Contra_ReferenciaDTO>) servicio.listarReferencias(5, filtro).getInformacion().get("referencias");
		assertEquals(1, porEvento.size());

		// A later event of the same patient. Its history still lists the reference made on the
		// earlier event, so the history is not limited to the event passed in.
		int siguiente = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, 1, 3, NOW())", paciente);
		List<Contra_ReferenciaDTO> historico = (List<Contra_ReferenciaDTO>) servicio.obtenerHistorico(siguiente).getInformacion().get("referencias");
		assertEquals(List.of(res.get("id")), historico.stream().map(Contra_ReferenciaDTO::getReferenciaExternaId).toList());
	}

	@Test
	@SuppressWarnings("unchecked")
	void laContrarreferenciaSeConsultaConSuTrasladoYSeAnula() {
		// Generates an outgoing reference so the counter-reference has an id to point to.
		Integer id = (Integer) ((Map<String, Object>) servicio.generarReferencia(formulario(2, 95612)).getInformacion().get("exito")).get("id");
		Contra_ReferenciaDTO contra = new Contra_ReferenciaDTO();
		contra.setReferenciaExternaId(id);
		contra.setUrgente(false);
		contra.setTipoTrasladoReferenciaId(1);
		contra.setDiagnostico("Consolidada");
		servicio.agregarContrarreferencia(contra);
		List<Contra_ReferenciaDTO> contras = (List<Contra_ReferenciaDTO>) servicio.obtenerContrareferencia(id).getInformacion().get("contrarreferencia");
		assertEquals("Consolidada", contras.get(0).getDiagnostico());

		TrasladoAmbulanciaExternaDTO traslado = new TrasladoAmbulanciaExternaDTO();
		traslado.setContrarreferenciaExternaId(contras.get(0).getContrarreferenciaExternaId());
		traslado.setFechaSalida(new Date());
		traslado.setObservaciones("Ambulancia 4");
		// With 2 as the first argument, the transfer is tied to the counter-reference id instead
		// of a reference; the read-back passes the same 2.
		servicio.agregarTraslado(2, traslado);
		Map<String, Object> leido = (Map<String, Object>) servicio.obtenerTrasladoAmbulanciaExterna(contras.get(0).getContrarreferenciaExternaId(), 2).getInformacion().get("traslado");
		assertEquals("Ambulancia 4", leido.get("observaciones"));

		// Annulment moves the counter-reference from the activos list to anulados rather than
		// removing it.
		assertEquals(1, servicio.anularContrarreferencia(contras.get(0)).getInformacion().get("exito"));
		Map<String, Object> listas = (Map<String, Object>) servicio.obtenerListaContrarreferencias(id).getInformacion().get("contrarreferencia");
		assertEquals(0, ((List<?>) listas.get("activos")).size());
		assertEquals(1, ((List<?>) listas.get("anulados")).size());
	}
}
