/*
 * Drives CexAlergiasContrService through three kinds of patient record: allergy, impediment and
 * contraindication. Each test follows insert, list, edit, delete and checks results in the
 * service's information map and in the matching pac_* table. The paciente helper fills the dates
 * and registering user each call needs. Edits use a new DTO holding only the row id taken from the
 * list and the new observation, and the final list call reuses the first DTO for its patient id.
 */
package com.talvemex.his.admin.mdb.biblioteca.cex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.AlerContrImpDTO;
import com.talvemex.his.mdb.CEX.services.CexAlergiasContrService;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A patient's allergies and impediments are recorded, listed, changed and removed. */
class CexAlergiasContrServiceTest extends PruebaPrograma {

	@Autowired
	private CexAlergiasContrService cexAlergiasContrService;

	/**
	 * All three dates are set to now and the registering user to a fixed name, which the allergy
	 * list is expected to return unchanged.
	 */
	private AlerContrImpDTO paciente(int idPaciente) {
		AlerContrImpDTO dto = new AlerContrImpDTO();
		dto.setIdPaciente(idPaciente);
		dto.setFechaInicial(new Date());
		dto.setFechaFinal(new Date());
		dto.setFechaRegistro(new Date());
		dto.setUsuarioRegistro("91601");
		return dto;
	}

	@Test
	void alergiaSeRegistraListaEditaYElimina() {
		// An empty insert creates a patient with only column defaults.
		int idPaciente = inserta("INSERT INTO pac_paciente () VALUES ()");
		int alergia = inserta("INSERT INTO cat_alergia (nombre) VALUES ('Penicilina')");
		AlerContrImpDTO dto = paciente(idPaciente);
		dto.setIdAlergia(alergia);
		dto.setObservacion("Exantema");

		assertEquals(1, cexAlergiasContrService.insertaAlergiaPaciente(dto).getInformacion().get("exito"));
		// Listing is by the patient id, under the key "listaAlergias".
		List<AlerContrImpDTO> lista = (List<AlerContrImpDTO>) cexAlergiasContrService.obtenerAlergiasPaciente(dto)
				.getInformacion().get("listaAlergias");
		assertEquals(1, lista.size());
		// The name comes from the catalogue row the allergy points to.
		assertEquals("Penicilina", lista.get(0).getNombre());
		assertEquals("91601", lista.get(0).getUsuarioRegistro());

		AlerContrImpDTO cambio = paciente(idPaciente);
		// The insert returns no id, so the row id for the edit is taken from the list.
		cambio.setIdAlergiaPaciente(lista.get(0).getIdAlergiaPaciente());
		cambio.setObservacion("Choque anafiláctico");
		assertEquals(1, cexAlergiasContrService.editaAlergiaPaciente(cambio).getInformacion().get("exito"));
		// The observation is stored in the observaciones column of pac_alergia_paciente.
		assertEquals("Choque anafiláctico", jdbc.queryForObject(
				"SELECT observaciones FROM pac_alergia_paciente WHERE alergia_paciente_id = ?", String.class, cambio.getIdAlergiaPaciente()));

		assertEquals(1, cexAlergiasContrService.eliminaAlergiaPaciente(cambio).getInformacion().get("exito"));
		// After the delete the patient's allergy list is empty.
		assertEquals(0, ((List<?>) cexAlergiasContrService.obtenerAlergiasPaciente(dto).getInformacion().get("listaAlergias")).size());
	}

	@Test
	void impedimentosSeListanAparteDeLasContraindicaciones() {
		int idPaciente = inserta("INSERT INTO pac_paciente () VALUES ()");
		int impedimento = inserta("INSERT INTO cat_impedimento (nombre) VALUES ('Marcapasos')");
		AlerContrImpDTO dto = paciente(idPaciente);
		dto.setIdImpedimento(impedimento);
		dto.setObservacion("Resonancia no");
		assertEquals(1, cexAlergiasContrService.insertaImpedimentoPaciente(dto).getInformacion().get("exito"));

		List<AlerContrImpDTO> lista = (List<AlerContrImpDTO>) cexAlergiasContrService.obtenerImpedimentosPaciente(dto)
				.getInformacion().get("listaImpedimentos");
		assertEquals(1, lista.size());
		assertEquals("Marcapasos", lista.get(0).getNombre());
		// An impediment does not appear in the contraindication list; that list is empty for this
		// patient.
		assertEquals(0, ((List<?>) cexAlergiasContrService.obtenerContraPaciente(dto).getInformacion().get("listaContraInd")).size());

		AlerContrImpDTO cambio = paciente(idPaciente);
		cambio.setIdImpedimentoPaciente(lista.get(0).getIdImpedimentoPaciente());
		cambio.setObservacion("Ni tomografía");
		assertEquals(1, cexAlergiasContrService.editaImpedimentoPaciente(cambio).getInformacion().get("exito"));
		assertEquals("Ni tomografía", jdbc.queryForObject("SELECT observaciones FROM pac_impedimento_paciente "
				+ "WHERE impedimento_paciente_id = ?", String.class, cambio.getIdImpedimentoPaciente()));
		assertEquals(1, cexAlergiasContrService.eliminaImpedimentoPaciente(cambio).getInformacion().get("exito"));
		assertEquals(0, ((List<?>) cexAlergiasContrService.obtenerImpedimentosPaciente(dto).getInformacion().get("listaImpedimentos")).size());
	}

	@Test
	void contraindicacionSeRegistraListaEditaYElimina() {
		int idPaciente = inserta("INSERT INTO pac_paciente () VALUES ()");
		// Contraindications refer to rows of cex_principios_activos, whose id goes in
		// idContraIndicacion.
		int activo = inserta("INSERT INTO cex_principios_activos (NOMBRE) VALUES ('Ibuprofeno')");
		AlerContrImpDTO dto = paciente(idPaciente);
		dto.setIdContraIndicacion(activo);
		dto.setObservacion("Gastritis");
		assertEquals(1, cexAlergiasContrService.insertaContraindicaPaciente(dto).getInformacion().get("exito"));

		List<AlerContrImpDTO> lista = (List<AlerContrImpDTO>) cexAlergiasContrService.obtenerContraPaciente(dto)
				.getInformacion().get("listaContraInd");
		assertEquals("Ibuprofeno", lista.get(0).getNombre());
		assertEquals("Gastritis", lista.get(0).getObservacion());

		AlerContrImpDTO cambio = paciente(idPaciente);
		cambio.setIdContraIndicacionPaciente(lista.get(0).getIdContraIndicacionPaciente());
		cambio.setObservacion("Sangrado digestivo");
		assertEquals(1, cexAlergiasContrService.editaContraindicaPaciente(cambio).getInformacion().get("exito"));
		// Here the column is observacion, singular, unlike the allergy and impediment tables.
		assertEquals("Sangrado digestivo", jdbc.queryForObject("SELECT observacion FROM pac_contraindicacion_paciente "
				+ "WHERE contraindicacion_paciente_id = ?", String.class, cambio.getIdContraIndicacionPaciente()));

		assertEquals(1, cexAlergiasContrService.eliminaContraindicaPaciente(cambio).getInformacion().get("exito"));
		assertEquals(0, ((List<?>) cexAlergiasContrService.obtenerContraPaciente(dto).getInformacion().get("listaContraInd")).size());
	}
}
