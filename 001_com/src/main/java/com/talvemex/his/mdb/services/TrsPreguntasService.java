/*
 * Declares four operations on TrsPreguntasDTO that return RespuestaGenerica. Guardar and
 * actualizar declare the reflection exceptions.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsPreguntasDTO;

import java.lang.reflect.InvocationTargetException;

public interface TrsPreguntasService {

	RespuestaGenerica guardarTrsPreguntas(TrsPreguntasDTO trsPreguntasDTO)
			throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica actualizarTrsPreguntas(TrsPreguntasDTO trsPreguntasDTO)
			throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarTrsPreguntas(TrsPreguntasDTO trsPreguntasDTO);

	/**
	 * Shares its name with the query in TrsGrupoPreguntasService but takes a TrsPreguntasDTO, so
	 * the two are not interchangeable.
	 */
	RespuestaGenerica obtenTrsGrupoPreguntas(TrsPreguntasDTO trsPreguntasDTO);

}
