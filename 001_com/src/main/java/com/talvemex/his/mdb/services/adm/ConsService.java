/*
 * Declares operations that all take a ConsDTO, lookups included, and return RespuestaGenerica.
 * obtenerConsId, guardarCons and actualizarCons also declare checked reflection exceptions that
 * callers must handle.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ConsDTO;

import java.lang.reflect.InvocationTargetException;

public interface ConsService {

	public RespuestaGenerica obtenerConsId(ConsDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica obtenerConsActivas(ConsDTO dto);
	public RespuestaGenerica obtenerCons(ConsDTO dto);	
	public RespuestaGenerica guardarCons(ConsDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica actualizarCons(ConsDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica eliminarCons(ConsDTO dto);
	public RespuestaGenerica activarCons(ConsDTO dto);
	/**
	 * Like the lookups above, this takes the whole ConsDTO rather than a bare id.
	 */
	public RespuestaGenerica obtenerConsultorioIdEst(ConsDTO dto);
}
