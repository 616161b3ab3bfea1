/*
 * Inserts or updates a currency type from the same currency DTO, returning an int.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.NomCatMonedasDTO;

public interface ParametrizacionMonedasDAO {

	public int guardarTipoMonedas(NomCatMonedasDTO moneda);
	
	public int actualizarTipoMonedas(NomCatMonedasDTO moneda);
	
	
}
