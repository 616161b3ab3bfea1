/*
 * Saves a prestación-to-service-type link and lists prestaciones matching a filter DTO.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoServespDTO;

import java.util.List;

public interface CatPrestaciones2DAO {
	
	public int guardarPrestacionTipoServesp(PrestacionTipoServespDTO prestacionTipoServesp);
	
	public List<NomProductoPrestacionDTO> listaPrestaciones(NomProductoPrestacionDTO nomProductoPrestacionDTO);

}
