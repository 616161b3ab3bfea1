/*
 * Declares two operations keyed by hospital id: one returns a sequence String and the other an
 * Integer, neither wrapped in RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

public interface FoliadorService {
	String  obtenSecuencia (Integer idHospital, Integer idTipoFoliador);
	Integer guardarFoliadores(Integer idHospital);
	
}
