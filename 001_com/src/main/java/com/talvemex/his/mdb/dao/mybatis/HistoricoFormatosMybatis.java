/*
 * Runs caller-built SELECT text verbatim through MyBatis and returns every row as a Map keyed by
 * column label.
 */
package com.talvemex.his.mdb.dao.mybatis;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Select;

public interface HistoricoFormatosMybatis {

	@Select("${SQL}")
	public List<Map<String,Object>> obtenerListaNotasEvolucionDAO(String SQL);

	@Select("${SQL}")
	public List<Map<String,Object>> obtenerListaHojasIngresoDAO(String SQL);

}
