/*
 * Drives attendance confirmation in ConfiguracionOperativaService on adm_agenda_cupo rows. The
 * service receives a map with the slot id under "cupoId". Confirming stores the date and signed
 * user only when the slot's agenda has REQUIERE_CONFIRMAR 1, undoing sets both back to null, and a
 * slot id that matches no row gives ERROR. fila reads the two columns under the short aliases f
 * and u.
 */
package com.talvemex.his.admin.mdb.biblioteca.cex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.services.ConfiguracionOperativaService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Confirming a patient's attendance marks the slot of an agenda that asks for it, and undoing it clears the mark. */
class ConfiguracionOperativaServiceTest extends PruebaPrograma {

	@Autowired
	private ConfiguracionOperativaService configuracionOperativaService;

	/**
	 * Builds the one-entry map the service reads the slot id from.
	 */
	private Map<String, Object> cupo(int id) {
		return Collections.singletonMap("cupoId", id);
	}

	private Map<String, Object> fila(int cupoId) {
		return jdbc.queryForMap("SELECT fecha_confirmacion_asistencia f, usuario_confirmacion_asistencia u "
				+ "FROM adm_agenda_cupo WHERE adm_agenda_cupo_id = ?", cupoId);
	}

	@Test
	void confirmaYDesconfirmaLaAsistencia() {
		// The signed username is what the confirmation must store.
		firma("91401", 1);
		int agenda = inserta("INSERT INTO adm_agenda (REQUIERE_CONFIRMAR) VALUES (1)");
		int cupoId = inserta("INSERT INTO adm_agenda_cupo (ADM_AGENDA_ID) VALUES (?)", agenda);

		assertEquals(EstatusResponse.OK.getEstatus(), configuracionOperativaService.confirmarAsistenciaPaciente(cupo(cupoId)).getEstatus());
		assertNotNull(fila(cupoId).get("f"));
		assertEquals("91401", fila(cupoId).get("u"));

		assertEquals(EstatusResponse.OK.getEstatus(), configuracionOperativaService.desconfirmarAsistenciaPaciente(cupo(cupoId)).getEstatus());
		assertNull(fila(cupoId).get("f"));
		assertNull(fila(cupoId).get("u"));
	}

	@Test
	void agendaSinConfirmacionNoCambiaYCupoInexistenteEsError() {
		firma("91402", 1);
		int agenda = inserta("INSERT INTO adm_agenda (REQUIERE_CONFIRMAR) VALUES (0)");
		int cupoId = inserta("INSERT INTO adm_agenda_cupo (ADM_AGENDA_ID) VALUES (?)", agenda);
		// With REQUIERE_CONFIRMAR 0 the call still returns OK, but no user is written.
		assertEquals(EstatusResponse.OK.getEstatus(), configuracionOperativaService.confirmarAsistenciaPaciente(cupo(cupoId)).getEstatus());
		assertNull(fila(cupoId).get("u"));

		// Adding 1000 to a fresh id is taken to name no slot, which gives ERROR.
		assertEquals(EstatusResponse.ERROR.getEstatus(), configuracionOperativaService.confirmarAsistenciaPaciente(cupo(cupoId + 1000)).getEstatus());
	}
}
