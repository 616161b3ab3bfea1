/*
 * Declares reads, updates, deletes and saves of ModeloDTO records, each returning
 * RespuestaGenerica. Only the lookup by id, the update and the save declare checked reflection
 * exceptions.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ModeloDTO;

import java.lang.reflect.InvocationTargetException;

public interface ModeloService {

	public RespuestaGenerica obtenerModeloId(Integer id) throws IllegalAccessException, InvocationTargetException;
	/**
	 * Both list queries take the whole ModeloDTO as their filter input.
	 */
	public RespuestaGenerica obtenerModeloByActor(ModeloDTO dto);
	public RespuestaGenerica obtenerModeloActivas(ModeloDTO dto);
	public RespuestaGenerica actualizarModelo(ModeloDTO dto) throws IllegalAccessException, InvocationTargetException;	
	public RespuestaGenerica eliminarModelo(ModeloDTO dto);
	public RespuestaGenerica guardarModelo(ModeloDTO dto) throws IllegalAccessException, InvocationTargetException;
	
}
