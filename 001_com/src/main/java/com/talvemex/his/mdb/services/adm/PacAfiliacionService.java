/*
 * Declares reads, deletes, saves and updates of PacAfiliacionDTO records, plus a catalog read.
 * Each returns RespuestaGenerica, and the lookup by patient id, the save and the update declare
 * checked reflection exceptions.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;

import java.lang.reflect.InvocationTargetException;

public interface PacAfiliacionService {

	public RespuestaGenerica obtenerAfiliacionXPaciente(Integer id) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica eliminarPacAfiliacion(PacAfiliacionDTO dto);	
	public RespuestaGenerica guardarPacAfiliacion(PacAfiliacionDTO dto)throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica actualizarPacAfiliacion(PacAfiliacionDTO dto) throws IllegalAccessException, InvocationTargetException;
	/**
	 * Takes no arguments and declares no checked exceptions.
	 */
	public RespuestaGenerica obtenerCatTipoDerechoCpl();
	
}
