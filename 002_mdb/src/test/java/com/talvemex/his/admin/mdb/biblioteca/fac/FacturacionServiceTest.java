/*
 * Covers locking and unlocking a patient event's account. With function 426 granted to role 914,
 * the test counts the doses still due, locks the event and checks that the lock row holds the
 * signed-in user's name. It then grants 427 and unlocks by the lock's id. Without any grant,
 * validarFS is false, both the lock and pending-doses calls return ERROR, and no lock row is
 * written.
 */
package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FAC.services.FacturacionService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Billing: locking an event's account, allowed to a role that holds function 426, and unlocking it with function 427. */
class FacturacionServiceTest extends PruebaPrograma {

	@Autowired
	FacturacionService facturacionService;

	@Test
	void bloquearYDesbloquearUnEventoGuardaAlUsuarioFirmado() throws Exception {
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (426, 1, 'Bloqueo') "
				+ "ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (426, 914)");
		firma("facturista", 914);
		// validarFS reflects the grant just inserted for the signed-in role.
		assertTrue(facturacionService.validarFS(426));
		int evento = inserta("INSERT INTO pac_evento (FECHA_APERTURA) VALUES (NOW())");

		// before locking, the doses still due: one tomorrow counts, one of yesterday does not
		int receta = inserta("INSERT INTO core_prescripciones_medicamento (ESTADO_PRESCRIPCION_ID, EVENTO_ID) VALUES (1, ?)", evento);
		inserta("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) VALUES (?, 1, 1, NOW() + INTERVAL 1 DAY)", receta);
		inserta("INSERT INTO hsp_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) VALUES (?, 1, 1, NOW() - INTERVAL 1 DAY)", receta);
		assertEquals(1, ((Number) facturacionService.pendientesEvento(evento).getInformacion().get("numTomasPrescripciones")).intValue());

		// No lock exists yet, so the lookup gives null; after locking it gives the lock row's id.
		assertNull(facturacionService.obtenerBloqueo(evento));
		// Locking writes a fac_bloqueo_evento row with status 1 and the signed-in user's name,
		// which is read back next.
		assertEquals(1, facturacionService.bloquearEvento(evento).getInformacion().get("exito"));

		assertEquals("facturista", jdbc.queryForObject(
				"SELECT usuario_bloqueo FROM fac_bloqueo_evento WHERE evento_id = ? AND estatus = 1", String.class, evento));

		// unlocking takes the lock's id and function 427
		int bloqueo = jdbc.queryForObject("SELECT bloqueo_evento_id FROM fac_bloqueo_evento WHERE evento_id = ?", Integer.class, evento);
		assertEquals(bloqueo, facturacionService.obtenerBloqueo(evento));
		// 427 is granted only now; locking needed 426 alone.
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (427, 1, 'Desbloqueo') ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (427, 914)");
		assertEquals(1, facturacionService.desbloquearEvento(bloqueo).getInformacion().get("exito"));
		// Unlocking keeps the same row but sets status 0, an unlock date and the signed-in user's
		// name.
		assertEquals("facturista", jdbc.queryForObject(
				"SELECT usuario_desbloqueo FROM fac_bloqueo_evento WHERE bloqueo_evento_id = ? AND estatus = 0 AND fecha_desbloqueo IS NOT NULL", String.class, bloqueo));
	}

	@Test
	void sinLaFuncionDeBloqueoNoSeBloquea() throws Exception {
		// Role 915 has no function rows inserted in this test.
		firma("facturista", 915);
		assertFalse(facturacionService.validarFS(426));
		int evento = inserta("INSERT INTO pac_evento (FECHA_APERTURA) VALUES (NOW())");

		assertEquals(EstatusResponse.ERROR.getEstatus(), facturacionService.bloquearEvento(evento).getEstatus());
		assertEquals(EstatusResponse.ERROR.getEstatus(), facturacionService.pendientesEvento(evento).getEstatus());
		// The refused call leaves fac_bloqueo_evento without any row for the event.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fac_bloqueo_evento WHERE evento_id = ?", Integer.class, evento));
	}
}
