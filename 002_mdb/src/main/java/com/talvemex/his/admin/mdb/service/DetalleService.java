/*
 * Declares lookups, edits and the agenda extension for DetalleDTO records, each returning a
 * RespuestaGenerica. Several methods identify records by a detail id together with a model id.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.DetalleDTO;
import com.talvemex.his.mdb.dto.adm.ExtBloqDTO;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface DetalleService {

	/**
	 * Needs both the detail id and the model id, so one detail id alone is not enough for this
	 * lookup.
	 */
	RespuestaGenerica obtenerDetalleId(Integer id, Integer idModelo) throws IllegalAccessException, InvocationTargetException;
	
	RespuestaGenerica obtenerDetallexModeloId(Integer id) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica actualizarDetalle(DetalleDTO detalleDTO) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarDetalle(DetalleDTO detalleDTO);

	RespuestaGenerica obtenerDetalleActivas(Integer idModelo);
	
	/**
	 * Takes three separate Integer ids; all are boxed, so any of them may be passed as null.
	 */
	RespuestaGenerica obtenerCupos(Integer idDetalle, Integer idModelo, Integer idHospital);
	
	RespuestaGenerica obtenerDetalleCpl();
	
	/**
	 * Processes a whole list of ExtBloqDTO in one call. It is the only method here that also
	 * declares IOException.
	 */
	RespuestaGenerica extenderAgenda(List<ExtBloqDTO> detalleDTO) throws IllegalAccessException, InvocationTargetException, IOException;
	
	RespuestaGenerica guardarDetalle(DetalleDTO detalleDTO) throws IllegalAccessException, InvocationTargetException;

}
