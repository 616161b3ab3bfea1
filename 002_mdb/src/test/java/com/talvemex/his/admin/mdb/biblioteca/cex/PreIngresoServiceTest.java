/*
 * Checks that anularPreIngreso cancels a pre-admission: a hsp_ingreso row at status 1 is inserted
 * directly, cancelled through the service, reported with exito 1 and read back at status 6.
 */
package com.talvemex.his.admin.mdb.biblioteca.cex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.dto.PreIngresoDTO;
import com.talvemex.his.mdb.CEX.services.PreIngresoService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Cancelling a pre-admission puts it in status 6. */
class PreIngresoServiceTest extends PruebaPrograma {

	@Autowired
	private PreIngresoService preIngresoService;

	@Test
	void anularPreIngresoLoDejaEnEstatusSeis() {
		// The row goes straight into hsp_ingreso and no event is seeded for EVENTO_ID 1, so only
		// the status update is under test.
		int id = inserta("INSERT INTO hsp_ingreso (EVENTO_ID, ESTATUS_PRE_INGRESO_ID) VALUES (1, 1)");
		PreIngresoDTO dto = new PreIngresoDTO();
		dto.setIdPreIngreso(id);
		assertEquals(1, preIngresoService.anularPreIngreso(dto).getInformacion().get("exito"));
		assertEquals(6, jdbc.queryForObject("SELECT ESTATUS_PRE_INGRESO_ID FROM hsp_ingreso WHERE INGRESO_ID = ?",
				Integer.class, id));
	}
}
