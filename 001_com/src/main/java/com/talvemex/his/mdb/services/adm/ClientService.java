/*
 * Declares listing clients and deleting one by its secretKey string, each returning
 * RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ClientService {
	public RespuestaGenerica listarClient();
	public RespuestaGenerica deleteClient(String secretKey);
}
