/*
 * Checks that saving a medical discharge copies the surgery's vital-sign reading into the event's
 * readings and links the original to its copy through evento_signo_vital_toma_id. Reverting
 * deletes the copy and clears the link. The surgery has one reading, with sign type 12, value 36.5
 * and patient 91503, and the copy must carry the same three values.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.dto.AltaMedicaDTO;
import com.talvemex.his.mdb.BQR.services.BqrAltaMedicaService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The surgery's vital signs pass to the event on discharge, each surgery reading linked to the event reading made from it;
 * reverting the discharge takes them back.
 */
class BqrAltaMedicaSignosVitalesTest extends PruebaPrograma {

	@Autowired
	private BqrAltaMedicaService bqrAltaMedicaService;

	@Test
	void cadaSignoVitalDeLaCirugiaQuedaEnElEventoYEnlazado() {
		firma("91503", 1);
		int evento = inserta("INSERT INTO pac_evento (id_paciente, tipo_evento_id) VALUES (91503, 3)");
		int cirugia = inserta("INSERT INTO bqr_cirugia (evento_id, estatus) VALUES (?, 5)", evento);
		// The sign hangs from a reading session (toma) on the surgery, linked by TOMA_ID.
		int toma = inserta("INSERT INTO bqr_toma (CIRUGIA_ID, FECHA_HORA_TOMA) VALUES (?, NOW())", cirugia);
		int signo = inserta("INSERT INTO bqr_signo_vital_toma (TOMA_ID, SIGNO_VITA_P_ID, VALOR, ID_PACIENTE) VALUES (?, 12, 36.5, 91503)", toma);
		AltaMedicaDTO dto = new AltaMedicaDTO();
		dto.setCirugiaId(cirugia);
		dto.setEventoId(evento);
		dto.setTipoEventoId(3);

		bqrAltaMedicaService.guardarAltaMedica(dto);
		// queryForMap expects exactly one copy for the event, so either no copy or two would fail
		// here.
		Map<String, Object> copia = jdbc.queryForMap("SELECT signo_vital_toma_id, signo_vita_p_id, valor, id_paciente FROM cex_signo_vital_toma "
				+ "WHERE evento_id = ?", evento);
		assertEquals(12, ((Number) copia.get("signo_vita_p_id")).intValue());
		// 36.5 is exact in binary floating point, so the double comparison needs no delta.
		assertEquals(36.5, ((Number) copia.get("valor")).doubleValue());
		assertEquals(91503, ((Number) copia.get("id_paciente")).intValue());
		Map<String, Object> origen = jdbc.queryForMap("SELECT evento_signo_vital_toma_id, ID_PACIENTE FROM bqr_signo_vital_toma WHERE SIGNO_VITAL_TOMA_ID = ?", signo);
		// The link on the original must equal the id of its copy.
		assertEquals(copia.get("signo_vital_toma_id"), origen.get("evento_signo_vital_toma_id"));
		// The original keeps its patient id after being linked.
		assertEquals(91503, ((Number) origen.get("ID_PACIENTE")).intValue());

		// reverting the discharge takes the event's copy away and unlinks the surgery reading
		bqrAltaMedicaService.revertirAltaMedica(dto);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM cex_signo_vital_toma WHERE evento_id = ?", Integer.class, evento));
		// A NULL link comes back as null, so this shows the surgery reading was unlinked while its
		// row remains.
		assertNull(jdbc.queryForObject("SELECT evento_signo_vital_toma_id FROM bqr_signo_vital_toma WHERE SIGNO_VITAL_TOMA_ID = ?", Integer.class, signo));
	}
}
