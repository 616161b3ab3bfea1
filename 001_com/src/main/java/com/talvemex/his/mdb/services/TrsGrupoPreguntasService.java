/*
 * Declares four operations that all take a TrsGrupoPreguntasDTO and return RespuestaGenerica. Only
 * guardar and actualizar declare IllegalAccessException and InvocationTargetException, so those
 * calls need handling by callers.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;

import java.lang.reflect.InvocationTargetException;

public interface TrsGrupoPreguntasService {

	RespuestaGenerica guardarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO)
			throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica actualizarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO)
			throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO);

	/**
	 * The only non-write call here, yet it still takes the full DTO as input.
	 */
	RespuestaGenerica obtenTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO);

}
