/*
 * Extends PceServiceGeneric with care-plan creation, update, deletion and parameterisation. Most
 * inputs arrive as maps whose keys and value types are set by callers and implementations, not by
 * this interface.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

public interface PceService extends  PceServiceGeneric{
    RespuestaGenerica guardaNuevoPse( Map<String, String> data);
    /**
     * The only method here that deletes by a single Integer rather than by a map.
     */
    RespuestaGenerica borrarPse( Integer std_id);
    RespuestaGenerica actualizarPse(Map<String, String> data);
    RespuestaGenerica listarParametrizacion(Map<String, Integer> data);
    RespuestaGenerica guardarParametrizacion(Map<String, Object> data);
    /**
     * Saving and deleting each take their own map type: Object values for saves and Integer values
     * for deletes.
     */
    RespuestaGenerica borrarNanda(Map<String, Integer> data);
    RespuestaGenerica guardarParametrizacionNoc(Map<String, Object> data);
    RespuestaGenerica borrarNoc(Map<String, Integer> data);
    RespuestaGenerica guardarParametrizacionNic(Map<String, Object> data);
    RespuestaGenerica borrarNic(Map<String, Integer> data);

    /**
     * These three catalogue loaders have the same signatures as those in
     * PcePersonalizacionService.
     */
    RespuestaGenerica cargaCatalogoNanda(Map<String, String> data);
    RespuestaGenerica cargaCatalogoNoc(Map<String, String> data);
    RespuestaGenerica cargaCatalogoNic(Map<String, String> data);

}
