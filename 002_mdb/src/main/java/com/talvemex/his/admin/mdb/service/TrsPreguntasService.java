/*
 * Declares the TrsPreguntas service: save, update, delete and query, each taking a TrsPreguntasDTO
 * and returning a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsPreguntasDTO;

import java.lang.reflect.InvocationTargetException;

public interface TrsPreguntasService {

	public RespuestaGenerica guardarTrsPreguntas(TrsPreguntasDTO trsPreguntasDTO)  throws IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica actualizarTrsPreguntas(TrsPreguntasDTO trsPreguntasDTO) throws IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica eliminarTrsPreguntas(TrsPreguntasDTO trsPreguntasDTO);
	
	/**
	 * The query method carries the name obtenTrsGrupoPreguntas yet takes a TrsPreguntasDTO.
	 */
	public RespuestaGenerica obtenTrsGrupoPreguntas(TrsPreguntasDTO trsPreguntasDTO);

}
