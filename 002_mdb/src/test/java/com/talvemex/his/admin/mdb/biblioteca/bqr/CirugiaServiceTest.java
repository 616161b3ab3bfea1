/*
 * Checks that CirugiaService's list of operating-room blocking reasons is read from the catalogue
 * table: a reason is inserted, and the test expects it in the returned list with the same id and
 * name.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.dto.NomCatMotivoBloqueoQuirofanoDTO;
import com.talvemex.his.mdb.BQR.services.CirugiaService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The surgery service's catalogue of reasons to block an operating room. */
class CirugiaServiceTest extends PruebaPrograma {

	@Autowired
	CirugiaService cirugiaService;

	@Test
	@SuppressWarnings("unchecked")
	void losMotivosDeBloqueoDeQuirofanoVienenDelCatalogo() {
		// The int that inserta returns is used as the new row's id, and the list entry is matched
		// on that id.
		int motivo = inserta("INSERT INTO nom_cat_motivo_bloqueo_quirofano (cve, nombre, estatus) VALUES ('MB14', 'Mantenimiento', 1)");

		List<NomCatMotivoBloqueoQuirofanoDTO> lista = (List<NomCatMotivoBloqueoQuirofanoDTO>) cirugiaService
				.listarMotivosBloqueoQuirofano().getInformacion().get("lista");

		assertTrue(lista.stream().anyMatch(m -> m.getMotivoBloqueoQuirofanoId() == motivo && "Mantenimiento".equals(m.getNombre())));
	}
}
