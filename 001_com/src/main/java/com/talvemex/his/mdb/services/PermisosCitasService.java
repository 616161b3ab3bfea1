/*
 * Declares eight operations returning RespuestaGenerica. Five take a PermisosCitasDTO, one takes
 * an Integer, one takes nothing, and guardarPermisosCitas takes seven Integers.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.PermisosCitasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface PermisosCitasService {

	RespuestaGenerica listarPermisosByProf();

	/**
	 * Takes seven positional Integer values instead of a DTO, so argument order must match the
	 * declaration. Being boxed, any of them may arrive null. It is the only method declaring the
	 * reflection exceptions.
	 */
	RespuestaGenerica guardarPermisosCitas(Integer idrolEdit, Integer idambitoEdit,
			Integer identidadEdit, Integer colectivoEdit, Integer asientoEdit,
			Integer tipobloqueEdit, Integer pacienteEdit)
			throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarPermisosCitas(PermisosCitasDTO permisosCitasDTO);

	RespuestaGenerica obtenerPermisoCita(Integer archivo);

	RespuestaGenerica obtenerPermisosCitasByidpermisoscitas(PermisosCitasDTO permisosCitasDTO);

	RespuestaGenerica modificarPermisosCitas(PermisosCitasDTO permisosCitasDTO);

	RespuestaGenerica activarpermisocita(PermisosCitasDTO permisosCitasDTO);

	RespuestaGenerica desactivarpermisocita(PermisosCitasDTO permisosCitasDTO);

}
