/*
 * Covers the medical indications, nurse's notes and physician's orders of an inpatient event, all
 * built on the single event made in evento before each test. Indications are generated, read back
 * through obtenerByEventoId and checked in form_indicaciones_medicas, then regenerated with a
 * formatoId to update the same row. Notes are registered, read as editable and printed, and both
 * notes and orders are annulled, with the required-note and unknown-formato messages checked. The
 * last test checks that a date-range order stores the requested range in its JSON.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.dto.NotasEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.services.FormIndicacionesMedicasService;
import com.talvemex.his.mdb.ECE.services.NotasEnfermeriaService;
import com.talvemex.his.mdb.ECE.services.OrdenesDelMedicoService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The medical indications, the nurse's notes and the physician's orders of an inpatient event, each
 * written, read back or printed, and annulled.
 */
class IndicacionesYNotasEnfermeriaTest extends PruebaPrograma {

	@Autowired FormIndicacionesMedicasService indicaciones;
	@Autowired NotasEnfermeriaService notasEnfermeria;
	@Autowired OrdenesDelMedicoService ordenes;

	int hospital;
	int paciente;
	int evento;

	@BeforeEach
	void evento() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Piso')");
		// The role goes to firma with the username of the adm_usuario row linked below to "Vela
		// Cruz, Ada".
		int rol = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (1, ?, 'Medico', 1)", hospital);
		firma("ecepiso", rol);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Ada', 'Vela', 'Cruz')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('ecepiso', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Rita', 'Piso')");
		// The event type name is read back by the nurse's-note print as tipoEvento.
		int tipo = inserta("INSERT INTO nom_cat_tipo_evento (NOMBRE, estatus) VALUES ('Hospitalizacion', 1)");
		// EPISODIO_ID is a fixed literal with no matching pac_episodio row built here.
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, 5, ?, 'P-1', NOW())", paciente, hospital, tipo);
	}

	@Test
	void indicacionesMedicasSeGeneranCorrigenImprimenYAnulan() {
		FormEvaluacionInicialEnfermeriaDTO dto = new FormEvaluacionInicialEnfermeriaDTO();
		dto.setEventoId("" + evento);
		dto.setPacienteId("" + paciente);
		dto.setDatoss(new HashMap<>(Collections.singletonMap("dieta", "Blanda")));
		RespuestaGenerica r = indicaciones.generarFormatoIndicacionesMedicasSRV(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		// The new formato id comes from the id field of the JSON form of the record returned for
		// the event.
		int formato = json.valueToTree(indicaciones.obtenerByEventoId(evento).getInformacion().get("formIndicacionesMedicas"))
				.get("id").asInt();
		Map<String, Object> fila = jdbc.queryForMap("SELECT hospital_id, episodio_id, datos FROM form_indicaciones_medicas "
				+ "WHERE formato_id = ?", formato);
		// Both sides are compared as strings, so the check does not depend on the numeric type the
		// column maps to.
		assertEquals("" + hospital, "" + fila.get("hospital_id"));
		// The registering user's name is expected inside the stored datos JSON, not in a separate
		// column.
		assertEquals(true, fila.get("datos").toString().contains("\"usuarioRegistro\":\"Vela Cruz, Ada\""), fila.toString());

		dto.setFormatoId(formato);
		dto.setDatoss(new HashMap<>(Collections.singletonMap("dieta", "Ayuno")));
		// With formatoId set, generating again is expected to overwrite datos; the count below
		// proves no second row was added.
		assertEquals(EstatusResponse.OK.getEstatus(), indicaciones.generarFormatoIndicacionesMedicasSRV(dto).getEstatus());
		assertEquals(true, jdbc.queryForObject("SELECT datos FROM form_indicaciones_medicas WHERE formato_id = ?", String.class,
				formato).contains("Ayuno"));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM form_indicaciones_medicas WHERE evento_id = ?", Integer.class, evento));
		assertEquals(true, indicaciones.imprimirIndicacionesMedicas(formato).getInformacion().get("notaEvolucionDataToPrint"));

		FormEvaluacionInicialEnfermeriaDTO anula = new FormEvaluacionInicialEnfermeriaDTO();
		anula.setFormatoId(formato);
		assertEquals("La nota aclaratoria es obligatoria.", indicaciones.anularFormatoIndicacionesMedicasSRV(anula).getMensaje());
		anula.setNotaAclaratoria("Cambio de plan");
		assertEquals(EstatusResponse.OK.getEstatus(), indicaciones.anularFormatoIndicacionesMedicasSRV(anula).getEstatus());
		// After annulment, the event no longer yields an indications record.
		assertNull(indicaciones.obtenerByEventoId(evento).getInformacion().get("formIndicacionesMedicas"));
		anula.setFormatoId(-1);
		assertEquals("El formato solicitado no existe.", indicaciones.anularFormatoIndicacionesMedicasSRV(anula).getMensaje());
	}

	@SuppressWarnings("unchecked")
	@Test
	void notaDeEnfermeriaEditableSeImprimeYSeAnula() throws Exception {
		NotasEnfermeriaDTO dto = new NotasEnfermeriaDTO();
		dto.setNoEvento("" + evento);
		// datos holds the note list under datos and the shift header under datosU. The editable
		// read returns the list as list, and the print returns the header as datosU.
		dto.setDatos("{\"datos\":[{\"nota\":\"Estable\"}],\"datosU\":{\"turno\":\"Noche\"}}");
		dto.setFormatoEstatusId(1);
		assertEquals(EstatusResponse.OK.getEstatus(), notasEnfermeria.registrarNota(dto).getEstatus());
		int formato = jdbc.queryForObject("SELECT formato_id FROM form_notas_enfermeria WHERE evento_id = ?", Integer.class, evento);
		NotasEnfermeriaDTO criterio = new NotasEnfermeriaDTO();
		criterio.setPacienteId("" + paciente);
		criterio.setFormatoId(formato);
		List<Map<String, Object>> editable = (List<Map<String, Object>>) notasEnfermeria.obtenerEditable(criterio)
				.getInformacion().get("lista");
		assertEquals(Collections.singletonList(Collections.singletonMap("nota", "Estable")), editable.get(0).get("list"));

		RespuestaGenerica r = notasEnfermeria.imprimir(criterio);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> impresa = (Map<String, Object>) r.getInformacion().get("listaAdministracion");
		// This print gives the name without a comma, unlike the order's annulling name further
		// down.
		assertEquals("Vela Cruz Ada", impresa.get("nombreUsuarioRegistro"));
		assertEquals(Collections.singletonMap("turno", "Noche"), impresa.get("datosU"));
		assertEquals("Hospitalizacion", ((List<Map<String, Object>>) impresa.get("evento")).get(0).get("tipoEvento"));
		assertEquals(true, impresa.get("estatus"));

		criterio.setNotaAclaratoria("Paciente equivocado");
		criterio.setMotivoAnulacionId(1);
		assertEquals(EstatusResponse.OK.getEstatus(), notasEnfermeria.anularFormato(criterio).getEstatus());
		// An annulled note drops out of the editable listing, while the print below still returns
		// it with estatus false.
		assertEquals(0, ((List<?>) notasEnfermeria.obtenerEditable(criterio).getInformacion().get("lista")).size());
		impresa = (Map<String, Object>) notasEnfermeria.imprimir(criterio).getInformacion().get("listaAdministracion");
		assertEquals(false, impresa.get("estatus"));
		assertEquals("Vela Cruz Ada", impresa.get("nombreUsuarioAnulacion"));
		// Removing the note makes the next annulment fail with the required-note message, even
		// though the formato is already annulled.
		criterio.setNotaAclaratoria(null);
		assertEquals("La nota aclaratoria es obligatoria.", notasEnfermeria.anularFormato(criterio).getMensaje());
	}

	@SuppressWarnings("unchecked")
	@Test
	void ordenDelMedicoAnuladaSeLeeConQuienLaAnulo() {
		OpcionCatalogoComunDTO dto = new OpcionCatalogoComunDTO();
		dto.setEventoId(evento);
		dto.setFechaInicio(new Date());
		assertEquals(EstatusResponse.OK.getEstatus(), ordenes.guardarOrden(dto).getEstatus());
		int formato = jdbc.queryForObject("SELECT formato_id FROM form_ordenes_medico WHERE evento_id = ?", Integer.class, evento);
		AtencionViolenciaLesionDTO anula = new AtencionViolenciaLesionDTO();
		anula.setFormatoId(formato);
		assertEquals("La nota aclaratoria es obligatoria.", ordenes.anularOrden(anula).getMensaje());
		anula.setNotaAclaratoria("Orden duplicada");
		assertEquals(EstatusResponse.OK.getEstatus(), ordenes.anularOrden(anula).getEstatus());
		OpcionCatalogoComunDTO criterio = new OpcionCatalogoComunDTO();
		criterio.setOrdenMedicoId(formato);
		Map<String, Object> orden = (Map<String, Object>) ordenes.obtenerOrden(criterio).getInformacion().get("listaOrdenes");
		// The annulled order reads back with status 0 and the annulling user's comma-formatted
		// name under nombreAnula.
		assertEquals(0, orden.get("estatus"));
		assertEquals("Vela Cruz, Ada", orden.get("nombreAnula"));
		anula.setFormatoId(-1);
		assertEquals("El formato solicitado no existe.", ordenes.anularOrden(anula).getMensaje());
	}

	@Test
	void ordenDelMedicoPorRangoDeFechasGuardaElRangoPedido() throws Exception {
		// A morning shift for this hospital, passed as idOpcion2, so the order is saved with a
		// shift and a date range.
		int turno = inserta("INSERT INTO adm_turnos (NOMBRE, HORA_INICIO, HORA_FIN, MINUTOS_INICIO, MINUTOS_FIN, HOSPITAL_ID, TIPO_TURNO) "
				+ "VALUES ('Matutino', 7, 14, 0, 0, ?, 1)", hospital);
		OpcionCatalogoComunDTO dto = new OpcionCatalogoComunDTO();
		dto.setEventoId(evento);
		dto.setIdOpcion2(turno);
		dto.setFechaInicio(java.sql.Date.valueOf("2024-03-01"));
		dto.setFechaFin(java.sql.Date.valueOf("2024-03-03"));
		assertEquals(EstatusResponse.OK.getEstatus(), ordenes.guardarOrden(dto).getEstatus());
		String datos = jdbc.queryForObject("SELECT datos FROM form_ordenes_medico WHERE evento_id = ?", String.class, evento);
		// The stored JSON must hold the requested start and end as yyyy-MM-dd text, exactly as
		// given.
		assertEquals("2024-03-01", json.readTree(datos).get("fechaInicio").asText());
		assertEquals("2024-03-03", json.readTree(datos).get("fechaFin").asText());
	}
}
