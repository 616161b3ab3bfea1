/*
 * Links roles to actions within a portal and module in adm_rol_accion. A row is identified by
 * rolId, portalId, moduloId and accionId taken together.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.RolAccionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface RolAccionDAOMyBatis {

	
	/**
	 * The inner join with adm_cat_rol adds the role name and leaves out links whose role is not in
	 * that catalogue.
	 */
	@Select(value = " select arc.ROL_ID as rolId, arc.PORTAL_ID as portalId, "
					+ " arc.MODULO_ID as moduloId, arc.ACCION_ID as accionId, "
					+ " acr.NOMBRE as nombreRol "
					+ " from adm_rol_accion arc "
					+ " inner join adm_cat_rol acr on arc.ROL_ID=acr.ROL_ID "
					+ " where arc.ACCION_ID = #{accionId} "
					+ " ")
	List<RolAccionDTO> obtenerRolXAccionId(Integer accionId);

	@Insert(" INSERT INTO adm_rol_accion (rol_id, portal_id, modulo_id, accion_id) " +
						" VALUES(#{rolId}, #{portalId}, #{moduloId}, #{accionId}) " +
			" ")
	Integer guardarAdmRolAccion(RolAccionDTO rolAccion);

	/**
	 * All four ids must match. Because SQL equality with NULL is never true, a DTO with any null
	 * id deletes nothing. Returns the deleted-row count.
	 */
	@Delete( " DELETE FROM adm_rol_accion " +
				" WHERE rol_id=#{rolId} " +
				" AND portal_id=#{portalId} " +
				" AND modulo_id=#{moduloId} " +
				" AND accion_id=#{accionId} " +
				" ")
	Integer eliminarAdmRolAccion(RolAccionDTO rolAccion);
	
}
