package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.services.BqrPeticionesClinicasService;
import com.talvemex.his.mdb.Core.dto.CoreRespuestaInterconsultaDTO;
import com.talvemex.his.mdb.HSP.services.HSPPeticionesClinicasService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The answers to an interconsultation, as inpatient (HSP) and surgery (BQR) read them. */
class PeticionesClinicasTest extends PruebaPrograma {

	@Autowired
	HSPPeticionesClinicasService hspPeticionesClinicasService;

	@Autowired
	BqrPeticionesClinicasService bqrPeticionesClinicasService;

	@Test
	@SuppressWarnings("unchecked")
	void soloLasRespuestasActivasDeLaInterconsulta() {
		int interconsulta = 900014;
		inserta("INSERT INTO core_respuesta_interconsulta (INTERCONSULTA_ID, COMENTARIOS, ESTATUS, FECHA_REGISTRO) VALUES (?, 'Valorada', 1, NOW())", interconsulta);
		inserta("INSERT INTO core_respuesta_interconsulta (INTERCONSULTA_ID, COMENTARIOS, ESTATUS, FECHA_REGISTRO) VALUES (?, 'Anulada', 0, NOW())", interconsulta);
		inserta("INSERT INTO core_respuesta_interconsulta (INTERCONSULTA_ID, COMENTARIOS, ESTATUS, FECHA_REGISTRO) VALUES (?, 'Otra', 1, NOW())", interconsulta + 1);

		for (RespuestaGenerica r : new RespuestaGenerica[] { hspPeticionesClinicasService.obtenerRespuestaInterconsulta(interconsulta),
				bqrPeticionesClinicasService.obtenerRespuestaInterconsulta(interconsulta) }) {
			List<CoreRespuestaInterconsultaDTO> lista = (List<CoreRespuestaInterconsultaDTO>) r.getInformacion().get("listaRespuestas");
			assertEquals(1, lista.size());
			assertEquals("Valorada", lista.get(0).getComentarios());
		}
	}
}
