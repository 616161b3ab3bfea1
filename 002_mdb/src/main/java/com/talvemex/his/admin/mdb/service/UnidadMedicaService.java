/*
 * Declares the UnidadMedica service: lookups by id, by activo value and by hospital, save, update,
 * delete, activate, and a hospital listing that takes a HospitalDTO.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import java.lang.reflect.InvocationTargetException;

public interface UnidadMedicaService {

	public RespuestaGenerica obtenerUnidadMedicaId(Integer idUnidadMedica) throws IllegalAccessException, InvocationTargetException;

	public RespuestaGenerica obtenerUnidadMedicaActivas(Integer activo);

	public RespuestaGenerica obtenerUnidadMedica(Integer execHospIdH);

	/**
	 * Save and update declare reflection exceptions; delete and activate take the whole DTO and
	 * declare none.
	 */
	public RespuestaGenerica guardarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO) throws IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica actualizarUnidadMedica(UnidadMedicaDTO actualizarmedicaDTO) throws IllegalAccessException, InvocationTargetException;

	public RespuestaGenerica eliminarUnidadMedica(UnidadMedicaDTO eliminarmedicaDTO);

	public RespuestaGenerica activarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO);

	/**
	 * Takes a HospitalDTO despite the parameter name idHospital.
	 */
	public RespuestaGenerica listaUnidadesMedicasByHospitalID(HospitalDTO idHospital);
}
