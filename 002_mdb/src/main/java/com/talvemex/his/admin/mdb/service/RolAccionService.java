/*
 * Declares the role-action service: fetch by integer id, delete and save, each answered with a
 * RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.RolAccionDTO;

import java.lang.reflect.InvocationTargetException;

public interface RolAccionService {

	/**
	 * Fetch and save declare reflection exceptions that callers must catch or rethrow; delete
	 * declares none.
	 */
	public RespuestaGenerica obtenerRolXAccionId(Integer idRolXAccion) throws IllegalAccessException, InvocationTargetException;

	public RespuestaGenerica eliminarRolAccion(RolAccionDTO rolAccionDTO);

    public RespuestaGenerica guardarRolAccion(RolAccionDTO rolAccionDTO) throws IllegalAccessException, InvocationTargetException;

}
