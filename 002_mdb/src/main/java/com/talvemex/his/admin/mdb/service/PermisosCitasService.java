/*
 * Declares appointment-permission operations: a parameterless list, then save, delete, fetch,
 * fetch by id and modify, each taking PermisosCitasDTO. Only the save declares checked reflection
 * exceptions.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.PermisosCitasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface PermisosCitasService {

	RespuestaGenerica listarPermisosByProf();

	RespuestaGenerica guardarPermisosCitas(PermisosCitasDTO permisoCita)throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarPermisosCitas(PermisosCitasDTO permisoCita);

	/**
	 * Both fetches take the whole DTO; they differ only in name.
	 */
	RespuestaGenerica obtenerPermisoCita(PermisosCitasDTO permisoCita);

	RespuestaGenerica obtenerPermisosCitasByidpermisoscitas(PermisosCitasDTO permisoCita);

	RespuestaGenerica modificarPermisosCitas(PermisosCitasDTO permisoCita);


}
