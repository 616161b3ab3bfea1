/*
 * Saves the tie between one bed type and one billable service for a hospital, lists it for that
 * hospital and removes it again, all through TipoCamaPrestacionService. Catalogue rows are
 * inserted directly, and a user is signed in first so the stored row can be checked for its
 * registering user.
 */
package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.HSP.services.TipoCamaPrestacionService;
import com.talvemex.his.mdb.Core.dto.CoreTipoCamaPrestacionDTO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A hospital ties each bed type to the service it charges, and lists and removes those ties. */
class TipoCamaPrestacionServiceTest extends PruebaPrograma {

	@Autowired
	private TipoCamaPrestacionService tipoCamaPrestacionService;

	@Test
	void prestacionDeTipoDeCamaSeGuardaListaPorHospitalYElimina() throws Exception {
		// The user name given here is what the service must store as usuario_registro, as checked
		// further down.
		firma("91701", 1);
		int hospital = inserta("INSERT INTO adm_hospital (nombre) VALUES ('Hospital 917')");
		int tipoCama = inserta("INSERT INTO cat_tipo_cama (cve, nombre, estatus) VALUES ('C917', 'Censable', 1)");
		int tipo1 = inserta("INSERT INTO adm_cat_tipo_prestacion1 (nombre, cve) VALUES ('Hospitalización', 'H')");
		int prestacion = inserta("INSERT INTO adm_producto_prestacion (nombre, cve, precio, tipo_prestacion1_id) "
				+ "VALUES ('Día cama', 'DC917', 1500, ?)", tipo1);
		CoreTipoCamaPrestacionDTO dto = new CoreTipoCamaPrestacionDTO();
		dto.setHospitalId(hospital);
		dto.setTipoCamaId(tipoCama);
		dto.setProductoPrestacionId(prestacion);

		// Saving answers exito 1, while the listing puts its list under the same key exito.
		assertEquals(1, tipoCamaPrestacionService.guardarCamaPrestacion(dto).getInformacion().get("exito"));
		List<CoreTipoCamaPrestacionDTO> lista = (List<CoreTipoCamaPrestacionDTO>) tipoCamaPrestacionService
				.obtenerTipoCamaPrestacion(hospital).getInformacion().get("exito");
		assertEquals(1, lista.size());
		// The listed DTO carries values joined from the catalogues: the bed type's name and the
		// service's cve.
		assertEquals("Censable", lista.get(0).getNombreTipoCama());
		assertEquals("DC917", lista.get(0).getCveProductoPrestacion());
		assertEquals("91701", jdbc.queryForObject("SELECT usuario_registro FROM core_tipo_cama_prestacion WHERE hospital_id = ?",
				String.class, hospital));

		// Removal is given the DTO read back from the listing, not the one built above; after it
		// the hospital's list must be empty.
		assertEquals(1, tipoCamaPrestacionService.eliminarCamaPrestacion(lista.get(0)).getInformacion().get("exito"));
		assertEquals(0, ((List<?>) tipoCamaPrestacionService.obtenerTipoCamaPrestacion(hospital).getInformacion().get("exito")).size());
	}
}
