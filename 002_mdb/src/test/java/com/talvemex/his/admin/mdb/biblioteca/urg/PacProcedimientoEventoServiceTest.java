/*
 * Tests how PacProcedimientoEventoService saves, lists and deletes CIE-9 procedures on an event.
 * The first test saves a procedure and lists it back with the catalog description and the
 * signed-in username. It then deletes the procedure by id; a delete that names a different event
 * is refused and leaves the row in place. The second test shows the two ways a save on a closed
 * event fails.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.URG.dto.PacProcedimientoEventoDTO;
import com.talvemex.his.mdb.URG.services.PacProcedimientoEventoService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The CIE-9 procedures of an open event: saved, listed with their name, and removed only from their own event. */
class PacProcedimientoEventoServiceTest extends PruebaPrograma {

	@Autowired
	private PacProcedimientoEventoService pacProcedimientoEventoService;

	/**
	 * Null fields let one helper build three requests: the save input (no id), the list filter
	 * (event only) and the delete key (event plus id).
	 */
	private PacProcedimientoEventoDTO procedimiento(Integer eventoId, Integer cie9Id, Integer id) {
		PacProcedimientoEventoDTO dto = new PacProcedimientoEventoDTO();
		dto.setEventoId(eventoId);
		dto.setCie9Id(cie9Id);
		dto.setProcedimientoEventoId(id);
		return dto;
	}

	@Test
	void guardaListaYEliminaSoloElProcedimientoDeSuEvento() {
		firma("u13proc", 1);
		int evento = inserta("INSERT INTO pac_evento (FECHA_APERTURA) VALUES (NOW())");
		int otro = inserta("INSERT INTO pac_evento (FECHA_APERTURA) VALUES (NOW())");
		int cie9 = inserta("INSERT INTO nom_cat_cie_9 (DESCRIP, CVE_PROC) VALUES ('U13 sutura', '86.59')");

		assertEquals(EstatusResponse.OK.getEstatus(), pacProcedimientoEventoService.guardarProcedimiento(procedimiento(evento, cie9, null)).getEstatus());
		List<PacProcedimientoEventoDTO> lista = (List<PacProcedimientoEventoDTO>) pacProcedimientoEventoService
				.obtenerListaProcedimientos(procedimiento(evento, null, null)).getInformacion().get("listaProcedimientos");
		assertEquals(1, lista.size());
		assertEquals("U13 sutura", lista.get(0).getDescCie9());
		// The username passed to firma is recorded as the user who registered the procedure.
		assertEquals("u13proc", lista.get(0).getUsuarioRegistro());
		int id = lista.get(0).getProcedimientoEventoId();

		// The delete matches on both the procedure id and the event id. The right id paired with
		// the other event therefore reports 'No existe el registro.' and the row stays.
		RespuestaGenerica r = pacProcedimientoEventoService.eliminarListaProcedimiento(procedimiento(otro, null, id));
		assertEquals("No existe el registro.", r.getMensaje());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM pac_procedimiento_evento WHERE EVENTO_ID = ?", Integer.class, evento));
		assertEquals(EstatusResponse.OK.getEstatus(), pacProcedimientoEventoService.eliminarListaProcedimiento(procedimiento(evento, null, id)).getEstatus());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_procedimiento_evento WHERE EVENTO_ID = ?", Integer.class, evento));
	}

	@Test
	void sinProcedimientoOEnEventoCerradoNoGuarda() {
		firma("u13proc", 1);
		int cerrado = inserta("INSERT INTO pac_evento (FECHA_APERTURA, FECHA_CIERRE) VALUES (NOW(), NOW())");
		// With no CIE-9 id the service answers with an ERROR status instead of throwing.
		assertEquals(EstatusResponse.ERROR.getEstatus(), pacProcedimientoEventoService.guardarProcedimiento(procedimiento(cerrado, null, null)).getEstatus());
		// With a CIE-9 id the closed event makes the save throw a RuntimeException carrying this
		// message.
		RuntimeException e = assertThrows(RuntimeException.class,
				() -> pacProcedimientoEventoService.guardarProcedimiento(procedimiento(cerrado, 5, null)));
		assertEquals("El evento indicado debe estar abierto para realizar la operación solicitada.", e.getMessage());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_procedimiento_evento WHERE EVENTO_ID = ?", Integer.class, cerrado));
	}
}
