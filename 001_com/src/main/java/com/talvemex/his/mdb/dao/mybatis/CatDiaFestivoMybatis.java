/*
 * MyBatis mapper for the holiday catalogue table nom_cat_dias_festivos. Three fixed selects read
 * rows: all of them, by key, or by date. The insert, delete and update run whatever statement text
 * the caller places in the DTO's sql property. Column aliases bind each result column to the DTO
 * property of the same name.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface CatDiaFestivoMybatis{


	@Select("SELECT " + 
			" df.dias_festivos_id as id," + 
			" df.dia as dia," + 
			" df.mes as mes," + 
			"df.anio as anio," + 
			" df.descripcion as descripcion," + 
			" df.fecha as fecha," + 
			" df.fecha_registro as fechaRegistro," + 
			" df.usuario_registro as usuarioRegistro" + 
			" FROM" + 
			" nom_cat_dias_festivos df")
	List<CatDiaFestivoDTO> obtenerdiasfestivos();

	/**
	 * This query filters on the key but still returns a list, so an unknown id yields an empty
	 * list.
	 */
	@Select("SELECT " + 
			" df.dias_festivos_id as id, " + 
			" df.dia as dia, " + 
			" df.anio as anio, " + 
			" df.descripcion as descripcion, " + 
			" df.fecha as fecha, " + 
			" df.fecha_registro as fechaRegistro, " + 
			" df.mes as mes, " + 
			" df.usuario_registro as usuarioRegistro" + 
			" FROM " + 
			" nom_cat_dias_festivos df" + 
			" WHERE " + 
			" df.dias_festivos_id = #{id}")
	List<CatDiaFestivoDTO> obtenerdiafestivoid(Integer id);

	
	/**
	 * Only id and catDiaFestivo are filled here, and the date lands in catDiaFestivo rather than
	 * fecha.
	 */
	@Select(" SELECT "//@formatter:off
			+ "  df.dias_festivos_id as id, "
			+ "  df.fecha as catDiaFestivo "
			+ " FROM "
			+ "  nom_cat_dias_festivos df "
			+ " WHERE df.fecha  = #{fecha}")//@formatter:on
	List<CatDiaFestivoDTO> obtenerFechasbyfecha(Date fecha);
	
	/**
	 * ${sql} is pasted in as raw text rather than bound, so the caller must set the full statement
	 * on the DTO first. The result is the affected row count.
	 */
	@Insert("${sql}")
	Integer guardardiafestivo(CatDiaFestivoDTO diaFestivo);
	
	@Delete("${sql}")
	Integer eliminardiafestivo(CatDiaFestivoDTO diaFestivo);
	
	@Update("${sql}")
	Integer actualizardiafestivo(CatDiaFestivoDTO diaFestivo);
	
	
}
