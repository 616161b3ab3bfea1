/*
 * Declares the unidad de tratamiento contract: lookups by id and by active state, save and update
 * from a UnidadTratamientoDTO, eliminar and activar calls, and three listings: per hospital, for
 * cex and for active urgencias units. Each returns RespuestaGenerica, and the id lookup, save and
 * update also throw checked reflection exceptions.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import java.lang.reflect.InvocationTargetException;

public interface UnidadTratamientoService {

	public RespuestaGenerica obtenerUnidadTratamientoId(Integer unidadTratamientoId) throws IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica obtenerUnidadTratamientoActivas(Integer unidadTratamientoId);
	
	public RespuestaGenerica obtenerUnidadTratamiento(Integer unidadTratamientoId);
	
	public RespuestaGenerica guardarUnidadTratamiento(UnidadTratamientoDTO unidadTratamiento) throws  IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica actualizarUnidadTratamiento(UnidadTratamientoDTO unidadTratamiento ) throws  IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica eliminarUnidadTratamiento(UnidadTratamientoDTO unidadTratamiento );
	
	public RespuestaGenerica activarUnidadTratamiento(UnidadTratamientoDTO unidadTratamiento);
	
	public RespuestaGenerica obtenerUnidadesTratamientoHospital(Integer hospitalId );
	
	/**
	 * Unlike the other lookups this one takes no argument, so any narrowing is left to the
	 * implementation.
	 */
	public RespuestaGenerica obtenerUnidadesTratamientoUrgenciasHospitalActivo();
	
	public RespuestaGenerica obtenerUnidadesTratamientoHospitalCex(Integer unidadTratamientoId);

}
