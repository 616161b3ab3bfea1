/*
 * Returns NomProductoPrestacionDTO lists in two variants, ByServicioEsp and Default. Both take the
 * same PrestacionTipoVisitaDTO.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;

import java.util.List;

public interface PrestacionTipoVisitaDAO {

	public List<NomProductoPrestacionDTO> obtenerProdPrestByServicioEsp(PrestacionTipoVisitaDTO prest);
	public List<NomProductoPrestacionDTO> obtenerProdPrestDefault(PrestacionTipoVisitaDTO prest);
	
}
