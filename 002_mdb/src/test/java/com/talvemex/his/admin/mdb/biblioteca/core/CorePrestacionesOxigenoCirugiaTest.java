/*
 * Tests oxygen charged to a surgery in a newly created hospital. It lists the charge types and
 * resolves the surgery's event and number. It charges 5 units, lists them with the event type and
 * the user who registered them, and then removes the units in two steps. Removal refuses a zero
 * quantity or one above what remains.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.services.CorePrestacionesOxigenoService;
import com.talvemex.his.mdb.CEX.dto.ListaPrestacionesOxigenoDTO;
import com.talvemex.his.mdb.CEX.dto.PrestacionesOxigenoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Oxygen charged to a surgery: the hospital's charge types, the surgery's event, charging, listing and removing in part and in full. */
class CorePrestacionesOxigenoCirugiaTest extends PruebaPrograma {

	@Autowired
	CorePrestacionesOxigenoService servicio;

	@Test
	void elOxigenoDeLaCirugiaSeCargaListaYDescuenta() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Bqr hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES (9581, 'Quirofano', ?, 2, 1)", hospital);
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Lia', 'Rios')");
		int userId = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('enf.bqr', 1)");
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", userId, personal);
		firma("enf.bqr", 9581);
		jdbc.update("INSERT INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (6, 'Hospitalizacion') ON DUPLICATE KEY UPDATE NOMBRE = NOMBRE");
		int tipo = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE) VALUES ('Gases')");
		// COBRO_OXIGENO 1 marks the product as an oxygen charge of type 'Gases' in the new
		// hospital.
		int oxigeno = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE, COBRO_OXIGENO, TIPO_PRESTACION1_ID, HOSPITAL_ID, estatus) VALUES ('Oxigeno quirofano', 'OXQ', 1, ?, ?, 1)", tipo, hospital);
		int evento = inserta("INSERT INTO pac_evento (HOSPITAL_ID, TIPO_EVENTO_ID, NO_EVENTO, FECHA_APERTURA) VALUES (?, 6, 'EV-BQR', NOW())", hospital);
		// The surgery only records its event, from which the service resolves the event number and
		// type.
		int cirugia = inserta("INSERT INTO bqr_cirugia (EVENTO_ID) VALUES (?)", evento);

		List<?> tipos = (List<?>) servicio.listarTiposCobroOxigeno().getInformacion().get("lista");
		// Exactly one charge type is expected, matching the single oxygen product seeded for this
		// hospital.
		assertEquals(1, tipos.size());
		assertEquals("EV-BQR", servicio.eventoCirugiaMyBatis(cirugia).getNoEvento());

		PrestacionesOxigenoDTO prestacion = new PrestacionesOxigenoDTO();
		prestacion.setPrestacionOxigenoId(oxigeno);
		prestacion.setCantidad(5F);
		ListaPrestacionesOxigenoDTO cargo = new ListaPrestacionesOxigenoDTO();
		cargo.setPrestaciones(Collections.singletonList(prestacion));
		assertEquals(EstatusResponse.OK.getEstatus(), servicio.agregarBQR(cirugia, cargo).getEstatus());

		ListaPrestacionesOxigenoDTO lista = (ListaPrestacionesOxigenoDTO) servicio.listarBQR(cirugia).getInformacion().get("lista");
		assertEquals(evento, lista.getEventoId());
		assertEquals("Hospitalizacion", lista.getEventoTipoEvento());
		PrestacionesOxigenoDTO fila = lista.getPrestaciones().get(0);
		assertEquals(5F, fila.getCantidad());
		// The registering user is shown upper-cased as paternal surname, comma, first name.
		assertEquals("RIOS, LIA", fila.getUsuarioRegistro());

		int id = fila.getCirugiaPrestacionId();
		// Zero is rejected before anything changes.
		assertEquals("Cantidad inválida. <ECP01>", assertThrows(RuntimeException.class, () -> servicio.eliminarBQR(id, 0)).getMessage());
		servicio.eliminarBQR(id, 2);
		// After removing 2 of 5, asking for 4 exceeds the 3 left and is rejected, leaving the
		// quantity at 3.
		assertEquals("Cantidad inválida. <ECP01>", assertThrows(RuntimeException.class, () -> servicio.eliminarBQR(id, 4)).getMessage());
		assertEquals(3F, jdbc.queryForObject("SELECT CANTIDAD FROM bqr_cirugia_prestacion WHERE CIRUGIA_PRESTACION_ID = ?", Float.class, id));
		servicio.eliminarBQR(id, 3);
		// Removing exactly the remaining 3 deletes the charge row itself.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_cirugia_prestacion WHERE CIRUGIA_ID = ?", Integer.class, cirugia));
		// A surgery id that does not exist is reported by exception.
		assertEquals("La cirugía indicada no existe.", assertThrows(RuntimeException.class, () -> servicio.eventoCirugiaMyBatis(-1)).getMessage());
	}
}
