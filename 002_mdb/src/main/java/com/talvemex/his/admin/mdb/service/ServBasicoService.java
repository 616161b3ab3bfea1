/*
 * Declares the ServBasico service: lookups by id, by an activo value or by hospital, plus save,
 * update and delete, each returning a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;

import java.lang.reflect.InvocationTargetException;

public interface ServBasicoService {

	public RespuestaGenerica obtenerServBasicosId(Integer idServBasico) throws IllegalAccessException, InvocationTargetException;

	/**
	 * Both list lookups take an Integer named activo, not a record id.
	 */
	public RespuestaGenerica obtenerServBasicaActivas(Integer activo);

	public RespuestaGenerica obtenerServBasico(Integer activo);

	/**
	 * The hospital lookup takes the whole HospitalDTO rather than a bare id.
	 */
	public RespuestaGenerica obtenerServiciosBasicosHospital(HospitalDTO hospitalDTO);

	public RespuestaGenerica guardarServBasico(ServBasicoDTO servBasicoDTO) throws IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica actualizarServBasico(ServBasicoDTO actualizarservBasicoDTO) throws IllegalAccessException, InvocationTargetException;

	public RespuestaGenerica eliminarServBasico(ServBasicoDTO eliminarservBasicoDTO);

}
