/*
 * Declares product–prestación lookups filtered by visit type, by specialty service, by defaults,
 * and for clinical requests. Four of them share PrestacionTipoVisitaDTO as the filter; the
 * clinical-request lookup takes NomProductoPrestacionDTO.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PrestacionTipoVisitaService {

	RespuestaGenerica obtenerPrestacionTipoVisita(PrestacionTipoVisitaDTO filtro);

	RespuestaGenerica obtenerProdPrestByServicioEsp(PrestacionTipoVisitaDTO filtro);

	RespuestaGenerica obtenerProdPrestByTipoVisita(PrestacionTipoVisitaDTO filtro);

	RespuestaGenerica obtenerProdPrestDefault(PrestacionTipoVisitaDTO filtro);

	/**
	 * The only method whose filter is not PrestacionTipoVisitaDTO.
	 */
	RespuestaGenerica obtenerProdPrestPeticionClinica(NomProductoPrestacionDTO nomProdPrestDTO);

}
