/*
 * Inserts a hospital client row directly, counts the clients the service lists under "opciones",
 * then deletes that client twice. The first delete reports OK and shrinks the list by one; the
 * second finds no row and reports ERROR.
 */
package com.talvemex.his.admin.mdb.biblioteca.adm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.services.adm.ClientService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Hospital clients are listed, and deleting one succeeds only when exactly one row goes. */
class ClientServiceTest extends PruebaPrograma {

	@Autowired
	private ClientService clientService;

	@Test
	void listarYEliminarUnClienteYFallarConUnoQueNoExiste() {
		jdbc.update("INSERT INTO adm_client_hospital (client_id, name_client) VALUES (812301, 'Cliente')");
		// The count is taken after the insert instead of being a fixed size, so rows already in
		// the table do not change the outcome.
		int antes = ((List<?>) clientService.listarClient().getInformacion().get("opciones")).size();

		assertEquals(EstatusResponse.OK.getEstatus(), clientService.deleteClient("812301").getEstatus());
		assertEquals(antes - 1, ((List<?>) clientService.listarClient().getInformacion().get("opciones")).size());
		// The same id again: the row is already gone, so the status must be ERROR.
		assertEquals(EstatusResponse.ERROR.getEstatus(), clientService.deleteClient("812301").getEstatus());
	}
}
