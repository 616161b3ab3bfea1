/*
 * Declares the turnos operations: an unfiltered listing, a listing by TurnosDTO, and an action
 * call, all returning RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TurnosDTO;

public interface TurnosService {
	
	public RespuestaGenerica lisitarturnos();

	public RespuestaGenerica lisitarTurnosPorHsp(TurnosDTO reqObj);
	public RespuestaGenerica accionesTurnos(TurnosDTO reqObj);
	
	
}
