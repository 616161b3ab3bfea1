/*
 * Deletes a role-action link in two mapper steps: it first reads the stored record matching the
 * given DTO, then deletes that record and reports the mapper's int result.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.RolAccionDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.RolAccionDAOMyBatisAdmin;
import com.talvemex.his.mdb.dto.adm.RolAccionDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("RolAccionDAO")
public class RolAccionDAOImpl implements RolAccionDAO{

	@Autowired
	RolAccionDAOMyBatisAdmin rolAccionDAOMyBatisAdmin;	
	
	private static final Logger logger = LoggerFactory.getLogger(RolAccionDAOImpl.class);
	
	// obtiene el rol accion y lo elimina; devuelve 0 si falla
	@Override
	public int eliminarRolAccion( RolAccionDTO RolAccionDTO ){
		logger.debug("Borrado de rolAccion");
		int exito=0;
		
		try{
			// The delete receives the record read back by obtenerRolAccion rather than the
			// caller's DTO, and its int result is returned as is on success.
			RolAccionDTO ct=rolAccionDAOMyBatisAdmin.obtenerRolAccion(RolAccionDTO);
			exito=rolAccionDAOMyBatisAdmin.elimiarRolAccion(ct);
		}catch(Exception e){
			logger.error("Error al eliminar rolAccion", e);
			exito=0;
		}	
		return exito;
	}
	
}
