/*
 * Declares reads, saves, updates and deletes of DetalleDTO records, cupos queries by year and
 * month, and an agenda extension over a list of ExtBloqDTO. Every method returns
 * RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.DetalleDTO;
import com.talvemex.his.mdb.dto.adm.ExtBloqDTO;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface DetalleService {	

	/**
	 * Needs two Integer ids, idPro and idDetalle, in that order; swapping them still compiles
	 * because both have the same type.
	 */
	public RespuestaGenerica obtenerDetalleId(Integer idPro, Integer idDetalle) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica obtenerDetallexModeloId(Integer id) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica actualizarDetalle(DetalleDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica eliminarDetalle(DetalleDTO dto);
	public RespuestaGenerica obtenerDetalleActivas(Integer id);
	/**
	 * The id, anio and mes are all boxed Integers in that order, so a mix-up between them compiles
	 * without error.
	 */
	public RespuestaGenerica obtenerCupos(Integer id, Integer anio, Integer mes);
	public RespuestaGenerica obtenerDetalleCpl();
	/**
	 * Takes a list of ExtBloqDTO and is the only method here that also declares IOException
	 * besides the reflection exceptions.
	 */
	public RespuestaGenerica extenderAgenda(List<ExtBloqDTO> dto) throws IllegalAccessException, InvocationTargetException, IOException;
	public RespuestaGenerica guardarDetalle(DetalleDTO dto) throws IllegalAccessException, InvocationTargetException;
	
}
