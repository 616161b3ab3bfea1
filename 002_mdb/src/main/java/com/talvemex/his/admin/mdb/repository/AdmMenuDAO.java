/*
 * Holds two named-parameter SQL statements that build a hospital's menu tree and its complement,
 * and declares lookups for modules and two deprecated lookups for actions and functions. QRY_MENU
 * and QRY_NOMENU share the same parameter-object expression and the same active-status filter, so
 * a change to one usually needs the same change in the other.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.menu.AdmAccionDTO;
import com.talvemex.his.mdb.dto.menu.AdmFuncionDTO;
import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;

public interface AdmMenuDAO {
	/**
	 * Joins portal, module, module action, system action and its parameters for one hospital,
	 * keeping only rows whose action, module and portal have ESTATUS 1; those WHERE tests also
	 * drop rows the right joins would have left with a null portal or module. Name, description
	 * and URL fall back to the system action when the module action leaves them null. The
	 * parametros column builds a JSON-like object from key/value rows ordered by VALOR: keys id=5
	 * and modo=2 give {"modo":2,"id":5}, values unquoted; an action with no parameter rows yields
	 * {}. ORDER BY 2, 6 and 10 are column positions (portal name, module name, action name), so
	 * reordering the SELECT list changes the sort.
	 */
	public static final String QRY_MENU = 
			"SELECT " +
				"\tportal.PORTAL_ID AS portalId, " +
				"\tportal.NOMBRE AS portal, " + 
				"\tportal.ICONO  AS icono, " +
				"\tportal.ESTATUS  AS estatusPortal, " + 
				"\tmodulo.MODULO_ID AS moduloId, " +
				"\tmodulo.NOMBRE AS modulo, " +				
				"\tmodulo.ESTATUS  AS estatusModulo, " +
				"\tCONCAT('{', GROUP_CONCAT(CONCAT(IF(ISNULL(params.LLAVE) = 0, CONCAT('\"', params.LLAVE, '\"'), ''), " +
				"IF(ISNULL(params.LLAVE) = 0, ':', ''), " + 
				"IF(ISNULL(params.LLAVE) = 0, IFNULL(params.VALOR, 'null'), '')) " +
				"ORDER BY params.VALOR ASC SEPARATOR ','), '}') AS parametros, " +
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
			"WHERE HOSPITAL_ID = :pHospitalId AND accion.ESTATUS = 1 AND modulo.ESTATUS = 1 AND portal.ESTATUS = 1 " +
			"GROUP BY portal.PORTAL_ID, portal.NOMBRE, portal.ICONO, portal.ESTATUS, " + 
				"modulo.MODULO_ID, modulo.NOMBRE, modulo.ESTATUS, " +
				"accion.SYS_ACCION_ID, accion.NOMBRE, sysAccion.NOMBRE, accion.DESCRIPCION, sysAccion.DESCRIPCION, " + 
				"accion.URL, sysAccion.URL, accion.ORDEN, sysAccion.RUTA " +
			"ORDER BY 2 ASC, 6 ASC, accion.ORDEN DESC, 10 ASC" ;
	
	/**
	 * Selects system actions whose id is absent from the active menu set for :pHospitalId,
	 * computed by the same joins and status filter as QRY_MENU, and builds the same {} style
	 * parametros text for each.
	 */
	public static final String QRY_NOMENU = 
			"SELECT " +
				"\tCONCAT('{', GROUP_CONCAT(CONCAT(IF(ISNULL(params.LLAVE) = 0, CONCAT('\"', params.LLAVE, '\"'), ''), " + 
				"IF(ISNULL(params.LLAVE) = 0, ':', ''), " + 
				"IF(ISNULL(params.LLAVE) = 0, IFNULL(params.VALOR, 'null'), '')) " +
				"ORDER BY params.VALOR ASC SEPARATOR ','), '}') AS parametros, " + 
				"\tsysAccion.SYS_ACCION_ID         AS accionId, " + 				
				"\tsysAccion.NOMBRE                AS accion, " + 
				"\tsysAccion.DESCRIPCION           AS descripcion, " + 
				"\tsysAccion.URL                   AS url, " + 
				"\tsysAccion.RUTA                  AS ruta " +
			"FROM sys_acciones sysAccion " + 
				"\tLEFT JOIN sys_acciones_parametros params ON sysAccion.SYS_ACCION_ID = params.SYS_ACCION_ID " +
			"WHERE sysAccion.SYS_ACCION_ID NOT IN ( " + 
					"\tSELECT " + 
						"\t\taccion.SYS_ACCION_ID AS accionId " + 
					"\tFROM adm_portal portal " + 
						"\t\tRIGHT JOIN adm_modulo modulo ON portal.PORTAL_ID = modulo.PORTAL_ID " + 
						"\t\tRIGHT JOIN adm_acciones_modulo accion ON modulo.MODULO_ID = accion.MODULO_ID " + 
						"\t\tLEFT JOIN sys_acciones sysAccion ON accion.SYS_ACCION_ID = sysAccion.SYS_ACCION_ID " +
						"\t\tLEFT JOIN sys_acciones_parametros params ON sysAccion.SYS_ACCION_ID = params.SYS_ACCION_ID " +
					"\tWHERE HOSPITAL_ID = :pHospitalId AND accion.ESTATUS = 1 AND modulo.ESTATUS = 1 AND portal.ESTATUS = 1 " +
				") " +
			"GROUP BY sysAccion.NOMBRE, sysAccion.DESCRIPCION, sysAccion.URL, sysAccion.RUTA, sysAccion.SYS_ACCION_ID";

	/**
	 * Takes a filter DTO and returns one module DTO.
	 */
	public AdmModuloDTO obtenModulo(AdmModuloDTO moduloDTO);

	/**
	 * Marked deprecated, so each call site gets a deprecation warning.
	 */
	@Deprecated
	public AdmAccionDTO obtenAccion(AdmAccionDTO accionDTO);

	@Deprecated
	public AdmFuncionDTO obtenFuncion(AdmFuncionDTO funcionDTO);
}
