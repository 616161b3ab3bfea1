/*
 * Declares three read operations: listing by idLSE, and listing the Noc and Nic parametrizations
 * from integer-valued maps.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

public interface PceServiceGeneric {

	RespuestaGenerica listarPce(Integer idLSE);

	RespuestaGenerica listarParametrizacionNoc(Map<String, Integer> req);

	RespuestaGenerica listarParametrizacionNic(Map<String, Integer> req);

}
