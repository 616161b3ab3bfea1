/*
 * Checks the clinical-request listing service for one patient event holding a clinical request and
 * an interconsultation, both with diagnosis J45. The first test filters them by registration date
 * (mode 1) and by suggested date (mode 2), then cancels a request, an interconsultation and an
 * external reference through one status-change call that picks its table by a type letter. The
 * second test reads the history by type number and checks the refusals for an unsupported type and
 * a missing patient.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.Core.services.ListadoPeticionesClinicasService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The event's clinical requests and consultations: listed by dates, cancelled (status 4), and their history. */
class ListadoPeticionesClinicasServiceTest extends PruebaPrograma {

	@Autowired
	ListadoPeticionesClinicasService listadoPeticionesClinicasService;

	@Test
	@SuppressWarnings("unchecked")
	void lasPeticionesYLasInterconsultasSeListanPorFechaYSeCancelan() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Rosa', 'H12Lima', 1)");
		int eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID) VALUES (?, 1, 1)", pacienteId);
		int cie = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Asma', 'J45')");
		int peticion = inserta("INSERT INTO peticiones_clinicas (PETICION_CLINICA_FOLIO, URGENTE, EVENTO_ID, CIE_10_ID, ESTATUS, "
				+ "FECHA_REGISTRO, FECHA_SUGERIDA) VALUES ('PC-1', 1, ?, ?, 1, '2026-04-01 09:00:00', '2026-04-20 09:00:00')", eventoId, cie);
		int inter = inserta("INSERT INTO interconsulta (INTERCONSULTA_FOLIO, URGENTE, EVENTO_ID, CIE_10_ID, ESTATUS, "
				+ "FECHA_REGISTRO, FECHA_SOLICITUD) VALUES ('IC-1', 0, ?, ?, 1, '2026-04-02 09:00:00', '2026-04-20 09:00:00')", eventoId, cie);

		ListaPeticionesDTO dto = new ListaPeticionesDTO();
		dto.setPacienteId(pacienteId);
		dto.setEventoId(eventoId);
		dto.setFechaInicio(f.parse("2026-04-01"));
		// Both dates parse to midnight, yet the interconsultation registered at 09:00 on April 2
		// is listed, so the end bound covers that whole day.
		dto.setFechafin(f.parse("2026-04-02"));
		List<ListaPeticionesDTO> porRegistro = (List<ListaPeticionesDTO>) listadoPeticionesClinicasService
				.obtenerListaPeticiones(1, dto).getInformacion().get("listaPeticionClinica");
		assertEquals(2, porRegistro.size());
		// The interconsultation, registered later (April 2), comes before the request (April 1).
		assertEquals("IC-1", porRegistro.get(0).getNoPeticion());
		assertEquals("PC-1", porRegistro.get(1).getNoPeticion());
		assertEquals("J45", porRegistro.get(1).getCveDiagnostico());
		// by suggested date only the clinical requests count, and those of April 20 are outside April 1-2
		assertEquals(0, ((List<?>) listadoPeticionesClinicasService.obtenerListaPeticiones(2, dto)
				.getInformacion().get("listaPeticionClinica")).size());
		// With the end moved to April 20, the request's suggested date at 09:00 that day is
		// included; the interconsultation with the same date is still not counted.
		dto.setFechafin(f.parse("2026-04-20"));
		assertEquals(1, ((List<?>) listadoPeticionesClinicasService.obtenerListaPeticiones(2, dto)
				.getInformacion().get("listaPeticionClinica")).size());

		// Signs in so the status change records this username, which is checked on the
		// interconsultation.
		firma("h12enfermera", 1);
		ListaPeticionesDTO cancela = new ListaPeticionesDTO();
		// 'P' cancels a row of peticiones_clinicas, 'I' one of interconsulta and 'R' one of
		// core_referencias_externas; the same DTO is reused with only type and id changed.
		cancela.setTipoPeticion("P");
		cancela.setPeticionId(peticion);
		assertEquals(1, listadoPeticionesClinicasService.cambioEstatusPeticionClinica(cancela).getInformacion().get("exito"));
		cancela.setTipoPeticion("I");
		cancela.setPeticionId(inter);
		assertEquals(1, listadoPeticionesClinicasService.cambioEstatusPeticionClinica(cancela).getInformacion().get("exito"));
		// Reference inserted in status 1, so the cancellation to 4 is visible.
		int referencia = inserta("INSERT INTO core_referencias_externas (TIPO, ESTATUS_PETICION_CLINICA_ID, EVENTO_ID) VALUES ('R', 1, ?)", eventoId);
		cancela.setTipoPeticion("R");
		cancela.setPeticionId(referencia);
		assertEquals(1, listadoPeticionesClinicasService.cambioEstatusPeticionClinica(cancela).getInformacion().get("exito"));
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS_PETICION_CLINICA_ID FROM core_referencias_externas WHERE REFERENCIAS_EXTERNAS_ID = ?", Integer.class, referencia));
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS FROM peticiones_clinicas WHERE PETICIONES_CLINICAS_ID = ?", Integer.class, peticion));
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS FROM interconsulta WHERE INTERCONSULTA_ID = ?", Integer.class, inter));
		assertEquals("h12enfermera", jdbc.queryForObject("SELECT usuario_modificacion FROM interconsulta WHERE INTERCONSULTA_ID = ?", String.class, inter));
	}

	@Test
	void elHistoricoPideTipoYPacienteYDistingueElTipo() {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Rosa', 'H12Lima', 1)");
		int eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID) VALUES (?, 1, 1)", pacienteId);
		inserta("INSERT INTO interconsulta (INTERCONSULTA_FOLIO, EVENTO_ID, ESTATUS) VALUES ('IC-9', ?, 1)", eventoId);
		inserta("INSERT INTO core_referencias_externas (TIPO, FOLIO, EVENTO_ID) VALUES ('R', 'RF-9', ?)", eventoId);
		ListaPeticionesDTO dto = new ListaPeticionesDTO();
		dto.setPacienteId(pacienteId);

		// Type 1 returns the patient's interconsultations.
		dto.settPeticionId(1);
		List<?> inters = (List<?>) listadoPeticionesClinicasService.obtenerHistPeticionesClinicas(dto).getInformacion().get("listaHistorico");
		assertEquals("IC-9", ((ListaPeticionesDTO) inters.get(0)).getNoPeticion());
		dto.settPeticionId(2);
		// Type 2 finds nothing for this patient.
		assertEquals(0, ((List<?>) listadoPeticionesClinicasService.obtenerHistPeticionesClinicas(dto).getInformacion().get("listaHistorico")).size());
		dto.settPeticionId(3);
		// Type 3 returns the external references, labelled 'Referencia'.
		List<?> refs = (List<?>) listadoPeticionesClinicasService.obtenerHistPeticionesClinicas(dto).getInformacion().get("listaHistorico");
		assertEquals("Referencia", ((ListaPeticionesDTO) refs.get(0)).getTipoPeticion());

		dto.settPeticionId(4);
		// Type 4 is answered with the error status.
		RespuestaGenerica r = listadoPeticionesClinicasService.obtenerHistPeticionesClinicas(dto);
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
		// Patient id 0 counts as missing and gives the insufficient-parameters message.
		dto.setPacienteId(0);
		assertEquals("Parametros insuficientes para ejecutar el servicio", listadoPeticionesClinicasService.obtenerHistPeticionesClinicas(dto).getMensaje());
	}
}
