/*
 * Holds the operations shared by PceService and PcePersonalizacionService. Both interfaces inherit
 * these three methods.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

public interface PceServiceGeneric {
    RespuestaGenerica listarPce(Integer idEmpleado);

    RespuestaGenerica listarParametrizacionNoc(Map<String, Integer> data);

    RespuestaGenerica listarParametrizacionNic(Map<String, Integer> data);
}
