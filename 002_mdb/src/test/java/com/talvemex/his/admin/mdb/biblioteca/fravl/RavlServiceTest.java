/*
 * Checks RavlService's patient history tree against rows written in each test: listarHistorico
 * filters forms by a date range and listarHistoricoFull takes none. The tree goes hospital (tipo
 * "HSP"), then episode, then event, then form (tipo "RAVL", carrying the form's id). Events with
 * no form in range are dropped, and a hospital left with nothing under it disappears from the
 * result.
 */
package com.talvemex.his.admin.mdb.biblioteca.fravl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Timestamp;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FRAVL.dto.RavlDTO;
import com.talvemex.his.mdb.FRAVL.services.RavlService;

/** The history tree of a patient: hospital, episode, event and the forms written in the date range. */
class RavlServiceTest extends PruebaPrograma {

	@Autowired
	private RavlService ravlService;

	/** One hospital with one episode holding an event with a violence form today, and an event without forms. */
	@SuppressWarnings("unchecked")
	@Test
	void historicoDelPaciente() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Ravl')");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		int episodio = inserta("INSERT INTO pac_episodio (FECHA_APERTURA, HOSPITAL_ID, PACIENTE_ID) VALUES (NOW(), ?, ?)", hospital, paciente);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, FECHA_APERTURA) VALUES (?, ?, ?, NOW())",
				paciente, hospital, episodio);
		// A second event in the same episode with no form; only one event is expected below, so
		// this one is pruned.
		inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, FECHA_APERTURA) VALUES (?, ?, ?, NOW())",
				paciente, hospital, episodio);
		int ravl = inserta("INSERT INTO form_ravl (evento_id, paciente_id, ts_creacion) VALUES (?, ?, NOW())", evento, paciente);
		// 86400000 ms is 24 hours, so the range runs from a day back to a day ahead of the form
		// written at NOW().
		Timestamp ayer = new Timestamp(System.currentTimeMillis() - 86400000L);
		Timestamp manana = new Timestamp(System.currentTimeMillis() + 86400000L);

		List<RavlDTO> arbol = (List<RavlDTO>) ravlService.listarHistorico(paciente, ayer, manana).getInformacion().get("historico");

		assertEquals(1, arbol.size());
		assertEquals("HSP", arbol.get(0).getTipo());
		// The hospital's first child is the episode, whose children are the events.
		List<RavlDTO> eventos = arbol.get(0).getHijos().get(0).getHijos();
		assertEquals(1, eventos.size());
		assertEquals("RAVL", eventos.get(0).getHijos().get(0).getTipo());
		assertEquals(ravl, eventos.get(0).getHijos().get(0).getId().intValue());
	}

	/**
	 * Out of the date range no form hangs under the events, so the whole hospital is pruned, while the full history
	 * (no range) still shows the old form; no patient is an error.
	 */
	@SuppressWarnings("unchecked")
	@Test
	void sinFormatosEnRangoOSinPaciente() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Ravl')");
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE) VALUES ('Ana')");
		int episodio = inserta("INSERT INTO pac_episodio (FECHA_APERTURA, HOSPITAL_ID, PACIENTE_ID) VALUES (NOW(), ?, ?)", hospital, paciente);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, FECHA_APERTURA) VALUES (?, ?, ?, NOW())",
				paciente, hospital, episodio);
		// The form is dated 2020, outside any range around today.
		int ravl = inserta("INSERT INTO form_ravl (evento_id, paciente_id, ts_creacion) VALUES (?, ?, '2020-01-01')", evento, paciente);
		Timestamp ayer = new Timestamp(System.currentTimeMillis() - 86400000L);

		// A range from yesterday to yesterday holds no form, so the list is empty rather than
		// holding an empty hospital.
		assertEquals(0, ((List<RavlDTO>) ravlService.listarHistorico(paciente, ayer, ayer).getInformacion().get("historico")).size());
		List<RavlDTO> completo = (List<RavlDTO>) ravlService.listarHistoricoFull(paciente).getInformacion().get("historico");
		// Walks the full tree hospital → episode → event → form and checks the top type, the form
		// type and the form id in one string.
		assertEquals("HSP:RAVL:" + ravl, completo.get(0).getTipo() + ":" + completo.get(0).getHijos().get(0).getHijos().get(0)
				.getHijos().get(0).getTipo() + ":" + completo.get(0).getHijos().get(0).getHijos().get(0).getHijos().get(0).getId());
		// A null patient throws a RuntimeException whose message is checked.
		assertEquals("Evento no encontrado", assertThrows(RuntimeException.class,
				() -> ravlService.listarHistorico(null, ayer, ayer)).getMessage());
	}
}
