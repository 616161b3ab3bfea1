/*
 * Declares the listing, type lookup, insert, edit and delete operations for EarBqr records; each
 * takes a request DTO and returns a RespuestaGenerica.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

public interface AdmEarBqrService {

	RespuestaGenerica listarEarBqrSala(AdmEARBQRDTO req);

	RespuestaGenerica listarTipoEarBQR(TipoEarDTO req);

	RespuestaGenerica agregarEarBqr(AdmEARBQRDTO req);

	RespuestaGenerica editarEarBqr(AdmEARBQRDTO req);

	RespuestaGenerica eliminarEarBqr(AdmEARBQRDTO req);

}
