/*
 * Saves and reverts the medical discharge of a surgery. For event type 7 the save moves the
 * surgery from status 5 to 6 and stores a discharge row with the CIE-10 id and the signed-in user.
 * It also creates a diagnosis row that the episode points to. Reverting puts the surgery back to
 * 5, sets the discharge to status 0, clears the episode's pointer and deletes the diagnosis. For
 * event type 3 the save only changes the surgery status and writes no discharge row.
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

/** The medical discharge of a surgery closes it and, for a surgery event, records the discharge diagnosis on the episode. */
class BqrAltaMedicaServiceTest extends PruebaPrograma {

	@Autowired
	private BqrAltaMedicaService bqrAltaMedicaService;

	@Test
	void altaMedicaDeCirugiaGuardaElDiagnosticoEnElEpisodioYRevertirLoQuita() {
		firma("91501", 1);
		int episodio = inserta("INSERT INTO pac_episodio (paciente_id) VALUES (91501)");
		// The event is linked to the episode, so the diagnosis the discharge records can be
		// checked on that episode.
		int evento = inserta("INSERT INTO pac_evento (episodio_id, id_paciente, tipo_evento_id) VALUES (?, 91501, 7)", episodio);
		int cirugia = inserta("INSERT INTO bqr_cirugia (evento_id, estatus) VALUES (?, 5)", evento);
		AltaMedicaDTO dto = new AltaMedicaDTO();
		dto.setCirugiaId(cirugia);
		dto.setEventoId(evento);
		// The type is given on the DTO as well as stored on the event: 7 here, 3 in the second
		// test.
		dto.setTipoEventoId(7);
		dto.setCie10Id(1234);
		dto.setMotivoEgresoId(2);

		// Success is reported as 1 under "exito".
		assertEquals(1, bqrAltaMedicaService.guardarAltaMedica(dto).getInformacion().get("exito"));
		assertEquals(6, jdbc.queryForObject("SELECT estatus FROM bqr_cirugia WHERE cirugia_id = ?", Integer.class, cirugia));
		Map<String, Object> alta = jdbc.queryForMap("SELECT cie_10_id, estatus, usuario_registro FROM bqr_alta_medica WHERE evento_id = ?", evento);
		// Read through Number, since the column type decides which Java type the driver returns.
		assertEquals(1234, ((Number) alta.get("cie_10_id")).intValue());
		assertEquals("91501", alta.get("usuario_registro"));
		// The episode holds the id of the new diagnosis row, which in turn carries the CIE-10 id
		// 1234.
		Integer diagnostico = jdbc.queryForObject("SELECT diagnostico_evento_id FROM pac_episodio WHERE episodio_id = ?", Integer.class, episodio);
		assertEquals(1234, jdbc.queryForObject("SELECT cie_10_id FROM pac_diagnostico_evento WHERE diagnostico_evento = ?", Integer.class, diagnostico));

		bqrAltaMedicaService.revertirAltaMedica(dto);
		assertEquals(5, jdbc.queryForObject("SELECT estatus FROM bqr_cirugia WHERE cirugia_id = ?", Integer.class, cirugia));
		// The discharge row is kept with status 0, not deleted.
		assertEquals(0, jdbc.queryForObject("SELECT estatus FROM bqr_alta_medica WHERE evento_id = ?", Integer.class, evento));
		// queryForObject with Integer.class returns null for a NULL column, so this shows the
		// episode's pointer was cleared.
		assertNull(jdbc.queryForObject("SELECT diagnostico_evento_id FROM pac_episodio WHERE episodio_id = ?", Integer.class, episodio));
		// The event's diagnosis rows are deleted, not just unlinked from the episode.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM pac_diagnostico_evento WHERE evento_id = ?", Integer.class, evento));
	}

	@Test
	void otroTipoDeEventoSoloCierraLaCirugia() {
		firma("91502", 1);
		int evento = inserta("INSERT INTO pac_evento (id_paciente, tipo_evento_id) VALUES (91502, 3)");
		int cirugia = inserta("INSERT INTO bqr_cirugia (evento_id, estatus) VALUES (?, 5)", evento);
		AltaMedicaDTO dto = new AltaMedicaDTO();
		dto.setCirugiaId(cirugia);
		dto.setEventoId(evento);
		// Neither a CIE-10 id nor an exit reason is set, yet the surgery still closes for this
		// type.
		dto.setTipoEventoId(3);
		bqrAltaMedicaService.guardarAltaMedica(dto);
		assertEquals(6, jdbc.queryForObject("SELECT estatus FROM bqr_cirugia WHERE cirugia_id = ?", Integer.class, cirugia));
		// This event type writes no discharge row.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_alta_medica WHERE evento_id = ?", Integer.class, evento));
	}
}
