/*
 * Returns the rows of one event as column-keyed maps.
 */
package com.talvemex.his.mdb.ECE.dao;

import java.util.List;
import java.util.Map;

public interface FormNotaIngresoHospitalizacionDAO {
	public List<Map<String, Object>> obtenerEventoNE(int idEvento);
}
