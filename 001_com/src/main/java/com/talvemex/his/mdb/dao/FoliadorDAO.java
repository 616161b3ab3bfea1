/*
 * Reads a folio generator by id, or one of its sequences by generator and sequence id. It also
 * saves or updates generators and lists the generator-type catalog.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.Core.dto.FoliadorDTO;
import com.talvemex.his.mdb.dto.NomCatTipoFoliadorDTO;

import java.util.List;

public interface FoliadorDAO {
		
	public FoliadorDTO obtenSecuencia(Integer idFoliador, Integer idSecuencia);
	
	public FoliadorDTO obtenFoliador(Integer idFoliador);
	
	/**
	 * The update takes a String resource alongside the DTO. Its use is set by the implementation.
	 */
	public Integer actualizacionFoliador(FoliadorDTO foliador, String recurso);

	public Integer guardarFoliador(FoliadorDTO foliador);

	public List<NomCatTipoFoliadorDTO> obtenerListNomCatTipoFoliador();
}
