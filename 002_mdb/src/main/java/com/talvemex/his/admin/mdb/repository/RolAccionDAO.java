/*
 * Declares only eliminarRolAccion, which takes a whole RolAccionDTO and returns an int.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.RolAccionDTO;

public interface RolAccionDAO {

	
	public int eliminarRolAccion(RolAccionDTO rol);
}
