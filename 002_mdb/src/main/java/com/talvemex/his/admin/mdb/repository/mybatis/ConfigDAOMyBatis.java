/*
 * MyBatis mapper that reads one configuration row and inserts rows, both through caller-built SQL.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.CoreConfigDTO;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface ConfigDAOMyBatis {

	
	@Select("${QRY}")
	CoreConfigDTO obtenerCoreConfig(String qry);
	
	
	//guardarEntidad
		@Insert("${QRY}")
		Integer guardarEntidad (String qry);
}
