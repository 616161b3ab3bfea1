/*
 * Declares save, delete and update operations. All three take the same InterconsultaDTO and return
 * a RespuestaGenerica, so one DTO shape serves every call.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface InterconsultaService {
	RespuestaGenerica guardarInterconsultas(InterconsultaDTO interconsultaDTO);

	RespuestaGenerica eliminarInterconsultas(InterconsultaDTO interconsultaDTO);

	RespuestaGenerica actualizarInterconsulta(InterconsultaDTO interconsultaDTO);

}
