/*
 * Reads the role-based navigation tree. First come the active portals where a role holds actions,
 * then the modules of one portal for that role, then the module's actions with their view URL in
 * `orden` order. Callers drill down by passing ids from each level into the next query.
 * obtenPortalesDisponibles ignores roles and lists every active portal, labelled by its
 * description, not its name.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.MenuDTO;
import com.talvemex.his.mdb.dto.SubmenuDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * adm_rol_accion can hold several rows per role for the same portal, module or action. GROUP BY in
 * getPortal and getMenus and DISTINCT in getsubMenus keep one menu entry for each.
 */
@Mapper
public interface MenuDAOMyBatis {

	/*
	 * Obtener portales encendidos
	 */
	@Select("    "
			+ " SELECT "
			+ "     P.NOMBRE AS nombre, "
			+ "     P.PORTAL_ID AS id "
			+ " FROM "
			+ "     adm_rol_accion R "
			+ " INNER JOIN "
			+ "     adm_portal P "
			+ "         ON R.PORTAL_ID = P.PORTAL_ID "
			+ " WHERE "
			+ "     R.ROL_ID = #{role_id} "
			+ "     AND P.ESTATUS = 1 "
			+ " GROUP BY "
			+ "     P.NOMBRE, "
			+ "     P.PORTAL_ID")
	public List<MenuDTO> getPortal(Integer role_id);
	
	
	/*
	 * Obtener Modulos
	 */
	@Select("SELECT "
			+ " M.NOMBRE AS nombre, "
			+ " M.MODULO_ID AS id "
			+ "FROM "
			+ " adm_modulo M, "
			+ " ADM_ROL_ACCION r "
			+ "WHERE "
			+ " M.MODULO_ID = r.MODULO_ID "
			+ " AND r.ROL_ID = #{role_id} "
			+ " AND M.PORTAL_ID = #{portal_id} "
			+ "GROUP BY "
			+ " M.NOMBRE, "
			+ " M.MODULO_ID "
			+ "ORDER BY "
			+ " M.NOMBRE ASC")
	public List<MenuDTO> getMenus(Integer role_id, Integer portal_id);
	
	/*
	 * Obtener submenus
	 */
	@Select("SELECT "
			+ " DISTINCT "
			+ " a.NOMBRE AS nombre, "
			+ " a.URL_VISTA AS url ,"
			+ " a.orden AS orden "
			+ "FROM "
			+ " adm_accion a, "
			+ " ADM_ROL_ACCION r "
			+ "WHERE "
			+ " a.ACCION_ID = r.ACCION_ID "
			+ " AND r.ROL_ID = #{role_id} "
			+ " AND a.MODULO_ID = #{modulo_id} "
			+ "ORDER BY "
			+ " a.orden ")
	public List<SubmenuDTO> getsubMenus(Integer role_id, Integer modulo_id, Integer portal_id);

	/*
	 * Obtener portales
	 */
	@Select("SELECT "
			+ "	PORTAL_ID as id , "
			+ "	DESCRIPCION as nombre "
			+ "FROM "
			+ "	adm_portal "
			+ "WHERE "
			+ "	ESTATUS = 1 "
			+ "ORDER BY "
			+ "	DESCRIPCION")
	public List<MenuDTO> obtenPortalesDisponibles();
	
}
