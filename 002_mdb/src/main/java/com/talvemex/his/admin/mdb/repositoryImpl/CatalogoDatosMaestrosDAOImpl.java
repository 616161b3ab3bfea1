/*
 * Builds SQL text for catalog tables whose names arrive at runtime, and hands it to a MyBatis
 * mapper to list, insert, update and delete catalog options. Each table name is checked against a
 * letters, digits and underscore pattern. The id column name is derived from the table name, so
 * callers supply only the table name. Insert and update keep #{...} placeholders and store the SQL
 * on the DTO. List and delete instead put a parsed numeric value straight into the string.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.CatalogoDatosMaestrosDAO;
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

/**
 * Registered under an explicit bean name, so it can be injected by that name as well as by the
 * CatalogoDatosMaestrosDAO type.
 */
@Repository("catalogoDatosMaestrosDAO")
public class CatalogoDatosMaestrosDAOImpl implements CatalogoDatosMaestrosDAO {

    private static final Log logger = LogFactory.getLog(CatalogoDatosMaestrosDAOImpl.class);

    /**
     * The mapper runs every statement built here; this class only assembles the SQL text.
     */
    @Autowired
    CatalogoDatosMaestrosMyBatis catalogoDatosMaestrosDAOMyBatis;


    @Override
    public List<CatalogoDatosMaestroDTO> obtenerCatalogoDatosMaestro(CatalogoDatosMaestroDTO catalogoDatosMaestroDTO) {
        return null;
    }

    @Override
    public List<OpcionCatalogoComunDTO> obtenerOpcioneCatalogosComunes(String nombreCatalogo, String idIdioma) {

        // ORDER BY 1 sorts on the first selected column, the derived id. The language id is
        // inlined after Long.parseLong, so a non-numeric value throws NumberFormatException and a
        // null one throws NullPointerException before any query runs.
        String QRY_OPCINES_CAT_COMUNES =
                " SELECT " +
                obtenNombreIdCatalogoGenerico(nombreCatalogo)+ " as idOpcion, " +
                        "\tCVE as cveOpcion, " +
                        "\tIDIOMA_APP_ID as idIdioma, " +
                        "\tNOMBRE as nombreOpcion, " +
                        "\tDESCRIPCION as descripcionOpcion, " +
                        "\tVALOR_DEFAULT as valorDefault, " +
                        "\tESTATUS as statusOpcion, " +
                        "\tFECHA_REGISTRO as fechaRegistro, " +
                        "\tUSUARIO_REGISTRO as usuarioRegistro " +
                        " FROM " + nombreCatalogoValido(nombreCatalogo)+
                        " WHERE IDIOMA_APP_ID = " + Long.parseLong(idIdioma.trim()) +
                        " ORDER BY 1 ASC ";
        List<OpcionCatalogoComunDTO> valor= catalogoDatosMaestrosDAOMyBatis.obtenerOpcioneCatalogosComunes(QRY_OPCINES_CAT_COMUNES);
        return valor;
    }

    @Override
    public int insertaOpcionCatalogoComun(OpcionCatalogoComunDTO dto) {
        // Only the table and column names are concatenated; the #{...} placeholders name dto
        // properties for MyBatis to bind. The id column gets a literal null instead of a bound
        // value.
        String qryInsertGenerico=
                "INSERT INTO "+nombreCatalogoValido(dto.getNombreCatalogo())+" (" +
                        obtenNombreIdCatalogoGenerico(dto.getNombreCatalogo())+", "  +
                        "CVE, NOMBRE, DESCRIPCION, VALOR_DEFAULT, ESTATUS, FECHA_REGISTRO, USUARIO_REGISTRO, IDIOMA_APP_ID)" +
                        " VALUES (" +
                        "null, " +
                        "#{cveOpcion}, " +
                        "#{nombreOpcion}, " +
                        "#{descripcionOpcion}, " +
                        "#{valorDefault}, " +
                        "#{statusOpcion}, " +
                        "#{fechaRegistro}, " +
                        "#{usuarioRegistro}, " +
                        "#{idIdioma})";

        // The audit fields are set after the string is built; this works because the placeholders
        // are resolved only when the mapper runs. Spring Security must hold an authentication
        // here, or getName() is called on null.
        dto.setFechaRegistro(new Date());
        dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        dto.setSql(qryInsertGenerico);
        return catalogoDatosMaestrosDAOMyBatis.insertaOpcionCatalogoComun(dto);
    }

    @Override
    public int editaOpcionCatalogoComun(OpcionCatalogoComunDTO dto) {

        // Unlike insert, nothing here sets fechaRegistro or usuarioRegistro, so they are written
        // exactly as the caller left them on dto.
        String queryTmp =
                " UPDATE " +nombreCatalogoValido(dto.getNombreCatalogo())+
                        " SET " +
                        "CVE = #{cveOpcion} , " +
                        "NOMBRE = #{nombreOpcion} , " +
                        "DESCRIPCION = #{descripcionOpcion} , " +
                        " VALOR_DEFAULT = #{valorDefault} , " +
                        "ESTATUS = #{statusOpcion} , " +
                        "FECHA_REGISTRO = #{fechaRegistro} , " +
                        " USUARIO_REGISTRO = #{usuarioRegistro} " +
                        " WHERE "+obtenNombreIdCatalogoGenerico(dto.getNombreCatalogo())+"  = #{idOpcion} ";

        dto.setSql(queryTmp);
        return catalogoDatosMaestrosDAOMyBatis.editaOpcionCatalogoComun(dto);
    }

    @Override
    public int borrarOpcionCatalogoComun(Map<String, Object> catalogoRegistroBorrar ) {

        // The map must hold "nombreCatalogo" and "idOpcion". A missing key throws
        // NullPointerException outside the try below, not a 0 result.
        String nombreCatalogo=nombreCatalogoValido(catalogoRegistroBorrar.get("nombreCatalogo").toString());

        String queryTmp ="DELETE FROM "+nombreCatalogo+
                " WHERE " +obtenNombreIdCatalogoGenerico(nombreCatalogo)+" = "+Long.parseLong(catalogoRegistroBorrar.get("idOpcion").toString().trim())+"";
        logger.info("############# EL QUERY DE BORRAR ES >>>" + queryTmp);
        // Any exception from the mapper is logged with its cause and turned into 0. Callers cannot
        // tell a failure from a delete that matched no row.
        try {
            return catalogoDatosMaestrosDAOMyBatis.borrarOpcionCatalogoComun(queryTmp);
        } catch (Exception ex){
            logger.error("############# ERROR ConstraintViolationException >>>" + ex.getCause());
            return 0;
        }
    }


    // Derives the id column from the table name: "cat_xyz" -> "XYZ_ID"
    public String obtenNombreIdCatalogoGenerico(String nombreCatalogo){
        // replaceAll strips every "cat_" in the name, not only a leading one. For example,
        // "cat_pais" becomes "pais", then "PAIS_ID".
        String strIdCatalogo="";
        strIdCatalogo = nombreCatalogo.replaceAll("cat_","");
        strIdCatalogo =strIdCatalogo.toUpperCase()+"_ID";
        return strIdCatalogo;
    }

    private static String nombreCatalogoValido(String nombreCatalogo) {
        // Null, empty or any name with spaces, dots or quotes is rejected with
        // IllegalArgumentException before it reaches the SQL text.
        if (nombreCatalogo == null || !nombreCatalogo.matches("[A-Za-z0-9_]+")) {
            throw new IllegalArgumentException("Nombre de catalogo no valido: " + nombreCatalogo);
        }
        return nombreCatalogo;
    }

}
