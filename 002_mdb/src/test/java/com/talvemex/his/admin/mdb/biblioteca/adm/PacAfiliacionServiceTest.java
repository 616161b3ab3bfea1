/*
 * Covers the patient affiliation service. The first test saves an affiliation after firma sets the
 * signed-in user, then reads it back by patient. It checks the number, the entitlement type name
 * joined from its catalogue, and the registering user taken from the signature. The second test
 * writes the row directly, then updates and deletes it through the service, which finds the row by
 * the affiliation id in the DTO.
 */
package com.talvemex.his.admin.mdb.biblioteca.adm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;
import com.talvemex.his.mdb.services.adm.PacAfiliacionService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A patient's affiliation is stored with the signed-in user and read back with its entitlement type. */
class PacAfiliacionServiceTest extends PruebaPrograma {

	@Autowired
	private PacAfiliacionService pacAfiliacionService;

	@Test
	void guardarAfiliacionLaDevuelvePorPacienteConSuTipoDeDerecho() throws Exception {
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		int tipo = inserta("INSERT INTO nom_cat_tipo_derechohabiencia (NOMBRE, GUIA_ID) VALUES ('IMSS', 2)");
		// The DTO carries no registering user; the service records the user firma signs in, which
		// the read-back checks as 'capturista'.
		firma("capturista", 1);
		PacAfiliacionDTO afiliacion = new PacAfiliacionDTO();
		afiliacion.setPacienteId(paciente);
		afiliacion.setNomCatTipoDerechohabienciaId(tipo);
		afiliacion.setNoAfiliacion("A-100");

		// The save reports success as the number 1 under "exito".
		assertEquals(1, pacAfiliacionService.guardarPacAfiliacion(afiliacion).getInformacion().get("exito"));

		@SuppressWarnings("unchecked")
		List<PacAfiliacionDTO> leidas = (List<PacAfiliacionDTO>) pacAfiliacionService
				.obtenerAfiliacionXPaciente(paciente).getInformacion().get("afiliacion");
		assertEquals(1, leidas.size());
		assertEquals("A-100", leidas.get(0).getNoAfiliacion());
		// The type name is joined from nom_cat_tipo_derechohabiencia on the type id stored with
		// the affiliation.
		assertEquals("IMSS", leidas.get(0).getNombreTipoDerecho());
		assertEquals("capturista", leidas.get(0).getUsuarioRegistra());
	}

	@Test
	void actualizarYEliminarObranSobreLaAfiliacionPorSuId() throws Exception {
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		int tipo = inserta("INSERT INTO nom_cat_tipo_derechohabiencia (NOMBRE, GUIA_ID) VALUES ('ISSSTE', 2)");
		// The row is written directly, so only the update and the delete below go through the
		// service.
		int id = inserta("INSERT INTO pac_afiliacion (NO_AFILIACION, ID_PACIENTE, TIPO_DERECHOHABIENCIA_ID, "
				+ "fecha_registro) VALUES ('V-1', ?, ?, NOW())", paciente, tipo);
		PacAfiliacionDTO afiliacion = new PacAfiliacionDTO();
		afiliacion.setAfiliacionId(id);
		afiliacion.setNoAfiliacion("V-2");
		afiliacion.setNomCatTipoDerechohabienciaId(tipo);

		// Only id, number and type are set; the update finds the row by afiliacionId and replaces
		// the number 'V-1' with 'V-2'.
		pacAfiliacionService.actualizarPacAfiliacion(afiliacion);
		assertEquals("V-2", jdbc.queryForObject("SELECT NO_AFILIACION FROM pac_afiliacion WHERE afiliacion_id = ?",
				String.class, id));

		// Deletion removes the row outright, so the count by id drops to 0.
		pacAfiliacionService.eliminarPacAfiliacion(afiliacion);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_afiliacion WHERE afiliacion_id = ?",
				Integer.class, id));
	}
}
