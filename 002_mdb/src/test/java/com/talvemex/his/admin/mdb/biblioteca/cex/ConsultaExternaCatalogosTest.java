/*
 * Checks that two catalogues are read from the database. Each test inserts its own rows and looks
 * for them among the returned list, since other rows may already be present.
 */
package com.talvemex.his.admin.mdb.biblioteca.cex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.CEX.services.ListaConsultasService;
import com.talvemex.his.mdb.CEX.services.PrescripcionesService;
import com.talvemex.his.mdb.dto.CatMotInterrupcionPrescDTO;
import com.talvemex.his.mdb.dto.TipoDerivacionDTO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The outpatient list and the prescriptions read their catalogues from the database. */
class ConsultaExternaCatalogosTest extends PruebaPrograma {

	@Autowired
	private ListaConsultasService listaConsultasService;

	@Autowired
	private PrescripcionesService prescripcionesService;

	@Test
	void listaDeConsultasDaLosTiposDeDerivacion() {
		// A row with ESTATUS 1 is expected back under "tipoDerv", matched by both id and name.
		int id = inserta("INSERT INTO nom_cat_tipo_derivacion (cve, nombre, estatus) VALUES ('U13', 'U13 derivacion', 1)");
		List<TipoDerivacionDTO> tipos = (List<TipoDerivacionDTO>) listaConsultasService.obtenerTipoDerivacionCpl()
				.getInformacion().get("tipoDerv");
		assertTrue(tipos.stream().anyMatch(t -> t.getTipoDerivacionId() == id && "U13 derivacion".equals(t.getNombre())));
	}

	@Test
	void prescripcionesDanSoloLosMotivosDeInterrupcionActivos() {
		int activo = inserta("INSERT INTO cat_mot_interrupcion_presc (CVE, NOMBRE, ESTATUS) VALUES ('U13A', 'U13 activo', 1)");
		// A second row with ESTATUS 0 lets the test check the filter: the active row must appear
		// and this one must not.
		int baja = inserta("INSERT INTO cat_mot_interrupcion_presc (CVE, NOMBRE, ESTATUS) VALUES ('U13B', 'U13 baja', 0)");
		List<CatMotInterrupcionPrescDTO> motivos = (List<CatMotInterrupcionPrescDTO>) prescripcionesService
				.obtenerMotivosInterrupcion().getInformacion().get("motivos");
		assertTrue(motivos.stream().anyMatch(m -> m.getMotivoInterrupcionPrescId() == activo));
		assertEquals(0, motivos.stream().filter(m -> m.getMotivoInterrupcionPrescId() == baja).count());
	}
}
