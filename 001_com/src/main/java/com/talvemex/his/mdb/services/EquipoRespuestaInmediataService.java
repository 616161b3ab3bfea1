/*
 * Declares four operations returning RespuestaGenerica. Two take a RespuestaInterconsultaDTO, with
 * the same signatures as in RespuestaInterconsultaService though this interface does not extend
 * it, and two take no arguments.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.RespuestaInterconsultaDTO;

public interface EquipoRespuestaInmediataService {

	RespuestaGenerica guardarRespuestaInterconsulta(RespuestaInterconsultaDTO respuestaInterconsultaDTO);

	RespuestaGenerica eliminarRespuestaInterconsulta(RespuestaInterconsultaDTO respuestaInterconsultaDTO);

	RespuestaGenerica obtenerListaUnidadTratamiento();

	RespuestaGenerica obtenerListaResponsablesUrgencias();

}
