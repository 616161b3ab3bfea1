/*
 * Declares a save and an update for a CatTipoExpedienteDTO, each returning an int.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;

public interface TipoExpedienteDAO {
	int actualizarTipoExpediente(CatTipoExpedienteDTO catTipoExpediente);
	int guardarTipoExpediente(CatTipoExpedienteDTO catTipoExpediente);
}
