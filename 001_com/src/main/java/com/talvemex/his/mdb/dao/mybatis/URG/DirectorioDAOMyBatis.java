package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.Core.dto.DirecctorioDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 
 *Esta dao es para el procedimiento del directorio del departamento de urgencias.
 * Ejecuta tal cual la sentencia SQL recibida.
 *
 */

public interface DirectorioDAOMyBatis {
	
	@Select ("${QRY}")
    List<DirecctorioDTO> obtenerListDirectorio (String qry);
	
	@Select ("${QRY}") 
    List<Map> obtenerListMap (String qry);
	
	@Select ("${QRY}")
	Integer obtenerId (String qry);

	@Insert ("${QRY}")
	Integer guardar (String qry);
	
	@Update ("${QRY}")
	Integer actualizar (String qry);
	
	@Delete ("${QRY}")
	Integer eliminar (String qry); 
}
