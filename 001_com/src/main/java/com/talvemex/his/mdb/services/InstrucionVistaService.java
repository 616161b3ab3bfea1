/*
 * Declares five operations returning RespuestaGenerica. Two take no arguments, two take an
 * InstruccionVisitaDTO and one takes a pair of Integers.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.InstruccionVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface InstrucionVistaService {

	RespuestaGenerica obtenertipovisita();


	RespuestaGenerica obtenerinstruccion();


	/**
	 * Unlike the other write calls, receives two separate Integer values instead of a DTO. It is
	 * the only method here declaring IllegalAccessException and InvocationTargetException, which
	 * callers must handle.
	 */
	RespuestaGenerica guardarinstruccionvisita(Integer idtipovisita, Integer idinstruccionvisita)
			throws IllegalAccessException, InvocationTargetException;


	RespuestaGenerica eliminarinstruccionvisita(InstruccionVisitaDTO instruccionVisitaDTO);


	RespuestaGenerica obtenerdescripcionportipoconsulta(InstruccionVisitaDTO instruccionVisitaDTO);

}
