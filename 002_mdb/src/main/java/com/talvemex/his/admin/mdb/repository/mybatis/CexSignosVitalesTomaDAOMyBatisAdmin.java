/*
 * MyBatis mapper that lists and inserts vital-sign readings using caller-built SQL.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.BQR.dto.CexSvTomaDTO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface CexSignosVitalesTomaDAOMyBatisAdmin {


	@Select("${QRY}")
	List<CexSignosVitalesTomaDTO> obtenerListCexSIgnosVitalesToma (String qry);
	
	/**
	 * The SQL text can bind #{cexSvToma.field}; the count of inserted rows is returned.
	 */
	@Insert("${QRY}")
	Integer guardarEntidad(@Param("QRY") String qry, @Param("cexSvToma") CexSvTomaDTO cexSvToma);

	
}
