/*
 * Reads the administration menu tree of portals, modules and actions through annotated MyBatis
 * SQL, and declares no insert or update statements. MyBatis maps each result column onto a DTO
 * property by its AS alias, so every alias must match a property name on the returned DTO. The two
 * menu queries share one expression that folds an action's key and value rows into a brace-wrapped
 * text. listaNoMenus reuses the active-menu join as a subquery so that it returns only catalog
 * actions outside that set.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.adm.PacienteDTO;
import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;
import com.talvemex.his.mdb.dto.menu.AdmPortalDTO;
import com.talvemex.his.mdb.dto.menu.MenuListaDTO;
import com.talvemex.his.mdb.dto.menu.ModulosDTO;
import com.talvemex.his.mdb.dto.menu.PortalesDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * MyBatis generates the implementation of this mapper. In listaMenusPruebas each row is one active
 * action with its module and portal, and IFNULL lets the action's own name, description and URL
 * take precedence over the system catalog values. Ordering by column positions 2, 6 and 10 sorts
 * by portal name, module name and action name, with higher ORDEN values first inside a module.
 * Rows whose right joins found no module or portal drop out, because the WHERE clause requires
 * ESTATUS = 1 on all three tables.
 */
@Mapper
public interface AdmMenusDAO {

    // MENUS
    @Select("SELECT "
            + "	portal.PORTAL_ID AS portalId, "
            + "	portal.NOMBRE AS portal, "
            + "	portal.ICONO  AS icono, "
            + "	portal.ESTATUS  AS estatusPortal, "
            + "	modulo.MODULO_ID AS moduloId, "
            + "	modulo.NOMBRE AS modulo, "
            + "	modulo.ESTATUS  AS estatusModulo, "
            + "	CONCAT('{', GROUP_CONCAT(CONCAT(IF(ISNULL(params.LLAVE) = 0, CONCAT('\"', params.LLAVE, '\"'), ''), IF(ISNULL(params.LLAVE) = 0, ':', ''), IF(ISNULL(params.LLAVE) = 0, IFNULL(params.VALOR, 'null'), '')) ORDER BY params.VALOR ASC SEPARATOR ','), '}') AS parametros, "
            + "	accion.SYS_ACCION_ID AS accionId, "
            + "	IFNULL(accion.NOMBRE, sysAccion.NOMBRE) AS accion, "
            + "	IFNULL(accion.DESCRIPCION, sysAccion.DESCRIPCION) AS descripcion, "
            + "	IFNULL(accion.URL, sysAccion.URL) AS url, "
            + "	accion.ORDEN AS orden, "
            + "	sysAccion.RUTA AS ruta "
            + "FROM adm_portal portal "
            + "	RIGHT JOIN adm_modulo modulo ON portal.PORTAL_ID = modulo.PORTAL_ID "
            + "	RIGHT JOIN adm_acciones_modulo accion ON modulo.MODULO_ID = accion.MODULO_ID "
            + "	LEFT JOIN sys_acciones sysAccion ON accion.SYS_ACCION_ID = sysAccion.SYS_ACCION_ID "
            + "	LEFT JOIN sys_acciones_parametros params ON sysAccion.SYS_ACCION_ID = params.SYS_ACCION_ID "
            + "WHERE HOSPITAL_ID = #{hospitalId} AND accion.ESTATUS = 1 AND modulo.ESTATUS = 1 AND portal.ESTATUS = 1 "
            + "GROUP BY portal.PORTAL_ID, portal.NOMBRE, portal.ICONO, portal.ESTATUS, modulo.MODULO_ID, modulo.NOMBRE, modulo.ESTATUS, accion.SYS_ACCION_ID, accion.NOMBRE, sysAccion.NOMBRE, accion.DESCRIPCION, sysAccion.DESCRIPCION, accion.URL, sysAccion.URL, accion.ORDEN, sysAccion.RUTA "
            + "ORDER BY 2 ASC, 6 ASC, accion.ORDEN DESC, 10 ASC")
    List<MenuListaDTO> listaMenusPruebas(Integer hospitalId);

    @Select("#{QRY_ACCESO_PACIENTE}")
    List<PacienteDTO> ListaBusquedaPaciente(String busqueda, Integer hospitalId);

    /**
     * Returns every portal of every hospital, with neither a hospital filter nor a status filter.
     */
    @Select("SELECT  "
            + "portal_id AS portalId,  "
            + "hospital_id AS hospitalId,  "
            + "nombre AS nombre,  "
            + "descripcion AS descripcion,  "
            + "estatus AS estatus,  "
            + "fecha AS fecha,  "
            + "usuario AS usuario ,  "
            + "icono AS icono "
            + "FROM  adm_portal")
    List<PortalesDTO> listaPortales();

    /**
     * Returns every module row regardless of portal or status.
     */
    @Select("SELECT  "
            + "modulo_id AS moduloId,  "
            + "portal_id AS portalId,  "
            + "nombre AS nombre,  "
            + "descripcion AS descripcion,  "
            + "estatus AS estatus,  "
            + "fecha AS fecha,  "
            + "usuario AS usuario "
            + "FROM  adm_modulo")
    List<ModulosDTO> listaModulos();

    /**
     * Looks up one module by primary key, and MyBatis returns null when no row matches. The status
     * column is aliased status, so it fills a status property on AdmModuloDTO rather than estatus.
     */
    @Select("SELECT   "
            + "modulo_id AS moduloID,     "
            + "nombre AS nombre,     "
            + "descripcion AS descripcion,     "
            + "estatus AS status,    "
            + "fecha AS fecha,     "
            + "usuario AS usuario "
            + "FROM  adm_modulo "
            + "WHERE  MODULO_ID = #{moduloId} ")
    AdmModuloDTO ObtenerModulo(Integer moduloID);

    /**
     * Lists all portals of one hospital whatever their status; portal_id is selected twice so that
     * both the id and portalId properties of each DTO are filled.
     */
    @Select("SELECT   "
            + "portal_id AS id,   "
            + "portal_id AS portalId,   "
            + "hospital_id AS hospitalId,   "
            + "nombre AS nombre,    "
            + "descripcion AS descripcion,    "
            + "estatus As estatus,   "
            + "fecha AS fecha,    "
            + "usuario As usuario,   "
            + "icono AS icono "
            + "FROM  adm_portal "
            + "WHERE  HOSPITAL_ID = #{hospitalId} ")
    List<AdmPortalDTO> obtenPortalesByHospitalID(Integer hospitalId);

    /**
     * Lists the modules of one portal, active or not, with modulo_id placed in the DTO's id
     * property.
     */
    @Select("SELECT    "
            + "portal_id AS portalID,   "
            + "modulo_id AS id,   "
            + "nombre AS nombre,   "
            + "descripcion AS descripcion,   "
            + "estatus AS estatus,    "
            + "fecha AS fecha,   "
            + "usuario AS usuario "
            + "FROM   adm_modulo "
            + "WHERE  PORTAL_ID = #{portalId} ")
    List<AdmModuloDTO> obtenModulosByPortalID(Integer portalId);

    /**
     * Uses the same parameter expression as listaMenusPruebas: each parameter row with a non-null
     * LLAVE becomes a quoted key, a colon and its raw VALOR, or the literal null when VALOR is
     * null. The pieces are joined by commas in VALOR order and wrapped in braces, so keys a=1 and
     * b=2 give {"a":1,"b":2}, text values stay unquoted, and an action with no parameter rows gets
     * {}. The subquery repeats the active-menu join, so the result is the catalog actions not
     * placed in any active menu of the hospital.
     */
    @Select("SELECT "
            + "	CONCAT('{', GROUP_CONCAT(CONCAT(IF(ISNULL(params.LLAVE) = 0, CONCAT('\"', params.LLAVE, '\"'), ''), IF(ISNULL(params.LLAVE) = 0, ':', ''), IF(ISNULL(params.LLAVE) = 0, IFNULL(params.VALOR, 'null'), '')) ORDER BY params.VALOR ASC SEPARATOR ','), '}') AS parametros, "
            + "	sysAccion.SYS_ACCION_ID         AS accionId, "
            + "	sysAccion.NOMBRE                AS accion, "
            + "	sysAccion.DESCRIPCION           AS descripcion, "
            + "	sysAccion.URL                   AS url, "
            + "	sysAccion.RUTA                  AS ruta "
            + "FROM sys_acciones sysAccion "
            + "	LEFT JOIN sys_acciones_parametros params ON sysAccion.SYS_ACCION_ID = params.SYS_ACCION_ID "
            + "WHERE sysAccion.SYS_ACCION_ID NOT IN ( "
            + "	SELECT "
            + "		accion.SYS_ACCION_ID AS accionId "
            + "	FROM adm_portal portal "
            + "		RIGHT JOIN adm_modulo modulo ON portal.PORTAL_ID = modulo.PORTAL_ID "
            + "		RIGHT JOIN adm_acciones_modulo accion ON modulo.MODULO_ID = accion.MODULO_ID "
            + "		LEFT JOIN sys_acciones sysAccion ON accion.SYS_ACCION_ID = sysAccion.SYS_ACCION_ID "
            + "		LEFT JOIN sys_acciones_parametros params ON sysAccion.SYS_ACCION_ID = params.SYS_ACCION_ID "
            + "	WHERE HOSPITAL_ID = #{hospitalId} AND accion.ESTATUS = 1 AND modulo.ESTATUS = 1 AND portal.ESTATUS = 1 ) "
            + "GROUP BY sysAccion.NOMBRE, sysAccion.DESCRIPCION, sysAccion.URL, sysAccion.RUTA, sysAccion.SYS_ACCION_ID")
    List<MenuListaDTO> listaNoMenus(Integer hospitalId);

    /**
     * Takes a whole AdmPortalDTO but reads only its portalId property to find the row, and returns
     * a new DTO with PORTAL_ID in id and ESTATUS in status.
     */
    @Select("select  "
            + "this_.PORTAL_ID as id, "
            + " this_.DESCRIPCION as descripcion, "
            + " this_.ESTATUS as status, "
            + " this_.FECHA as fecha, "
            + " this_.HOSPITAL_ID as hospitalId, "
            + " this_.ICONO as icono, "
            + " this_.NOMBRE as nombre, "
            + " this_.USUARIO as usuario "
            + "from  adm_portal this_ "
            + "where  this_.PORTAL_ID = #{portalId}")
    AdmPortalDTO obtenPortal(AdmPortalDTO dto);

}
