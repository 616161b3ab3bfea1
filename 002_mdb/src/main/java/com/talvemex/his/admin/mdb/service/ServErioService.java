/*
 * Declares the ServErio service: listing by hospital id, saving, and deleting through borrarErio,
 * all answered with a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ServErioDTO;

import java.lang.reflect.InvocationTargetException;

public interface ServErioService {
	
	public RespuestaGenerica obtenerServicioErio(Integer idHospital);

	/**
	 * Only saving declares the reflection exceptions.
	 */
	public RespuestaGenerica guardarServErio(ServErioDTO servErioDTO)  throws IllegalAccessException, InvocationTargetException;

	public RespuestaGenerica borrarErio(ServErioDTO servErioDTO);
}
