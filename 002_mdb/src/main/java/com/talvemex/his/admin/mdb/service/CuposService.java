/*
 * Declares queries, edits and blocking operations on CuposDTO records, each returning a
 * RespuestaGenerica. Only id lookup, update and save declare the reflection checked exceptions.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CuposDTO;
import com.talvemex.his.mdb.dto.adm.ExtBloqDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface CuposService {
	
	RespuestaGenerica modelosPorServEsp(ExtBloqDTO ExtBloqDTO);
	RespuestaGenerica obtenerCuposId( Integer id) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica obtenerCuposByDetalle(CuposDTO cuposDTO);
	RespuestaGenerica obtenerCuposByHora(CuposDTO cuposDTO);
	RespuestaGenerica actualizarCupos(CuposDTO cuposDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica eliminarCupos(CuposDTO cuposDTO);
	RespuestaGenerica guardarCupos (CuposDTO cuposDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica obtenTotalCuposExtrasByDia(CuposDTO cuposDTO);
	RespuestaGenerica cuposModelo (CuposDTO cuposDTO);
	/**
	 * The flag is a boxed Integer, so null is a legal argument at the type level. How values such
	 * as 0, 1 or null are read is left to the implementation, and the same holds for the group
	 * variant below.
	 */
	RespuestaGenerica bloqDesbloqCupos (List<CuposDTO> cuposDTO, Integer bloquear);
	RespuestaGenerica bloqDesbloqGruposCupos (CuposDTO cuposDTO, Integer idGrupo, Integer bloquear);
	/**
	 * Takes no arguments, so any filtering must come from state held by the implementation.
	 */
	RespuestaGenerica listarCitasBloqueadas ();
}
