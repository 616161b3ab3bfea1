package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.Core.dto.FoliadorDTO;
import com.talvemex.his.mdb.dto.NomCatTipoFoliadorDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FoliadorDAOMyBatis {

	/**
	 * Obtiene un foliador
	 * @param qry query a ejecutar
	 * @return FoliadorDTO
	 */
	@Select("${QRY}")
	FoliadorDTO obtenerFoliador(String qry);
	
	/**
	 * Obtiene una lista de tipos de foliador
	 * @param qry query a ejecutar
	 * @return List.<NomCatTipoFoliadorDTO>
	 */
	@Select("${QRY}")
	List<NomCatTipoFoliadorDTO> obtenerListNomCatTipoFoliador(String qry);
	
	/**
	 * Guarda una entidad en la bd
	 * @param qry query a ejecutar
	 * @return Integer
	 */
	@Insert("${QRY}")
	Integer guardarEntidad(String qry);	

	/**
	 * Actualiza una entidad en la bd
	 * @param qry query a ejecutar
	 * @return Integer
	 */
	@Update("${QRY}")
	Integer actualizarEntidad(String qry);
}
