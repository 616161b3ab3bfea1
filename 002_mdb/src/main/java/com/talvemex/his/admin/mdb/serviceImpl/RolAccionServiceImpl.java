/*
 * Wraps role-action lookups, saves and deletes in RespuestaGenerica responses that always carry
 * the OK status. Reads and inserts go through rolAccionDAOMyBatisAdmin, while deletes go through
 * rolAccionDAO. Each public method runs in a Spring transaction, and the DAO result is passed to
 * the caller unchanged as the response payload.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.PermisosDAO;
import com.talvemex.his.admin.mdb.repository.RolAccionDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.RolAccionDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.RolAccionService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.RolAccionDTO;

import java.lang.reflect.InvocationTargetException;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("rolAccionService")
public class RolAccionServiceImpl implements RolAccionService {

    private static final Logger logger = LoggerFactory.getLogger(RolAccionServiceImpl.class);

    @Resource
    private RolAccionDAO rolAccionDAO;
    
    @Resource
    private PermisosDAO permisosDAO;

	@Autowired
	RolAccionDAOMyBatisAdmin rolAccionDAOMyBatisAdmin;
    
    @Transactional
    @Override
    public RespuestaGenerica obtenerRolXAccionId(Integer accionId) throws IllegalAccessException, InvocationTargetException {
        // The DAO result is returned under the "rolAccion" key with OK status whatever it holds,
        // so an empty result still reads as a success.
        return new RespuestaGenerica(
                EstatusResponse.OK.getEstatus(),
                "datos obtenidos correctamente",
                "rolAccion",rolAccionDAOMyBatisAdmin.obtenerRolXAccionId(accionId));
    }
    @Transactional
    @Override
	public RespuestaGenerica guardarRolAccion(RolAccionDTO rolAccionDTO) throws IllegalAccessException, InvocationTargetException {
    		logger.info("######### Guardando una agenda ########");
    		
    		// Only the action, module, role and portal ids are copied into a fresh DTO, so any
    		// other field set on the incoming DTO never reaches the insert.
    		RolAccionDTO id = new RolAccionDTO();
    		id.setAccionId(rolAccionDTO.getAccionId());
    		id.setModuloId(rolAccionDTO.getModuloId());
    		id.setRolId(rolAccionDTO.getRolId());
    		id.setPortalId(rolAccionDTO.getPortalId());
    	
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
					"exito", rolAccionDAOMyBatisAdmin.guardarAdmRolAccion(id));

}

    @Transactional
    @Override
    public RespuestaGenerica eliminarRolAccion(RolAccionDTO RolAccionDTO) {

                // The caller's DTO goes straight to rolAccionDAO, and the DAO result is returned
                // under "exito" with OK status.
                return new RespuestaGenerica(
                        EstatusResponse.OK.getEstatus(),
                        "datos obtenidos correctamente", "exito",
                        rolAccionDAO.eliminarRolAccion(RolAccionDTO));

            
    }

}
