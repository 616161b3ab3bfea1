/*
 * Declares six operations returning RespuestaGenerica. Four take a PacConvenioAseguradoraDTO and
 * two take a bare Integer named archivo. Only insertar and editar declare IllegalAccessException
 * and InvocationTargetException, so those two calls must be wrapped by callers.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface PacConvenioAseguradoraService {

	RespuestaGenerica listaConvenioAseguradora(Integer archivo);

	RespuestaGenerica insertarConvenioAseguradora(PacConvenioAseguradoraDTO convenioAseguradoraDTO)
			throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarConvenioAseguradora(PacConvenioAseguradoraDTO convenioAseguradoraDTO);

	RespuestaGenerica editarConvenioAseguradora(PacConvenioAseguradoraDTO convenioAseguradoraDTO)
			throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica convenioAseguradoraById(Integer archivo);

	/**
	 * Unlike the other two queries, takes the full DTO rather than an Integer.
	 */
	RespuestaGenerica listaConvenioAByIdAseguradora(PacConvenioAseguradoraDTO convenioAseguradoraDTO);

}
