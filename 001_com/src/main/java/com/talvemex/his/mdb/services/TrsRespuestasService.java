/*
 * Declares four operations on a TrsRespuestasDTO, each returning a RespuestaGenerica. Only
 * guardarTrsRespuestas declares the checked reflection exceptions, so callers of it must catch or
 * rethrow them.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsRespuestasDTO;

import java.lang.reflect.InvocationTargetException;

public interface TrsRespuestasService {

	public RespuestaGenerica guardarTrsRespuestas(TrsRespuestasDTO dto) throws IllegalAccessException, InvocationTargetException;;
	public RespuestaGenerica actualizarTrsRespuestas(TrsRespuestasDTO dto);
	public RespuestaGenerica eliminarTrsRespuestas(TrsRespuestasDTO dto);	
	public RespuestaGenerica obtenTrsRespuestas(TrsRespuestasDTO dto);
	
}
