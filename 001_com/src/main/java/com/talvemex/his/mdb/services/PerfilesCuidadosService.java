/*
 * Declares six operations that all take a PerfilesCuidadosDTO and return RespuestaGenerica, so one
 * DTO type carries the input for every call. None declares a checked exception.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.PerfilesCuidadosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PerfilesCuidadosService {

	RespuestaGenerica guardarPerfilesCuidados(PerfilesCuidadosDTO perfilesCuidadosDTO);

	/**
	 * Has the same signature as guardarPerfilesCuidados, so only the method name tells the two
	 * apart.
	 */
	RespuestaGenerica guardarCuidadosPerfil(PerfilesCuidadosDTO perfilesCuidadosDTO);

	RespuestaGenerica eliminarCuidadosDetalle(PerfilesCuidadosDTO perfilesCuidadosDTO);

	RespuestaGenerica obtenerPerfiles(PerfilesCuidadosDTO perfilesCuidadosDTO);

	RespuestaGenerica obtenerPerfilesCuidadosDetalle(PerfilesCuidadosDTO perfilesCuidadosDTO);

	RespuestaGenerica editarNombrePerfil(PerfilesCuidadosDTO perfilesCuidadosDTO);

}
