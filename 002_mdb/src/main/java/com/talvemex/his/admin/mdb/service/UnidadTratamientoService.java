/*
 * Declares the UnidadTratamiento service: lookups by id, activo value and hospital, save, update,
 * delete, activate, and three more hospital listings, one of them without arguments.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import java.lang.reflect.InvocationTargetException;

public interface UnidadTratamientoService {

	public RespuestaGenerica obtenerUnidadTratamientoId(Integer idUnidadTratamiento) throws IllegalAccessException, InvocationTargetException;

	public RespuestaGenerica obtenerUnidadTratamientoActivas(Integer activo);

	public RespuestaGenerica obtenerUnidadTratamiento(Integer idHosp);

	/**
	 * Save and update declare reflection exceptions; their parameters are named for UnidadMedica
	 * but are UnidadTratamientoDTO.
	 */
	public RespuestaGenerica guardarUnidadTratamiento(UnidadTratamientoDTO unidadMedicaDTO) throws IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica actualizarUnidadTratamiento(UnidadTratamientoDTO actualizarmedicaDTO) throws IllegalAccessException, InvocationTargetException;

	public RespuestaGenerica eliminarUnidadTratamiento(UnidadTratamientoDTO eliminarmedicaDTO);

	public RespuestaGenerica activarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO);

	 public RespuestaGenerica obtenerUnidadesTratamientoHospital(Integer hospitalId);
	 
	 public RespuestaGenerica obtenerUnidadesTratamientoHospitalCex(Integer hospitalId);

	/**
	 * Takes no hospital id, unlike the two listings above it.
	 */
	public RespuestaGenerica obtenerUnidadesTratamientoUrgenciasHospitalActivo();
}
