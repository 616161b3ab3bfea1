package com.talvemex.his.admin.mdb.biblioteca;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;

import org.junit.jupiter.api.Test;

/**
 * The library's PasswordService as its caller reaches it: the /monitoreo/registraPasswordHist
 * route of MonitreoController.
 */
class PasswordServiceTest extends PruebaPrograma {

	@Test
	void registraHistoricoPorLaRutaDeMonitoreo() throws Exception {
		JsonNode r = llama(token(), "/monitoreo/registraPasswordHist", "{\"password\":\"Nueva.2026\"}");

		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		assertEquals(1, r.get("informacion").get("exito").asInt());
		String guardada = jdbc.queryForObject("SELECT h.password FROM usuario_historico_pass h JOIN adm_usuario u "
				+ "ON h.USER_ID = u.user_id WHERE u.username = ?", String.class, USUARIO);
		assertEquals("Nueva.2026", new com.talvemex.his.mdb.util.EncryptRSA().decrypt(guardada));
	}
}
