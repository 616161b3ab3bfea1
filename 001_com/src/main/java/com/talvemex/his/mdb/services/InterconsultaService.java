/*
 * Declares three operations that each take an InterconsultaDTO and return RespuestaGenerica. None
 * declares a checked exception, so any exception an implementation throws must be unchecked.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface InterconsultaService {

	RespuestaGenerica guardarInterconsultas(InterconsultaDTO interconsultaDTO);

	RespuestaGenerica eliminarInterconsultas(InterconsultaDTO interconsultaDTO);

	RespuestaGenerica actualizarInterconsulta(InterconsultaDTO interconsultaDTO);

}
