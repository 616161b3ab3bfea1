/*
 * Saves hospitalization progress notes for one event and checks what each save writes to the note,
 * patient, disability-diagnosis and antecedent tables, what the read methods return, and that
 * annulment needs a clarifying note. A setup calls firma and inserts a patient, an episode at
 * hospital 1 and an event in it. The helper nota turns these into a save request with empty lists,
 * so each test fills in only what it checks. One test backdates a saved note so that a newer
 * hospitalization clinical history supplies the data, another reads antecedents and treatment from
 * rows inserted directly, and the last shows an unknown event is refused.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.AdminTratamientoFarmaDTO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaEvolucionHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.services.FormNotaEvolucionHospitalizacionService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * FormNotaEvolucionHospitalizacionService as the running program joins it: the hospitalization
 * progress note saved with its diagnoses and antecedents, read back, and annulled.
 */
class FormNotaEvolucionHospitalizacionServiceTest extends PruebaPrograma {

	@Autowired
	private FormNotaEvolucionHospitalizacionService notaHospitalizacion;

	/**
	 * Ids set by the setup before each test and read by nota and the assertions.
	 */
	int paciente;
	int evento;

	@BeforeEach
	void evento() {
		firma("ecehosp", 1);
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Hugo', 'Piso')");
		int episodio = inserta("INSERT INTO pac_episodio (NO_EPISODIO, PACIENTE_ID, HOSPITAL_ID) VALUES ('EP-2', ?, 1)", paciente);
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, 1, ?, 'H-1', NOW())", paciente, episodio);
	}

	/**
	 * Builds a save request for the current event with the given JSON; the three lists are set to
	 * empty rather than left null, and no patient id is set.
	 */
	private AtencionViolenciaLesionDTO nota(String datos) {
		AtencionViolenciaLesionDTO dto = new AtencionViolenciaLesionDTO();
		dto.setEventoId("" + evento);
		dto.setDatos(datos);
		dto.setDiagnosticoDiscapacidadDTO(Collections.emptyList());
		dto.setPacAntecedentesDTO(Collections.emptyList());
		dto.setPacAntecedentesCronicosDTO(Collections.emptyList());
		return dto;
	}

	@SuppressWarnings("unchecked")
	@Test
	void guardaLaNotaConSusAntecedentesYLaAnula() {
		AtencionViolenciaLesionDTO dto = nota("{\"peso\":\"71\"}");
		// Sexo 2 is expected afterwards in pac_paciente.sexo_resumen_id.
		dto.setSexoId(2);
		DiagnosticoDiscapacidadDTO cif = new DiagnosticoDiscapacidadDTO();
		cif.setIdCif(5);
		dto.setDiagnosticoDiscapacidadDTO(Arrays.asList(cif));
		PacAntecedentesDTO nuevo = new PacAntecedentesDTO();
		nuevo.setAntecedentesId(3);
		nuevo.setParentescoNombre("Padre");
		// This entry carries only eventoId 1; queryForObject on the current event fails unless
		// exactly one pac_antecedentes row exists there, so only nuevo may be stored for it.
		PacAntecedentesDTO yaGuardado = new PacAntecedentesDTO();
		yaGuardado.setEventoId(1);
		dto.setPacAntecedentesDTO(Arrays.asList(nuevo, yaGuardado));
		PacAntecedentesCronicosDTO cronico = new PacAntecedentesCronicosDTO();
		cronico.setAntecedente("Hipertension");
		cronico.setCronico("Si");
		// The cronico and parentezcoId values are checked below in diagnostico_cronico and
		// familiares_id.
		cronico.setParentezcoId(4);
		cronico.setPacienteId(paciente);
		dto.setPacAntecedentesCronicosDTO(Arrays.asList(cronico));

		RespuestaGenerica r = notaHospitalizacion.guardarNotaEvolucionHospitalizacion(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		Map<String, Object> fila = jdbc.queryForMap("SELECT formato_id, us_creacion, paciente_id FROM "
				+ "form_nota_evolucion_hospitalizacion WHERE evento_id = ?", evento);
		assertEquals("ecehosp", fila.get("us_creacion"));
		// paciente_id is filled although nota sets only eventoId, so the save must take the
		// patient from the event row.
		assertEquals(paciente, fila.get("paciente_id"));
		assertEquals(2, jdbc.queryForObject("SELECT sexo_resumen_id FROM pac_paciente WHERE ID_PACIENTE = ?", Integer.class, paciente));
		assertEquals(5, jdbc.queryForObject("SELECT id_cif FROM pac_diagnostico_cif WHERE evento_id = ?", Integer.class, evento));
		assertEquals("Padre", jdbc.queryForObject("SELECT parentesco_nombre FROM pac_antecedentes WHERE evento_id = ?",
				String.class, evento));
		// the listing of chronic antecedents reads these two columns back as cronico and parentezcoId
		assertEquals(Arrays.asList("Si", 4), Arrays.asList(jdbc.queryForObject("SELECT diagnostico_cronico FROM "
				+ "pac_antecedentes_cronicos_fam WHERE evento_id = ?", String.class, evento), jdbc.queryForObject(
				"SELECT familiares_id FROM pac_antecedentes_cronicos_fam WHERE evento_id = ?", Integer.class, evento)));

		Map<String, Object> datos = (Map<String, Object>) notaHospitalizacion.obtenerDatosNotaEvolucionHospitalizacion(paciente)
				.getInformacion().get("datos");
		// The stored JSON comes back as text under datos.datos, and only one fragment of it is
		// checked.
		assertEquals(true, datos.get("datos").toString().contains("\"peso\":\"71\""));

		FormNotaEvolucionHospitalizacionDTO anula = new FormNotaEvolucionHospitalizacionDTO();
		anula.setFormatoId((Integer) fila.get("formato_id"));
		assertEquals("La nota aclaratoria es obligatoria.", notaHospitalizacion.anularNotaEvolucionHospitalizacion(anula).getMensaje());
		anula.setNotaAclaratoria("Duplicada");
		assertEquals(EstatusResponse.OK.getEstatus(), notaHospitalizacion.anularNotaEvolucionHospitalizacion(anula).getEstatus());
		// After annulment the note is no longer returned, and datos is null.
		assertNull(notaHospitalizacion.obtenerDatosNotaEvolucionHospitalizacion(paciente).getInformacion().get("datos"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void laHistoriaClinicaMasRecienteQueLaNotaDaLosDatos() {
		assertEquals(EstatusResponse.OK.getEstatus(), notaHospitalizacion.guardarNotaEvolucionHospitalizacion(nota("{\"origen\":\"nota\"}")).getEstatus());
		// Backdates the note by one day so that the clinical history inserted next is the newer
		// row.
		jdbc.update("UPDATE form_nota_evolucion_hospitalizacion SET ts_creacion = NOW() - INTERVAL 1 DAY WHERE evento_id = ?", evento);
		jdbc.update("INSERT INTO form_historia_clinica_hospitalizacion (paciente_id, evento_id, datos, ts_creacion) "
				+ "VALUES (?, ?, '{\"origen\":\"historia\"}', NOW())", paciente, evento);
		Map<String, Object> r = (Map<String, Object>) notaHospitalizacion.obtenerHistoriaClinicaHospitalizacion(paciente)
				.getInformacion().get("datos");
		assertEquals("historia", ((Map<String, Object>) r.get("datos")).get("origen"));
		// Here, where the newer row is the clinical history, formatoNotaEvolucion is false.
		assertEquals(false, r.get("formatoNotaEvolucion"));
	}

	@SuppressWarnings("unchecked")
	@Test
	void listaLosAntecedentesYElTratamientoDelPaciente() {
		// Each listing below reads by patient id: chronic family antecedents, the clinical
		// history's JSON, and pharmacological treatment joined to its active ingredient.
		jdbc.update("INSERT INTO pac_antecedentes_cronicos_fam (id_paciente, evento_id, antecedente) VALUES (?, ?, 'Asma')",
				paciente, evento);
		jdbc.update("INSERT INTO form_historia_clinica_hospitalizacion (paciente_id, evento_id, datos, ts_creacion) "
				+ "VALUES (?, ?, '{\"listaAntecedentesPersonalesCronicos\":[\"Diabetes\"]}', NOW())", paciente, evento);
		int principio = inserta("INSERT INTO cex_principios_activos (nombre) VALUES ('Metformina')");
		int via = inserta("INSERT INTO cat_via_administracion (NOMBRE) VALUES ('Oral')");
		jdbc.update("INSERT INTO admin_tratamiento_farmacologico (ID_PACIENTE, MEDICAMENTO, PRINCIPIO_ACTIVO_ID, "
				+ "VIA_ADMINISTRACION_ID) VALUES (?, 'Metformina 850', ?, ?)", paciente, principio, via);
		PacAntecedentesCronicosDTO cronicos = new PacAntecedentesCronicosDTO();
		cronicos.setPacienteId(paciente);
		AtencionViolenciaLesionDTO personales = new AtencionViolenciaLesionDTO();
		personales.setPacienteId("" + paciente);
		AdminTratamientoFarmaDTO farma = new AdminTratamientoFarmaDTO();
		farma.setPacienteId(paciente);
		assertEquals("Asma", ((List<PacAntecedentesCronicosDTO>) notaHospitalizacion.listaAntecedntesCronicos(cronicos)
				.getInformacion().get("listaAntecedentes")).get(0).getAntecedente());
		// The personal chronic list comes back as the raw JSON array text from the clinical
		// history.
		assertEquals("[\"Diabetes\"]", ((List<AtencionViolenciaLesionDTO>) notaHospitalizacion.listaPersonales(personales)
				.getInformacion().get("listaPersonales")).get(0).getCronicos());
		// The name comes from cex_principios_activos through PRINCIPIO_ACTIVO_ID, not from the
		// MEDICAMENTO text.
		assertEquals("Metformina", ((List<AdminTratamientoFarmaDTO>) notaHospitalizacion.listaTratamientoFarmacologico(farma)
				.getInformacion().get("listaTratamiento")).get(0).getNombrePrincipioActivo());
	}

	@Test
	void sinEventoNoSeGuarda() {
		AtencionViolenciaLesionDTO dto = nota("{}");
		// -1 matches no pac_evento row, so the note is refused with this message.
		dto.setEventoId("-1");
		assertEquals("El evento no existe.", notaHospitalizacion.guardarNotaEvolucionHospitalizacion(dto).getMensaje());
	}
}
