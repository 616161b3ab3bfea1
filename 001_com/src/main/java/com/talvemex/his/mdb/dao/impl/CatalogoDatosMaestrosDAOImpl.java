/*
 * Runs generic reads, inserts, updates and deletes against any catalogue table chosen by name.
 * Each method builds the SQL text from the table name and passes it to the MyBatis mapper.
 * validaNombreCatalogo restricts the table name, and obtenNombreIdCatalogoGenerico derives its id
 * column. Insert and update carry #{...} MyBatis placeholders that are filled from the DTO. Select
 * and delete instead put numbers straight into the text after parsing them.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.CatalogoDatosMaestrosDAO;
import com.talvemex.his.mdb.dao.mybatis.CatalogoDatosMaestrosMyBatis;
import com.talvemex.his.mdb.dto.CatalogoDatosMaestroDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository("catalogoDatosMaestrosDAO")
public class CatalogoDatosMaestrosDAOImpl implements CatalogoDatosMaestrosDAO
{
	private static final Log logger = LogFactory.getLog(CatalogoDatosMaestrosDAOImpl.class);

	@Autowired
	private CatalogoDatosMaestrosMyBatis catalogoDatosMaestrosDAOMyBatis;

	/**
	 * The master catalogues: the cat_ tables of the schema, numbered in order.
	 */
	@Override
	public List<CatalogoDatosMaestroDTO> obtenerCatalogoDatosMaestro(CatalogoDatosMaestroDTO catalogoDatosMaestroDTO)
	{
		// The argument is ignored, and the mapper's full list is returned as is.
		return catalogoDatosMaestrosDAOMyBatis.obtenerCatalogosComunes();
	}

	@Override
	public List<OpcionCatalogoComunDTO> obtenerOpcioneCatalogosComunes(String nombreCatalogo, String idIdioma)
	{

		// Concatenation runs left to right, so obtenNombreIdCatalogoGenerico runs before
		// validation, and a null name fails there with NullPointerException. Integer.valueOf on
		// the trimmed idIdioma throws for non-numeric text, so only a number reaches the SQL.
		// ORDER BY 1 sorts on the id column.
		String QRY_OPCINES_CAT_COMUNES = " SELECT " 
				+ this.obtenNombreIdCatalogoGenerico(nombreCatalogo)
		+ " as idOpcion, "
				+ "\tCVE as cveOpcion, "
				+ "\tIDIOMA_APP_ID as idIdioma, "
				+ "\tNOMBRE as nombreOpcion, "
				+ "\tDESCRIPCION as descripcionOpcion, "
				+ "\tVALOR_DEFAULT as valorDefault, "
				+ "\tESTATUS as statusOpcion, "
				+ "\tFECHA_REGISTRO as fechaRegistro, "
				+ "\tUSUARIO_REGISTRO as usuarioRegistro "
				+ " FROM " + this.validaNombreCatalogo(nombreCatalogo)
				+ " WHERE IDIOMA_APP_ID = " + Integer.valueOf(idIdioma.trim()) + " ORDER BY 1 ASC ";

		List<OpcionCatalogoComunDTO> valor = this.catalogoDatosMaestrosDAOMyBatis.obtenerOpcioneCatalogosComunes(QRY_OPCINES_CAT_COMUNES);
	
		
		return valor;
	}

	@Override
	public int insertaOpcionCatalogoComun(OpcionCatalogoComunDTO dto)
	{

		// Example: for cat_sexo, this inserts into cat_sexo and passes null for SEXO_ID. The other
		// values come from the dto's properties.
		String qryInsertGenerico = "INSERT INTO " + this.validaNombreCatalogo(dto.getNombreCatalogo())
				+ " ("
				+ this.obtenNombreIdCatalogoGenerico(dto.getNombreCatalogo())
				+ ", CVE, NOMBRE, DESCRIPCION, VALOR_DEFAULT, "
				+ "ESTATUS, FECHA_REGISTRO, USUARIO_REGISTRO, IDIOMA_APP_ID) "
				+ "VALUES (null, "
				+ "#{cveOpcion}, #{nombreOpcion}, #{descripcionOpcion}, #{valorDefault}, #{statusOpcion}, "
				+ "#{fechaRegistro}, #{usuarioRegistro}, #{idIdioma})";
		
		// The audit fields must be set before the mapper call below. If no authentication is
		// present, getAuthentication() returns null and the name lookup throws.
		dto.setFechaRegistro(new Date());
		dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		dto.setSql(qryInsertGenerico);

		return catalogoDatosMaestrosDAOMyBatis.insertaOpcionCatalogoComun(dto);
	}

	@Override
	public int editaOpcionCatalogoComun(OpcionCatalogoComunDTO dto)
	{
		// Unlike insert, FECHA_REGISTRO and USUARIO_REGISTRO are not refreshed here, so whatever
		// the dto carries is written, including null.
		String queryTmp = " UPDATE " + this.validaNombreCatalogo(dto.getNombreCatalogo()) + " SET "
				+ "CVE = #{cveOpcion} , "
				+ "NOMBRE = #{nombreOpcion} , "
				+ "DESCRIPCION = #{descripcionOpcion} , "
				+ " VALOR_DEFAULT = #{valorDefault} , "
				+ "ESTATUS = #{statusOpcion} , "
				+ "FECHA_REGISTRO = #{fechaRegistro} , "
				+ " USUARIO_REGISTRO = #{usuarioRegistro} "
				+ " WHERE "
				+ this.obtenNombreIdCatalogoGenerico(dto.getNombreCatalogo()) + "  = #{idOpcion} ";

		
		dto.setSql(queryTmp);

		return catalogoDatosMaestrosDAOMyBatis.editaOpcionCatalogoComun(dto);

	}

	@Override
	public int borrarOpcionCatalogoComun(Map<String, Object> catalogoRegistroBorrar)
	{
		// The map must hold both nombreCatalogo and idOpcion. A missing key, or a non-numeric
		// idOpcion, throws here, outside the try block, so that error is not caught.
		String nombreCatalogo = catalogoRegistroBorrar.get("nombreCatalogo").toString();
		String queryTmp = "DELETE FROM " + this.validaNombreCatalogo(nombreCatalogo) + " WHERE "
				+ this.obtenNombreIdCatalogoGenerico(nombreCatalogo)
				+ " = " + Long.valueOf(catalogoRegistroBorrar.get("idOpcion").toString().trim()) + "";

		logger.info("############# EL QUERY DE BORRAR ES >>>" + queryTmp);

		// Any mapper failure is logged with its cause and reported as 0, the same value as a
		// delete that matched no row.
		try
		{
			return catalogoDatosMaestrosDAOMyBatis.borrarOpcionCatalogoComun(queryTmp);
		}
		catch(Exception ex)
		{
			logger.error("############# ERROR ConstraintViolationException >>>" + ex.getCause());
			
			
			return 0;
		}
	}

	/****
	 * Metodo para obtener el nombre del campo id del catalogo generico en base
	 * a su nombre
	 */
	public String obtenNombreIdCatalogoGenerico(String nombreCatalogo)
	{
		// replaceAll removes every occurrence of cat_, not just a leading one. Example:
		// cat_tipo_prueba becomes tipo_prueba, then TIPO_PRUEBA_ID.
		String strIdCatalogo = nombreCatalogo.replaceAll("cat_", "");

		strIdCatalogo = strIdCatalogo.toUpperCase() + "_ID";

		return strIdCatalogo;
	}

	private String validaNombreCatalogo(String nombreCatalogo)
	{
		// Accepts one or more ASCII letters, digits or underscores. Null or any other character
		// throws IllegalArgumentException before any SQL is sent.
		if (nombreCatalogo == null || !nombreCatalogo.matches("[A-Za-z0-9_]+"))
		{
			throw new IllegalArgumentException("Nombre de catalogo no valido: " + nombreCatalogo);
		}
		return nombreCatalogo;
	}
}
