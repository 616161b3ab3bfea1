/*
 * Maps clinical care records in core_cuidados_clinicos to and from CoreCuidadosClinicosDTO using
 * MyBatis annotation SQL, and adds lookups for a care type and a hospital. The three list queries
 * share one joined projection and narrow it step by step: first by hospital, then also by estatus
 * = 1, then also by care type. Writes are a plain insert and a full-row update keyed by
 * cuidadoClinicoId.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.CatCuidadosClinicosTipoDTO;
import com.talvemex.his.mdb.Core.dto.CoreCuidadosClinicosDTO;
import com.talvemex.his.mdb.dto.adm.AdmHospitalDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Each query reads only the placeholder properties it names from the DTO it is given. A caller can
 * pass a DTO with just hospitalId set, plus cuidadoClinicoTipoId for the by-type query.
 */
public interface CoreCuidadosClinicosMybatis {

	/**
	 * Both joins are outer, but the WHERE on ah.hospital_id drops any record whose hospital_id
	 * finds no adm_hospital row, so the query returns only that hospital's rows, active or not. A
	 * null hospitalId matches nothing and gives an empty list. The type join stays optional here,
	 * so cuidadoClinicoTipoId and nombreCCTipo come back null when the type row is missing.
	 */
	@Select("SELECT " + " ccc.cuidado_clinico_id as cuidadoClinicoId,"
			+ " ccc.nombre as nombre,"
			+ " ccc.cve as cve,"
			+ " ccc.descripcion as descripcion,"
			+ " ccc.fecha_registro as fechaRegistro,"
			+ " ccc.usuario_registro as usuarioRegistro,"
			+ " ccc.estatus as estatus,"
			+ " ccc.valor_default as valorDefault,"
			+ " ccct.cuidados_clinicos_tipo_id as cuidadoClinicoTipoId,"
			+ " ccct.nombre as nombreCCTipo,"
			+ " ah.hospital_id as hospitalId"
			+ " FROM "
			+ " core_cuidados_clinicos ccc"
			+ " left outer join adm_hospital ah "
			+ " on "
			+ " ccc.hospital_id = ah.hospital_id"
			+ " left outer join cat_cuidados_clinicos_tipo ccct"
			+ " on "
			+ " ccc.cuidado_clinico_tipo_id = ccct.cuidados_clinicos_tipo_id"
			+ " WHERE "
			+ " ah.hospital_id = #{hospitalId} "
			)
	public List<CoreCuidadosClinicosDTO> obtenerCuidadosClinicos(CoreCuidadosClinicosDTO coreCuidadosClinicos);
	
	
	/**
	 * Same projection as obtenerCuidadosClinicos, kept to estatus = 1. For a hospital whose
	 * records have estatus 1, 0 and 1, two rows come back.
	 */
	@Select("SELECT " + " ccc.cuidado_clinico_id as cuidadoClinicoId,"
			+ " ccc.nombre as nombre,"
			+ " ccc.cve as cve,"
			+ " ccc.descripcion as descripcion,"
			+ " ccc.fecha_registro as fechaRegistro,"
			+ " ccc.usuario_registro as usuarioRegistro,"
			+ " ccc.estatus as estatus,"
			+ " ccc.valor_default as valorDefault,"
			+ " ccct.cuidados_clinicos_tipo_id as cuidadoClinicoTipoId,"
			+ " ccct.nombre as nombreCCTipo,"
			+ " ah.hospital_id as hospitalId"
			+ " FROM "
			+ " core_cuidados_clinicos ccc"
			+ " left outer join adm_hospital ah "
			+ " on "
			+ " ccc.hospital_id = ah.hospital_id"
			+ " left outer join cat_cuidados_clinicos_tipo ccct"
			+ " on "
			+ " ccc.cuidado_clinico_tipo_id = ccct.cuidados_clinicos_tipo_id"
			+ " WHERE "
			+ " ccc.estatus = 1 "
			+ " and "
			+ " ah.hospital_id = #{hospitalId} "
			)
	public List<CoreCuidadosClinicosDTO> obtenerCuidadosClinicosActivos(CoreCuidadosClinicosDTO coreCuidadosClinicos);
	

	/**
	 * Filtering on ccct.cuidados_clinicos_tipo_id turns the type join into a required match, so
	 * records without a type row never appear here.
	 */
	@Select("SELECT " 
			+ " ccc.cuidado_clinico_id as cuidadoClinicoId,"
			+ " ccc.nombre as nombre,"
			+ " ccc.cve as cve,"
			+ " ccc.descripcion as descripcion,"
			+ " ccc.fecha_registro as fechaRegistro,"
			+ " ccc.usuario_registro as usuarioRegistro,"
			+ " ccc.estatus as estatus,"
			+ " ccc.valor_default as valorDefault,"
			+ " ccct.cuidados_clinicos_tipo_id as cuidadoClinicoTipoId,"
			+ " ccct.nombre as nombreCCTipo,"
			+ " ah.hospital_id as hospitalId"
			+ " FROM "
			+ " core_cuidados_clinicos ccc"
			+ " left outer join adm_hospital ah "
			+ " on "
			+ " ccc.hospital_id = ah.hospital_id"
			+ " left outer join cat_cuidados_clinicos_tipo ccct"
			+ " on "
			+ " ccc.cuidado_clinico_tipo_id = ccct.cuidados_clinicos_tipo_id"
			+ " WHERE "
			+ " ccc.estatus = 1"
			+ " and "
			+ " ccct.cuidados_clinicos_tipo_id = #{cuidadoClinicoTipoId} "
			+ " and "
			+ " ah.hospital_id = #{hospitalId}"
			)
	public List<CoreCuidadosClinicosDTO> obtenerCuidadosClinicosByTipo(CoreCuidadosClinicosDTO coreCuidadosClinicos);

	
	/**
	 * With a single Integer argument, MyBatis binds it to #{cuidadoClinicoTipoId} whatever the
	 * placeholder is called. Returns null when no row exists, and MyBatis throws if more than one
	 * row matches.
	 */
	@Select("SELECT "
			+"  cuidados_clinicos_tipo_id as cuidadosClinicosId, "
            +"  cve as cve, "
            +"  nombre as nombre, "
            +"  descripcion as descripcion, "
            +"  valor_default as valorDefault, "
            +"  estatus as estatus, "
            +"  fecha_registro as fechaRegistro, "
            +"  usuario_registro as usuarioRegistro, "
            +"  idioma_app_id as idiomaAppId "
			+" FROM "
            +"  cat_cuidados_clinicos_tipo "
            +" WHERE "
            +" cuidados_clinicos_tipo_id = #{cuidadoClinicoTipoId}"
			)
	public CatCuidadosClinicosTipoDTO obtenerCuidadoClinicoTipoId(final Integer cuidadoClinicoTipoId);
	
	/**
	 * Only the four listed columns are filled, and other AdmHospitalDTO fields stay unset. MySQL
	 * column names ignore case, so hospital_Id matches hospital_id.
	 */
	@Select(
	
		" SELECT " +
			" hospital_id as hospitalId, " + 
			" nombre_corto as nombreCorto, " + 
			" nombre as nombre,  " + 
			" clue_id as clueId" + 
		" FROM "+
			" adm_hospital "+
		" WHERE hospital_Id = #{id}"
	)
	public AdmHospitalDTO admHospital (final Integer  id);
	
	@Insert(
			"INSERT "
            +" INTO "
            +" core_cuidados_clinicos "
            +" (nombre, "
            +" cve, "
            +" descripcion, "
            +" fecha_registro, "
            +" usuario_registro, "
            +" estatus, "
            +" valor_default, "
            +" cuidado_clinico_tipo_id, "
            +" hospital_id) "
            +"VALUES"
            +"(#{nombre},#{cve},#{descripcion},#{fechaRegistro},#{usuarioRegistro},#{estatus},#{valorDefault},#{cuidadoClinicoTipoId},#{hospitalId})"
			)
	
	public Integer guardarCuidadosClinicos(CoreCuidadosClinicosDTO coreCuidadosClinicos);
	
	/**
	 * Reads the table alone without joins, so nombreCCTipo stays unset. The result can be edited
	 * and passed to actualizaCuidadosClinicos.
	 */
	@Select("SELECT "
		    +" cuidado_clinico_id as cuidadoClinicoId, "
            +" nombre as nombre, "
            +" cve as cve, "
            +" descripcion as descripcion, "
            +" fecha_registro as fechaRegistro, "
            +" usuario_registro as usuarioRegistro, "
            +" estatus as estatus, "
            +" valor_default as valorDefault, "
            +" cuidado_clinico_tipo_id as cuidadoClinicoTipoId, "
            +" hospital_id as hospitalId"
			+" FROM "
            +" core_cuidados_clinicos "
            +" WHERE "
            +" cuidado_clinico_id = #{cuidadoClinicoId}"
			)
	public CoreCuidadosClinicosDTO obtenerCuidadosClinicosById (final Integer cuidadoClinicoId);
	
	/**
	 * Overwrites every listed column with the DTO's values, including fecha_registro and
	 * hospital_id, so a null field writes NULL. Load the row first, for example with
	 * obtenerCuidadosClinicosById. Returns the affected row count, which is 0 when no row has that
	 * cuidadoClinicoId.
	 */
	@Update("UPDATE "
            +" core_cuidados_clinicos "
            +" SET "
            +" nombre = #{nombre}, "
            +" cve = #{cve}, "
            +" descripcion = #{descripcion}, "
            +" fecha_registro = #{fechaRegistro}, "
            +" usuario_registro = #{usuarioRegistro}, "
            +" estatus = #{estatus}, "
            +" valor_default = #{valorDefault}, "
            +" cuidado_clinico_tipo_id = #{cuidadoClinicoTipoId}, "
            +" hospital_id = #{hospitalId}"
            +" WHERE "
            +" cuidado_clinico_id = #{cuidadoClinicoId}"
			)
	public Integer actualizaCuidadosClinicos(final CoreCuidadosClinicosDTO coreCuidadosClinicos);
	
}
