/*
 * Checks the password-history service in two ways. It calls the service directly to count how
 * often a user already used a password. It also goes through the monitoring HTTP route that
 * records a new password for the signed-in user. History rows hold RSA-encrypted passwords, so the
 * tests encrypt what they insert and decrypt what they read back.
 */
package com.talvemex.his.admin.mdb.biblioteca;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.UserProfileDTO;
import com.talvemex.his.mdb.services.PasswordService;
import com.talvemex.his.mdb.util.EncryptRSA;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The library's PasswordService as its caller reaches it: the /monitoreo/registraPasswordHist
 * route of MonitreoController.
 */
class PasswordServiceTest extends PruebaPrograma {

	@Autowired
	private PasswordService passwordService;

	@Test
	void elHistoricoCuentaLasVecesQueElUsuarioYaUsoLaContrasena() throws Exception {
		EncryptRSA rsa = new EncryptRSA();
		String historico = "INSERT INTO usuario_historico_pass (USER_ID, password, FECHA_REGISTRO) VALUES (?, ?, NOW())";
		jdbc.update(historico, 92501, rsa.encrypt("Vieja.2024"));
		jdbc.update(historico, 92501, rsa.encrypt("Otra.2025"));
		// the same password used by another user does not count
		jdbc.update(historico, 92502, rsa.encrypt("Vieja.2024"));
		UserProfileDTO usuario = new UserProfileDTO();
		usuario.setUserId(92501);
		usuario.setUserpass("Vieja.2024");

		// Only user 92501's rows are compared with the plain password, so the matching row stored
		// for 92502 is not counted and the result is 1.
		assertEquals(1, passwordService.validaHistoricoPassword(usuario).getInformacion().get("contador"));
	}

	@Test
	void registraHistoricoPorLaRutaDeMonitoreo() throws Exception {
		JsonNode r = llama(token(), "/monitoreo/registraPasswordHist", "{\"password\":\"Nueva.2026\"}");

		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		assertEquals(1, r.get("informacion").get("exito").asInt());
		// The route takes the user from the token, not the body, so the stored row is found by
		// joining to the account named USUARIO.
		String guardada = jdbc.queryForObject("SELECT h.password FROM usuario_historico_pass h JOIN adm_usuario u "
				+ "ON h.USER_ID = u.user_id WHERE u.username = ?", String.class, USUARIO);
		assertEquals("Nueva.2026", new com.talvemex.his.mdb.util.EncryptRSA().decrypt(guardada));
	}
}
