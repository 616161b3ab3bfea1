/*
 * Takes HospitalesExternosService from the ApplicationContext by type instead of injecting it,
 * signs in, saves one hospital, then lists them and finds that name in the response map.
 */
package com.talvemex.his.admin.mdb.biblioteca;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.HospitalExternoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.HospitalesExternosService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/** The README's library example: a caller takes a library service from the running program and calls it. */
class EjemploBibliotecaTest extends PruebaPrograma {

	@Autowired
	private ApplicationContext programa;

	@Test
	void unServicioDeLaBibliotecaSeTomaDelProgramaYResponde() {
		// Signs in before the calls; the service is called with that user in place.
		firma("ejemplo", 1);
		HospitalesExternosService servicio = programa.getBean(HospitalesExternosService.class);
		HospitalExternoDTO hospital = new HospitalExternoDTO();
		hospital.setNombre("Clínica del Norte");
		servicio.guardarHospitalesExternos(hospital);

		RespuestaGenerica respuesta = servicio.listarHospitalesExternos();

		// The list sits in the response map under "listaHospitalesExternos" and holds other rows
		// too, so the check uses anyMatch.
		List<HospitalExternoDTO> lista = (List<HospitalExternoDTO>) respuesta.getInformacion()
				.get("listaHospitalesExternos");
		assertTrue(lista.stream().anyMatch(h -> "Clínica del Norte".equals(h.getNombre())));
	}
}
