package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.NomCatMonedasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

/**
 * The Interface ParametrizacionMonedasService.
 */
public interface ParametrizacionMonedasService {

	/**
	 * Obten monedas.
	 *
	 * @return the respuesta generica
	 * @throws IllegalAccessException    the illegal access exception
	 * @throws InvocationTargetException the invocation target exception
	 */
	RespuestaGenerica obtenMonedas() throws IllegalAccessException, InvocationTargetException;
	
	/**
	 * Guardar tipo monedas.
	 *
	 * @param tipoMoneda the tipo moneda
	 * @return the respuesta generica
	 */
	RespuestaGenerica guardarTipoMonedas(NomCatMonedasDTO tipoMoneda);
	
	/**
	 * Eliminar tipo monedas.
	 *
	 * @param tipoMoneda the tipo moneda
	 * @return the respuesta generica
	 */
	RespuestaGenerica eliminarTipoMonedas(NomCatMonedasDTO tipoMoneda);
	
	/**
	 * Actualizar tipo monedas.
	 *
	 * @param tipoMoneda the tipo moneda
	 * @return the respuesta generica
	 */
	RespuestaGenerica actualizarTipoMonedas(NomCatMonedasDTO tipoMoneda);

}
