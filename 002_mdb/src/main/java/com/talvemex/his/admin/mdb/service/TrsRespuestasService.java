/*
 * Declares the TrsRespuestas service: save, update, delete and query on a TrsRespuestasDTO, each
 * returning a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsRespuestasDTO;

import java.lang.reflect.InvocationTargetException;

public interface TrsRespuestasService {

	public RespuestaGenerica guardarTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO)  throws IllegalAccessException, InvocationTargetException;
	
	/**
	 * Here only saving declares reflection exceptions; update declares none.
	 */
	public RespuestaGenerica actualizarTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO);
	
	public RespuestaGenerica eliminarTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO);
	
	public RespuestaGenerica obtenTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO);

}
