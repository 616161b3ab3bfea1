/*
 * Holds the native SQL text used by the master-data catalogs, next to the methods that read and
 * edit options of the common "cat_" tables. Options are listed per catalog and language. Insert
 * and edit take an option DTO, while delete takes a free-form map, so its keys must match what the
 * implementation reads.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.CatalogoDatosMaestroDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.util.List;
import java.util.Map;

public interface CatalogoDatosMaestrosDAO {
	
	
	/*
	 * QYERYS PARA OBTENER INFORMACION DE CATALOGOS 
	 */
	
	final String QRY_CATALOGO_ADMIN_CENTROS = "SELECT "
			+"idtipocentro as idOpcion , "
			+"descripcion, "
			+"indicadefault, "
			+"estatus as estatusOpcion "
			+"FROM Cattipocentro";
	
	
	/**
	 * Numbers each catalog with a MySQL session variable that the derived table resets to 0, so
	 * ids run 1, 2, 3 in the order the rows are returned. The Java literal yields \:=, which keeps
	 * the colon from being read as a named parameter such as :gusParam1.
	 */
	final String QRY_CATALOGOS_COMUNES = "SELECT "
			+"\t@row_number \\:= @row_number + 1 as idCatalogo, "
			+"\tTABLE_NAME as nombreCatalogo "
			+"FROM (SELECT @row_number \\:= 0) a, information_schema.tables "
			+"WHERE TABLE_SCHEMA = 'gus_his_db' "
			+"  AND TABLE_NAME LIKE 'cat_%'";
	
	
	/**
	 * gusParam1 fills the option id column, gusParam2 names the catalog table and gusParam3
	 * filters by language. ORDER BY 1 sorts on the first selected column, the one supplied as
	 * gusParam1.
	 */
	final String QRY_OPCINES_CAT_COMUNES = "SELECT "
			+"\t:gusParam1 as idOpcion, "
			+"\tCVE as cveOpcion, "
			+"\tIDIOMA_APP_ID as idIdioma, "
			+"\tNOMBRE as nombreOpcion, "
			+"\tDESCRIPCION as descripcionOpcion, "
			+"\tVALOR_DEFAULT as valorDefault, "
			+"\tESTATUS as statusOpcion, "
			+"\tFECHA_REGISTRO as fechaRegistro, "
			+"\tUSUARIO_REGISTRO as usuarioRegistro "
			+"FROM :gusParam2 WHERE IDIOMA_APP_ID = :gusParam3 ORDER BY 1 ASC";
	
	/**
	 * Lists the application languages, whose IDIOMA_APP_ID values match the language filter of the
	 * option query.
	 */
	final String QRY_CATALOGO_IDIOMA_APP = "SELECT "
			+"\tIDIOMA_APP_ID as ID,"
			+"\tNOMBRE as NOMBRE FROM nom_cat_idioma_app ORDER BY ID";
	
	public List<CatalogoDatosMaestroDTO> obtenerCatalogoDatosMaestro(CatalogoDatosMaestroDTO vo);

	public List <OpcionCatalogoComunDTO> obtenerOpcioneCatalogosComunes(String catalogo, String idioma);
	
	public int insertaOpcionCatalogoComun(OpcionCatalogoComunDTO catalogoNuevo);
	
	public int editaOpcionCatalogoComun(OpcionCatalogoComunDTO catalogoActulizo);
	
	public int borrarOpcionCatalogoComun(Map<String, Object> mapa);
	
}
