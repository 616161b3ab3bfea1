package com.talvemex.his.admin.mdb.service;

/**
 * Declares no methods, so implementing it imposes no obligations.
 */
public interface RespuestaInterconsultaService {
}
