/*
 * Declares patient lookup by curp string or by int id, each returning a generic response.
 */
package com.talvemex.his.mdb.intercambio.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PacienteIntercambioService {
	RespuestaGenerica obtenerPacienteByCurp(String curp);
	RespuestaGenerica obtenerPacienteById(int pacienteId);
}
