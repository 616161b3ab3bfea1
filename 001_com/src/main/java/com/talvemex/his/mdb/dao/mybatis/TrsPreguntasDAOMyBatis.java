/*
 * Declares the MyBatis statements for the questions stored in trs_preguntas, each belonging to a
 * group through trs_grupo_preguntas_id. Questions are listed per group and inserted, updated or
 * deleted one at a time. Every method takes a TrsPreguntasDTO and reads only the properties its
 * SQL names. The writes name the table with the htsdb schema prefix, while the read uses the
 * unqualified name.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.TrsPreguntasDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface TrsPreguntasDAOMyBatis {

	/**
	 * Only trsGrupoPreguntasId is read from the argument, and the inner join returns questions
	 * only when their group row exists; the orden column is returned but not used for sorting.
	 */
	@Select(" SELECT "
			+ " trsP.clave_preguntas AS clavePreguntas, "
			+ " trsP.desc_pregunta AS descPregunta, "
			+ " trsP.orden AS orden, "
			+ " trsP.default_pregunta AS defaultPregunta, "
			+ " trsP.estatus AS estatus, "
			+ " grupo.trs_grupo_preguntas_id AS trsGrupoPreguntasId, "
			+ " trsP.trs_preguntas_id AS trsPreguntasId, "
			+ " trsP.fecha_registro AS fechaRegistro, "
			+ " trsP.usuario_registro AS usuarioRegistro "
			+ " FROM "
			+ " trs_preguntas trsP "
			+ " INNER JOIN trs_grupo_preguntas grupo ON grupo.trs_grupo_preguntas_id = trsP.trs_grupo_preguntas_id "
			+ " WHERE "
			+ " grupo.trs_grupo_preguntas_id = #{trsGrupoPreguntasId}")
	public List<TrsPreguntasDTO> obtenTrsPreguntas(TrsPreguntasDTO trsPreguntas);
	
	/**
	 * trs_preguntas_id is not supplied here, and the result is the affected-row count.
	 */
	@Insert("INSERT INTO htsdb.trs_preguntas(clave_preguntas, desc_pregunta, orden, default_pregunta, estatus, "
			+ "fecha_registro, usuario_registro, trs_grupo_preguntas_id) "
			+ "VALUES(#{clavePreguntas}, #{descPregunta}, #{orden}, #{defaultPregunta}, #{estatus}, #{fechaRegistro}, "
			+ "#{usuarioRegistro}, #{trsGrupoPreguntasId}) ")
	public int guardarTrsPreguntas(TrsPreguntasDTO trsPreguntas);
	
	/**
	 * Overwrites every column, including the owning group and fecha_registro, so a null DTO field
	 * becomes NULL in the row.
	 */
	@Update(" UPDATE htsdb.trs_preguntas "
			+ " SET clave_preguntas=#{clavePreguntas}, "
			+ " desc_pregunta=#{descPregunta}, "
			+ " orden=#{orden}, "
			+ " default_pregunta=#{defaultPregunta}, "
			+ " estatus=#{estatus}, "
			+ " fecha_registro=#{fechaRegistro}, "
			+ " usuario_registro=#{usuarioRegistro}, "
			+ " trs_grupo_preguntas_id=#{trsGrupoPreguntasId} "
			+ " WHERE trs_preguntas_id=#{trsPreguntasId} ")
	public int actualizarTrsPreguntas(TrsPreguntasDTO trsPreguntas);
	
	/**
	 * Removes by trsPreguntasId alone, with the rest of the DTO ignored.
	 */
	@Delete("DELETE FROM htsdb.trs_preguntas WHERE trs_preguntas_id=#{trsPreguntasId} ")
	public int eliminarTrsPreguntas(TrsPreguntasDTO trsPreguntas);
	
}
