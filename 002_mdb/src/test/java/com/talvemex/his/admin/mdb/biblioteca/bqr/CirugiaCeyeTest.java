/*
 * Takes CirugiaService through a surgery's CEYE supply requests, using the hospital, role, event
 * and surgery that cirugiaProgramada creates. The first test follows one list end to end: items
 * are requested, then the list is locked and unlocked and a quantity is changed. Items are then
 * delivered and returned, the net units are charged to the event, the charge is reverted, and the
 * list is closed and reopened. The other tests cover a second request opened after a delivered
 * one, record items that discount what is already charged, and copying a surgical kit. Results are
 * read from the response maps and, for what the service writes, straight from the tables.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.NCVEDTO;
import com.talvemex.his.mdb.BQR.dto.solicitudDTO;
import com.talvemex.his.mdb.BQR.services.CirugiaService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The sterile supply (CEYE) list of a surgery: requested, locked, delivered, returned and charged to the event, then closed. */
class CirugiaCeyeTest extends PruebaPrograma {

	@Autowired
	CirugiaService cirugiaService;

	/**
	 * Set by cirugiaProgramada, which each test calls first; evento is used later to count the
	 * units charged to the event.
	 */
	private int hospital;
	private int evento;

	private int cirugiaProgramada(String usuario) {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Hospital BQR', 1)");
		// The role belongs to the new hospital, so the signed-in user works in the hospital where
		// the surgery is programmed.
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES ('CEYE', ?, 1, 1)", hospital);
		firma(usuario, rol);
		for (int estatus : new int[] { 1, 2, 3, 4, 5 }) {
			// INSERT IGNORE because status ids 1 to 5 are fixed and may already exist from an
			// earlier call.
			jdbc.update("INSERT IGNORE INTO bqr_cat_estatus_solicitud (ESTATUS_SOLICITUD_ID, NOMBRE) VALUES (?, ?)", estatus, "E" + estatus);
		}
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (91431, 3)");
		// The surgery starts at ESTATUS 2 and ESTATUS_CEYE 1, the CEYE value the first test
		// expects again after it reverts the list's closure.
		return inserta("INSERT INTO bqr_cirugia (EVENTO_ID, ESTATUS, ESTATUS_CEYE, PROG_HOSPITAL_ID) VALUES (?, 2, 1, ?)", evento, hospital);
	}

	/**
	 * Builds a CEYE line. Each caller fills only the fields its call works with and passes null
	 * for the rest, for example only the id when removing a line.
	 */
	private static NCVEDTO renglon(Integer id, Integer cirugia, Integer material, Integer cantidad) {
		NCVEDTO dto = new NCVEDTO();
		dto.setId(id);
		dto.setCirugiaId(cirugia);
		dto.setMedicamentoMaterialId(material);
		dto.setCantidadInt(cantidad);
		return dto;
	}

	@Test
	@SuppressWarnings("unchecked")
	void laListaCeyeSePideSeBloqueaSeEntregaSeDevuelveYSeCargaAlEvento() {
		int cirugia = cirugiaProgramada("91431");
		int gasa = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE) VALUES ('Gasa esteril', 'G01')");
		// The surgery has no request yet, so saving its first line opens one with NUM_SOLICITUD 1.
		assertEquals(1, cirugiaService.guardarCEYE(List.of(renglon(null, cirugia, gasa, 5))).getInformacion().get("exito"));
		Map<String, Object> solicitud = jdbc.queryForMap("SELECT SOLICITUD_ID, NUM_SOLICITUD, ESTATUS_SOLICITUD FROM bqr_solicitud_ceye WHERE CIRUGIA_ID = ?", cirugia);
		int solicitudId = (Integer) solicitud.get("SOLICITUD_ID");
		assertEquals(1, solicitud.get("NUM_SOLICITUD"));
		int renglon = jdbc.queryForObject("SELECT CIRUGIA_PRESTACION_ID FROM bqr_cirugia_prestacion WHERE SOLICITUD_ID = ?", Integer.class, solicitudId);

		CirugiaDTO consulta = new CirugiaDTO();
		consulta.setCirugiaId(cirugia);
		List<solicitudDTO> solicitudes = (List<solicitudDTO>) cirugiaService.listarSolicitudes(consulta).getInformacion().get("listaSolicitudes");
		assertEquals("Gasa esteril", solicitudes.get(0).getPrescripciones().get(0).getNombre());
		List<CirugiaDTO> pendientes = (List<CirugiaDTO>) cirugiaService.listarCirugiaCEYE().getInformacion().get("listaCirugiaCeye");
		// The pending CEYE surgeries must include this one, with its single request.
		assertTrue(pendientes.stream().anyMatch(c -> c.getCirugiaId() == cirugia && c.getSolicitudes().size() == 1));

		// a locked list takes no more items
		solicitudDTO sol = new solicitudDTO();
		sol.setSolicitudId(solicitudId);
		sol.setCirugiaId(cirugia);
		cirugiaService.bloqueoSolicitud(sol);
		// While the list is locked, adding a line returns ERROR and removing one reports exito 0.
		assertEquals(EstatusResponse.ERROR.getEstatus(), cirugiaService.guardarCEYE(List.of(renglon(null, cirugia, gasa, 1))).getEstatus());
		assertEquals(0, cirugiaService.eliminarPrestacion(renglon(renglon, null, null, null)).getInformacion().get("exito"));
		cirugiaService.desbloqueoSolicitud(sol);
		// an item added by mistake to the open list is removed
		cirugiaService.guardarCEYE(List.of(renglon(null, cirugia, gasa, 1)));
		// The highest line id in the request is the line just added.
		int extra = jdbc.queryForObject("SELECT MAX(CIRUGIA_PRESTACION_ID) FROM bqr_cirugia_prestacion WHERE SOLICITUD_ID = ?", Integer.class, solicitudId);
		assertEquals(1, cirugiaService.eliminarPrestacion(renglon(extra, null, null, null)).getInformacion().get("exito"));
		NCVEDTO cambio = renglon(renglon, null, null, null);
		cambio.setCantidad(4f);
		// The quantity goes from 5 to 4 through the float setCantidad and is read back through
		// listarSolicitudCeye.
		cirugiaService.modificarCantPrestacion(cambio);
		assertEquals(4f, ((List<NCVEDTO>) cirugiaService.listarSolicitudCeye(sol).getInformacion().get("listaPrestaciones")).get(0).getCantidad());

		// 4 delivered, 1 returned: 3 units charged to the event, each linked to the list item
		NCVEDTO entrega = renglon(renglon, null, null, null);
		entrega.setCantidadEntrega(4);
		// idpp carries the request id for the delivery. The same DTO is reused for the return, so
		// the line and request stay the same.
		entrega.setIdpp(solicitudId);
		cirugiaService.entregarSolicitud(List.of(entrega));
		// The delivering user is recorded as the signed-in username.
		assertEquals("91431", jdbc.queryForObject("SELECT USUARIO_ENTREGA FROM bqr_solicitud_ceye WHERE SOLICITUD_ID = ?", String.class, solicitudId));
		entrega.setCantidadDevuelta(1);
		cirugiaService.devolucionSolicitud(List.of(entrega));
		assertEquals(5, jdbc.queryForObject("SELECT ESTATUS_SOLICITUD FROM bqr_solicitud_ceye WHERE SOLICITUD_ID = ?", Integer.class, solicitudId));
		// Worked: 4 delivered minus 1 returned gives 3. The expected COUNT of 3 means one event
		// row per unit, each also linked back to the list line.
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ? AND PRODUCTO_PRESTACION_ID = ?", Integer.class, evento, gasa));
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_cirugia_prestacion_evento WHERE CIRUGIA_PRESTACION_ID = ?", Integer.class, renglon));

		// reverting the split of accounts removes the uncharged event items again
		cirugiaService.revertirSeparacionCuentas(consulta);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_evento_prestacion WHERE EVENTO_ID = ?", Integer.class, evento));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_cirugia_prestacion_evento WHERE CIRUGIA_PRESTACION_ID = ?", Integer.class, renglon));

		// Closing takes the surgery off the pending list, and reverting the closure puts
		// ESTATUS_CEYE back to 1.
		cirugiaService.cerrarListaCEYE(consulta);
		pendientes = (List<CirugiaDTO>) cirugiaService.listarCirugiaCEYE().getInformacion().get("listaCirugiaCeye");
		assertFalse(pendientes.stream().anyMatch(c -> c.getCirugiaId() == cirugia));
		cirugiaService.revertirCierreListaCEYE(consulta);
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS_CEYE FROM bqr_cirugia WHERE CIRUGIA_ID = ?", Integer.class, cirugia));
	}

	@Test
	void unaSolicitudNuevaSeAbreTrasLaEntregadaYAnularlaAnulaLasAgendas() {
		int cirugia = cirugiaProgramada("91432");
		int sutura = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE) VALUES ('Sutura', 'S01')");
		// The first request is seeded at status 4, so the next save has to open a new request
		// numbered 2.
		int primera = inserta("INSERT INTO bqr_solicitud_ceye (CIRUGIA_ID, NUM_SOLICITUD, ESTATUS_SOLICITUD) VALUES (?, 1, 4)", cirugia);
		// An active agenda (ESTATUS 0) for the surgery, which annulling the new request is
		// expected to annul as well.
		int agenda = inserta("INSERT INTO bqr_agenda_quirofano (CIRUGIA_ID, ESTATUS) VALUES (?, 0)", cirugia);

		cirugiaService.guardarNuevaSolicitud(List.of(renglon(null, cirugia, sutura, 2)));
		Map<String, Object> nueva = jdbc.queryForMap("SELECT SOLICITUD_ID, NUM_SOLICITUD FROM bqr_solicitud_ceye WHERE CIRUGIA_ID = ? AND SOLICITUD_ID <> ?", cirugia, primera);
		int nuevaId = (Integer) nueva.get("SOLICITUD_ID");
		assertEquals(2, nueva.get("NUM_SOLICITUD"));
		// the open one takes the next items, as does an explicit one
		cirugiaService.guardarNuevaSolicitud(List.of(renglon(null, cirugia, sutura, 1)));
		cirugiaService.guardarPrestacionesSolicitud(List.of(renglon(nuevaId, null, sutura, 3)));
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_cirugia_prestacion WHERE SOLICITUD_ID = ?", Integer.class, nuevaId));

		NCVEDTO quita = new NCVEDTO();
		// The lowest line id in the request is the first line saved.
		quita.setCirugiaPrestacionId(jdbc.queryForObject("SELECT MIN(CIRUGIA_PRESTACION_ID) FROM bqr_cirugia_prestacion WHERE SOLICITUD_ID = ?", Integer.class, nuevaId));
		cirugiaService.eliminarPrestacionCEYE(quita);
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_cirugia_prestacion WHERE SOLICITUD_ID = ?", Integer.class, nuevaId));

		solicitudDTO sol = new solicitudDTO();
		sol.setSolicitudId(nuevaId);
		cirugiaService.anularSolicitud(sol);
		// After annulment the request shows status 2 and the agenda shows status 1.
		assertEquals(2, jdbc.queryForObject("SELECT ESTATUS_SOLICITUD FROM bqr_solicitud_ceye WHERE SOLICITUD_ID = ?", Integer.class, nuevaId));
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS FROM bqr_agenda_quirofano WHERE AGENDA_QUIROFANO_ID = ?", Integer.class, agenda));
	}

	@Test
	@SuppressWarnings("unchecked")
	void lasPrestacionesDeLaFichaSeCarganDescuentanLoYaCargadoYSeQuitan() {
		int cirugia = cirugiaProgramada("91433");
		// This product is passed through setPrductoPrestacionId, not through the material id that
		// CEYE lines use.
		int consulta = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE, COBRO_OXIGENO) VALUES ('Tiempo de quirofano', 'TQ1', 0)");
		NCVEDTO dto = renglon(null, cirugia, null, 5);
		dto.setPrductoPrestacionId(consulta);
		cirugiaService.guardarPrestaciones(List.of(dto));
		CirugiaDTO c = new CirugiaDTO();
		c.setCirugiaId(cirugia);
		List<NCVEDTO> lista = (List<NCVEDTO>) cirugiaService.listarPrestaciones(c).getInformacion().get("listaPrestaciones");
		assertEquals("TQ1", lista.get(0).getCve());
		// The record line's id from the listing is the key for the charge link and for the later
		// removal.
		int renglon = lista.get(0).getId();

		// One unit is charged by hand and linked to the line.
		int cargado = inserta("INSERT INTO pac_evento_prestacion (EVENTO_ID, PRODUCTO_PRESTACION_ID, CANTIDAD) VALUES (?, ?, 1)", evento, consulta);
		jdbc.update("INSERT INTO bqr_cirugia_prestacion_evento (CIRUGIA_PRESTACION_ID, EVENTO_PRESTACION_ID) VALUES (?, ?)", renglon, cargado);
		Map<String, Object> porTipo = cirugiaService.listarPrestacionesPorTipo(c).getInformacion();
		assertEquals(1, ((List<NCVEDTO>) porTipo.get("prestaciones")).get(0).getCantidadCPE());
		NCVEDTO cambio = new NCVEDTO();
		cambio.setCirugiaPrestacionId(renglon);
		// Only the line id is set. Worked: 5 on the line minus 1 already charged gives the stored
		// 4.
		cirugiaService.modificarPrestacion(cambio);
		assertEquals(4f, jdbc.queryForObject("SELECT CANTIDAD FROM bqr_cirugia_prestacion WHERE CIRUGIA_PRESTACION_ID = ?", Float.class, renglon));

		cambio.setId(renglon);
		// The charge link is deleted first, so no link row still points at the line being removed.
		jdbc.update("DELETE FROM bqr_cirugia_prestacion_evento WHERE CIRUGIA_PRESTACION_ID = ?", renglon);
		cirugiaService.eliminarPrestacionFicha(cambio);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_cirugia_prestacion WHERE CIRUGIA_ID = ?", Integer.class, cirugia));
	}

	@Test
	@SuppressWarnings("unchecked")
	void unKitQuirurgicoSeListaYSeAgregaCompletoAUnaSolicitud() {
		int cirugia = cirugiaProgramada("91434");
		int kit = inserta("INSERT INTO bqr_kit_cirugia (NOMBRE_KIT_CIRUGIA, ESTATUS) VALUES ('Kit cesarea', 1)");
		int bata = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE) VALUES ('Bata esteril', 'B01')");
		int campo = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE) VALUES ('Campo quirurgico', 'C01')");
		// The kit holds 2 units of bata and 4 of campo.
		jdbc.update("INSERT INTO bqr_kit_prestacion (KIT_CIRUGIA_ID, PRODUCTO_PRESTACION_ID, CANTIDAD) VALUES (?, ?, 2), (?, ?, 4)", kit, bata, kit, campo);
		int solicitud = inserta("INSERT INTO bqr_solicitud_ceye (CIRUGIA_ID, NUM_SOLICITUD, ESTATUS_SOLICITUD) VALUES (?, 1, 1)", cirugia);
		NCVEDTO dto = new NCVEDTO();
		dto.setKitId(kit);
		List<NCVEDTO> contenido = (List<NCVEDTO>) cirugiaService.listarKit(dto).getInformacion().get("listaKit");
		assertEquals(2, contenido.size());

		dto.setId(solicitud);
		// With id set to the request id, the kit's two products are copied into that request with
		// their kit quantities.
		cirugiaService.guardarKitsolicitud(dto);
		assertEquals(4f, jdbc.queryForObject("SELECT CANTIDAD FROM bqr_cirugia_prestacion WHERE SOLICITUD_ID = ? AND MEDICAMENTOS_MATERIALES_ID = ?", Float.class, solicitud, campo));
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_cirugia_prestacion WHERE SOLICITUD_ID = ?", Integer.class, solicitud));

		// the same kit goes onto the surgery's open CEYE list, each item with its own product and quantity
		dto.setCirugiaId(cirugia);
		assertEquals(1, cirugiaService.guardarKit(dto).getInformacion().get("exito"));
		// bata was inserted before campo, so ordering by material id lists it first. CANTIDAD is
		// compared as the Double values 2.0 and 4.0.
		assertEquals(List.of(Map.of("MATERIAL", bata, "CANTIDAD", 2.0), Map.of("MATERIAL", campo, "CANTIDAD", 4.0)),
				jdbc.queryForList("SELECT MEDICAMENTOS_MATERIALES_ID MATERIAL, CANTIDAD FROM bqr_cirugia_prestacion WHERE CIRUGIA_ID = ? "
						+ "ORDER BY MEDICAMENTOS_MATERIALES_ID", cirugia));
	}
}
