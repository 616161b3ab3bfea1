/*
 * Checks one read or annul method from each of many clinical form services; each test inserts the
 * form rows directly and reads them back through the service. A setup calls firma with h15medico
 * and role 1, then creates a patient, a staff row linked to that user name, an event type, and an
 * event at hospital 1 with that staff row as physician. The helper dato asserts an OK status,
 * showing the response message on failure, and returns one entry of the response's information
 * map. Results that are not typed DTOs are read through json.valueToTree.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.ECE.dto.HistoriaClinicaDTO;
import com.talvemex.his.mdb.ECE.dto.HojaIngresoDTO;
import com.talvemex.his.mdb.ECE.dto.NotasEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.services.AtencionUrgenciasService;
import com.talvemex.his.mdb.ECE.services.AtencionViolenciaLesionService;
import com.talvemex.his.mdb.ECE.services.FormEieService;
import com.talvemex.his.mdb.ECE.services.FormHistorialClinicaHospitalizacionService;
import com.talvemex.his.mdb.ECE.services.FormIndicacionesMedicasService;
import com.talvemex.his.mdb.ECE.services.FormNotaIngresoHospitalizacionService;
import com.talvemex.his.mdb.ECE.services.FormNotaInterConsultaHspService;
import com.talvemex.his.mdb.ECE.services.FormNotificacionMPService;
import com.talvemex.his.mdb.ECE.services.HistoriaClinicaService;
import com.talvemex.his.mdb.ECE.services.HojaEgresoService;
import com.talvemex.his.mdb.ECE.services.HojaEgresoUrgenciasPediatricasService;
import com.talvemex.his.mdb.ECE.services.HojaIngresoService;
import com.talvemex.his.mdb.ECE.services.NotaMedicaConsultaService;
import com.talvemex.his.mdb.ECE.services.NotaValoracionObstetraService;
import com.talvemex.his.mdb.ECE.services.NotasEnfermeriaService;
import com.talvemex.his.mdb.ECE.services.OrdenesDelMedicoService;
import com.talvemex.his.mdb.ECE.services.PaseAConsultaExternaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The clinical record form services (ECE) as the running program joins them, each read back from
 * rows inserted here.
 */
class FormatosEceTest extends PruebaPrograma {

	@Autowired AtencionUrgenciasService atencionUrgencias;
	@Autowired AtencionViolenciaLesionService violenciaLesion;
	@Autowired FormEieService eie;
	@Autowired FormHistorialClinicaHospitalizacionService historialHospitalizacion;
	@Autowired FormIndicacionesMedicasService indicaciones;
	@Autowired FormNotaIngresoHospitalizacionService notaIngreso;
	@Autowired FormNotaInterConsultaHspService interconsulta;
	@Autowired FormNotificacionMPService notificacionMP;
	@Autowired HistoriaClinicaService historiaClinica;
	@Autowired HojaEgresoService hojaEgreso;
	@Autowired HojaEgresoUrgenciasPediatricasService hojaEgresoPediatrica;
	@Autowired HojaIngresoService hojaIngreso;
	@Autowired NotaMedicaConsultaService notaMedica;
	@Autowired NotaValoracionObstetraService valoracionObstetra;
	@Autowired NotasEnfermeriaService notasEnfermeria;
	@Autowired OrdenesDelMedicoService ordenes;
	@Autowired PaseAConsultaExternaService pase;

	/**
	 * Ids set by the setup before each test.
	 */
	int paciente;
	int medico;
	int evento;

	@BeforeEach
	void evento() {
		firma("h15medico", 1);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ana', 'Formatos')");
		medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Luis', 'Medina', 'Rey')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('h15medico', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		int tipo = inserta("INSERT INTO nom_cat_tipo_evento (NOMBRE, estatus) VALUES ('Urgencias', 1)");
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, PERSONAL_ID, HOSPITAL_ID, TIPO_EVENTO_ID, NO_EVENTO, "
				+ "FECHA_APERTURA) VALUES (?, ?, 1, ?, 'H15-1', NOW())", paciente, medico, tipo);
	}

	/**
	 * Asserts OK, then returns the entry under clave with an unchecked cast to T; because of
	 * erasure, a wrong T fails only where the caller uses the value.
	 */
	@SuppressWarnings("unchecked")
	static <T> T dato(RespuestaGenerica r, String clave) {
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		return (T) r.getInformacion().get(clave);
	}

	@Test
	void atencionUrgenciasListaLasNotasDeEvolucionDelEvento() {
		int nota = inserta("INSERT INTO form_nota_evolucion (EVENTO_ID, FECHA_REGISTRO, USUARIO_REGISTRO, ESTATUS) "
				+ "VALUES (?, NOW(), 'h15medico', 1)", evento);
		List<Map<String, Object>> notas = dato(atencionUrgencias.listarNotaDeEvolucion(evento), "notasDeEvolucion");
		assertEquals(1, notas.size());
		// The id may come back as any Number type, so it is compared as an int.
		assertEquals(nota, ((Number) notas.get(0).get("id")).intValue());
		// -1 has no event, and the service is expected to throw rather than return an empty list.
		assertThrows(RuntimeException.class, () -> atencionUrgencias.listarNotaDeEvolucion(-1));
	}

	@Test
	void violenciaLesionListaLosFormatosDelEvento() {
		int formato = inserta("INSERT INTO form_ravl (evento_id, paciente_id, datos, ts_creacion, us_creacion) "
				+ "VALUES (?, ?, '{}', NOW(), 'h15medico')", evento, paciente);
		List<AtencionViolenciaLesionDTO> lista = dato(violenciaLesion.listarRAVLevento("" + evento, "" + paciente), "lista");
		assertEquals(1, lista.size());
		assertEquals(formato, lista.get(0).getFormatoId());
		// Upper-cased surnames, a comma, then the given name of the staff row linked to
		// us_creacion.
		assertEquals("MEDINA REY, LUIS", lista.get(0).getNombreCompletoUC());
	}

	@Test
	void eieListaLasEvaluacionesConQuienLasRegistro() {
		int formato = inserta("INSERT INTO form_evaluacion_inicial_enfermeria (evento_id, paciente_id, datos, ts_creacion, "
				+ "us_creacion) VALUES (?, ?, '{}', NOW(), 'h15medico')", evento, paciente);
		List<Map<String, Object>> lista = dato(eie.listarEieRegistrados(evento), "lista");
		assertEquals(1, lista.size());
		assertEquals(formato, lista.get(0).get("formEieId"));
		// Here the name keeps its stored case, unlike the upper-cased form in other listings.
		assertEquals("Medina Rey, Luis", lista.get(0).get("nombreUsuarioRegistro"));
	}

	@Test
	void historialYNotaDeIngresoListanLosAntecedentesCronicosDelPaciente() {
		jdbc.update("INSERT INTO pac_antecedentes_cronicos_fam (id_paciente, evento_id, antecedente, parentesco_nombre) "
				+ "VALUES (?, ?, 'Diabetes', 'Madre')", paciente, evento);
		PacAntecedentesCronicosDTO criterio = new PacAntecedentesCronicosDTO();
		criterio.setPacienteId(paciente);
		List<PacAntecedentesCronicosDTO> h = dato(historialHospitalizacion.listaAntecedntesCronicos(criterio), "listaAntecedentes");
		// Both services must return the row inserted above for the patient.
		List<PacAntecedentesCronicosDTO> n = dato(notaIngreso.listaAntecedntesCronicos(criterio), "listaAntecedentes");
		assertEquals("Diabetes", h.get(0).getAntecedente());
		assertEquals("Diabetes", n.get(0).getAntecedente());
	}

	@Test
	void indicacionesMedicasDaLaVigenteDelEvento() {
		int formato = inserta("INSERT INTO form_indicaciones_medicas (evento_id, paciente_id, ts_creacion, us_creacion) "
				+ "VALUES (?, ?, NOW(), 'h15medico')", evento, paciente);
		Object im = dato(indicaciones.obtenerByEventoId(evento), "formIndicacionesMedicas");
		// The DTO is read as a JSON tree; id is the formato id inserted above.
		assertEquals(formato, json.valueToTree(im).get("id").asInt());
		assertEquals("MEDINA REY, LUIS", json.valueToTree(im).get("nombreRegistro").asText());
	}

	@Test
	void interconsultaTomaLosDatosDeLaUltimaNotaDeEvolucion() {
		jdbc.update("INSERT INTO form_nota_evolucion_hospitalizacion (paciente_id, datos, ts_creacion) "
				+ "VALUES (?, '{\"peso\":\"70\"}', NOW())", paciente);
		Map<String, Object> datos = dato(interconsulta.obtenerDatosNotaEvolucionHospitalizacion(paciente), "datos");
		assertEquals("70", datos.get("peso"));
		int sinNota = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Sin nota')");
		// A patient with no note gives an empty map rather than null.
		assertEquals(Map.of(), dato(interconsulta.obtenerDatosNotaEvolucionHospitalizacion(sinNota), "datos"));
	}

	@Test
	void notificacionMPAnulaElFormato() {
		int formato = inserta("INSERT INTO form_notificacion_ministerio_publico (evento_id, paciente_id, datos, ts_creacion, "
				+ "us_creacion) VALUES (?, ?, '{}', NOW(), 'h15medico')", evento, paciente);
		AtencionViolenciaLesionDTO anula = new AtencionViolenciaLesionDTO();
		anula.setFormatoId(formato);
		anula.setNotaAclaratoria("Capturado en otro paciente");
		// The row remains after this call: us_eliminacion is set and the count below is still 1.
		assertEquals(EstatusResponse.OK.getEstatus(), notificacionMP.borrarNotaDeEvolucion(anula).getEstatus());
		assertEquals("h15medico", jdbc.queryForObject("SELECT us_eliminacion FROM form_notificacion_ministerio_publico "
				+ "WHERE formato_id = ?", String.class, formato));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM form_notificacion_ministerio_publico WHERE evento_id = ?",
				Integer.class, evento));
		anula.setNotaAclaratoria("");
		// An empty clarifying note gives the ERROR status.
		assertEquals(EstatusResponse.ERROR.getEstatus(), notificacionMP.borrarNotaDeEvolucion(anula).getEstatus());
	}

	@Test
	void historiaClinicaConsultaLaHojaDelEventoConSuMedico() {
		int formato = inserta("INSERT INTO form_ce_historia_clinica_general (evento_id, paciente_id, datos, ts_creacion, "
				+ "us_creacion) VALUES (?, ?, '{}', NOW(), 'h15medico')", evento, paciente);
		HistoriaClinicaDTO criterio = new HistoriaClinicaDTO();
		criterio.setEventoId(evento);
		List<?> hojas = dato(historiaClinica.consultarHistoriaClinica(criterio), "hojaIngreso");
		assertEquals(1, hojas.size());
		assertEquals(formato, json.valueToTree(hojas.get(0)).get("hojaIngresoId").asInt());
		// paterno is returned as stored, without upper-casing.
		assertEquals("Medina", json.valueToTree(hojas.get(0)).get("paterno").asText());
	}

	@Test
	void hojasDeEgresoSeListanPorEvento() {
		int hoja = inserta("INSERT INTO form_hoja_egresos (evento_id, paciente_id, datos, ts_creacion, us_creacion) "
				+ "VALUES (?, ?, '{}', NOW(), 'h15medico')", evento, paciente);
		// The pediatric sheet goes into its own table, which the pediatric service lists.
		inserta("INSERT INTO form_hoja_egreso_urgencias_pediatricas (evento_id, paciente_id, datos, ts_creacion, us_creacion) "
				+ "VALUES (?, ?, '{}', NOW(), 'h15medico')", evento, paciente);
		FormHojaEgresoDTO criterio = new FormHojaEgresoDTO();
		criterio.setEventoId(evento);
		List<FormHojaEgresoDTO> adultos = dato(hojaEgreso.obtenerHojaEgreso(criterio), "listaHojaEgreso");
		List<FormHojaEgresoDTO> pediatricas = dato(hojaEgresoPediatrica.obtenerHojaEgreso(criterio), "listaHojaEgreso");
		assertEquals(hoja, adultos.get(0).getHojaEgresoId());
		assertEquals(1, pediatricas.size());
	}

	@Test
	void hojaIngresoConsultaLasDelEvento() {
		int formato = inserta("INSERT INTO form_hoja_ingresos (evento_id, paciente_id, datos, ts_creacion, us_creacion) "
				+ "VALUES (?, ?, '{}', NOW(), 'h15medico')", evento, paciente);
		HojaIngresoDTO criterio = new HojaIngresoDTO();
		criterio.setEventoId(evento);
		List<HojaIngresoDTO> hojas = dato(hojaIngreso.consultarHojaIngreso(criterio), "hojaIngreso");
		assertEquals(formato, hojas.get(0).getFormatoId());
	}

	@Test
	void notaMedicaConsultaDaLaNotaDelEvento() {
		int nota = inserta("INSERT INTO form_nota_evolucion (EVENTO_ID, FECHA_REGISTRO, USUARIO_REGISTRO, ESTATUS) "
				+ "VALUES (?, NOW(), 'h15medico', 1)", evento);
		// A second note for the same event; the listing must hold both, with the first one first.
		jdbc.update("INSERT INTO form_nota_evolucion (EVENTO_ID, FECHA_REGISTRO, USUARIO_REGISTRO, ESTATUS) "
				+ "VALUES (?, NOW(), 'h15medico', 1)", evento);
		jdbc.update("INSERT INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (1, 'Medico')"); // the method security asks a physician
		// firma is called again, now with a role of profile 1, before the listing.
		firma("h15medico", inserta("INSERT INTO adm_cat_rol (PERFIL_ID, NOMBRE) VALUES (1, 'Medico')"));
		Object dto = dato(notaMedica.listarNotaMedicaConsulta(evento), "notaMedicaConsulta");
		// size on a JSON array gives its element count, here the two notes.
		assertEquals(2, json.valueToTree(dto).size());
		assertEquals(nota, json.valueToTree(dto).get(0).get("formNotaEvolucionId").asInt());
	}

	@Test
	void valoracionObstetraAnulaConNotaAclaratoria() {
		int formato = inserta("INSERT INTO form_nota_valoracion_urgencias_obstetrico (evento_id, paciente_id, datos, "
				+ "ts_creacion, us_creacion) VALUES (?, ?, '{}', NOW(), 'h15medico')", evento, paciente);
		AtencionViolenciaLesionDTO anula = new AtencionViolenciaLesionDTO();
		anula.setFormatoId(formato);
		// Without a clarifying note the service returns this message.
		assertEquals("La nota aclaratoria es obligatoria.", valoracionObstetra.borrarNotaValoracionUrgObs(anula).getMensaje());
		anula.setNotaAclaratoria("Duplicado");
		assertEquals(EstatusResponse.OK.getEstatus(), valoracionObstetra.borrarNotaValoracionUrgObs(anula).getEstatus());
		// The clarifying note text is stored on the form row itself.
		assertEquals("Duplicado", jdbc.queryForObject("SELECT nota_aclaratoria FROM "
				+ "form_nota_valoracion_urgencias_obstetrico WHERE formato_id = ?", String.class, formato));
	}

	@Test
	void notasEnfermeriaHistoricoDelDia() {
		int formato = inserta("INSERT INTO form_notas_enfermeria (evento_id, paciente_id, datos, ts_creacion, us_creacion, "
				+ "formato_estatus_id) VALUES (?, ?, '{\"datos\":[{\"nota\":\"Estable\"}]}', NOW(), 'h15medico', 2)", evento, paciente);
		NotasEnfermeriaDTO criterio = new NotasEnfermeriaDTO();
		criterio.setEventoId(evento);
		// fechaInicio is now, and the note created now, in status 2, must appear in the history.
		criterio.setFechaInicio(new Date());
		RespuestaGenerica r = notasEnfermeria.listaHistorico(criterio);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		// The third argument prints the whole response if the assertion fails.
		assertEquals(true, json.valueToTree(r.getInformacion()).toString().contains("Estable"), json.valueToTree(r).toString());
		assertEquals(true, formato > 0);
	}

	@Test
	void ordenesDelMedicoDaLaOrdenConSusListas() {
		int formato = inserta("INSERT INTO form_ordenes_medico (evento_id, paciente_id, hospital_id, datos, ts_creacion, "
				+ "us_creacion) VALUES (?, ?, 1, '{\"prescripciones\":[{\"medicamento\":\"Paracetamol\"}]}', NOW(), 'h15medico')",
				evento, paciente);
		// The order id travels in a generic catalogue DTO, in ordenMedicoId.
		com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO criterio = new com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO();
		criterio.setOrdenMedicoId(formato);
		RespuestaGenerica r = ordenes.obtenerOrden(criterio);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		// The prescription stored inside datos must appear in the response.
		assertEquals(true, json.valueToTree(r.getInformacion()).toString().contains("Paracetamol"));
	}

	@Test
	void paseAConsultaExternaDaLosPasesDelEventoAlMedicoConPerfil() {
		// Before any profile of id 1 is set up, the call throws with this message.
		RuntimeException e = assertThrows(RuntimeException.class, () -> pase.obtenerPase(evento, paciente));
		assertEquals("El perfil actual del usuario no permite realizar la operación solicitada.", e.getMessage());
		int perfil = inserta("INSERT INTO nom_cat_perfil (NOMBRE, estatus) VALUES ('Medico', 1)");
		// Moves the new profile to PERFIL_ID 1 only if no row with id 1 exists; the inner select
		// is wrapped in derived table x so the UPDATE can read the table it changes.
		jdbc.update("UPDATE nom_cat_perfil SET PERFIL_ID = 1 WHERE PERFIL_ID = ? AND NOT EXISTS "
				+ "(SELECT 1 FROM (SELECT PERFIL_ID FROM nom_cat_perfil WHERE PERFIL_ID = 1) x)", perfil);
		// A role of profile 1 at hospital 1, the event's hospital.
		int rol = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (1, 1, 'Medico', 1)");
		firma("h15medico", rol);
		int formato = inserta("INSERT INTO form_pace (evento_id, ts_creacion, us_creacion, estatus) "
				+ "VALUES (?, NOW(), 'h15medico', 1)", evento);
		List<?> formatos = dato(pase.obtenerPase(evento, paciente), "listaFormatos");
		assertEquals(formato, json.valueToTree(formatos.get(0)).get("formatoId").asInt());
		// The writer's name in upper case: surnames, a comma, then the given name.
		assertEquals("MEDINA REY, LUIS", json.valueToTree(formatos.get(0)).get("nombreUC").asText());
	}
}
