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
		JsonNode r = llama(token(), "/monitoreo/registraPasswordHist", "{\"password\":\"x\"}");

		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		assertEquals(0, r.get("informacion").get("exito").asInt());
	}
}
