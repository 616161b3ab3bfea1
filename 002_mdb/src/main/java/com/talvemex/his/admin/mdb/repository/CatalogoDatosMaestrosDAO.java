/*
 * Defines the master-data catalog access contract plus its native SQL. One query reads center
 * types, one lists the catalog tables, and one reads a table's options in one language; the
 * int-returning methods change single options.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.CatalogoDatosMaestroDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.util.List;
import java.util.Map;

public interface CatalogoDatosMaestrosDAO {

	public static final String QRY_CATALOGO_ADMIN_CENTROS = "SELECT idtipocentro as idOpcion , descripcion, indicadefault, estatus as estatusOpcion FROM Cattipocentro";

	public static final String QRY_CATALOGOS_COMUNES = "SELECT "
			+ "	@row_number \\:= @row_number + 1 as idCatalogo, "
			+ "	TABLE_NAME as nombreCatalogo "
			+ "FROM (SELECT @row_number \\:= 0) a, information_schema.tables "
			+ "WHERE TABLE_SCHEMA = 'gus_his_db'   "
			+ "AND TABLE_NAME LIKE 'cat_%'";

	/**
	 * gusParam1 and gusParam2 sit where the id column and the table name go, so one text serves
	 * every catalog. gusParam3 picks the language, and ORDER BY 1 sorts on that id column.
	 */
	public static final String QRY_OPCINES_CAT_COMUNES = "SELECT "
			+ "	:gusParam1 as idOpcion, "
			+ "	CVE as cveOpcion, "
			+ "	IDIOMA_APP_ID as idIdioma, "
			+ "	NOMBRE as nombreOpcion, "
			+ "	DESCRIPCION as descripcionOpcion, "
			+ "	VALOR_DEFAULT as valorDefault, "
			+ "	ESTATUS as statusOpcion, "
			+ "	FECHA_REGISTRO as fechaRegistro, "
			+ "	USUARIO_REGISTRO as usuarioRegistro "
			+ "FROM :gusParam2 "
			+ "WHERE IDIOMA_APP_ID = :gusParam3 ORDER BY 1 ASC";

	public static final String QRY_CATALOGO_IDIOMA_APP = "SELECT "
			+ "	IDIOMA_APP_ID as ID,"
			+ "	NOMBRE as NOMBRE "
			+ "FROM nom_cat_idioma_app "
			+ "ORDER BY ID";

	public abstract List<CatalogoDatosMaestroDTO> obtenerCatalogoDatosMaestro(CatalogoDatosMaestroDTO vo );

	public abstract List<OpcionCatalogoComunDTO> obtenerOpcioneCatalogosComunes(String catEspecifico, String idioma);

	public int insertaOpcionCatalogoComun(OpcionCatalogoComunDTO opcion);

	public int editaOpcionCatalogoComun(OpcionCatalogoComunDTO opcion);

	public int borrarOpcionCatalogoComun(Map<String, Object> parametersMap);

}
