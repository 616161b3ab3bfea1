/*
 * Declares one query from a CoreTipoCamaPrestacionDTO to its list of NomProductoPrestacionDTO
 * products.
 */
package com.talvemex.his.mdb.HSP.dao;

import com.talvemex.his.mdb.Core.dto.CoreTipoCamaPrestacionDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.List;

public interface TipoCamaPrestacionDAO {

	List<NomProductoPrestacionDTO> obtenerProductoPrestacionByPrest1(
			CoreTipoCamaPrestacionDTO coreTipoCamaPrestacionDTO);

}
