/*
 * Stores one allergy for a patient through AlertasMedicasService and lists it back with the
 * allergy catalogue's name and the note. It then checks that a second patient's list is empty and
 * deletes the allergy, reading each list from the "listaAlergias" entry of the response map.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.AlertasMedicasDTO;
import com.talvemex.his.mdb.Core.services.AlertasMedicasService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The patient's allergies: stored, listed with the catalogue's name, and removed. */
class AlertasMedicasServiceTest extends PruebaPrograma {

	@Autowired
	AlertasMedicasService alertasMedicasService;

	@Test
	@SuppressWarnings("unchecked")
	void laAlergiaSeGuardaSeListaConSuNombreYSeElimina() {
		int pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Ana', 'Ruiz', 1)");
		// A second patient with no allergies shows that the listing is filtered by patient id and
		// does not return every stored allergy.
		int otroId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Eva', 'Sol', 1)");
		int alergiaId = inserta("INSERT INTO cat_alergia (nombre, ESTATUS) VALUES ('H12 penicilina', 1)");

		AlertasMedicasDTO dto = new AlertasMedicasDTO();
		dto.setIdPaciente(pacienteId);
		dto.setIdAlergia(alergiaId);
		dto.setObservacion("exantema");
		dto.setUsuarioRegistro("medico1");
		assertEquals(1, alertasMedicasService.insertaAlergiaPaciente(dto).getInformacion().get("exito"));

		RespuestaGenerica r = alertasMedicasService.obtenerAlergiasPaciente(dto);
		List<AlertasMedicasDTO> lista = (List<AlertasMedicasDTO>) r.getInformacion().get("listaAlergias");
		assertEquals(1, lista.size());
		assertEquals("H12 penicilina", lista.get(0).getNombre());
		assertEquals("exantema", lista.get(0).getObservacion());

		AlertasMedicasDTO otro = new AlertasMedicasDTO();
		otro.setIdPaciente(otroId);
		assertEquals(0, ((List<?>) alertasMedicasService.obtenerAlergiasPaciente(otro).getInformacion().get("listaAlergias")).size());

		// The listed DTO, which comes from the stored row, is passed to delete; afterwards the
		// same patient's list must be empty.
		alertasMedicasService.eliminaAlergiaPaciente(lista.get(0));
		assertEquals(0, ((List<?>) alertasMedicasService.obtenerAlergiasPaciente(dto).getInformacion().get("listaAlergias")).size());
	}
}
