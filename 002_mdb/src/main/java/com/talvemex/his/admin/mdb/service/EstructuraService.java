/*
 * Declares operations for buildings, floors, nursing units and cost centers, each returning a
 * RespuestaGenerica. Building reads take a hospital id, while floor and nursing-unit reads take
 * DTOs. Only the building and floor id lookups, saves and updates declare reflection checked
 * exceptions.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.EdificioDTO;
import com.talvemex.his.mdb.dto.adm.PisoDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import java.lang.reflect.InvocationTargetException;

public interface EstructuraService {
	
	RespuestaGenerica obtenerEdificioId(Integer id) throws IllegalAccessException, InvocationTargetException;

	/**
	 * The active and full building lists both take only a hospital id, so they differ only in the
	 * filtering the implementation applies.
	 */
	RespuestaGenerica obtenerEdificiosActivos(Integer idHospital);

	RespuestaGenerica obtenerEdificios( Integer idHospital);

	RespuestaGenerica guardarEdificio(EdificioDTO edificioDTO) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica actualizarEdificio(EdificioDTO edificioDTO) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarEdificio(EdificioDTO edificioDTO);

	RespuestaGenerica activarEdificio(EdificioDTO edificioDTO);
	
	RespuestaGenerica obtenerPisoId(Integer id) throws IllegalAccessException, InvocationTargetException;
	
	RespuestaGenerica obtenerPisosActivos(PisoDTO pisoDTO);
	
	RespuestaGenerica obtenerPisos(PisoDTO pisoDTO);
	
	RespuestaGenerica actualizarPiso(PisoDTO pisoDTO) throws IllegalAccessException, InvocationTargetException;
	
	RespuestaGenerica guardarPiso(PisoDTO pisoDTO) throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica eliminarPiso(PisoDTO pisoDTO);

	RespuestaGenerica activarPiso(PisoDTO pisoDTO);
	
	/**
	 * This method, the active variant below and the cost-center listing take no arguments, so
	 * their results cannot be narrowed by caller input.
	 */
	RespuestaGenerica listaUnidadEnfermerias();
	
	RespuestaGenerica listaUnidadEnfermeriasActivas();
	
	/**
	 * Takes a UnidadMedicaDTO rather than a bare id; the parameter name suggests an id, but the
	 * whole DTO is passed.
	 */
	RespuestaGenerica listaUnidadEnfermeriasByUnidadMedicaID(UnidadMedicaDTO unidadMedicaId);
	
	RespuestaGenerica obtenUnidadEnfermeriaById(UnidadEnfermeriaDTO unidadMedicaDTO);
	
	RespuestaGenerica altaUnidadEnfermeria(UnidadEnfermeriaDTO unidadEnfermeriaDTO);

	RespuestaGenerica cambioUnidadEnfermeria(UnidadEnfermeriaDTO unidadEnfermeriaDTO);

	RespuestaGenerica cambiaEstatusUnidadEnfermeria(UnidadEnfermeriaDTO unidadMedicaDTO);
	
	RespuestaGenerica listaUnidadEnfermeriaByhospitalId(UnidadEnfermeriaDTO unidadMedicaDTO);
	
	RespuestaGenerica listaCentrosCostoActivos();

	
}
