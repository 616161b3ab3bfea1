package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.dto.BuscadorProcedimientosDTO;

import java.util.List;

/**
 * hospitalId is a primitive int, so a missing hospital cannot be passed as null.
 */
public interface BuscadorProcedimientosDAO {


	
	/**
	 * <p>Metodo para obtener cat cie9</p>
	 * 
	 * @param nombre Entidad
	 * @param hospitalId identificador de hospital
	 * 
	 * @return List
	 */
	public List<BuscadorProcedimientosDTO> obtenerCatCie9(BuscadorProcedimientosDTO nombre, int hospitalId);
}
