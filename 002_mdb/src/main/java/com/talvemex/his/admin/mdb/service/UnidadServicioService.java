/*
 * Declares the UnidadServicio service: lookups by id, activo value or hospital, save, update,
 * delete and activate, each returning a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.UnidadServicioDTO;

import java.lang.reflect.InvocationTargetException;

public interface UnidadServicioService {

	/**
	 * The id parameter is named catServEspId, the same name ServEspecialidadService uses.
	 */
	public RespuestaGenerica obtenerUnidadServicioId(Integer catServEspId) throws IllegalAccessException, InvocationTargetException;

	public RespuestaGenerica obtenerUnidadServicioActivas(Integer activo);

	public RespuestaGenerica obtenerUnidadServicio(Integer idHosp);

	public RespuestaGenerica guardarUnidadServicio(UnidadServicioDTO unidadServicio) throws IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica actualizarUnidadServicio(UnidadServicioDTO actualizarservicio) throws IllegalAccessException, InvocationTargetException;

	public RespuestaGenerica eliminarUnidadServicio(UnidadServicioDTO eliminarservicio);

	public RespuestaGenerica activarUnidadServicio(UnidadServicioDTO unidadservicioDTO);


	 /**
	  * Both obtenerUnidadServicio and this method take an Integer hospital id; they are separate
	  * entry points.
	  */
	 public RespuestaGenerica obtenerUnidadesServicioHospital(Integer hospitalId);
}
