/*
 * Declares six operations around DescuentoRolesDTO, each returning a RespuestaGenerica. Three of
 * them (guardar, actualizar and obtenerDescuentoRolesId) declare IllegalAccessException and
 * InvocationTargetException, so their callers must catch or rethrow both.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.DescuentoRolesDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface DescuentoRolesService {

	RespuestaGenerica otenTablaDescuentoRoles(DescuentoRolesDTO descuentoRolesDTO);

	RespuestaGenerica guardarDescuentoRoles(DescuentoRolesDTO descuentoRolesDTO)
			throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica actualizarDescuentoRoles(DescuentoRolesDTO descuentoRolesDTO)
			throws IllegalAccessException, InvocationTargetException;

	/**
	 * The only method here keyed by a bare Integer instead of the DTO.
	 */
	RespuestaGenerica obtenerDescuentoRolesId(Integer id) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarDescuentoRoles(DescuentoRolesDTO rolesDTO);

	RespuestaGenerica obtenerDescuentos();

}
