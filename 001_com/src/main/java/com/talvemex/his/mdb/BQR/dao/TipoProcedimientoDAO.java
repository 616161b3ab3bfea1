/*
 * Declares one no-argument query, listarMedicamentos, which returns a list of Integer.
 */
package com.talvemex.his.mdb.BQR.dao;

import java.util.List;

public interface  TipoProcedimientoDAO {
	
	public List<Integer> listarMedicamentos();
	
	}
