/*
 * Declares reads of visit types and instructions, plus linking, fetching, deleting and describing
 * instruction–visit records. Every method returns a RespuestaGenerica wrapper rather than a typed
 * result.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.InstruccionVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface InstrucionVistaService {

	RespuestaGenerica obtenertipovisita();

	RespuestaGenerica obtenerinstruccion();

	/**
	 * Takes two bare ids rather than a DTO. It and obtenerinstruccionvissitaid declare checked
	 * reflection exceptions that callers must catch or rethrow.
	 */
	RespuestaGenerica guardarinstruccionvisita(Integer idinstruccion, Integer idtipovisita) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica obtenerinstruccionvissitaid(Integer idinstruccionvisita) throws IllegalAccessException, InvocationTargetException;

	/**
	 * The delete and the description lookup below both receive a full InstruccionVisitaDTO, not an
	 * id.
	 */
	RespuestaGenerica eliminarinstruccionvisita(InstruccionVisitaDTO req);

	RespuestaGenerica obtenerdescripcionportipoconsulta(InstruccionVisitaDTO req);

}
