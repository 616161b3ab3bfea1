/*
 * Looks up one patient as a raw map, by id or CURP.
 */
package com.talvemex.his.mdb.intercambio.dao;

import java.util.Map;

public interface PacienteIntercambioDAO {
	
	public Map obtenerPacienteById(int id);
	
	public Map obtenerPacienteByCurp(String curp);
	
}
