/*
 * MyBatis mapper behind generic catalogue screens. It lists the language table and the catalogue
 * tables found in the database schema. It runs caller-built SQL to read, insert, update and delete
 * catalogue options. It also reads several fixed catalogues filtered by language: those queries
 * take an OpcionCatalogoComunDTO whose language property picks the rows, and only rows with
 * estatus 1 come back.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.CatalogoDatosMaestroDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface CatalogoDatosMaestrosMyBatis{
		
	
	/**
	 * Rows come back as raw Maps keyed by the aliases ID and NOMBRE, ordered by language id.
	 */
	@Select("SELECT \n"
			+ "	IDIOMA_APP_ID as ID,\n"
			+ "	NOMBRE as NOMBRE\n"
			+ "FROM\n"
			+ "	nom_cat_idioma_app\n"
			+ "ORDER BY\n"
			+ "	idioma_app_id ")
	List<Map> obtenerCatalogosComunesIdioma();
	
	@Select("SELECT \n"
			+ "	@row_number := @row_number + 1 as idCatalogo, \n"
			+ "	TABLE_NAME as nombreCatalogo\n"
			+ "FROM\n"
			+ "	(\n"
			+ "	SELECT\n"
			+ "		@row_number := 0) a,\n"
			+ "	information_schema.tables\n"
			+ "WHERE\n"
			+ "	TABLE_NAME LIKE 'cat_%'")
	List<CatalogoDatosMaestroDTO> obtenerCatalogosComunes();
	
	/**
	 * The statement text is the passed string itself, substituted without binding. The insert and
	 * update below take their text from the option's sql property instead.
	 */
	@Select("${sql}")
	List<OpcionCatalogoComunDTO> obtenerOpcioneCatalogosComunes(String sql);
	
	@Insert("${sql}")
	int insertaOpcionCatalogoComun(OpcionCatalogoComunDTO opcion);
	
	@Update("${sql}")
	int editaOpcionCatalogoComun(OpcionCatalogoComunDTO opcion);
	
	@Delete("${sql}")
	int borrarOpcionCatalogoComun(String sql);
	
	/**
	 * The inner join plus the filter on app.idioma_app_id keep only the options whose language
	 * matches the option's idIdioma property.
	 */
	@Select("select\n" + 
			"	sx.sexo_camas_id as idOpcion,\n" + 
			"	sx.cve as cveOpcion,\n" + 
			"	sx.nombre as nombreOpcion\n" + 
			"from\n" + 
			"	nom_cat_sexo_camas sx\n" + 
			"inner join\n" + 
			"nom_cat_idioma_app app\n" + 
			"on\n" + 
			"	sx.idioma_app_id = app.idioma_app_id\n" + 
			"where\n" + 
			"	app.idioma_app_id = #{idIdioma}\n" + 
			"	and sx.estatus = 1")
	List<OpcionCatalogoComunDTO> obtenerCatalogoSexoCamas(OpcionCatalogoComunDTO opcion);
	
	@Select("SELECT\n" + 
			"	mE.motivo_egreso_id as idOpcion,\n" + 
			"	mE.cve as cveOpcion,\n" + 
			"	mE.nombre as nombreOpcion,\n" + 
			"	mE.descripcion as descripcionOpcion,\n" + 
			"	mE.valor_default as valorDefault,\n" + 
			"	mE.estatus as statusOpcion,\n" + 
			"	app.idioma_app_id as idIdioma,\n" + 
			"	mE.usuario_registro as usuarioRegistro\n" + 
			"FROM\n" + 
			"	cat_motivo_egreso mE\n" + 
			"inner join\n" + 
			"nom_cat_idioma_app app\n" + 
			"on\n" + 
			"	mE.idioma_app_id = app.idioma_app_id\n" + 
			"WHERE\n" + 
			"	app.idioma_app_id = #{idIdioma}\n" + 
			"	and mE.estatus = 1")
	List<OpcionCatalogoComunDTO> obtenerCatalogoCatMotivoEgreso(OpcionCatalogoComunDTO opcion);
	
	@Select("SELECT\n" + 
			"	ps.pronostico_salida_id as idOpcion,\n" + 
			"	ps.cve as cveOpcion,\n" + 
			"	ps.nombre as nombreOpcion,\n" + 
			"	ps.descripcion as descripcionOpcion,\n" + 
			"	ps.valor_default as valorDefault,\n" + 
			"	ps.estatus as statusOpcion,\n" + 
			"	app.idioma_app_id as idIdioma,\n" + 
			"	ps.usuario_registro as usuarioRegistro\n" + 
			"FROM\n" + 
			"	cat_pronostico_salida ps\n" + 
			"inner join \n" + 
			"nom_cat_idioma_app app\n" + 
			"on\n" + 
			"	ps.idioma_app_id = app.idioma_app_id\n" + 
			"WHERE\n" + 
			"	app.idioma_app_id = #{idIdioma}\n" + 
			"	and ps.estatus = 1")
	List<OpcionCatalogoComunDTO> obtenerCatalogoCatPronosticoSalida(OpcionCatalogoComunDTO opcion);
	
	/**
	 * Unlike the neighbouring queries, this one reads the idiomaAppId property. Its aliases
	 * (tipoArchivoId, cve, nombre, status) target different property names than idOpcion,
	 * cveOpcion and nombreOpcion.
	 */
	@Select("select\n" + 
			"	this_.TIPO_ARCHIVO_ID as tipoArchivoId,\n" + 
			"	this_.CVE as cve,\n" + 
			"	this_.NOMBRE as nombre,\n" + 
			"	this_.DESCRIPCION as descripcion,\n" + 
			"	this_.VALOR_DEFAULT as valorDefault,\n" + 
			"	this_.ESTATUS as status,\n" + 
			"	idiomaappi1_.IDIOMA_APP_ID as IdiomaAppId,\n" + 
			"	this_.USUARIO_REGISTRO as usuarioRegistro\n" + 
			"from\n" + 
			"	cat_tipo_archivo this_\n" + 
			"inner join\n" + 
			"        nom_cat_idioma_app idiomaappi1_ \n" + 
			"            on\n" + 
			"	this_.IDIOMA_APP_ID = idiomaappi1_.IDIOMA_APP_ID\n" + 
			"where\n" + 
			"	idiomaappi1_.IDIOMA_APP_ID = #{idiomaAppId}\n" + 
			"	and this_.ESTATUS = 1")
	List<OpcionCatalogoComunDTO> obtenerCatalogoDatosMaestro(OpcionCatalogoComunDTO opcion);
	
	
}
