/*
 * Declares the service counterparts of the DAO lookups, each returning its result wrapped in
 * RespuestaGenerica.
 */
package com.talvemex.his.mdb.FRAVL.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.sql.Timestamp;

public interface RavlService {
	
	public RespuestaGenerica listarHistorico(Integer idPaciente, Timestamp fecha1, Timestamp fecha2);
	public RespuestaGenerica listarHistoricoFull(Integer idPaciente);
}
