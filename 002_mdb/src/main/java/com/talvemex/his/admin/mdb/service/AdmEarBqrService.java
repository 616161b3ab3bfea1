/*
 * Service contract for EAR-BQR records: list by sala, list types through TipoEarDTO, and add, edit
 * and delete, each returning a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

public interface AdmEarBqrService {
	//EAR-BQR
	RespuestaGenerica listarEarBqrSala(AdmEARBQRDTO dao);
	RespuestaGenerica listarTipoEarBQR(TipoEarDTO dao);
	RespuestaGenerica agregarEarBqr(AdmEARBQRDTO dao);
	RespuestaGenerica editarEarBqr(AdmEARBQRDTO dao);
	RespuestaGenerica eliminarEarBqr(AdmEARBQRDTO dao);
}
