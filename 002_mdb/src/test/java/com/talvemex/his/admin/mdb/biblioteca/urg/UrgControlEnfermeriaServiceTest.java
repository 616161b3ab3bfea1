/*
 * Checks the nurse-side dose flow of UrgControlEnfermeriaService: confirming a dose, undoing a
 * confirmation, adding a dose that is already confirmed, and lowering or annulling a dose. Before
 * every test the same fixture is rebuilt: a bed, an emergency event placed in it, two products
 * used as medicine and diluent, and a prescription of quantity 2 that links them. Doses are
 * inserted directly into urg_prescripciones_tomas. Results are read back from three places: the
 * dose row, the event's charges in pac_evento_prestacion, and the link rows in
 * urg_toma_evento_prestacion.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.URG.services.UrgControlEnfermeriaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The nurse confirms the doses of an emergency prescription: a confirmed medicine dose is charged to the event by
 * units, with its diluent, and the charges go away when the confirmation is undone within five minutes.
 */
class UrgControlEnfermeriaServiceTest extends PruebaPrograma {

	@Autowired
	private UrgControlEnfermeriaService urgControlEnfermeriaService;

	/**
	 * Ids from the fixture, set again by the BeforeEach method for every test, so each test works
	 * on its own bed, event and prescription.
	 */
	private int evento;
	private int cama;
	private int prescripcion;
	private int medicamento;
	private int diluyente;

	/**
	 * Creates a product, using the name as its key code too, plus the medicine/material row that
	 * points to it. It gives back the id of that second row, because the prescription references
	 * the medicine/material row.
	 */
	private int producto(String nombre) {
		int producto = inserta("INSERT INTO adm_producto_prestacion (CVE, NOMBRE) VALUES (?, ?)", nombre, nombre);
		return inserta("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID) VALUES (?)", producto);
	}

	@BeforeEach
	void prescripcion() {
		firma("u13enf", 1);
		cama = inserta("INSERT INTO adm_ear_urg (NUMERO, ESTATUS, ESTATUS_ID) VALUES ('C1', 1, 2)");
		evento = inserta("INSERT INTO pac_evento (TIPO_EVENTO_ID, UBICACION_EAR_URG_ID, FECHA_APERTURA) VALUES (3, ?, NOW())", cama);
		medicamento = producto("U13 ketorolaco");
		diluyente = producto("U13 solucion");
		// The prescription is for 2 units and names both the medicine and the diluent; the test
		// with no dose quantity relies on this 2.
		prescripcion = inserta("INSERT INTO core_prescripciones_medicamento (ESTADO_PRESCRIPCION_ID, EVENTO_ID, CANTIDAD, "
				+ "MEDICAMENTOS_MATERIALES_ID, DILUYENTE_ID) VALUES (1, ?, 2, ?, ?)", evento, medicamento, diluyente);
	}

	/**
	 * Inserts a dose at status 1 dated now. confirmada is pasted into the SQL as raw text, so
	 * callers pass an SQL expression such as NULL or NOW() - INTERVAL 10 MINUTE, not a value.
	 */
	private int toma(double cantidad, String confirmada) {
		return inserta("INSERT INTO urg_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, CANTIDAD, FECHA, "
				+ "FECHA_CONFIRMACION) VALUES (?, 1, 1, ?, NOW(), " + confirmada + ")", prescripcion, cantidad);
	}

	private HspPrescripcionesDTO dto(int toma) {
		HspPrescripcionesDTO dto = new HspPrescripcionesDTO();
		dto.setTomaId(toma);
		return dto;
	}

	@Test
	void confirmarUnaTomaLaCargaAlEventoPorUnidadesYDesconfirmarlaQuitaLosCargos() throws Exception {
		int toma = toma(1.5, "NULL");
		assertEquals(EstatusResponse.OK.getEstatus(), urgControlEnfermeriaService.confirmarToma(dto(toma)).getEstatus());

		Map<String, Object> fila = jdbc.queryForMap("SELECT ESTATUS, USUARIO_CONFIRMACION FROM urg_prescripciones_tomas "
				+ "WHERE PRESCRIPCION_TOMA_ID = ?", toma);
		assertEquals(2, fila.get("ESTATUS"));
		assertEquals("u13enf", fila.get("USUARIO_CONFIRMACION"));
		List<Map<String, Object>> cargos = jdbc.queryForList("SELECT p.NOMBRE, ep.CANTIDAD, ep.ACTOR_ID, ep.TIPO_AGENTE_UBICACION_ID "
				+ "FROM pac_evento_prestacion ep JOIN adm_producto_prestacion p ON p.PRODUCTO_PRESTACION_ID = ep.PRODUCTO_PRESTACION_ID "
				+ "WHERE ep.EVENTO_ID = ? ORDER BY ep.EVENTO_PRESTACION_ID", evento);
		// A dose of 1.5 units is charged in unit pieces: a row of 1.0 and a row of 0.5 for the
		// medicine, then one diluent row. That makes three rows in all, each also recorded in the
		// link table.
		assertEquals(3, cargos.size());
		assertEquals("U13 ketorolaco", cargos.get(0).get("NOMBRE"));
		assertEquals(1.0, cargos.get(0).get("CANTIDAD"));
		assertEquals(0.5, cargos.get(1).get("CANTIDAD"));
		assertEquals("U13 solucion", cargos.get(2).get("NOMBRE"));
		// The diluent charge carries the bed from the fixture as actor, with location type 4.
		assertEquals(cama, cargos.get(2).get("ACTOR_ID"));
		assertEquals(4, cargos.get(2).get("TIPO_AGENTE_UBICACION_ID"));
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM urg_toma_evento_prestacion WHERE toma_id = ?", Integer.class, toma));

		// Undoing puts the dose back to status 1, clears its confirmation time, and removes all
		// three charges together with their link rows.
		assertEquals(EstatusResponse.OK.getEstatus(), urgControlEnfermeriaService.anularConfirmacion(dto(toma)).getEstatus());
		fila = jdbc.queryForMap("SELECT ESTATUS, FECHA_CONFIRMACION FROM urg_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?", toma);
		assertEquals(1, fila.get("ESTATUS"));
		assertNull(fila.get("FECHA_CONFIRMACION"));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, evento));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM urg_toma_evento_prestacion WHERE toma_id = ?", Integer.class, toma));
	}

	@Test
	void unaTomaSinCantidadSeConfirmaConLaCantidadPrescrita() {
		int toma = inserta("INSERT INTO urg_prescripciones_tomas (PRESCRIPCION_ID, TIPO_PRESCRIPCION_ID, ESTATUS, FECHA) "
				+ "VALUES (?, 1, 1, NOW())", prescripcion);
		// The dose row has no CANTIDAD, so the medicine charges for it must add up to the
		// prescription's 2.
		assertEquals(EstatusResponse.OK.getEstatus(), urgControlEnfermeriaService.confirmarToma(dto(toma)).getEstatus());
		assertEquals(2.0, jdbc.queryForObject("SELECT SUM(ep.CANTIDAD) FROM pac_evento_prestacion ep JOIN cex_medicamentos_materiales m "
				+ "ON m.PRODUCTO_PRESTACION_ID = ep.PRODUCTO_PRESTACION_ID WHERE ep.EVENTO_ID = ? AND m.MEDICAMENTOS_MATERIALES_ID = ?",
				Double.class, evento, medicamento));
	}

	@Test
	void unaTomaAgregadaQuedaConfirmadaALaHoraDadaConSusCargos() {
		// Adds the event type 3 catalogue row only if it is missing, before agregarToma runs.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE, estatus) VALUES (3, 'Urgencias', 1)");
		Map<String, Object> datos = new HashMap<>();
		datos.put("prescripcionId", prescripcion);
		datos.put("tipoPrescripcionId", 1);
		datos.put("cantidad", 1);
		datos.put("hora", 9);
		// hora and minutos give the time of the new dose, and the assert checks 9:30 on FECHA;
		// fecha is the current time in epoch milliseconds.
		datos.put("minutos", 30);
		datos.put("fecha", System.currentTimeMillis());
		assertEquals(EstatusResponse.OK.getEstatus(), urgControlEnfermeriaService.agregarToma(datos).getEstatus());

		Map<String, Object> toma = jdbc.queryForMap("SELECT PRESCRIPCION_TOMA_ID, ESTATUS, HOUR(FECHA) h, MINUTE(FECHA) m "
				+ "FROM urg_prescripciones_tomas WHERE PRESCRIPCION_ID = ?", prescripcion);
		assertEquals(2, toma.get("ESTATUS"));
		assertEquals(9, ((Number) toma.get("h")).intValue());
		assertEquals(30, ((Number) toma.get("m")).intValue());
		// A dose of 1 unit added this way is stored at status 2 and has two linked charges on the
		// event.
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM urg_toma_evento_prestacion t JOIN pac_evento_prestacion ep "
				+ "ON ep.EVENTO_PRESTACION_ID = t.evento_prestacion_id WHERE t.toma_id = ? AND ep.EVENTO_ID = ?",
				Integer.class, toma.get("PRESCRIPCION_TOMA_ID"), evento));
	}

	@Test
	void unaConfirmacionDeHaceMasDeCincoMinutosNoSeDeshace() {
		// The dose was confirmed ten minutes ago, which is past the five-minute window, so undoing
		// it throws; the message is checked word for word.
		int toma = toma(1, "NOW() - INTERVAL 10 MINUTE");
		RuntimeException e = assertThrows(RuntimeException.class, () -> urgControlEnfermeriaService.anularConfirmacion(dto(toma)));
		assertEquals("La confirmación de la toma no se puede anular ya que el tiempo de tolerancia de 5 minutos ha transcurrido.",
				e.getMessage());
	}

	@Test
	void laCantidadDeUnaTomaSoloBajaConBitacoraYUnaTomaSeAnulaConSuMotivo() {
		int toma = toma(2, "NULL");
		HspPrescripcionesDTO cambio = dto(toma);
		cambio.setMotivoId(3);
		cambio.setCantidad(3f);
		// Raising 2 to 3 is refused through the response message rather than an exception.
		// Lowering to 1 is accepted, and the old quantity 2 is written to urg_bitacora_tomas under
		// motivo 3.
		RespuestaGenerica r = urgControlEnfermeriaService.modificarToma(cambio);
		assertEquals("No es posible incrementar la cantidad prescrita por el médico. <MT05B>", r.getMensaje());
		cambio.setCantidad(1f);
		assertEquals(EstatusResponse.OK.getEstatus(), urgControlEnfermeriaService.modificarToma(cambio).getEstatus());
		assertEquals(1.0, jdbc.queryForObject("SELECT CANTIDAD FROM urg_prescripciones_tomas WHERE PRESCRIPCION_TOMA_ID = ?",
				Double.class, toma));
		assertEquals(2.0, jdbc.queryForObject("SELECT cantidad FROM urg_bitacora_tomas WHERE prescripcion_toma_id = ? AND motivo_id = 3",
				Double.class, toma));

		// Annulling reuses the same DTO, so motivo 3 ends up in MOTIVO_ANULACION_ID and the dose
		// ends at status 3, annulled by the signed-in user.
		assertEquals(EstatusResponse.OK.getEstatus(), urgControlEnfermeriaService.anularToma(cambio).getEstatus());
		Map<String, Object> fila = jdbc.queryForMap("SELECT ESTATUS, MOTIVO_ANULACION_ID, USUARIO_ANULACION FROM urg_prescripciones_tomas "
				+ "WHERE PRESCRIPCION_TOMA_ID = ?", toma);
		assertEquals(3, fila.get("ESTATUS"));
		assertEquals(3, fila.get("MOTIVO_ANULACION_ID"));
		assertEquals("u13enf", fila.get("USUARIO_ANULACION"));
	}
}
