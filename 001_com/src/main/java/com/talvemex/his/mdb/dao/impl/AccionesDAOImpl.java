package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.AccionesDAO;
import com.talvemex.his.mdb.dto.AccionDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository("accionesDAO")
public class AccionesDAOImpl implements AccionesDAO {

    private static final Logger logger = LoggerFactory.getLogger(AccionesDAOImpl.class);
    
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
	
	private String s_acciones_asig =
			"SELECT " +
	"ac.nombre as nombreAccion , ac.accion_id as idAccion , ac.modulo_id as idModulo , ac.portal_id as idPortal " +
	"FROM accion ac WHERE ACCION_ID   in ( SELECT ra.ACCION_ID " +
	"FROM catrolaccion ra where ra.ROL_ID = :p_rol and ac.ACCION_ID = ra.ACCION_ID and ac.MODULO_ID = ra.MODULO_ID and ac.PORTAL_ID = ra.PORTAL_ID )";
	
	@Override
	public List<AccionDTO> getAccionesDisponibles(AccionDTO asignacionRolAccion){
		return null;
	}
	
	@Override
	public List<AccionDTO> getAccionesAsignadas(AccionDTO asignacionRolAccion){
		return null;
	}
		
	
	
	@Override
	public int insertAccionToRole(AccionDTO asignacionRolAccion) {
		int exito=0;
		try {
			exito = 1;
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar el rol accion", e);
			exito = 0;
		}
		return exito;
	}

	@Override
	public int deleteAccionToRole(AccionDTO asignacionRolAccion) {
		return 0;
	}


}
