/*
 * Runs caller-built SQL: each method substitutes the whole query string verbatim and maps rows to
 * BuscadorProcedimientosDTO.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.dto.BuscadorProcedimientosDTO;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface BuscadorProcedimientosMybatis {
	
	@Select("${query}")
	List<BuscadorProcedimientosDTO> obtenerCatCie9(String query);
	@Select("${query}")
	List<BuscadorProcedimientosDTO> obtenerCatCie9_2(String query);
}
