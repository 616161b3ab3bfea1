/*
 * Declares four operations returning RespuestaGenerica. Three take a NomCatMonedasDTO, and
 * obtenMonedas takes no argument. It is the only method declaring IllegalAccessException and
 * InvocationTargetException, so its callers must handle them.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.NomCatMonedasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

public interface ParametrizacionMonedasService {

	RespuestaGenerica obtenMonedas() throws IllegalAccessException, InvocationTargetException;

	RespuestaGenerica guardarTipoMonedas(NomCatMonedasDTO nomCatMonedasDTO);

	RespuestaGenerica eliminarTipoMonedas(NomCatMonedasDTO nomCatMonedasDTO);

	RespuestaGenerica actualizarTipoMonedas(NomCatMonedasDTO nomCatMonedasDTO);

}
