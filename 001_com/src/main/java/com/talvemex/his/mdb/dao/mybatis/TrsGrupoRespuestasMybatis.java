/*
 * Declares the MyBatis statements for question groups in trs_grupo_preguntas, each group owned by
 * a hospital through hospital_id. Groups can be listed per hospital, created, edited or deleted by
 * key. They can also be loaded one at a time together with their questions, which a nested select
 * in another mapper fills in. A single hospital row can also be read for display.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;
import com.talvemex.his.mdb.dto.adm.AdmHospitalDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Many;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface TrsGrupoRespuestasMybatis {

	/**
	 * Uses an inner join, so only groups whose hospital_id matches an existing adm_hospital row
	 * are returned, in no guaranteed order.
	 */
	@Select(
			"SELECT " +
			" gp.clave_grupo as claveGrupo, " +
			" gp.desc_grupo as descGrupo, " +
			" gp.trs_grupo_preguntas_id as trsGrupoPreguntasId, " +
			" gp.ponderacion as ponderacion, " +
			" gp.default_grupo as defaultGrupo, " +
			" gp.estatus as estatus, " +
			" gp.fecha_registro as fechaRegistro, " +
			" ah.hospital_id as hospitalId, " +
			" gp.usuario_registro as usuarioRegistro " +
			"FROM " +
			" trs_grupo_preguntas gp inner join adm_hospital ah " +
			"   on  gp.hospital_id = ah.hospital_id " +
			"WHERE " +
			" ah.hospital_id = #{hospitalId}")
	public List<TrsGrupoPreguntasDTO> obtenTrsGrupoPreguntas(int  hospitalId);

	/**
	 * The group key is not in the column list; the int returned is the affected-row count.
	 */
	@Insert( "INSERT INTO trs_grupo_preguntas " +
			" (clave_grupo, desc_grupo, ponderacion, default_grupo, estatus, fecha_registro, usuario_registro, hospital_id) " +
			" VALUES " +
			" (#{claveGrupo}, #{descGrupo}, #{ponderacion}, #{defaultGrupo}, #{estatus}, #{fechaRegistro}, #{usuarioRegistro}, #{hospitalId}) "
			)
	public int guardarTrsGpoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntas);

	/**
	 * Removes the row by key alone, and the other DTO fields are ignored.
	 */
	@Delete("DELETE FROM trs_grupo_preguntas "
			+ "WHERE "
			+ "trs_grupo_preguntas_id= #{trsGrupoPreguntasId} ")
	public int eliminarTrsGpoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntas);

	/**
	 * Overwrites every column, fecha_registro and hospital_id included, so the caller must send a
	 * fully populated DTO, because a null field is written as NULL.
	 */
	@Update("UPDATE trs_grupo_preguntas " +
	        "SET " +
			"clave_grupo = #{claveGrupo}, " +
			"desc_grupo = #{descGrupo}, " +
			"ponderacion = #{ponderacion}, " +
			"default_grupo = #{defaultGrupo},  " +
			"estatus = #{estatus}, " +
			"fecha_registro = #{fechaRegistro}, " +
			"usuario_registro = #{usuarioRegistro}," +
			"hospital_id = #{hospitalId} " +
			"WHERE trs_grupo_preguntas_id = #{trsGrupoPreguntasId}"
			)
	public int actualizarTrsGpoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntas);

	/**
	 * The id result both marks the key and passes trsGrupoPreguntasId as the argument of the
	 * nested select in EstudioSocioeconomicoDAOMybatis, which runs once per loaded group to fill
	 * the trsPreguntas list; the remaining columns still auto-map through their aliases.
	 */
	@Results({ @Result(property = "trsGrupoPreguntasId", column = "trsGrupoPreguntasId", id = true),
			@Result(property = "trsPreguntas", column = "trsGrupoPreguntasId",
			many = @Many(select = "com.talvemex.his.mdb.dao.mybatis.Core.EstudioSocioeconomicoDAOMybatis.obtenerTrsPreguntas")) })
	@Select("SELECT  " +
			" clave_grupo as claveGrupo, " +
			" desc_grupo as descGrupo, " +
			" ponderacion as ponderacion, " +
			" default_grupo as defaultGrupo, " +
			" estatus as estatus, " +
			" fecha_registro as fechaRegistro, " +
			" usuario_registro as usuarioRegistro, " +
			" trs_grupo_preguntas_id as trsGrupoPreguntasId, " +
			" hospital_id as hospitalId " +
			" FROM "
			+ "  trs_grupo_preguntas "
			+ " WHERE "
			+ "  trs_grupo_preguntas_id = #{id}")
	public TrsGrupoPreguntasDTO obtenerTrsGpoPreguntas(Integer id);


	/**
	 * Reads one hospital's short name, name and clue_id by key, returning null if none exists.
	 */
	@Select(" SELECT " +
			" hospital_id as hospitalId, " +
					" nombre_corto as nombreCorto, " +
					" nombre as nombre, " +
					" clue_id as clueId " +
					"FROM " +
					" adm_hospital " +
					"WHERE " +
					"hospital_Id = #{id}")
	public AdmHospitalDTO admHospital(Integer id);
}
