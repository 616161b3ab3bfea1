/*
 * Single lookup that maps a CoreTipoCamaPrestacionDTO from the Core package to a list of
 * NomProductoPrestacionDTO.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.Core.dto.CoreTipoCamaPrestacionDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.List;

public interface TipoCamaPrestacionDAO {

	public List<NomProductoPrestacionDTO> obtenerProductoPrestacionByPrest1(CoreTipoCamaPrestacionDTO prest);
	
}
