/*
 * Declares fetch by status id, plus update, delete and save of NSE range records; the three write
 * operations take RegistroRangoNseDTO.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RegistroRangoNseDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface RegistroRangosNseService {

	/**
	 * Takes a bare status id, not a DTO.
	 */
	RespuestaGenerica obtenerRangoNRS(Integer idEstatus);

	RespuestaGenerica actualizarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO);

	RespuestaGenerica eliminarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO);

	RespuestaGenerica guardarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO);

}
