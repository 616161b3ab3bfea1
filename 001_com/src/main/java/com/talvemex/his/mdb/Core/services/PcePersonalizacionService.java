/*
 * Extends PceServiceGeneric with personalised care-plan operations. Most inputs are untyped maps,
 * whose keys the interface does not define.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

public interface PcePersonalizacionService extends PceServiceGeneric {

    RespuestaGenerica listarPcePersonalizado(Integer idEmpleado);

    /**
     * The map values are Long here but String in PceService. Both signatures erase to the same
     * method, so no single class can implement both interfaces.
     */
    RespuestaGenerica guardaNuevoPse(Map<String, Long> data);

    RespuestaGenerica interrumpirActionPce(Map<String, Integer> data);

    /**
     * Takes a bare Integer, while PceService's method of the same name takes a Map.
     */
    RespuestaGenerica listarParametrizacion(Integer idPseCat);

    RespuestaGenerica borrarActionPce(Map<String, Integer> data);

    RespuestaGenerica guardaActionParametrizacion(Map<String, Object> data);

    RespuestaGenerica cargaCatalogoNanda(Map<String, String> data);

    RespuestaGenerica cargaCatalogoNoc(Map<String, String> data);

    RespuestaGenerica cargaCatalogoNic(Map<String, String> data);


}
