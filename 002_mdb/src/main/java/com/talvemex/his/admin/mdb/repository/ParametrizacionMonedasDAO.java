/*
 * Declares guardar and actualizar operations on NomCatMonedasDTO records, each returning an int.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.NomCatMonedasDTO;

public interface ParametrizacionMonedasDAO {
	
	public int guardarTipoMonedas(NomCatMonedasDTO test);
	
	public int actualizarTipoMonedas(NomCatMonedasDTO test);

}
