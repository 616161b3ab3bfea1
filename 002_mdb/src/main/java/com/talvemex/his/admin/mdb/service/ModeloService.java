/*
 * Declares fetch, filtered-query, update, delete and save operations on ModeloDTO records. The
 * by-id fetch, update and save declare checked reflection exceptions; eliminarModelo and the two
 * filtered queries do not.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ModeloDTO;

import java.lang.reflect.InvocationTargetException;

public interface ModeloService {

	RespuestaGenerica obtenerModeloId(Integer idestatus) throws IllegalAccessException, InvocationTargetException;

	/**
	 * Both filtered queries take the whole ModeloDTO as their filter.
	 */
	RespuestaGenerica obtenerModeloByActor(ModeloDTO modelo);

	RespuestaGenerica obtenerModeloActivas(ModeloDTO modelo);

	RespuestaGenerica actualizarModelo(ModeloDTO modelo) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarModelo(ModeloDTO modelo);

	RespuestaGenerica guardarModelo(ModeloDTO modelo) throws IllegalAccessException, InvocationTargetException;

}
