/*
 * Declares the MyBatis statements for the speciality catalogue table adm_cat_serv_especialidad and
 * the two catalogues it points to: basic services and event types. Reads return one row by key, or
 * lists filtered by basic service, by active status, or by hospital through the chain speciality,
 * basic service, hospital. Writes are split three ways: a full edit of the descriptive columns, a
 * change to the default flag alone, and a change to the status alone. Each SQL column is aliased
 * to a DTO property name, so estatus lands in status, usuario_registro in usuarioCve and
 * valor_default in indicaDefault.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.CatalogoDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface ServEspecialidadDAOMyBatis {

	/**
	 * Looks a row up by primary key; MyBatis returns null when no row matches, and throws if more
	 * than one does.
	 */
	@Select("SELECT " +
			" serv_especialidad_id as servEspecialidadId, " +
			" cve as clave, " +
			" nombre as nombre , " +
			" descripcion as descripcion , " +
			" serv_basico_id as servBasicoId, " +
			" tipo_evento_id as tipoEventoId, " +
			" estatus as status, " +
			" fecha_registro as fechaRegistro, " +
			" usuario_registro as usuarioCve, " +
			" valor_default as indicaDefault" +
			" FROM adm_cat_serv_especialidad WHERE serv_especialidad_id = #{id}")
	public CatServEspecialidadDTO obtenerServEspecialidadByIdMyBatis(int id);
	
	/**
	 * Returns specialities of one basic service whatever their status; because of the inner joins,
	 * a speciality whose basic service or event type row is missing is left out, and valor_default
	 * is not selected, so indicaDefault stays unset.
	 */
	@Select(" select "
			+ " acsb.SERV_BASICO_ID as servBasicoId, "
			+ " acsespe.SERV_ESPECIALIDAD_ID as servEspecialidadId, "
			+ " acsespe.NOMBRE as nombre, "
			+ " acsespe.DESCRIPCION as descripcion, "
			+ " acsespe.CVE as clave, "
			+ " acsespe.ESTATUS as status, "
			+ " acsespe.USUARIO_REGISTRO as usuarioCve, "
			+ " acsespe.FECHA_REGISTRO as fechaRegistro, "
			+ " acte.TIPO_EVENTO_ID as tipoEventoId, "			
			+ " acsb.SERV_BASICO_ID as servBasicoId "
			+ " from adm_cat_serv_especialidad acsespe "
			+ " inner join adm_cat_serv_basico acsb on acsespe.SERV_BASICO_ID=acsb.SERV_BASICO_ID "
			+ " inner join nom_cat_tipo_evento acte on acsespe.TIPO_EVENTO_ID=acte.TIPO_EVENTO_ID "
			+ " where acsb.SERV_BASICO_ID = #{servBasicoId} "
			)
	public List<ServEspecialidadDTO> obtenerServEspecialidad(Integer servBasicoId);

	/**
	 * Obtener cat especialidades activas
	 */
	@Select(" select "
			+ " acses.SERV_ESPECIALIDAD_ID as servEspecialidadId, "
			+ " acses.NOMBRE as nombre, "
			+ " acses.DESCRIPCION as descripcion, "
			+ " acses.CVE as clave, "
			+ " acses.ESTATUS as status, "
			+ " acses.USUARIO_REGISTRO as usuarioCve, "
			+ " acses.FECHA_REGISTRO as fechaRegistro, "
			+ " acte.TIPO_EVENTO_ID as tipoEventoId, "
			+ " acsb.SERV_BASICO_ID as servBasicoId "
			+ " from adm_cat_serv_especialidad acses "
			+ " inner join adm_cat_serv_basico acsb on acses.SERV_BASICO_ID=acsb.SERV_BASICO_ID "
			+ " inner join nom_cat_tipo_evento acte on acses.TIPO_EVENTO_ID=acte.TIPO_EVENTO_ID "
			+ " where acses.ESTATUS = 1  "
			)
	public List<ServEspecialidadDTO> obtenerServEspecialidadCpl();

	/**
	 * Filters to estatus = 1 and one basic service, sorted by name, and also carries the basic
	 * service's medico column; the join to nom_cat_tipo_evento adds no column but still drops
	 * specialities without a matching event type row.
	 */
	@Select(" select "
			+ " acses.SERV_ESPECIALIDAD_ID as servEspecialidadId, "
			+ " acses.NOMBRE as nombre, "
			+ " acses.DESCRIPCION as descripcion, "
			+ " acses.CVE as clave, "
			+ " acses.ESTATUS as status, "
			+ " acses.USUARIO_REGISTRO as usuarioCve, "
			+ " acses.FECHA_REGISTRO as fechaRegistro, "
			+ " acses.TIPO_EVENTO_ID as tipoEventoId, "
			+ " acsb.SERV_BASICO_ID as servBasicoId, "
			+ " acsb.MEDICO as medico "
			+ " from adm_cat_serv_especialidad acses "
			+ " inner join adm_cat_serv_basico acsb on acses.SERV_BASICO_ID=acsb.SERV_BASICO_ID "
			+ " inner join nom_cat_tipo_evento ncte on acses.TIPO_EVENTO_ID=ncte.TIPO_EVENTO_ID "
			+ " where acses.ESTATUS = 1 and acsb.SERV_BASICO_ID = #{servBasicoId}  "
			+ " order by nombre asc  "
			)
	public List<ServEspecialidadDTO> obtenerServEspecialidadActivas(Integer servBasicoId);

	/**
	 * serv_especialidad_id is not supplied here, and the returned Integer is the affected-row
	 * count, so it is 1 for a stored row and not the new key.
	 */
	@Insert(" INSERT INTO adm_cat_serv_especialidad "
			+ " (cve, nombre, descripcion, serv_basico_id, tipo_evento_id,"
			+ " estatus, fecha_registro, usuario_registro, valor_default) "
			+ " VALUES(#{clave}, #{nombre}, #{descripcion}, #{servBasicoId}, #{tipoEventoId}, #{status}, #{fechaRegistro}, #{usuarioCve}, #{indicaDefault}) ")
	public Integer guardarServEspecialidad(ServEspecialidadDTO servEspecialidad);

	/**
	 * Rewrites only the descriptive columns and the registering user; estatus, fecha_registro and
	 * valor_default keep their values and change only through defaultServEspecialidad and
	 * eliminarYactivarServEspecialidad.
	 */
	@Update(" UPDATE adm_cat_serv_especialidad "
			+ " SET "
			+ " cve = #{clave}, "
			+ " nombre = #{nombre}, "
			+ " descripcion = #{descripcion}, "
			+ " serv_basico_id = #{servBasicoId}, "
			+ " tipo_evento_id = #{tipoEventoId}, "			
			+ " usuario_registro = #{usuarioCve} "
			+ " WHERE serv_especialidad_id = #{servEspecialidadId}  "
			)
	public Integer actualizarServEspecialidad(ServEspecialidadDTO servEspecialidad);

	/**
	 * Touches only valor_default on the given row; every other row keeps its own flag.
	 */
	@Update("UPDATE adm_cat_serv_especialidad "
			+ " SET "
			+ " valor_default = #{indicaDefault} "
			+ " WHERE serv_especialidad_id = #{servEspecialidadId} ")
	public Integer defaultServEspecialidad(ServEspecialidadDTO servEspecialidad);

	/**
	 * Deletes and reactivates by status alone, so the row stays in the table: with status 0 it
	 * drops out of obtenerServEspecialidadActivas and obtenerServEspecialidadCpl, which both
	 * require estatus = 1, and setting 1 brings it back.
	 */
	@Update(" UPDATE adm_cat_serv_especialidad "
			+ " SET "
			+ " estatus = #{status} "
			+ " WHERE serv_especialidad_id = #{servEspecialidadId}  "
			)	
	public Integer eliminarYactivarServEspecialidad(ServEspecialidadDTO servEspecialidad);

	/**
	 * Only the key and descripcion are aliased; the other columns arrive under their raw names, so
	 * they fill CatalogoDTO only where a property of the same name exists or
	 * underscore-to-camel-case mapping is configured.
	 */
	@Select(" SELECT "
			+ " tipo_evento_id as id, "
			+ " nombre, "
			+ " descripcion as descripcion, "
			+ " valor_default, "
			+ " estatus, "
			+ " fecha_registro, "
			+ " usuario_registro, "
			+ " idioma_app_id, "
			+ " cve "
			+ " FROM nom_cat_tipo_evento WHERE estatus = 1 ")
	public List<CatalogoDTO> obtenerTipoEvento();

	/**
	 * Lists active basic services in the same CatalogoDTO shape, with the key aliased to id;
	 * clave, hospital_id and medico come through under their raw column names.
	 */
	@Select(" SELECT  "
			+ " serv_basico_id as id, "
			+ " clave, "
			+ " nombre, "
			+ " descripcion as descripcion, "
			+ " valor_default, "
			+ " estatus, "
			+ " fecha_registro, "
			+ " usuario_registro, "
			+ " hospital_id, "
			+ " medico "
			+ " FROM adm_cat_serv_basico WHERE estatus = 1 ")
	public List<CatalogoDTO> obtenerServBasico();

	/**
	 * Objtenemos todo el catalogo de especialidades basado en el ID del hospital:
	 */
	@Select(" select "
			+ " acsespe.SERV_ESPECIALIDAD_ID as servEspecialidadId, "
			+ " acsespe.CVE as clave, "
			+ " acsespe.NOMBRE as nombre, "
			+ " acsespe.DESCRIPCION as descripcion, "
			+ " acsespe.VALOR_DEFAULT as indicaDefault, "			
			+ " acsespe.ESTATUS as status, "
			+ " acsespe.FECHA_REGISTRO as fechaRegistro, "
			+ " acsespe.USUARIO_REGISTRO as usuarioCve, "
			+ " acsb.SERV_BASICO_ID as servBasicoId, "
			+ " acsb.NOMBRE as nombreServBasico, "
			+ " ncte.TIPO_EVENTO_ID as tipoEventoId, "
			+ " ncte.NOMBRE as nombreTipoEvento "
			+ " from adm_cat_serv_especialidad acsespe "
			+ " inner join adm_cat_serv_basico acsb on acsespe.SERV_BASICO_ID=acsb.SERV_BASICO_ID "
			+ " inner join adm_hospital ah on acsb.HOSPITAL_ID=ah.HOSPITAL_ID "
			+ " inner join nom_cat_tipo_evento ncte on acsespe.TIPO_EVENTO_ID=ncte.TIPO_EVENTO_ID "
			+ " where ah.HOSPITAL_ID = #{hospitalId} "
			)
	public List<ServEspecialidadDTO> obtenerServEspecialidadHospitalId(int hospitalId);
	
	
	
	/**
	 * Same lookup by key as obtenerServEspecialidadByIdMyBatis but with an Integer parameter, so a
	 * null id simply matches no row; the trailing semicolon is part of the text sent to the
	 * driver.
	 */
	@Select(" SELECT "
			+ " acse.serv_especialidad_id as servEspecialidadId, "
			+ " acse.cve as clave, "
			+ " acse.nombre as nombre, "
			+ " acse.descripcion as descripcion, "
			+ " acse.serv_basico_id as servBasicoId, "
			+ " acse.tipo_evento_id as tipoEventoId, "
			+ " acse.estatus as status, "
			+ " acse.fecha_registro as fechaRegistro, "
			+ " acse.usuario_registro as usuarioCve, "
			+ " acse.valor_default as indicaDefault "
			+ " FROM "
			+ " adm_cat_serv_especialidad acse "
			+ " WHERE "
			+ "  acse.serv_especialidad_id = #{servEspecialidadId}"
			+ ";  ")
	public CatServEspecialidadDTO obtenerServEspecialidadId(Integer servEspecialidadId);


}
