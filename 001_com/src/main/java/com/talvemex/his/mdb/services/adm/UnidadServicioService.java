/*
 * Declares the unidad de servicio contract, parallel to the unidad médica one: three lookups
 * taking an Integer, save and update from a UnidadServicioDTO, eliminar and activar calls, and a
 * per-hospital listing. Results come back as RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.UnidadServicioDTO;

import java.lang.reflect.InvocationTargetException;

public interface UnidadServicioService {

	public RespuestaGenerica obtenerUnidadServicioId(Integer hospitalId) throws IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica obtenerUnidadServicioActivas(Integer hospitalId);
	
	public RespuestaGenerica obtenerUnidadServicio(Integer hospitalId);
	
	/**
	 * Only the id lookup, save and update declare IllegalAccessException and
	 * InvocationTargetException, so callers of these must handle both checked exceptions.
	 */
	public RespuestaGenerica guardarUnidadServicio(UnidadServicioDTO unidadMedica) throws  IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica actualizarUnidadServicio(UnidadServicioDTO unidadMedica ) throws  IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica eliminarUnidadServicio(UnidadServicioDTO unidadMedica );
	
	public RespuestaGenerica activarUnidadServicio(UnidadServicioDTO unidadMedica);
	
	public RespuestaGenerica obtenerUnidadesServicioHospital(Integer unidadServicioId);

}
