/*
 * Declares operations on buildings, floors, nursing units and cost centers. Buildings and floors
 * get lookups by Integer id, active and full lists, saves, updates, deletes and activations.
 * Nursing units get lists, lookups, creation, changes and status changes through DTOs. Every
 * method returns RespuestaGenerica, and only the building and floor id lookups, saves and updates
 * declare checked reflection exceptions.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.EdificioDTO;
import com.talvemex.his.mdb.dto.adm.PisoDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import java.lang.reflect.InvocationTargetException;

public interface EstructuraService {	
	
	public RespuestaGenerica obtenerEdificioId(Integer id) throws IllegalAccessException, InvocationTargetException;
	/**
	 * Building lists take an Integer id, while the floor lists below take a PisoDTO.
	 */
	public RespuestaGenerica obtenerEdificiosActivos(Integer id);
	public RespuestaGenerica obtenerEdificios(Integer id);		
	public RespuestaGenerica guardarEdificio(EdificioDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica actualizarEdificio(EdificioDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica eliminarEdificio(EdificioDTO dto);
	public RespuestaGenerica activarEdificio(EdificioDTO dto);
	/**
	 * Unlike the floor lists, the single floor lookup takes a bare Integer id.
	 */
	public RespuestaGenerica obtenerPisoId(Integer id) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica obtenerPisosActivos(PisoDTO dto);
	public RespuestaGenerica obtenerPisos(PisoDTO dto);	
	public RespuestaGenerica actualizarPiso(PisoDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica guardarPiso(PisoDTO dto) throws IllegalAccessException, InvocationTargetException;
	public RespuestaGenerica eliminarPiso(PisoDTO dto);
	public RespuestaGenerica activarPiso(PisoDTO dto);
	/**
	 * This and the next declaration take no arguments; the lookup by medical unit takes a
	 * UnidadMedicaDTO.
	 */
	public RespuestaGenerica listaUnidadEnfermerias();
	public RespuestaGenerica listaUnidadEnfermeriasActivas();
	public RespuestaGenerica listaUnidadEnfermeriasByUnidadMedicaID(UnidadMedicaDTO dto);
	public RespuestaGenerica obtenUnidadEnfermeriaById(UnidadEnfermeriaDTO dto);
	/**
	 * Creation, change and status change of a nursing unit all take a UnidadEnfermeriaDTO and
	 * declare no checked exceptions.
	 */
	public RespuestaGenerica altaUnidadEnfermeria(UnidadEnfermeriaDTO dto);
	public RespuestaGenerica cambioUnidadEnfermeria(UnidadEnfermeriaDTO dto);
	public RespuestaGenerica cambiaEstatusUnidadEnfermeria(UnidadEnfermeriaDTO dto);
	public RespuestaGenerica listaUnidadEnfermeriaByhospitalId(UnidadEnfermeriaDTO dto);
	/**
	 * Takes no arguments and, of the methods here, is the only one for cost centers.
	 */
	public RespuestaGenerica listaCentrosCostoActivos();
	
}
