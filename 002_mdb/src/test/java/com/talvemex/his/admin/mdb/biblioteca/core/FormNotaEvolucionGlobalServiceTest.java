/*
 * Tests that FormNotaEvolucionGlobalService stores the global evolution note with its diagnosis
 * and antecedent rows, reports whether a note exists for printing, and returns the latest SPPPMS
 * data of an event. A second test checks that a save for an event id with no event row returns
 * ERROR and writes nothing.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionGlobalDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.Core.services.FormNotaEvolucionGlobalService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The global evolution note: stored with its disability diagnoses and new family antecedents. */
class FormNotaEvolucionGlobalServiceTest extends PruebaPrograma {

	@Autowired
	FormNotaEvolucionGlobalService servicio;

	@Test
	void laNotaSeGuardaConDiagnosticosYAntecedentesNuevos() {
		firma("medico.neg", 9530);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, estatus) VALUES ('Eli', 1)");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, EPISODIO_ID, HOSPITAL_ID) VALUES (?, 95301, 1)", paciente);
		DiagnosticoDiscapacidadDTO cif = new DiagnosticoDiscapacidadDTO();
		cif.setIdCif(95302);
		PacAntecedentesDTO nuevo = new PacAntecedentesDTO();
		nuevo.setAntecedentesId(95303);
		nuevo.setParentescoNombre("Madre");
		// This antecedent already carries an event id. The count below expects only one antecedent
		// row under the new event, the one that had none.
		PacAntecedentesDTO previo = new PacAntecedentesDTO();
		previo.setAntecedentesId(95304);
		previo.setEventoId(1);
		FormNotaEvolucionGlobalDTO dto = new FormNotaEvolucionGlobalDTO();
		dto.setEventoId(String.valueOf(evento));
		dto.setPacienteId(String.valueOf(paciente));
		dto.setHospitalId("1");
		dto.setDatos("{\"nota\":\"estable\"}");
		dto.setDiagnosticoDiscapacidadDTO(Collections.singletonList(cif));
		dto.setPacAntecedentesDTO(Arrays.asList(nuevo, previo));

		assertEquals(EstatusResponse.OK.getEstatus(), servicio.guardarNotaEvolucionGlobal(dto).getEstatus());
		// The note row is found by event id, and its formato_id keys the checks that follow.
		Integer formatoId = jdbc.queryForObject("SELECT formato_id FROM form_nota_evolucion_global WHERE evento_id = ?", Integer.class, evento);
		assertEquals("95301", jdbc.queryForObject("SELECT episodio_id FROM form_nota_evolucion_global WHERE formato_id = ?", String.class, formatoId));
		assertEquals(1, jdbc.queryForObject("SELECT estatus FROM pac_diagnostico_cif WHERE id_cif = 95302 AND evento_id = ?", Integer.class, evento));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_antecedentes WHERE evento_id = ?", Integer.class, evento));
		// The new antecedent is expected to take its patient id from the note DTO.
		assertEquals(paciente, jdbc.queryForObject("SELECT id_paciente FROM pac_antecedentes WHERE antecedentes_id = 95303", Integer.class));
		assertEquals(Boolean.TRUE, servicio.imprimirNotaEvolucionGlobal(formatoId).getInformacion().get("notaEvolucionGlobal"));
		// An unknown id such as -1 yields FALSE rather than an error status.
		assertEquals(Boolean.FALSE, servicio.imprimirNotaEvolucionGlobal(-1).getInformacion().get("notaEvolucionGlobal"));

		// Two SPPPMS rows for the same event, one a day older. valorSPPPMS is expected to return
		// the newer payload {"v":2}.
		jdbc.update("INSERT INTO form_spppms (EVENTO_ID, datos, ts_creacion) VALUES (?, '{\"v\":1}', NOW() - INTERVAL 1 DAY), (?, '{\"v\":2}', NOW())", evento, evento);
		FormNotaEvolucionGlobalDTO consulta = new FormNotaEvolucionGlobalDTO();
		consulta.setEventoId(String.valueOf(evento));
		assertEquals("{\"v\":2}", ((FormNotaEvolucionGlobalDTO) servicio.valorSPPPMS(consulta).getInformacion().get("datos")).getDatos());
	}

	@Test
	void sinEventoNoSeGuardaNada() {
		firma("medico.neg", 9530);
		FormNotaEvolucionGlobalDTO dto = new FormNotaEvolucionGlobalDTO();
		dto.setEventoId("-1");
		dto.setPacienteId("-5");
		assertEquals(EstatusResponse.ERROR.getEstatus(), servicio.guardarNotaEvolucionGlobal(dto).getEstatus());
		// Patient id -5 tags this attempt, so a zero count shows that no row was written.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM form_nota_evolucion_global WHERE paciente_id = -5", Integer.class));
	}
}
