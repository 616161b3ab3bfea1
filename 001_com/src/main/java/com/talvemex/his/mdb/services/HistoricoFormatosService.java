/*
 * Declares two queries that take a Map<String, Object> rather than a typed DTO and return
 * RespuestaGenerica, so the keys each one reads are set only by its implementation.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

public interface HistoricoFormatosService {

	RespuestaGenerica obtenerListaNotasEvolucionSRV(Map<String, Object> fil);

	RespuestaGenerica obtenerListaHojasIngresoSRV(Map<String, Object> fil);

}
