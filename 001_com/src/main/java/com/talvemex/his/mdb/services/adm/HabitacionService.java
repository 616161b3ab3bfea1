/*
 * Declares reads, saves, updates, deletes and activations of HabitacionDTO records, plus a room
 * catalog read. Every method returns RespuestaGenerica, and the id lookup, save and update declare
 * checked reflection exceptions.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CamaDTO;
import com.talvemex.his.mdb.dto.adm.HabitacionDTO;

import java.lang.reflect.InvocationTargetException;

public interface HabitacionService {

	public RespuestaGenerica obtenerHabitacionId(Integer id) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica obtenerHabitacionActivas(Integer id);
	/**
	 * Takes a CamaDTO rather than an Integer id or a HabitacionDTO, as the other room queries do.
	 */
	public RespuestaGenerica obtenerHabitacionActivasIngreso(CamaDTO dto);
	public RespuestaGenerica obtenerHabitacion(Integer id);	
	public RespuestaGenerica guardarHabitacion(HabitacionDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica actualizarHabitacion(HabitacionDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica eliminarHabitacion(HabitacionDTO dto);
	public RespuestaGenerica activarHabitacion(HabitacionDTO dto);
	/**
	 * Takes no arguments.
	 */
	public RespuestaGenerica obtenCatHabitacion();
}
