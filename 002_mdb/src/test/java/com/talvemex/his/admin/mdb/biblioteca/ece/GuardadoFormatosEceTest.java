/*
 * Integration tests that save each clinical form through its own service, as a signed-in clinician
 * would, then check the stored row with SQL or read it back through another service. Setup creates
 * a hospital, a role in it, a signed-in user linked to a professional, a patient, and an event
 * under an episode. The signer names expected on saved forms are those of that linked
 * professional. Most tests check the returned status first and pass the service message, so a
 * failure shows the reason before any stored data is examined.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaInterconsultaDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.dto.FormatosDTO;
import com.talvemex.his.mdb.ECE.dto.HojaIngresoDTO;
import com.talvemex.his.mdb.ECE.dto.NotasEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.dto.FormHEgresoDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.ECE.services.AtencionViolenciaLesionService;
import com.talvemex.his.mdb.ECE.services.FormEieService;
import com.talvemex.his.mdb.ECE.services.FormNotaInterConsultaHspService;
import com.talvemex.his.mdb.ECE.services.FormHistorialClinicaHospitalizacionService;
import com.talvemex.his.mdb.ECE.services.FormNotaEvolucionHospitalizacionService;
import com.talvemex.his.mdb.ECE.services.HojaEgresoService;
import com.talvemex.his.mdb.ECE.services.FormNotaIngresoHospitalizacionService;
import com.talvemex.his.mdb.ECE.services.FormatosService;
import com.talvemex.his.mdb.ECE.services.HistoriaClinicaService;
import com.talvemex.his.mdb.ECE.services.HojaIngresoService;
import com.talvemex.his.mdb.ECE.services.NotasEnfermeriaService;
import com.talvemex.his.mdb.ECE.services.OrdenesDelMedicoService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The saving of the clinical record forms whose reading FormatosEceTest covers: each form saved as
 * a clinician saves it, then read back through the program's own reading services.
 */
class GuardadoFormatosEceTest extends PruebaPrograma {

	/**
	 * One service per form; formatos supplies the reading side for the nurse evaluation status.
	 */
	@Autowired HistoriaClinicaService historiaClinica;
	@Autowired HojaIngresoService hojaIngreso;
	@Autowired FormNotaIngresoHospitalizacionService notaIngreso;
	@Autowired FormEieService eie;
	@Autowired FormatosService formatos;
	@Autowired NotasEnfermeriaService notasEnfermeria;
	@Autowired OrdenesDelMedicoService ordenes;
	@Autowired FormHistorialClinicaHospitalizacionService historialHospitalizacion;
	@Autowired FormNotaEvolucionHospitalizacionService notaEvolucionHospitalizacion;
	@Autowired HojaEgresoService hojaEgreso;
	@Autowired FormNotaInterConsultaHspService interconsulta;
	@Autowired AtencionViolenciaLesionService violenciaLesion;

	/**
	 * Ids created before each test and used by the form builder and the checks.
	 */
	int hospital;
	int paciente;
	int evento;

	@BeforeEach
	void evento() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Guardado')");
		// The role is created in this hospital, and its id is what gets passed to firma below.
		int rol = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (1, ?, 'Medico', 1)", hospital);
		firma("eceguarda", rol);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Ada', 'Vela', 'Cruz')");
		// The user name matches the one given to firma, and the link to the professional is where
		// the expected signer names come from.
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('eceguarda', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, CURP) VALUES ('Rita', 'Guarda', 'GURR800101MDFRRT01')");
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID) VALUES ('EP-G', ?, ?)", paciente, hospital);
		// The event carries the professional, the episode, specialty 1 and type 6; the tests
		// expect the episode and patient of saved forms to match this row.
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, PERSONAL_ID, HOSPITAL_ID, EPISODIO_ID, SERV_ESPECIALIDAD_ID, TIPO_EVENTO_ID, NO_EVENTO, "
				+ "FECHA_APERTURA) VALUES (?, ?, ?, ?, 1, 6, 'G-1', NOW())", paciente, medico, hospital, episodio);
	}

	/**
	 * Builds the DTO that several services share: the event id as a string, the form JSON as a raw
	 * string, and ingresoUrgencias 0.
	 */
	private AtencionViolenciaLesionDTO formato(String datos) {
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setEventoId("" + evento);
		dto.setDatos(datos);
		dto.setIngresoUrgencias(0);
		return dto;
	}

	@Test
	void historiaClinicaSeGuardaEnElEpisodioDelEvento() throws Exception {
		// The stored episodio_id must equal the event's EPISODIO_ID; the event's value is turned
		// into a string because the form column is read as text.
		RespuestaGenerica r = historiaClinica.agregarHistoriaClinica(formato("{\"diagnosticoToxicidad\":\"G1\"}"));
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> fila = jdbc.queryForMap("SELECT h.episodio_id, h.us_creacion, h.datos, e.EPISODIO_ID FROM "
				+ "form_ce_historia_clinica_general h JOIN pac_evento e ON e.EVENTO_ID = h.evento_id WHERE h.evento_id = ?", evento);
		assertEquals("" + fila.get("EPISODIO_ID"), fila.get("episodio_id"));
		assertEquals("eceguarda", fila.get("us_creacion"));
		assertEquals("G1", json.readValue((String) fila.get("datos"), Map.class).get("diagnosticoToxicidad"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void hojaDeIngresoGuardadaSeConsultaEnElEvento() {
		RespuestaGenerica r = hojaIngreso.agregarHojaIngreso(formato("{\"motivoConsulta\":\"Fiebre\"}"));
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		HojaIngresoDTO criterio = new HojaIngresoDTO();
		criterio.setEventoId(evento);
		List<HojaIngresoDTO> hojas = (List<HojaIngresoDTO>) hojaIngreso.consultarHojaIngreso(criterio).getInformacion()
				.get("hojaIngreso");
		assertEquals(1, hojas.size());
		// The sheet is found by event, and its formatoId must lead to a form_hoja_ingresos row
		// created by the signed-in user.
		assertEquals("eceguarda", jdbc.queryForObject("SELECT us_creacion FROM form_hoja_ingresos WHERE formato_id = ?",
				String.class, hojas.get(0).getFormatoId()));
	}

	@SuppressWarnings("unchecked")
	@Test
	void notaDeIngresoGuardaLosAntecedentesSinTocarAlPaciente() {
		// The other lists are left empty, so only the chronic history is saved along with the
		// note.
		AtencionViolenciaLesionDTO dto = formato("{\"padecimiento\":\"Disnea\"}");
		dto.setDiagnosticoDiscapacidadDTO(Collections.emptyList());
		dto.setPacAntecedentesDTO(Collections.emptyList());
		dto.setAdminTratamientoFarmaDTO(Collections.emptyList());
		PacAntecedentesCronicosDTO cronico = new PacAntecedentesCronicosDTO();
		cronico.setAntecedente("Diabetes");
		cronico.setCronico("Si");
		cronico.setPacienteId(paciente);
		dto.setPacAntecedentesCronicosDTO(Arrays.asList(cronico));
		RespuestaGenerica r = notaIngreso.guardarNota(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM form_nota_ingreso_hospitalizacion WHERE evento_id = ?",
				Integer.class, evento));
		// The patient's CURP must be unchanged after the note is saved.
		assertEquals("GURR800101MDFRRT01", jdbc.queryForObject("SELECT CURP FROM pac_paciente WHERE ID_PACIENTE = ?",
				String.class, paciente));
		PacAntecedentesCronicosDTO criterio = new PacAntecedentesCronicosDTO();
		criterio.setPacienteId(paciente);
		List<PacAntecedentesCronicosDTO> lista = (List<PacAntecedentesCronicosDTO>) notaIngreso.listaAntecedntesCronicos(criterio)
				.getInformacion().get("listaAntecedentes");
		assertEquals("Si", lista.get(0).getCronico());
	}

	@SuppressWarnings("unchecked")
	@Test
	void evaluacionDeEnfermeriaSumaLaEscalaYDaSuEstatusAlEvento() throws Exception {
		FormEvaluacionInicialEnfermeriaDTO dto = new FormEvaluacionInicialEnfermeriaDTO();
		dto.setEventoId("" + evento);
		dto.setPacienteId("" + paciente);
		// evuEstadoGral 2 plus evuMovilidad 3 must be stored as evuTotal 5 under the eie key, and
		// estatus 2 must become the status of the EIE entry.
		Map<String, Object> datos = new HashMap<>();
		datos.put("evuEstadoGral", 2);
		datos.put("evuMovilidad", 3);
		datos.put("estatus", 2);
		dto.setDatoss(datos);
		RespuestaGenerica r = eie.guardarFormEie(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> guardado = json.readValue(jdbc.queryForObject("SELECT datos FROM form_evaluacion_inicial_enfermeria "
				+ "WHERE evento_id = ?", String.class, evento), Map.class);
		assertEquals(5, ((Map<String, Object>) guardado.get("eie")).get("evuTotal"));
		List<FormatosDTO> actual = (List<FormatosDTO>) formatos.listarEventoActual(evento).getInformacion().get("actual");
		// get() throws when no EIE entry is listed, which fails the test.
		FormatosDTO evaluacion = actual.stream().filter(f -> "EIE".equals(f.getTipo())).findFirst().get();
		assertEquals(2, evaluacion.getStatus());
	}

	@Test
	void notaDeEnfermeriaSeRegistraYSeCorrigeEnLaMismaFila() {
		NotasEnfermeriaDTO dto = new NotasEnfermeriaDTO();
		dto.setNoEvento("" + evento);
		dto.setDatos("{\"datos\":[{\"nota\":\"Estable\"}]}");
		// The first save has no formatoId and creates the row; the second carries that id and
		// status 2, so it must overwrite the same row.
		dto.setFormatoEstatusId(1);
		assertEquals(EstatusResponse.OK.getEstatus(), notasEnfermeria.registrarNota(dto).getEstatus());
		int formato = jdbc.queryForObject("SELECT formato_id FROM form_notas_enfermeria WHERE evento_id = ?", Integer.class, evento);
		dto.setFormatoId(formato);
		dto.setDatos("{\"datos\":[{\"nota\":\"Febril\"}]}");
		dto.setFormatoEstatusId(2);
		assertEquals(EstatusResponse.OK.getEstatus(), notasEnfermeria.registrarNota(dto).getEstatus());
		NotasEnfermeriaDTO criterio = new NotasEnfermeriaDTO();
		criterio.setEventoId(evento);
		// The history is queried by event and today's date, which covers the note just written.
		criterio.setFechaInicio(new Date());
		// Serialised to a string, so the assert finds the note text anywhere in the nested result;
		// only Febril may remain.
		String historico = json.valueToTree(notasEnfermeria.listaHistorico(criterio).getInformacion()).toString();
		assertTrue(historico.contains("Febril") && !historico.contains("Estable"), historico);
	}

	@SuppressWarnings("unchecked")
	@Test
	void ordenDelMedicoGuardadaSeDevuelveConQuienLaFirma() {
		OpcionCatalogoComunDTO dto = new OpcionCatalogoComunDTO();
		dto.setEventoId(evento);
		dto.setFechaInicio(new Date());
		// The response carries the new order with the signer's name as paternal and maternal
		// surname, comma, given name.
		RespuestaGenerica r = ordenes.guardarOrden(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> orden = (Map<String, Object>) r.getInformacion().get("listaOrdenes");
		assertEquals("Vela Cruz, Ada", orden.get("nombreRegistro"));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM form_ordenes_medico WHERE evento_id = ?", Integer.class, evento));
	}

	@SuppressWarnings("unchecked")
	@Test
	void historiaClinicaDeHospitalizacionEsLaQueLeeLaNotaDeEvolucion() {
		AtencionViolenciaLesionDTO dto = formato("{\"peso\":\"80\"}");
		dto.setDiagnosticoDiscapacidadDTO(Collections.emptyList());
		dto.setPacAntecedentesDTO(Collections.emptyList());
		dto.setPacAntecedentesCronicosDTO(Collections.emptyList());
		dto.setAdminTratamientoFarmaDTO(Collections.emptyList());
		// The history saved with weight 80 is what the progress note service reads for the
		// patient, and formatoNotaEvolucion is expected false.
		RespuestaGenerica r = historialHospitalizacion.guardarHistorial(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> leida = (Map<String, Object>) notaEvolucionHospitalizacion.obtenerHistoriaClinicaHospitalizacion(paciente)
				.getInformacion().get("datos");
		assertEquals("80", ((Map<String, Object>) leida.get("datos")).get("peso"));
		assertEquals(false, leida.get("formatoNotaEvolucion"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void hojaDeEgresoGuardaQuienLaFirmaYQuienTrato() throws Exception {
		FormHEgresoDTO dto = new FormHEgresoDTO();
		dto.setEventoId("" + evento);
		// Unlike the other forms, datos is passed here as a map, not as a JSON string.
		dto.setDatos(new HashMap<>(Collections.singletonMap("motivoEgreso", "Mejoria")));
		RespuestaGenerica r = hojaEgreso.guardarHojaEgreso(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		int hoja = jdbc.queryForObject("SELECT formato_id FROM form_hoja_egresos WHERE evento_id = ?", Integer.class, evento);
		// The stored JSON nests the printable data under hojaEgresoPDF, and both the registering
		// and treating names are expected to be the event's professional, who is also the
		// signed-in user.
		Map<String, Object> datos = (Map<String, Object>) json.readValue(jdbc.queryForObject("SELECT datos FROM form_hoja_egresos "
				+ "WHERE formato_id = ?", String.class, hoja), Map.class).get("hojaEgresoPDF");
		assertEquals(Arrays.asList("Mejoria", "Vela Cruz, Ada", "Vela Cruz, Ada"), Arrays.asList(datos.get("motivoEgreso"),
				datos.get("usuarioRegistro"), datos.get("usuarioTratante")));
		FormHojaEgresoDTO criterio = new FormHojaEgresoDTO();
		criterio.setHojaEgresoId(hoja);
		// The PDF lookup for the saved sheet must flag hojaEgresoDataToPrint as true.
		assertEquals(true, hojaEgreso.obtenerHojaEgresoPDF(criterio).getInformacion().get("hojaEgresoDataToPrint"));
	}

	@Test
	void notaDeInterconsultaSeGuardaEnElEvento() {
		FormNotaInterconsultaDTO dto = new FormNotaInterconsultaDTO();
		dto.setEventoId("" + evento);
		dto.setDatos("{\"motivo\":\"Cardiologia\"}");
		// Success is reported as exito 1; the patient id and the creator are expected from the
		// event and the signature, although the DTO sets neither.
		assertEquals(1, interconsulta.guardarNota(dto).getInformacion().get("exito"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT paciente_id, us_creacion FROM form_nota_interconsulta_hsp "
				+ "WHERE evento_id = ?", evento);
		assertEquals(Arrays.asList(paciente, "eceguarda"), Arrays.asList(fila.get("paciente_id"), fila.get("us_creacion")));
	}

	@SuppressWarnings("unchecked")
	@Test
	void registroDeViolenciaSeListaEnSuEvento() {
		// agregarRAVL also reports exito 1, and the listing by event and patient gives the
		// creator's full name in upper case.
		assertEquals(1, violenciaLesion.agregarRAVL(formato("{\"lesion\":\"Contusion\"}")).getInformacion().get("exito"));
		List<AtencionViolenciaLesionDTO> lista = (List<AtencionViolenciaLesionDTO>) violenciaLesion
				.listarRAVLevento("" + evento, "" + paciente).getInformacion().get("lista");
		assertEquals(1, lista.size());
		assertEquals("VELA CRUZ, ADA", lista.get(0).getNombreCompletoUC());
	}
}
