/*
 * Exercises VisorLocalEceService: listing a patient's episodes with a filter map of patient,
 * hospital, episode type and end date, the hospitals and types behind them, the events of an
 * episode and their records by vigencia, and the data maps behind the interconsultation, admission
 * and referral PDFs. Results come from getInformacion() under keys such as lista, peticionPDF,
 * informacion and referencia. The admission and referral readers add the hospital of the role
 * given to firma as hospitalGUS, so firma has to run before them. Record queries are guarded so
 * that an event from another episode fails with a message ending in <RM03>.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasPdfDTO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.Core.services.VisorLocalEceService;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.nom_cat_tipo_episodioDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The local clinical record viewer: a patient's episodes by hospital, type and dates, their records, and the PDF data. */
class VisorLocalEceServiceTest extends PruebaPrograma {

	@Autowired
	VisorLocalEceService visorLocalEceService;

	@Test
	@SuppressWarnings("unchecked")
	void losEpisodiosDelPacienteSeFiltranPorHospitalTipoYFechas() {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Ana', 'H12Ruiz', 1)");
		int norte = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H12 Norte')");
		int sur = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H12 Sur')");
		int urg = inserta("INSERT INTO nom_cat_tipo_episodio (NOMBRE) VALUES ('H12 Urgencias')");
		int hosp = inserta("INSERT INTO nom_cat_tipo_episodio (NOMBRE) VALUES ('H12 Hospitalizacion')");
		// EP-N is closed with a FECHA_CIERRE and EP-S is left open; the date filter below depends
		// on that difference.
		inserta("INSERT INTO pac_episodio (PACIENTE_ID, HOSPITAL_ID, TIPO_EPISODIO_ID, NO_EPISODIO, FECHA_APERTURA, FECHA_CIERRE) "
				+ "VALUES (?, ?, ?, 'EP-N', '2026-01-10 08:00:00', '2026-01-12 08:00:00')", pacienteId, norte, urg);
		inserta("INSERT INTO pac_episodio (PACIENTE_ID, HOSPITAL_ID, TIPO_EPISODIO_ID, NO_EPISODIO, FECHA_APERTURA) "
				+ "VALUES (?, ?, ?, 'EP-S', '2026-02-10 08:00:00')", pacienteId, sur, hosp);

		// The same filter map is changed and reused between calls, so each put or remove shifts
		// the next query.
		Map<String, Object> p = new HashMap<>();
		p.put("pacienteId", pacienteId);
		p.put("hospitalId", norte);
		List<PacEpisodioDTO> delNorte = (List<PacEpisodioDTO>) visorLocalEceService.filtros_listarEpisodios(p).getInformacion().get("lista");
		assertEquals(1, delNorte.size());
		assertEquals("EP-N", delNorte.get(0).getNoEpisodio());
		// With hospitalId set to 0 the Sur episode is still found, so 0 is expected to switch the
		// hospital filter off; episodioId receives an episode-type id (hosp), not an episode id.
		p.put("hospitalId", 0);
		p.put("episodioId", hosp);
		assertEquals("EP-S", ((List<PacEpisodioDTO>) visorLocalEceService.filtros_listarEpisodios(p).getInformacion().get("lista")).get(0).getNoEpisodio());
		p.remove("episodioId");
		// fechaFin is passed as epoch milliseconds, taken from Timestamp.getTime.
		p.put("fechaFin", java.sql.Timestamp.valueOf("2026-03-01 00:00:00").getTime());
		// an end date leaves out the episode that is still open
		List<PacEpisodioDTO> cerrados = (List<PacEpisodioDTO>) visorLocalEceService.filtros_listarEpisodios(p).getInformacion().get("lista");
		assertEquals(1, cerrados.size());
		assertEquals("EP-N", cerrados.get(0).getNoEpisodio());

		PacPacienteDTO paciente = new PacPacienteDTO();
		paciente.setIdPaciente(pacienteId);
		// The hospitals of the patient's episodes are expected with Norte first and Sur second.
		List<HospitalDTO> hospitales = (List<HospitalDTO>) visorLocalEceService.obtenerHospitalesEpisodiosPaciente(paciente).getInformacion().get("lista");
		assertEquals("H12 Norte", hospitales.get(0).getNombre());
		assertEquals("H12 Sur", hospitales.get(1).getNombre());
		List<nom_cat_tipo_episodioDTO> tipos = (List<nom_cat_tipo_episodioDTO>) visorLocalEceService.obtenerEpisodiosPaciente(paciente).getInformacion().get("lista");
		assertEquals("H12 Hospitalizacion", tipos.get(0).getNombre());
	}

	@Test
	@SuppressWarnings("unchecked")
	void losRegistrosDeUnEventoDelEpisodioSeConsultanYLosDeOtroSeRechazan() {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Ana', 'H12Ruiz', 1)");
		int episodioId = inserta("INSERT INTO pac_episodio (PACIENTE_ID, FECHA_APERTURA) VALUES (?, '2026-05-01 08:00:00')", pacienteId);
		int eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, NO_EVENTO) VALUES (?, ?, 'EV-1')", pacienteId, episodioId);
		// The second episode carries the event ajeno, which is used at the end to show that
		// records of another episode's event are refused.
		int otroEpisodio = inserta("INSERT INTO pac_episodio (PACIENTE_ID, FECHA_APERTURA) VALUES (?, '2026-05-01 08:00:00')", pacienteId);
		int ajeno = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID) VALUES (?, ?)", pacienteId, otroEpisodio);
		// Two interconsultations on the same event, with ESTATUS_PETICION_ID 1 and 4; the vigencia
		// loop below counts IC-V as valid and IC-A as annulled.
		inserta("INSERT INTO core_interconsulta (EVENTO_ID, INTERCONSULTA_FOLIO, ESTATUS_PETICION_ID, FECHA_REGISTRO) VALUES (?, 'IC-V', 1, '2026-05-02 10:00:00')", eventoId);
		inserta("INSERT INTO core_interconsulta (EVENTO_ID, INTERCONSULTA_FOLIO, ESTATUS_PETICION_ID, FECHA_REGISTRO) VALUES (?, 'IC-A', 4, '2026-05-02 11:00:00')", eventoId);

		// Events come back as maps, with the event number under noEvento.
		assertEquals("EV-1", ((List<Map<String, Object>>) visorLocalEceService.filtros_listarEventos(episodioId).getInformacion().get("lista")).get(0).get("noEvento"));

		// vigencia 2 gives every record, 1 the valid ones and 0 the annulled ones
		Map<String, Object> p = CentroReportesServiceTest.params(episodioId, eventoId, 2, CentroReportesServiceTest.registros(12));
		List<Map<String, Object>> inter = (List<Map<String, Object>>) visorLocalEceService.registrosMedicos_consultar(p).getInformacion().get("12");
		assertEquals(2, inter.size());
		assertEquals("IC-V", inter.get(0).get("INTERCONSULTA_FOLIO"));
		// a shorter list of record types, without the prescriptions entry, gives its records too
		Map<String, Object> corta = CentroReportesServiceTest.params(episodioId, eventoId, 2, CentroReportesServiceTest.registros(12).subList(0, 13));
		// subList(0, 13) keeps the first thirteen entries of the list.
		assertEquals(2, ((List<?>) visorLocalEceService.registrosMedicos_consultar(corta).getInformacion().get("12")).size());
		// Runs vigencia 0 and 1: each must give exactly one record, IC-A for 0 and IC-V for 1.
		for (int vigencia = 0; vigencia < 2; vigencia++) {
			Map<String, Object> q = CentroReportesServiceTest.params(episodioId, eventoId, vigencia, CentroReportesServiceTest.registros(12));
			inter = (List<Map<String, Object>>) visorLocalEceService.registrosMedicos_consultar(q).getInformacion().get("12");
			assertEquals(1, inter.size());
			assertEquals(vigencia == 1 ? "IC-V" : "IC-A", inter.get(0).get("INTERCONSULTA_FOLIO"));
		}

		// Reusing p with ajeno keeps the episode but points at an event from another episode,
		// which is what the <RM03> check needs.
		p.put("eventoId", ajeno);
		assertTrue(assertThrows(RuntimeException.class, () -> visorLocalEceService.registrosMedicos_consultar(p)).getMessage().endsWith("<RM03>"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void losDatosDelPdfDeInterconsultaYDelIngresoSalenDeSusRegistros() {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEGUNDO_APELLIDO, estatus) VALUES ('Ana', 'H12Ruiz', 'Gil', 1)");
		int eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE, NO_EVENTO) VALUES (?, 'EV-1')", pacienteId);
		int cie = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Asma', 'J45')");
		// The PDF data are built from joins: the diagnosis is the CIE-10 NOMBRE (Asma), not its
		// clave, and paterno comes from the patient's PRIMER_APELLIDO.
		int interId = inserta("INSERT INTO core_interconsulta (EVENTO_ID, INTERCONSULTA_FOLIO, CIE_10_ID, MOTIVO_INTERCONSULTA) VALUES (?, 'IC-7', ?, 'disnea')", eventoId, cie);
		InterconsultaDTO i = new InterconsultaDTO();
		i.setInterconsultaId(interId);
		ListaPeticionesDTO pdf = (ListaPeticionesDTO) visorLocalEceService.obtenerInterconsultaPdf(i).getInformacion().get("peticionPDF");
		assertEquals("IC-7", pdf.getNoPeticion());
		assertEquals("disnea", pdf.getMotivo());
		assertEquals("Asma", pdf.getDiagnostico());
		assertEquals("H12Ruiz", pdf.getPaterno());

		int hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H12 Centro')");
		int rolId = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE) VALUES (?, 'medico')", hospitalId);
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('h12visor', 1)");
		int profesional = inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, 9121)", userId);
		inserta("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", profesional, rolId);
		// The admission PDF takes its hospital from this role, so H12 Centro must appear as
		// hospitalGUS.
		firma("h12visor", rolId);
		int ingresoId = inserta("INSERT INTO hsp_ingreso (EVENTO_ID, OBSERVACIONES, CIE_10_ID) VALUES (?, 'ingreso programado', ?)", eventoId, cie);
		IngresoDTO dto = new IngresoDTO();
		dto.setIdIngreso(ingresoId);
		dto.setIdPaciente(pacienteId);
		// The admission data hold the patient's surnames as pacientePA and pacienteSA, next to the
		// admission DTO under dto.
		Map<String, Object> info = (Map<String, Object>) visorLocalEceService.obtenerIngresoPdf(dto).getInformacion().get("informacion");
		assertEquals("H12Ruiz", info.get("pacientePA"));
		assertEquals("Gil", info.get("pacienteSA"));
		assertEquals("ingreso programado", ((IngresoDTO) info.get("dto")).getObservaciones());
		assertEquals("H12 Centro", ((ReporteDatosHospitalDTO) info.get("hospitalGUS")).getNombre());

		int unidad = inserta("INSERT INTO cat_tipo_unidad_referencia (NOMBRE) VALUES ('H12 Segundo nivel')");
		int refId = inserta("INSERT INTO core_referencias_externas (TIPO, EVENTO_ID, TIPO_UNIDAD_REF_ID, MOTIVO_DESCRIPCION) VALUES ('R', ?, ?, 'requiere cirugia')", eventoId, unidad);
		ReferenciasExternasDTO ref = new ReferenciasExternasDTO();
		ref.setReferenciasExternasId(refId);
		// The referral reader returns a list under referencia plus the same hospitalGUS header,
		// read from the role that firma set earlier in this test.
		Map<String, Object> datosRef = visorLocalEceService.obtenerDatosReferencia(ref).getInformacion();
		assertEquals("requiere cirugia", ((List<ReferenciasExternasPdfDTO>) datosRef.get("referencia")).get(0).getMotivoDescripcion());
		assertEquals("H12 Centro", ((ReporteDatosHospitalDTO) datosRef.get("hospitalGUS")).getNombre());
	}
}
