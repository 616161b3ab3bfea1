/*
 * Declares only guardarTipoExpediente on CatTipoExpedienteDTO, which returns an int.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;

public interface TipoExpedienteDAO {
	
	public int guardarTipoExpediente(CatTipoExpedienteDTO test);

}
