/*
 * Saves a patient's SPSS number under one signed-in user and reads it back by patient under the
 * "SPSS" key. It then signs in a second user and updates the number. The update writes the new
 * user into usuario_registro, so the column names whoever last wrote the row, not the one who
 * created it.
 */
package com.talvemex.his.admin.mdb.biblioteca.adm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;
import com.talvemex.his.mdb.services.adm.PacSpssService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A patient's SPSS number is stored and updated under the signed-in user and read back by patient. */
class PacSpssServiceTest extends PruebaPrograma {

	@Autowired
	private PacSpssService pacSpssService;

	@SuppressWarnings("unchecked")
	@Test
	void guardarYActualizarElSpssDelPacienteConElUsuarioFirmado() throws Exception {
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		firma("capturista", 1);
		PacSpssDTO spss = new PacSpssDTO();
		spss.setPacienteId(paciente);
		spss.setNoSpss("S-1");
		spss.setDvSpss("7");
		pacSpssService.guardarPacSpss(spss);

		List<PacSpssDTO> leidos = (List<PacSpssDTO>) pacSpssService.obtenerSpssXPaciente(paciente).getInformacion()
				.get("SPSS");
		assertEquals(1, leidos.size());
		assertEquals("S-1", leidos.get(0).getNoSpss());
		assertEquals("capturista", leidos.get(0).getUsuarioRegistra());

		// Switching the signed-in user before the update lets the query below tell which user the
		// update stored.
		firma("supervisor", 1);
		// Reuses the read-back DTO, so it carries the spssId that both the update and the query
		// below rely on.
		PacSpssDTO cambio = leidos.get(0);
		cambio.setNoSpss("S-2");
		pacSpssService.actualizarPacSpss(cambio);
		assertEquals("supervisor", jdbc.queryForObject("SELECT usuario_registro FROM pac_spss WHERE spss_id = ? "
				+ "AND no_spss = 'S-2'", String.class, cambio.getSpssId()));
	}
}
