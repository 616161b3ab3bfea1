/*
 * Declares the TrsGrupoPreguntas service: save, update, delete and query, each taking a
 * TrsGrupoPreguntasDTO and returning a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;

import java.lang.reflect.InvocationTargetException;

public interface TrsGrupoPreguntasService {

	public RespuestaGenerica guardarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO)  throws IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica actualizarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO) throws IllegalAccessException, InvocationTargetException;
	
	/**
	 * Delete and query declare no checked exceptions, unlike save and update, which declare the
	 * reflection ones.
	 */
	public RespuestaGenerica eliminarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO);
	
	public RespuestaGenerica obtenTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO);

}
