/*
 * Covers a patient's programme. guardarPacPrograma stores it under the signed-in user, and
 * obtenerProgramaXPaciente lists it with the beneficiary type name. eliminarPacPrograma withdraws
 * it: the row stays, its ESTATUS becomes 0, and the listing by patient no longer shows it.
 */
package com.talvemex.his.admin.mdb.biblioteca.adm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.adm.PacProgramaDTO;
import com.talvemex.his.mdb.services.adm.PacProgramaService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A patient's programme is stored active, listed by patient, and withdrawn by setting its status to 0. */
class PacProgramaServiceTest extends PruebaPrograma {

	@Autowired
	private PacProgramaService pacProgramaService;

	@SuppressWarnings("unchecked")
	private List<PacProgramaDTO> programas(int paciente) throws Exception {
		return (List<PacProgramaDTO>) pacProgramaService.obtenerProgramaXPaciente(paciente).getInformacion()
				.get("programa");
	}

	@Test
	void guardarProgramaActivoYEliminarloSoloLoDaDeBaja() throws Exception {
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		int beneficiario = inserta("INSERT INTO cat_tipo_beneficiario (NOMBRE) VALUES ('Titular')");
		int derecho = inserta("INSERT INTO nom_cat_tipo_derechohabiencia (NOMBRE, GUIA_ID) VALUES ('IMSS', 2)");
		firma("capturista", 1);
		PacProgramaDTO programa = new PacProgramaDTO();
		programa.setPacienteId(paciente);
		programa.setCatTipoBeneficiarioId(beneficiario);
		programa.setNomCatTipoDerechohabienciaId(derecho);
		programa.setFolioPrograma("F-1");

		assertEquals(1, pacProgramaService.guardarPacPrograma(programa).getInformacion().get("exito"));
		List<PacProgramaDTO> leidos = programas(paciente);
		assertEquals(1, leidos.size());
		assertEquals("Titular", leidos.get(0).getNombreTipoBeneficiario());
		assertEquals("capturista", leidos.get(0).getUsuarioRegistra());

		// Passes the DTO as read back, so it carries the ids the service needs to find the row.
		pacProgramaService.eliminarPacPrograma(leidos.get(0));
		assertTrue(programas(paciente).isEmpty());
		// queryForObject would fail on a deleted row, so this also proves the row was kept, now
		// with status 0.
		assertEquals(0, jdbc.queryForObject("SELECT ESTATUS FROM pac_programa WHERE ID_PACIENTE = ?", Integer.class,
				paciente));
	}
}
