/*
 * Declares nine operations returning RespuestaGenerica, none with checked exceptions. Two queries
 * take a PacEventoPrestacionDTO, four lookups take a NomProductoPrestacionDTO and one takes
 * nothing. The two write calls take a list or a single PacEventoPrestacionDTO.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface PacEventoPrestacionService {

	RespuestaGenerica obtenerEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacionDTO);

	RespuestaGenerica obtenerEventoPrestacionbyFechas(PacEventoPrestacionDTO pacEventoPrestacionDTO);

	RespuestaGenerica obtenerProductoPrestacion1(NomProductoPrestacionDTO nomProductoPrestacionDTO);

	RespuestaGenerica obtenerProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO);

	RespuestaGenerica obtenerCatMotivoAnulacionPrest();

	RespuestaGenerica obtenMMDescripcion(NomProductoPrestacionDTO nomProductoPrestacionDTO);

	RespuestaGenerica obtenPPDescripcion(NomProductoPrestacionDTO nomProductoPrestacionDTO);

	/**
	 * Takes a List, so several entries travel in one call, while the method below takes only one
	 * DTO.
	 */
	RespuestaGenerica guardarEventoPrestacion(List<PacEventoPrestacionDTO> pacEventoPrestacionDTO);

	RespuestaGenerica eliminarOModificarEventoPrestacion(
			PacEventoPrestacionDTO pacEventoPrestacionDTO);

}
