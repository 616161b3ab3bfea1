package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.admin.mdb.RespuestaGenerica;

import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * This interface uses com.talvemex.his.admin.mdb.RespuestaGenerica and takes an untyped map.
 */
public interface ConfigService {
	
	public RespuestaGenerica guardarConfig(@RequestBody Map<String, Object> datos);

	public RespuestaGenerica obtenerConfiguracion(Integer idConfig);
	
}
