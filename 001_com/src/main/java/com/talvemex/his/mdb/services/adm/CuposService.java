/*
 * Declares reads, saves, updates and deletes of CuposDTO entries, counts by day, and bloqDesbloq
 * calls that take an Integer isBloq flag. Every method returns RespuestaGenerica. Only
 * obtenerCuposId, actualizarCupos and guardarCupos declare checked reflection exceptions.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CuposDTO;
import com.talvemex.his.mdb.dto.adm.ExtBloqDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface CuposService {

	/**
	 * The only method here that takes an ExtBloqDTO rather than a CuposDTO.
	 */
	public RespuestaGenerica modelosPorServEsp(ExtBloqDTO dto);
	public RespuestaGenerica obtenerCuposId(Integer id) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica obtenerCuposByDetalle(CuposDTO dto);	
	public RespuestaGenerica obtenerCuposByHora(CuposDTO dto);	
	public RespuestaGenerica actualizarCupos(CuposDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica eliminarCupos(CuposDTO dto);
	public RespuestaGenerica guardarCupos(CuposDTO dto)throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica obtenTotalCuposExtrasByDia(CuposDTO dto);
	public RespuestaGenerica cuposModelo(CuposDTO dto);
	public RespuestaGenerica listarCitasBloqueadas();
	/**
	 * One isBloq value is passed for the whole list, not one value per CuposDTO entry.
	 */
	public RespuestaGenerica bloqDesbloqCupos(List<CuposDTO> dtoLista, Integer isBloq);
	/**
	 * Takes one CuposDTO plus a group number, with the same Integer isBloq flag as
	 * bloqDesbloqCupos.
	 */
	public RespuestaGenerica bloqDesbloqGruposCupos(CuposDTO dto, Integer numGrupo, Integer isBloq);
	public RespuestaGenerica actualizarAgendaServicio(CuposDTO dto);
	
}
