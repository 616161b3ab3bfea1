/*
 * Declares the operations on ConsDTO records, each returning its outcome inside a
 * RespuestaGenerica. Callers pass either a whole ConsDTO or a single Integer id.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ConsDTO;

import java.lang.reflect.InvocationTargetException;

public interface ConsService {
	/**
	 * Lookup by id, save and update declare IllegalAccessException and InvocationTargetException,
	 * so a caller of any of the three must catch or rethrow both checked exceptions.
	 */
	RespuestaGenerica obtenerConsId (Integer idCons) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica obtenerConsActivas (Integer HospitalId);
	RespuestaGenerica obtenerCons (ConsDTO ConsDTO);
	RespuestaGenerica guardarCons (ConsDTO ConsDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica actualizarCons (ConsDTO ConsDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica eliminarCons (ConsDTO ConsDTO);
	RespuestaGenerica activarCons (ConsDTO ConsDTO);
	RespuestaGenerica obtenerConsultorioIdEst(ConsDTO ConsDTO);
}
