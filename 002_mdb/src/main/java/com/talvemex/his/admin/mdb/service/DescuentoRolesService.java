/*
 * Declares table, lookup and create/update/delete operations on DescuentoRolesDTO, each returning
 * a RespuestaGenerica. Save, update and id lookup declare the reflection checked exceptions;
 * delete and the listings do not.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.DescuentoRolesDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface DescuentoRolesService {
	
	RespuestaGenerica otenTablaDescuentoRoles (DescuentoRolesDTO descuentoRolesDTO);
	RespuestaGenerica guardarDescuentoRoles (DescuentoRolesDTO descuentoRolesDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica actualizarDescuentoRoles (DescuentoRolesDTO descuentoRolesDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica obtenerDescuentoRolesId (Integer id) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica eliminarDescuentoRoles (DescuentoRolesDTO descuentoRolesDTO);
	/**
	 * Takes no arguments, unlike the table query above, which receives a DTO.
	 */
	RespuestaGenerica obtenerDescuentos ();

}
