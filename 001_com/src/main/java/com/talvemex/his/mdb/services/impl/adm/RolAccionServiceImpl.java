/*
 * Thin service over RolAccionDAOMyBatis: each method forwards its argument inside its own
 * transaction and wraps the DAO result in an OK RespuestaGenerica, under rolAccion for the lookup
 * and exito for save and delete. No exception is caught, so an unchecked DAO exception reaches the
 * caller and rolls the transaction back.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.mybatis.adm.RolAccionDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.RolAccionDTO;
import com.talvemex.his.mdb.services.adm.RolAccionService;

import java.lang.reflect.InvocationTargetException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("rolAccionService")
public class RolAccionServiceImpl implements RolAccionService {
    private static final Logger logger = LoggerFactory.getLogger(RolAccionServiceImpl.class);


    @Autowired
    private RolAccionDAOMyBatis rolAccionDAOMyBatis;

    /**
     * Transactions are declared on each method rather than on the class, so an added method gets
     * none unless it is annotated too.
     */
    @Transactional
    public RespuestaGenerica obtenerRolXAccionId(Integer accionId) throws IllegalAccessException, InvocationTargetException {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                "datos obtenidos correctamente", "rolAccion",
                this.rolAccionDAOMyBatis.obtenerRolXAccionId(accionId));

    }

    @Transactional
    public RespuestaGenerica guardarRolAccion(RolAccionDTO rolAccionDTO) throws IllegalAccessException,InvocationTargetException {
        logger.info("######### Guardando una agenda ########");
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
                this.rolAccionDAOMyBatis.guardarAdmRolAccion(rolAccionDTO));
    }

    /**
     * The response reports OK with the DAO's return value under exito, with no check of what the
     * delete changed.
     */
    @Transactional
    public RespuestaGenerica eliminarRolAccion(RolAccionDTO rolAccionDTO) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                "datos obtenidos correctamente", "exito",
                this.rolAccionDAOMyBatis.eliminarAdmRolAccion(rolAccionDTO));
    }
}
