/*
 * Ties an insurer to an event with one medical-expense concept and checks the rows written.
 * eventoAseguradora builds that request with concept ids 3 and 4 and an amount of 150. Saving the
 * same event and insurer pair a second time throws. The editing path throws when the request has
 * no evento-aseguradora id or has an empty concept list.
 */
package com.talvemex.his.admin.mdb.biblioteca.adm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.dto.PacEventoAseguradoraDTO;
import com.talvemex.his.mdb.services.adm.PacAseguradoraService;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** An insurer is tied to an account once, with its medical-expense concepts. */
class PacAseguradoraServiceTest extends PruebaPrograma {

	@Autowired
	private PacAseguradoraService pacAseguradoraService;

	/**
	 * The singleton list is copied into an ArrayList, which can be added to or cleared, unlike the
	 * fixed-size list it came from.
	 */
	private PacEventoAseguradoraDTO eventoAseguradora(int evento, int aseguradora) {
		EventoAseguradoraConceptoDTO concepto = new EventoAseguradoraConceptoDTO();
		concepto.setConceptoGastosMedicosId(3);
		concepto.setClasificacionFiscalId(4);
		concepto.setMonto(150f);
		PacEventoAseguradoraDTO dto = new PacEventoAseguradoraDTO();
		dto.setEventoId(evento);
		dto.setPacAseguradoraId(aseguradora);
		dto.setEventoAseguradoraConceptos(new ArrayList<>(Collections.singletonList(concepto)));
		return dto;
	}

	@Test
	void guardarEventoAseguradoraConSusConceptosYNoDosVeces() {
		firma("capturista", 1);

		pacAseguradoraService.guardarPacEventoAseguradora(eventoAseguradora(987001, 987002));

		// Finds the new row by its event and insurer pair; queryForObject fails if the pair
		// matches no row or more than one.
		Integer id = jdbc.queryForObject("SELECT EVENTO_ASEGURADORA_ID FROM pac_evento_aseguradora "
				+ "WHERE EVENTO_ID = 987001 AND PAC_ASEGURADORA_ID = 987002", Integer.class);
		// The concept is stored against the new id, and the amount 150f reads back as the integer
		// 150.
		assertEquals(150, jdbc.queryForObject("SELECT MONTO FROM core_evento_aseguradora_concepto "
				+ "WHERE EVENTO_ASEGURADORA_ID = ?", Integer.class, id));
		// A second save for the same pair must throw instead of adding a duplicate.
		assertThrows(RuntimeException.class,
				() -> pacAseguradoraService.guardarPacEventoAseguradora(eventoAseguradora(987001, 987002)));
	}

	@Test
	void editarGastoMedicoSinEventoOSinConceptosEsUnError() {
		firma("capturista", 1);
		PacEventoAseguradoraDTO sinEvento = eventoAseguradora(987001, 987002);
		// eventoAseguradora leaves eventoAseguradoraId unset, so this request has none and the
		// edit throws.
		assertThrows(RuntimeException.class, () -> pacAseguradoraService.guardarGastoMedicoEdicion(sinEvento));

		PacEventoAseguradoraDTO sinConceptos = eventoAseguradora(987001, 987002);
		// With an id present but the concept list empty, the edit still throws.
		sinConceptos.setEventoAseguradoraId(5);
		sinConceptos.setEventoAseguradoraConceptos(new ArrayList<>());
		assertThrows(RuntimeException.class, () -> pacAseguradoraService.guardarGastoMedicoEdicion(sinConceptos));
	}
}
