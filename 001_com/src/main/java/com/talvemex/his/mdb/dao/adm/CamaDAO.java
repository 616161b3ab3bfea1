/*
 * Declares eliminarCama and activarCama, both taking a CamaDTO and returning int.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.CamaDTO;

public interface CamaDAO {

	public int eliminarCama(CamaDTO camas);
	public int activarCama(CamaDTO camas);

}
