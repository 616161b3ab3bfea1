/*
 * Exercises the event-charge service against the database, then reads the tables directly to check
 * rows, log rows and the returned status. The datos setup runs before every test: it calls firma
 * and inserts one event and one product, and the prestacion helper builds requests for that pair.
 * The tests cover saving, a blocked event, removing part of a charge, removing all of it, and
 * removing more than was charged.
 */
package com.talvemex.his.admin.mdb.biblioteca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.PacEventoPrestacionService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * PacEventoPrestacionService as a bean of the running program: it charges products to an event
 * and takes them off again, with its log rows, on rows the tests insert.
 */
class PacEventoPrestacionServiceTest extends PruebaPrograma {

	@Autowired
	private PacEventoPrestacionService pacEventoPrestacionService;

	/**
	 * Ids of the rows datos inserts before every test; prestacion and every direct query key on
	 * them.
	 */
	private int eventoId;
	private int productoId;

	@BeforeEach
	void datos() {
		// The user given to firma is the one the service writes as USUARIO_REGISTRO, as the first
		// test checks.
		firma("cajero1", 1);
		// event type 3 (consultorio) in consultorio 77
		eventoId = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, UBICACION_CONSULTORIO_ID, FECHA_APERTURA) VALUES (3, 77, NOW())");
		productoId = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE, COBRO_OXIGENO) VALUES ('P-1', 'Curacion', 0)");
	}

	/**
	 * Builds a charge of the given quantity of the setup product on the setup event; the removal
	 * tests add the row id afterwards.
	 */
	private PacEventoPrestacionDTO prestacion(float cantidad) {
		PacEventoPrestacionDTO dto = new PacEventoPrestacionDTO();
		dto.setEventoId(eventoId);
		dto.setPrductoPrestacionId(productoId);
		dto.setCantidad(cantidad);
		return dto;
	}

	@Test
	void guardaCadaUnidadComoFilaConSuBitacoraYLaListaDelEvento() {
		// A quantity of 2 is not stored as one row: the assertions below expect two rows of
		// quantity 1 each, plus two log rows of movement type 1.
		RespuestaGenerica r = pacEventoPrestacionService.guardarEventoPrestacion(Collections.singletonList(prestacion(2)));

		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus());
		List<Map<String, Object>> filas = jdbc.queryForList("SELECT CANTIDAD, ACTOR_ID, TIPO_AGENTE_UBICACION_ID, "
				+ "USUARIO_REGISTRO, ORIGEN_PRESTACION FROM pac_evento_prestacion WHERE EVENTO_ID = ?", eventoId);
		assertEquals(2, filas.size());
		for (Map<String, Object> f : filas) {
			assertEquals(1.0, ((Number) f.get("CANTIDAD")).doubleValue());
			// ACTOR_ID takes the consultorio 77 set on the event in datos, not anything from the
			// request.
			assertEquals(77, ((Number) f.get("ACTOR_ID")).intValue());
			assertEquals(1, ((Number) f.get("TIPO_AGENTE_UBICACION_ID")).intValue());
			assertEquals("cajero1", f.get("USUARIO_REGISTRO"));
			assertEquals(2, ((Number) f.get("ORIGEN_PRESTACION")).intValue());
		}
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion_bitacora "
				+ "WHERE evento_id = ? AND producto_prestacion_id = ? AND tipo_movimiento = 1", Integer.class, eventoId, productoId));

		PacEventoPrestacionDTO consulta = new PacEventoPrestacionDTO();
		consulta.setEventoId(eventoId);
		// Querying by event alone returns both unit rows under listaEventoPrestacion.
		List<?> lista = (List<?>) pacEventoPrestacionService.obtenerEventoPrestacion(consulta).getInformacion().get("listaEventoPrestacion");
		assertEquals(2, lista.size());
	}

	@Test
	void eventoBloqueadoNoGuardaNiQuita() {
		// A fac_bloqueo_evento row with ESTATUS 1 makes the event blocked for both saving and
		// removal.
		inserta("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 1)", eventoId);

		RespuestaGenerica r = pacEventoPrestacionService.guardarEventoPrestacion(Collections.singletonList(prestacion(1)));
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
		// On a blocked event the answer carries bloqueado 0, and the count below shows nothing was
		// written.
		assertEquals(0, r.getInformacion().get("bloqueado"));
		assertEquals(EstatusResponse.ERROR.getEstatus(), pacEventoPrestacionService.eliminarOModificarEventoPrestacion(prestacion(1)).getEstatus());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, eventoId));
	}

	@Test
	void quitarMenosDeLoGuardadoRestaYQuitarTodoBorra() {
		// The row of 5 is inserted directly, without log rows, so every movement-2 log row counted
		// later comes from the service.
		int id = inserta("INSERT INTO pac_evento_prestacion (EVENTO_ID, PRODUCTO_PRESTACION_ID, CANTIDAD, ESTATUS) VALUES (?, ?, 5, 1)",
				eventoId, productoId);
		PacEventoPrestacionDTO quita = prestacion(2);
		quita.setEventoPrestacionId(id);

		// Removing 2 of 5 keeps the row and lowers it to 3.
		assertEquals(EstatusResponse.OK.getEstatus(), pacEventoPrestacionService.eliminarOModificarEventoPrestacion(quita).getEstatus());
		assertEquals(3.0, jdbc.queryForObject("SELECT CANTIDAD FROM pac_evento_prestacion WHERE EVENTO_PRESTACION_ID = ?", Double.class, id));

		quita.setCantidad(3F);
		// Removing the remaining 3 deletes the row instead of leaving it at 0; the logged removals
		// then add up to 2 + 3 = 5.
		pacEventoPrestacionService.eliminarOModificarEventoPrestacion(quita);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_PRESTACION_ID = ?", Integer.class, id));
		// each removal is logged as movement 2 with the amount removed
		assertEquals(5.0, jdbc.queryForObject("SELECT SUM(cantidad) FROM pac_evento_prestacion_bitacora "
				+ "WHERE evento_id = ? AND tipo_movimiento = 2", Double.class, eventoId));
	}

	@Test
	void quitarMasDeLoGuardadoNoSeRegistra() {
		int id = inserta("INSERT INTO pac_evento_prestacion (EVENTO_ID, PRODUCTO_PRESTACION_ID, CANTIDAD, ESTATUS) VALUES (?, ?, 2, 1)",
				eventoId, productoId);
		PacEventoPrestacionDTO quita = prestacion(5);
		quita.setEventoPrestacionId(id);

		// Asking to remove 5 from a row of 2 throws, and neither the quantity nor the log changes,
		// so no partial removal or log row survives the failure.
		assertThrows(RuntimeException.class, () -> pacEventoPrestacionService.eliminarOModificarEventoPrestacion(quita));
		assertEquals(2.0, jdbc.queryForObject("SELECT CANTIDAD FROM pac_evento_prestacion WHERE EVENTO_PRESTACION_ID = ?", Double.class, id));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion_bitacora WHERE evento_id = ? AND tipo_movimiento = 2",
				Integer.class, eventoId));
	}
}
