/*
 * Cancels emergency admissions through the service and checks the changed rows directly: the
 * admission's status, its space's status, and the event's closing date and location.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.URG.services.ListaUrgenciasService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** An emergency admission not yet attended is cancelled, its space released and its event closed. */
class ListaUrgenciasServiceTest extends PruebaPrograma {

	@Autowired
	private ListaUrgenciasService listaUrgenciasService;

	@Test
	void anularIngresoSinAtencionLiberaElEspacioYCierraElEvento() {
		// Space seeded with status 2; cancelling is expected to set it back to 1 and clear the
		// event's link to it.
		int earId = inserta("INSERT INTO adm_ear_urg (ESTATUS_ID, ESTATUS) VALUES (2, 1)");
		int eventoId = inserta("INSERT INTO pac_evento (UBICACION_EAR_URG_ID) VALUES (?)", earId);
		int ingresoId = inserta("INSERT INTO urg_ingreso (EVENTO_ID, ESTATUS_INGRESO_ID) VALUES (?, 1)", eventoId);
		listaUrgenciasService.anularListaUrgencias(ingresoId);
		// Status 6 is the value the cancelled admission is expected to hold.
		assertEquals(6, jdbc.queryForObject("SELECT ESTATUS_INGRESO_ID FROM urg_ingreso WHERE URG_INGRESO_ID = ?",
				Integer.class, ingresoId));
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS_ID FROM adm_ear_urg WHERE EAR_URG_ID = ?", Integer.class, earId));
		Map<String, Object> evento = jdbc.queryForMap("SELECT FECHA_CIERRE, UBICACION_EAR_URG_ID FROM pac_evento "
				+ "WHERE EVENTO_ID = ?", eventoId);
		assertEquals(true, evento.get("FECHA_CIERRE") != null);
		assertEquals(null, evento.get("UBICACION_EAR_URG_ID"));
	}

	@Test
	void noAnulaUnIngresoYaAtendido() {
		int eventoId = inserta("INSERT INTO pac_evento (HOSPITAL_ID) VALUES (1)");
		// A set FECHA_INICIO_ATENCION marks the admission as attended, so the service refuses to
		// cancel it and throws.
		int ingresoId = inserta("INSERT INTO urg_ingreso (EVENTO_ID, ESTATUS_INGRESO_ID, FECHA_INICIO_ATENCION) "
				+ "VALUES (?, 1, NOW())", eventoId);
		assertThrows(RuntimeException.class, () -> listaUrgenciasService.anularListaUrgencias(ingresoId));
	}
}
