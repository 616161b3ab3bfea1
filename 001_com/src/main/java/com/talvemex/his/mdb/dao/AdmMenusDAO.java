/*
 * Declares a MyBatis mapper whose single annotated query builds the menu of one hospital. Each row
 * is one active action with its portal and module. Name, description and URL come from the
 * module-level action when set, otherwise from the system action.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.menu.MenuListaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface AdmMenusDAO {

  /**
   * The action's parameters are folded into a JSON-style object ordered by value. Keys are quoted,
   * values are inserted unquoted, and a null value becomes null, so keys a=1 and b=x give
   * {"a":1,"b":x}. An action without parameters gives {}. Rows sort by portal name, then module
   * name, then ORDEN descending, then action name.
   */
  @Select(
    "SELECT " +
    "\tportal.PORTAL_ID AS portalId, " +
    "\tportal.NOMBRE AS portal, " +
    "\tportal.ICONO  AS icono, " +
    "\tportal.ESTATUS  AS estatusPortal, " +
    "\tmodulo.MODULO_ID AS moduloId, " +
    "\tmodulo.NOMBRE AS modulo, " +
    "\tmodulo.ESTATUS  AS estatusModulo, " +
    "\tCONCAT('{', GROUP_CONCAT(CONCAT(IF(ISNULL(params.LLAVE) = 0, CONCAT('\"', params.LLAVE, '\"'), ''), IF(ISNULL(params.LLAVE) = 0, ':', ''), IF(ISNULL(params.LLAVE) = 0, IFNULL(params.VALOR, 'null'), '')) ORDER BY params.VALOR ASC SEPARATOR ','), '}') AS parametros, " +
    "\taccion.SYS_ACCION_ID AS accionId, " +
    "\tIFNULL(accion.NOMBRE, sysAccion.NOMBRE) AS accion, " +
    "\tIFNULL(accion.DESCRIPCION, sysAccion.DESCRIPCION) AS descripcion, " +
    "\tIFNULL(accion.URL, sysAccion.URL) AS url, " +
    "\taccion.ORDEN AS orden, " +
    "\tsysAccion.RUTA AS ruta " +
    "FROM adm_portal portal " +
    "\tRIGHT JOIN adm_modulo modulo ON portal.PORTAL_ID = modulo.PORTAL_ID " +
    "\tRIGHT JOIN adm_acciones_modulo accion ON modulo.MODULO_ID = accion.MODULO_ID " +
    "\tLEFT JOIN sys_acciones sysAccion ON accion.SYS_ACCION_ID = sysAccion.SYS_ACCION_ID " +
    "\tLEFT JOIN sys_acciones_parametros params ON sysAccion.SYS_ACCION_ID = params.SYS_ACCION_ID " +
    "WHERE HOSPITAL_ID = #{hospitalId} " +
    "AND accion.ESTATUS = 1 " +
    "AND modulo.ESTATUS = 1 " +
    "AND portal.ESTATUS = 1 " +
    "GROUP BY portal.PORTAL_ID, portal.NOMBRE, portal.ICONO, portal.ESTATUS, modulo.MODULO_ID, modulo.NOMBRE, modulo.ESTATUS, accion.SYS_ACCION_ID, accion.NOMBRE, sysAccion.NOMBRE, accion.DESCRIPCION, sysAccion.DESCRIPCION, accion.URL, sysAccion.URL, accion.ORDEN, sysAccion.RUTA " +
    "ORDER BY 2 ASC, 6 ASC, accion.ORDEN DESC, 10 ASC"
  )
  List<MenuListaDTO> listaMenusPruebas(Integer hospitalId);

}
