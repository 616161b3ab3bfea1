package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.CorePautaDTO;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Every method runs the caller's whole SQL string as raw text, so the caller builds each query.
 */
public interface CorePautaDAOMyBatisAdmin {

	@Select("${QRY}")
	CorePautaDTO obtenerCorePauta (String qry);
	
	
	/**
	 * Reads a single integer column from the caller's query.
	 */
	@Select("${QRY}")
	Integer obtenerCorePautaTomaHospitalId (String qry);
	
	
	
	@Update("${QRY}")
	Integer actualizarEntidad(String qry);
	
	@Delete("${QRY}")
	Integer eliminarEntidad (String qry);
}
