package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.dto.BqrAltaAdministrativaDTO;
import com.talvemex.his.mdb.BQR.services.BQRAltaAdministrativaService;
import com.talvemex.his.mdb.HSP.services.HspAltaAdministrativaService;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The ambulance transfer registered with an administrative discharge, inpatient (HSP) and surgery (BQR). */
class AltaAdministrativaTest extends PruebaPrograma {

	@Autowired
	HspAltaAdministrativaService hspAltaAdministrativaService;

	@Autowired
	BQRAltaAdministrativaService bqrAltaAdministrativaService;

	@Test
	void elTrasladoEnAmbulanciaDeLaAltaHospitalaria() {
		int alta = 900014;
		inserta("INSERT INTO core_traslados_ambulancia_alta (OBSERVACIONES, ESTATUS, ALTA_ADMINISTRATIVA_ID, fecha_registro) "
				+ "VALUES ('Traslado a domicilio', 1, ?, NOW())", alta);
		HspAltaAdministrativaDTO dto = new HspAltaAdministrativaDTO();
		dto.setAltaAdministrativaId(alta);

		HspAltaAdministrativaDTO traslado = (HspAltaAdministrativaDTO) hspAltaAdministrativaService.obtenerTrasladoAltaAdm(dto)
				.getInformacion().get("lista");

		assertEquals("Traslado a domicilio", traslado.getObservaciones());
	}

	@Test
	void elTrasladoEnAmbulanciaDeLaAltaQuirurgica() {
		int alta = 900015;
		inserta("INSERT INTO bqr_traslados_ambulancia_alta (OBSERVACIONES, estatus, alta_administrativa_id, FECHA_REGISTRO) "
				+ "VALUES ('Traslado a otra unidad', 1, ?, NOW())", alta);
		BqrAltaAdministrativaDTO dto = new BqrAltaAdministrativaDTO();
		dto.setAltaAdministrativaId(alta);

		BqrAltaAdministrativaDTO traslado = (BqrAltaAdministrativaDTO) bqrAltaAdministrativaService.obtenerDatosAmbulancia(dto)
				.getInformacion().get("exito");

		assertEquals("Traslado a otra unidad", traslado.getObservacionesAmbulancia());
	}
}
