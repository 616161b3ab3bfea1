/*
 * Declares lookups and create, update, delete and activate operations on rooms, each returning a
 * RespuestaGenerica. Only id lookup, save and update declare the reflection checked exceptions.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CamaDTO;
import com.talvemex.his.mdb.dto.adm.HabitacionDTO;

import java.lang.reflect.InvocationTargetException;

public interface HabitacionService {

	RespuestaGenerica obtenerHabitacionId (Integer idHabitacion) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica obtenerHabitacionActivas (Integer idAreaTrabajo);
	/**
	 * Takes a CamaDTO although the parameter is named idPiso, so callers pass a whole DTO, not an
	 * id.
	 */
	RespuestaGenerica obtenerHabitacionActivasIngreso (CamaDTO idPiso);
	/**
	 * Takes an Integer named idUsr; unlike the active listings above, it is not keyed by an area
	 * or a DTO.
	 */
	RespuestaGenerica obtenerHabitacion (Integer idUsr);
	RespuestaGenerica guardarHabitacion (HabitacionDTO habitacionDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica actualizarHabitacion (HabitacionDTO habitacionDTO) throws IllegalAccessException, InvocationTargetException;
	RespuestaGenerica eliminarHabitacion (HabitacionDTO habitacionDTO);
	RespuestaGenerica activarHabitacion (HabitacionDTO habitacionDTO);
	RespuestaGenerica obtenCatHabitacion ();
}
