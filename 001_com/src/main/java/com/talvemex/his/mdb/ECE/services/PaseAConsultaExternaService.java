/*
 * Service contract for outpatient referral passes: fetch by event and format id, add, void, and
 * PDF data by format id, each returning a RespuestaGenerica.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.PaseAConsultaExternaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PaseAConsultaExternaService {

	RespuestaGenerica obtenerPase(Integer eventoId, Integer formatoId);

	RespuestaGenerica agregar(PaseAConsultaExternaDTO opcionCatalogoComunDTO);

	RespuestaGenerica anular(PaseAConsultaExternaDTO opcionCatalogoComunDTO);
    
	RespuestaGenerica datosPdf(Integer formatoId);

}
