/*
 * Declares reads and writes of BitacoraDTO records keyed by an Integer id, an Integer user id or a
 * java.util.Date, each returning a response object.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.BitacoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

public interface BitacoraService {

	/**
	 * The id lookup, save and update declare the checked reflection exceptions
	 * IllegalAccessException and InvocationTargetException, so callers must catch or rethrow them;
	 * the two filtered lookups declare none.
	 */
	RespuestaGenerica obtenerBitacoraId(Integer id) throws IllegalAccessException, InvocationTargetException;
	
	RespuestaGenerica guardarBitacora(BitacoraDTO bitacoraDTO) throws IllegalAccessException, InvocationTargetException;
	
	RespuestaGenerica actualizarBitacora(BitacoraDTO bitacoraDTO) throws IllegalAccessException, InvocationTargetException;
	
	RespuestaGenerica obtenerBitacoraByActor(Integer idUsuario);

	RespuestaGenerica obtenerBitacoraByFecha(Date fecha);
}
