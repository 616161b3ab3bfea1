/*
 * Handles service units that sit on a floor (piso): lookup by id, lists by floor or by hospital,
 * save, update, deactivate and activate. Before writing, save and update ask HospitalDAO whether
 * the key (cve) is already taken in the hospital. If it is, they reply with "exito" 2 and write
 * nothing; otherwise "exito" holds the DAO result. Values pass between UnidadServicioDTO and the
 * stored AdmUnidadServicioDTO by BeanUtils.copyProperties, which copies by matching property name,
 * so the floor id is set by hand on writes. Reads use the MyBatis DAO, while saves, updates and
 * status changes use UnidadServicioDAO.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.UnidadServicioDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.UnidadServicioDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmUnidadServicioDTO;
import com.talvemex.his.mdb.dto.adm.UnidadServicioDTO;
import com.talvemex.his.mdb.services.adm.UnidadServicioService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("unidadServicioService")
public class UnidadServicioServiceImpl implements UnidadServicioService {
	
    private static final Logger logger = LoggerFactory
            .getLogger(UnidadServicioServiceImpl.class);

    @Resource
    private UnidadServicioDAO unidadServicioDAO;

    @Resource
    private HospitalDAO hospitalDAO;

    @Autowired
    private UnidadServicioDAOMyBatis unidadServicioDAOMyBatis;

    @Override
    @Transactional
    public RespuestaGenerica obtenerUnidadServicioId(Integer unidadServicioId) throws IllegalAccessException, InvocationTargetException {
        Map<String, Object> informacion = new HashMap<String, Object>();
        UnidadServicioDTO unidadServicioDTO = new UnidadServicioDTO();
        // A null lookup result makes the copy below throw, because BeanUtils rejects a null source
        // bean.
        AdmUnidadServicioDTO admUnidadServicio = unidadServicioDAOMyBatis.obtenerUnidadServicioId(unidadServicioId);
        BeanUtils.copyProperties(unidadServicioDTO, admUnidadServicio);
        // The floor id is set explicitly after the copy, so the response carries the stored pisoId
        // whether or not the copy set it.
        unidadServicioDTO.setPisoId(admUnidadServicio.getPisoId());
        informacion.put("unidadServicio",unidadServicioDTO);

        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",informacion);
    }

    @Override
    @Transactional
    public RespuestaGenerica obtenerUnidadServicioActivas(Integer pisoId) {
        return  new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidades", unidadServicioDAOMyBatis.obtenerUnidadServicioActivas(pisoId));
    }

    @Override
    @Transactional
    public RespuestaGenerica obtenerUnidadServicio(Integer pisoId) {
         // Filters by the same floor as the method above but through a different DAO query; both
         // return their list under "unidades".
         return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidades", unidadServicioDAOMyBatis.obtenerUnidadServicio(pisoId));
    }

    @Override
    @Transactional
    public RespuestaGenerica guardarUnidadServicio(UnidadServicioDTO unidadServicioDTO) throws IllegalAccessException, InvocationTargetException {
        logger.info("######### Guardando una Unidad Servicio para un Piso ########");
        // True means the key is already taken within the hospital, and the save is refused with 2.
        boolean claveDuplicada = hospitalDAO.obtenerClaves(unidadServicioDTO.getHospitalId(), unidadServicioDTO.getCve());
        if (!claveDuplicada){
            AdmUnidadServicioDTO admUnidadServicio = new AdmUnidadServicioDTO();
            // The DTO's pisoId goes into admPisoId, a name the copy cannot match, so it is set
            // before copying.
            admUnidadServicio.setAdmPisoId(unidadServicioDTO.getPisoId());
            BeanUtils.copyProperties(admUnidadServicio, unidadServicioDTO);
            // Set after the copy, so new units start at status 1 with the current time, whatever
            // the caller sent.
            admUnidadServicio.setStatus(1);
            admUnidadServicio.setFechaRegistro(new Date());
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito", unidadServicioDAO.guardarUnidadServicio(admUnidadServicio));
        }else{
        	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente","exito", 2);
        }

    }

    @Override
    @Transactional
    public RespuestaGenerica actualizarUnidadServicio(UnidadServicioDTO unidadServicioDTO) throws IllegalAccessException, InvocationTargetException {
        boolean claveDuplicada = hospitalDAO.obtenerClaves(unidadServicioDTO.getHospitalId(), unidadServicioDTO.getCve());
        // The stored unit is read so that keeping the same key does not count as a clash with
        // itself. For example, stored key S1 updated to S1 clears the flag, while switching to a
        // key held by another unit keeps the flag and returns 2. A missing unit, or a null stored
        // key, makes the comparison below throw.
        AdmUnidadServicioDTO sert = unidadServicioDAOMyBatis.obtenerUnidadDeServicio1(unidadServicioDTO.getUnidadServicioId());
        if(sert.getCve().equals(unidadServicioDTO.getCve()))
            claveDuplicada = false;
        if (!claveDuplicada){
            AdmUnidadServicioDTO admUnidadServicio = new AdmUnidadServicioDTO();
            admUnidadServicio.setAdmPisoId(unidadServicioDTO.getPisoId());
            BeanUtils.copyProperties(admUnidadServicio, unidadServicioDTO);
            // Each accepted update forces status to 1 and restamps the registration date with the
            // current time, whatever the stored unit held before.
            admUnidadServicio.setStatus(1);
            admUnidadServicio.setFechaRegistro(new Date());
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito", unidadServicioDAO.actualizarUnidadServicio(admUnidadServicio));
        }else{
        	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente","exito", 2);
        }
    }

    @Override
    @Transactional
    public RespuestaGenerica eliminarUnidadServicio(UnidadServicioDTO unidadServicioDTO) {
        // The DTO is passed to the DAO unchanged, and its result is returned under "exito".
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito", unidadServicioDAO.eliminarUnidadServicio(unidadServicioDTO));
    }

    @Override
    @Transactional
    public RespuestaGenerica activarUnidadServicio(UnidadServicioDTO unidadServicioDTO) {
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", unidadServicioDAO.activarUnidadServicio(unidadServicioDTO));
    }

	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadesServicioHospital(Integer hospitalId) {
		// Returns the service units the DAO finds for the hospital, under "unidades".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidades", unidadServicioDAOMyBatis.obtenerUnidadesServicioHospital(hospitalId));
	}
}
