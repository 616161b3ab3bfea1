/*
 * Reads and changes which actions a role holds, using Spring's NamedParameterJdbcTemplate against
 * the accion table and the catrolaccion link table. Every public method builds the same four named
 * parameters from one AccionDTO through parametros, so callers pass role, action, module and
 * portal ids together even when a query reads only the role. The two reads return actions not yet
 * linked to the role or already linked, mapped to AccionDTO by column alias. Insert and delete add
 * or remove one link row.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.AccionesDAO;
import com.talvemex.his.mdb.dto.AccionDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("accionesDAO")
public class AccionesDAOImpl implements AccionesDAO {

    private static final Logger logger = LoggerFactory.getLogger(AccionesDAOImpl.class);

	@Autowired
	private NamedParameterJdbcTemplate jdbcTemplate;
    
	/**
	 * Lists actions with no catrolaccion row for the role. The subquery is correlated on action,
	 * module and portal, so an action id that is linked to the role only under another module or
	 * portal still counts as available. The aliases must match AccionDTO property names for
	 * BeanPropertyRowMapper.
	 */
	private String s_acciones_disp =
			"SELECT "+
	"ac.nombre " +
	"as nombreAccion , " +
	"ac.accion_id " +
	"as idAccion , " +
	"ac.modulo_id " +
	"as idModulo , " +
	"ac.portal_id " +
	"as idPortal " +
		"FROM accion ac " +
		"WHERE ACCION_ID " +
		" not in ( " +
		"SELECT ra.ACCION_ID " +
			" FROM catrolaccion ra where ra.ROL_ID = :p_rol and ac.ACCION_ID = ra.ACCION_ID and ac.MODULO_ID = ra.MODULO_ID and ac.PORTAL_ID = ra.PORTAL_ID )";
	
	/**
	 * Mirrors s_acciones_disp with IN instead of NOT IN, so for a given role the two queries split
	 * the accion table between them.
	 */
	private String s_acciones_asig =
			"SELECT " +
	"ac.nombre as nombreAccion , ac.accion_id as idAccion , ac.modulo_id as idModulo , ac.portal_id as idPortal " +
	"FROM accion ac WHERE ACCION_ID   in ( SELECT ra.ACCION_ID " +
	"FROM catrolaccion ra where ra.ROL_ID = :p_rol and ac.ACCION_ID = ra.ACCION_ID and ac.MODULO_ID = ra.MODULO_ID and ac.PORTAL_ID = ra.PORTAL_ID )";
	
	private String i_rol_accion = "INSERT INTO catrolaccion (ROL_ID, ACCION_ID, MODULO_ID, PORTAL_ID) VALUES (:p_rol, :p_accion, :p_modulo, :p_portal)";

	/**
	 * A row is removed only when all four keys match.
	 */
	private String d_rol_accion = "DELETE FROM catrolaccion WHERE ROL_ID = :p_rol AND ACCION_ID = :p_accion AND MODULO_ID = :p_modulo AND PORTAL_ID = :p_portal";

	/**
	 * Binds all four parameters the statements may use; the read queries reference only p_rol and
	 * leave the other values unused.
	 */
	private MapSqlParameterSource parametros(AccionDTO asignacionRolAccion) {
		return new MapSqlParameterSource("p_rol", asignacionRolAccion.getIdRol())
				.addValue("p_accion", asignacionRolAccion.getIdAccion())
				.addValue("p_modulo", asignacionRolAccion.getIdModulo())
				.addValue("p_portal", asignacionRolAccion.getIdPortal());
	}

	@Override
	public List<AccionDTO> getAccionesDisponibles(AccionDTO asignacionRolAccion){
		// Returns an empty list when every action is already linked to the role.
		return jdbcTemplate.query(s_acciones_disp, parametros(asignacionRolAccion), new BeanPropertyRowMapper<>(AccionDTO.class));
	}
	
	@Override
	public List<AccionDTO> getAccionesAsignadas(AccionDTO asignacionRolAccion){
		return jdbcTemplate.query(s_acciones_asig, parametros(asignacionRolAccion), new BeanPropertyRowMapper<>(AccionDTO.class));
	}
		
	
	
	@Override
	public int insertAccionToRole(AccionDTO asignacionRolAccion) {
		int exito=0;
		// Any failure is logged at info level and reported as 0, so callers must test for 0 rather
		// than catch an exception. On success the result is the update count.
		try {
			exito = jdbcTemplate.update(i_rol_accion, parametros(asignacionRolAccion));
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar el rol accion", e);
			exito = 0;
		}
		return exito;
	}

	@Override
	public int deleteAccionToRole(AccionDTO asignacionRolAccion) {
		// Unlike insertAccionToRole, failures propagate as exceptions, and 0 means no matching
		// link row existed.
		return jdbcTemplate.update(d_rol_accion, parametros(asignacionRolAccion));
	}


}
