/*
 * Stores an old password for a user through guardarHistorico and checks that the stored column
 * differs from the plain text. It then asks obtenerHistoricoUserId whether a given password is in
 * that user's history. The answer comes under "historico": 1 for the stored password and 0 for one
 * the user never saved.
 */
package com.talvemex.his.admin.mdb.biblioteca.adm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.adm.HistoricoDTO;
import com.talvemex.his.mdb.services.adm.HistoricoService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A user's old password is kept encrypted and a new one is checked against the history. */
class HistoricoServiceTest extends PruebaPrograma {

	@Autowired
	private HistoricoService historicoService;

	/**
	 * Builds the DTO that both service calls take: a user id and a password in plain text.
	 */
	private HistoricoDTO historico(int usuario, String password) {
		HistoricoDTO dto = new HistoricoDTO();
		dto.setUserId(usuario);
		dto.setPassword(password);
		return dto;
	}

	@Test
	void unaContrasenaGuardadaSeReconoceEnElHistoricoDelUsuario() throws Exception {
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('hist', 1)");

		historicoService.guardarHistorico(historico(usuario, "Vieja.123"));

		// Only the difference from the plain text is checked; the test does not fix the encryption
		// scheme.
		assertNotEquals("Vieja.123", jdbc.queryForObject("SELECT password FROM adm_historico WHERE usuario_id = ?",
				String.class, usuario));
		assertEquals(1, historicoService.obtenerHistoricoUserId(historico(usuario, "Vieja.123")).getInformacion()
				.get("historico"));
		// A password not saved for this user counts 0.
		assertEquals(0, historicoService.obtenerHistoricoUserId(historico(usuario, "Nueva.456")).getInformacion()
				.get("historico"));
	}
}
