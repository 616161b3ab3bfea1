/*
 * MyBatis mapper for a hospital's consultation-type catalog (adm_cat_tipo_consulta): list the
 * active types, read one by id, insert, fully update, change status and set the default flag.
 * Deletion is logical, done by writing estatus through eliminarTipoConsulta, and the hospital list
 * shows only estatus 1. The insert names the htsdb schema explicitly, while the other statements
 * use the connection's default schema. The Update and Insert methods return affected-row counts.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.AdmCatTipoConsultaDTO;
import com.talvemex.his.mdb.dto.adm.TipoConsultaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * obtenerTipoConsultaCpl takes a whole DTO but reads only its hospitalId property. The column
 * NOMBRE is selected twice so that both nombre and nombreTipoConsulta get filled. Types whose
 * visit type is missing are dropped by the INNER JOIN.
 */
@Mapper
public interface TipoConsultaDAOMyBatis {

	/*Obtener tipo de consulta*/
	@Select("     select\n" +
			"         this_.TIPO_CONSULTA_ID as tipoConsultaId,\n" +
			"         this_.CVE as cve,\n" +
			"         this_.NOMBRE as nombre,\n" +
			"         this_.NOMBRE as nombreTipoConsulta,\n" +
			"         this_.DESCRIPCION as descripcion,\n" +
			"         this_.VALOR_DEFAULT as valorDefault,\n" +
			"         this_.ESTATUS as estatus,\n" +
			"         this_.FECHA_REGISTRO as fechaRegistro,\n" +
			"         this_.USUARIO_REGISTRO as usuario,\n" +
			"         admhospita1_.HOSPITAL_ID as hospitalId,\n" +
			"         cattipovis2_.TIPO_VISITA_ID as tipoVisitaId,\n" +
			"         cattipovis2_.NOMBRE as nombreTipoVisita \n" +
			"     from\n" +
			"         adm_cat_tipo_consulta this_ \n" +
			"     inner join\n" +
			"         adm_hospital admhospita1_ \n" +
			"             on this_.HOSPITAL_ID=admhospita1_.HOSPITAL_ID \n" +
			"     inner join\n" +
			"         cat_tipo_visita cattipovis2_ \n" +
			"             on this_.TIPO_VISITA_ID=cattipovis2_.TIPO_VISITA_ID \n" +
			"     where\n" +
			"         admhospita1_.HOSPITAL_ID= #{hospitalId}\n" +
			"         and this_.ESTATUS= 1" )
	List<TipoConsultaDTO> obtenerTipoConsultaCpl(TipoConsultaDTO tipoConsulta);

	/**
	 * ${sql} is pasted into the statement as raw text rather than bound as a parameter, so the
	 * argument must be a complete SELECT. Its column aliases must match TipoConsultaDTO properties
	 * or those fields stay null.
	 */
	@Select("${sql}")
    List<TipoConsultaDTO> obtenerTipoConsultaRef(String sql);

    /*guardar tipo consulta*/
    @Insert("INSERT INTO htsdb.adm_cat_tipo_consulta\n" +
            "(cve, nombre, descripcion, valor_default, estatus, fecha_registro, usuario_registro, tipo_visita_id, hospital_id)\n" +
            "VALUES(#{cve}, #{nombre}, #{descripcion}, #{valorDefault}, #{estatus}, #{fechaRegistro}, #{usuario}, #{tipoVisitaId}, #{hospitalId})\n")
    Integer guardarTipoConsulta(AdmCatTipoConsultaDTO tipoConsulta);

    /**
     * Reads one type by id whatever its estatus, and returns null if the id is absent. None of the
     * four LEFT OUTER JOINs contributes a selected column, so they only add rows. If any of them
     * matches more than one row, the single-object return fails in MyBatis.
     */
    @Select("     select \n" +
            "         admcattipo0_.TIPO_CONSULTA_ID as tipoConsultaId, \n" +
            "         admcattipo0_.HOSPITAL_ID as hospitalId, \n" +
            "         admcattipo0_.TIPO_VISITA_ID as tipoVisitaId, \n" +
            "         admcattipo0_.CVE as cve, \n" +
            "         admcattipo0_.DESCRIPCION as descripcion, \n" +
            "         admcattipo0_.ESTATUS as estatus, \n" +
            "         admcattipo0_.FECHA_REGISTRO as fechaRegistro, \n" +
            "         admcattipo0_.NOMBRE as nombre, \n" +
            "         admcattipo0_.NOMBRE as nombreTipoConsulta, \n" +
            "         admcattipo0_.USUARIO_REGISTRO as usuario, \n" +
            "         admcattipo0_.VALOR_DEFAULT as valorDefault \n" +
            "     from\n" +
            "         adm_cat_tipo_consulta admcattipo0_ \n" +
            "     left outer join\n" +
            "         adm_hospital admhospita1_ \n" +
            "             on admcattipo0_.HOSPITAL_ID=admhospita1_.HOSPITAL_ID \n" +
            "     left outer join\n" +
            "         nom_cat_clues catclues2_ \n" +
            "             on admhospita1_.CLUE_ID=catclues2_.CLUES \n" +
            "     left outer join\n" +
            "         adm_cat_tipo_hospital admcattipo3_ \n" +
            "             on admhospita1_.TIPO_HOSPITAL_ID=admcattipo3_.TIPO_HOSPITAL_ID \n" +
            "     left outer join\n" +
            "         cat_tipo_visita cattipovis4_ \n" +
            "             on admcattipo0_.TIPO_VISITA_ID=cattipovis4_.TIPO_VISITA_ID \n" +
            "     where\n" +
            "         admcattipo0_.TIPO_CONSULTA_ID= #{tipoConsultaId}")
	AdmCatTipoConsultaDTO obtenerTipoConsulta(Integer tipoConsultaId);
    /**
     * Overwrites every listed column with the DTO value, including nulls. hospital_id,
     * fecha_registro and usuario_registro are never changed.
     */
    @Update("UPDATE\n" +
            "\tadm_cat_tipo_consulta\n" +
            "SET\n" +
            "\tcve = #{cve},\n" +
            "\tnombre = #{nombre},\n" +
            "\tdescripcion = #{descripcion},\n" +
            "\tvalor_default = #{valorDefault},\n" +
            "\testatus = #{estatus},\n" +
            "\ttipo_visita_id = #{tipoVisitaId}\n" +
            "WHERE\n" +
            "\ttipo_consulta_id = #{tipoConsultaId}\n")
    Integer actualizarTipoConsulta(AdmCatTipoConsultaDTO tipoConsulta);

    /**
     * Writes the DTO's estatus value to one row. obtenerTipoConsultaCpl hides that row only when
     * the value is not 1, and obtenerTipoConsulta still returns it either way.
     */
    @Update(" UPDATE adm_cat_tipo_consulta " +
            " SET " +
            " estatus = #{estatus}" +
            " WHERE tipo_consulta_id = #{tipoConsultaId}")
    Integer eliminarTipoConsulta(TipoConsultaDTO tipoConsulta);

    /**
     * Changes valor_default for one tipoConsultaId only. Other rows of the same hospital keep
     * their current value.
     */
    @Update(" UPDATE adm_cat_tipo_consulta " +
            " SET " +
            " valor_default = #{valorDefault}" +
            " WHERE tipo_consulta_id = #{tipoConsultaId}")
    Integer valorDefaultTipoConsulta(TipoConsultaDTO tipoConsulta);



}
