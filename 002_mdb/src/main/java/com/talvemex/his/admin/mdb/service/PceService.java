package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

/**
 * Extends the PceServiceGeneric in com.talvemex.his.mdb.Core.services, not the same-named interface in
 * this package.
 */
public interface PceService extends com.talvemex.his.mdb.Core.services.PceServiceGeneric {

	/**
	 * Adds create, update and delete for Pse records (delete by idLSE), and save, delete and
	 * catalog-load operations for the Nanda, Noc and Nic parametrizations. Arguments are untyped
	 * maps or a bare Integer, so these signatures do not fix the expected keys.
	 */
	RespuestaGenerica guardaNuevoPse(Map<String, String> req);

	RespuestaGenerica borrarPse(Integer idLSE);

	RespuestaGenerica actualizarPse(Map<String, String> req);

	RespuestaGenerica listarParametrizacion(Map<String, Integer> req);

	/**
	 * Save methods take Map<String, Object>, while the listing and delete methods take Map<String,
	 * Integer>, so save payloads may carry non-integer values.
	 */
	RespuestaGenerica guardarParametrizacion(Map<String, Object> req);

	RespuestaGenerica borrarNanda(Map<String, Integer> req);

	RespuestaGenerica guardarParametrizacionNoc(Map<String, Object> req);

	RespuestaGenerica borrarNoc(Map<String, Integer> req);

	RespuestaGenerica guardarParametrizacionNic(Map<String, Object> req);

	RespuestaGenerica borrarNic(Map<String, Integer> req);

	/**
	 * Catalog loads take Map<String, String>, the same map type as the Pse create and update
	 * methods.
	 */
	RespuestaGenerica cargaCatalogoNanda(Map<String, String> req);

	RespuestaGenerica cargaCatalogoNoc (Map<String, String> req);

	RespuestaGenerica cargaCatalogoNic (Map<String, String> req);

}
