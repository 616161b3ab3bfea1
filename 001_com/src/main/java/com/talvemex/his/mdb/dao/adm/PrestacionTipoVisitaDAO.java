package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;

import java.util.List;

public interface PrestacionTipoVisitaDAO {
    List<NomProductoPrestacionDTO> obtenerProdPrestByServicioEsp(PrestacionTipoVisitaDTO item);

	/**
	 * Takes the same parameter type as obtenerProdPrestByServicioEsp, so only the method name
	 * selects which lookup runs.
	 */
	List<NomProductoPrestacionDTO> obtenerProdPrestDefault(PrestacionTipoVisitaDTO item);
}
