/*
 * Runs care-profile statements whose SQL text arrives whole from the caller as strSql. MyBatis
 * splices each ${...} placeholder into the statement as raw text rather than binding it as a
 * parameter, so each caller builds the complete statement. The write methods return the count of
 * affected rows.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.PerfilesCuidadosDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface PerfilesCuidadosDAOmybatis {

	@Insert("${QRY_SET_PERFILES_CUIDADOS}")
	public int SetPerfilesCuidados(String strSql);
	
	@Insert("${QRY_SET_PERFIL_CUIDADOS_DETALLE}")
	public int SetPerfilCuidadosDetalle(String strSql);
	
	@Update("${QRY_UPDATE_PERFILES_CUIDADOS}")
	public int UpdatePerfilesCuidados(String strSql);

	@Delete("${QRY_UPDATE_PERFILES_CUIDADOS}")
	public int DeletePerfilesCuidados(String strSql);
	
	@Select("${QRY_GET_PERFILES_CUIDADOS}")
	public List<PerfilesCuidadosDTO> GetPerfilesCuidados(String strSql);
	
	@Select("${QRY_GET_PERFIL_CUIDADOS_DETALLE}")
	public List<PerfilesCuidadosDTO> GetPerfilCuidadosDetalle(String strSql);

	@Update("${QRY_UPDATE_NOMBRE_PERFILES_CUIDADOS}")
	public int UpdateNombrePerfilesCuidados(String strSql);

}
