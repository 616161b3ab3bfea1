/*
 * Declares five lookups returning RespuestaGenerica. Four take a PrestacionTipoVisitaDTO, and the
 * last takes a NomProductoPrestacionDTO.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PrestacionTipoVisitaService {

	RespuestaGenerica obtenerPrestacionTipoVisita(PrestacionTipoVisitaDTO prestacionTipoVisitaDTO);

	RespuestaGenerica obtenerProdPrestByServicioEsp(PrestacionTipoVisitaDTO prestacionTipoVisitaDTO);

	RespuestaGenerica obtenerProdPrestByTipoVisita(PrestacionTipoVisitaDTO prestacionTipoVisitaDTO);

	RespuestaGenerica obtenerProdPrestDefault(PrestacionTipoVisitaDTO prestacionTipoVisitaDTO);

	/**
	 * Takes NomProductoPrestacionDTO, the same input type as the product lookups in
	 * PacEventoPrestacionService, rather than PrestacionTipoVisitaDTO.
	 */
	RespuestaGenerica obtenerProdPrestPeticionClinica(
			NomProductoPrestacionDTO nomProductoPrestacionDTO);

}
