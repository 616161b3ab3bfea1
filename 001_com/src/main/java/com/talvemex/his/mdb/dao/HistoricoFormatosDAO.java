/*
 * Reads format history from a map of criteria: evolution notes as an untyped List, and admission
 * sheets as rows of column-to-value maps.
 */
package com.talvemex.his.mdb.dao;

import java.util.List;
import java.util.Map;

public interface HistoricoFormatosDAO {
	
	
	public List obtenerListaNotasEvolucionDAO(Map<String, Object> mapa);
	
	
	public List<Map<String, Object>> obtenerListaHojasIngresoDAO(Map<String, Object> mapa);
	 
	
}
