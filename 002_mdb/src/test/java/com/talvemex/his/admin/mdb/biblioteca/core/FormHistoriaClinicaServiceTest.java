/*
 * Checks FormHistoriaClinicaService from the save of a clinical history through its annulment, all
 * on one seeded patient event. The save receives an AtencionViolenciaLesionDTO that carries the
 * event, the patient, JSON data, one disability diagnosis and one family antecedent. The test then
 * confirms the stored form row, the diagnosis row, the antecedent listing, the admission-sheet
 * queries and a two-step annulment. The formato_id read from the saved row links the later lookup
 * and annulment calls.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.Core.services.FormHistoriaClinicaService;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The clinical history form: saved with its disability diagnosis and family history, consulted, and annulled with a note. */
class FormHistoriaClinicaServiceTest extends PruebaPrograma {

	@Autowired
	FormHistoriaClinicaService servicio;

	@Test
	@SuppressWarnings("unchecked")
	void laHistoriaSeGuardaConSusAntecedentesSeConsultaYSeAnula() {
		// Signs in before any save, because the assertions expect this username in both
		// us_creacion and us_eliminacion.
		firma("medico.hc", 9660);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ines', 'Cruz')");
		// Event type 2 is upserted so the event row below can reference it whether or not the type
		// already exists.
		jdbc.update("INSERT INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (2, 'Consulta externa') ON DUPLICATE KEY UPDATE NOMBRE = NOMBRE");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Abel', 'Rios', 1)");
		// Episode 96601 is expected to be copied from this event into the form row.
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, TIPO_EVENTO_ID, PERSONAL_ID) VALUES (?, 1, 96601, 2, ?)", paciente, medico);
		int hipertension = inserta("INSERT INTO nom_cat_antecedentes (NOMBRE, DESCRIPCION) VALUES ('HTA', 'Hipertension')");

		DiagnosticoDiscapacidadDTO discapacidad = new DiagnosticoDiscapacidadDTO();
		discapacidad.setIdCif(96602);
		discapacidad.setObservaciones("Baja vision");
		PacAntecedentesDTO antecedente = new PacAntecedentesDTO();
		antecedente.setAntecedentesId(hipertension);
		antecedente.setParentescoNombre("Padre");
		AtencionViolenciaLesionDTO historia = new AtencionViolenciaLesionDTO();
		historia.setEventoId(String.valueOf(evento));
		historia.setPacienteId(String.valueOf(paciente));
		historia.setHoraAtencion(Timestamp.valueOf("2026-03-01 10:30:00"));
		historia.setDatos("{\"padecimiento\":\"Cefalea\"}");
		historia.setDiagnosticoDiscapacidadDTO(List.of(discapacidad));
		historia.setPacAntecedentesDTO(List.of(antecedente));
		assertEquals(1, servicio.agregarHistoriaClinica(historia).getInformacion().get("exito"));
		Map<String, Object> formato = jdbc.queryForMap("SELECT * FROM form_ce_historia_clinica_general WHERE evento_id = ?", evento);
		// String.valueOf lets the episode compare equal whatever numeric or text type the column
		// returns.
		assertEquals("96601", String.valueOf(formato.get("episodio_id")));
		assertEquals("medico.hc", formato.get("us_creacion"));
		// Only checks that the JSON fragment is contained, since the stored datos may hold more
		// keys.
		assertEquals(true, ((String) formato.get("datos")).contains("\"padecimiento\":\"Cefalea\""));
		assertEquals("Baja vision", jdbc.queryForObject("SELECT observaciones FROM pac_diagnostico_cif WHERE evento_id = ?", String.class, evento));

		List<PacAntecedentesDTO> antecedentes = (List<PacAntecedentesDTO>) servicio.obtenerListaAntecedentes(historia).getInformacion().get("antecedentes");
		assertEquals(1, antecedentes.size());
		assertEquals("Padre", antecedentes.get(0).getParentescoNombre());
		// The antecedent is expected to carry the event it was saved under, although its DTO never
		// set an event id.
		assertEquals(evento, antecedentes.get(0).getEventoId());

		// An admission sheet is inserted directly so consultarHistoriaClinica has exactly one row
		// to return in both the current and the historical lists.
		jdbc.update("INSERT INTO form_hoja_ingreso (EVENTO_ID, MOTIVO_CONSULTA) VALUES (?, 'Cefalea')", evento);
		FormHistoriaClinicaDTO consulta = new FormHistoriaClinicaDTO();
		consulta.setEventoId(evento);
		Map<String, Object> hojas = servicio.consultarHistoriaClinica(consulta).getInformacion();
		assertEquals(1, ((List<?>) hojas.get("hojaIngreso")).size());
		assertEquals(1, ((List<?>) hojas.get("hojaIngresoHistorico")).size());

		int formatoId = ((Number) formato.get("formato_id")).intValue();
		consulta.setFormatoId(formatoId);
		// The flag is true when a form exists for the given form id.
		assertEquals(true, servicio.consultarHistoriaClinicabyhojaIngresoId(consulta).getInformacion().get("historiaClinica"));
		AtencionViolenciaLesionDTO anula = new AtencionViolenciaLesionDTO();
		anula.setFormatoId(formatoId);
		anula.setMotivoAnulacionId(1);
		// The first attempt, with a motive but no clarifying note, returns only this validation
		// message; the retry with a note then succeeds.
		assertEquals("La nota aclaratoria es obligatoria.", servicio.eliminarHistoriaClinica(anula).getMensaje());
		anula.setNotaAclaratoria("Paciente equivocado");
		assertEquals(1, servicio.eliminarHistoriaClinica(anula).getInformacion().get("exito"));
		assertEquals("medico.hc", jdbc.queryForObject("SELECT us_eliminacion FROM form_ce_historia_clinica_general WHERE formato_id = ?", String.class, formatoId));
	}
}
