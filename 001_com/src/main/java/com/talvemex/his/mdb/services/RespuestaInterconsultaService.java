/*
 * Declares two operations taking a RespuestaInterconsultaDTO, with signatures identical to the
 * first two methods of EquipoRespuestaInmediataService.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.RespuestaInterconsultaDTO;

public interface RespuestaInterconsultaService {

	RespuestaGenerica guardarRespuestaInterconsulta(RespuestaInterconsultaDTO respuestaInterconsultaDTO);

	RespuestaGenerica eliminarRespuestaInterconsulta(RespuestaInterconsultaDTO respuestaInterconsultaDTO);

}
