/*
 * MyBatis mapper for beds and their status and type catalogs. Every method runs SQL text that the
 * caller builds whole.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.CatEstatusCamaDTO;
import com.talvemex.his.mdb.dto.CatTipoCamaDTO;
import com.talvemex.his.mdb.dto.adm.CamaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * ${QRY} pastes the string into the statement as raw text, so any values in it must already be in
 * the string. The two methods that take admCama can instead bind #{admCama.field} inside that
 * text.
 */
public interface CamaDAOMyBatisAdmin {
	

	@Select("${QRY}")
	CamaDTO obtenerCamaId (String qry);
	

	@Select("${QRY}")
	List<CamaDTO> obtenerListaCama (String qry);	
	
	
	@Select("${QRY}")
	CatEstatusCamaDTO obtenerCatEstatusCama (String qry);	
	
	
	
	@Select("${QRY}")
	CatTipoCamaDTO obtenerCatTipoCama (String qry);
	

	
	@Select("${QRY}")
	List<CatTipoCamaDTO> obtenerListCatTipoCama (String qry);
	
	
	@Select("${QRY}")
	List<CatEstatusCamaDTO> obtenerListCatEstatusCama (String qry);
	
	
	
	@Select("${QRY}")
	String obtenerAdmCamaNumero (String qry);
	
	@Insert("${QRY}")
	Integer guardarEntidad (@Param("QRY") String qry, @Param("admCama") CamaDTO admCama);
	
	@Update("${QRY}")
	Integer actualizarEntidad(String qry);
	
	@Update("${QRY}")
	Integer actualizarCama(@Param("QRY") String qry, @Param("admCama") CamaDTO admCama);
	
	@Delete("${QRY}")
	Integer eliminarEntidad(String qry);

 

}
