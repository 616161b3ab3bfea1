/*
 * Reads, creates, updates, removes and activates service units that belong to a floor, and wraps
 * every DAO result in a RespuestaGenerica whose status is always OK. Reads go through the MyBatis
 * DAO, and writes go through unidadServicioDAO. Create and update first ask hospitalDAO whether
 * the key is already used in the hospital. They then copy the incoming UnidadServicioDTO onto a
 * fresh AdmUnidadServicioDTO with BeanUtils and fix status and date before saving. Callers must
 * read the "exito" value, not the status, to tell a rejected key (2) from the DAO's own result.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.EstructuraDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.repository.UnidadServicioDAO;
import com.talvemex.his.admin.mdb.service.UnidadServicioService;
import com.talvemex.his.mdb.dao.mybatis.adm.UnidadServicioDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmUnidadServicioDTO;
import com.talvemex.his.mdb.dto.adm.UnidadServicioDTO;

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
	
	private static final Logger logger = LoggerFactory.getLogger(UnidadServicioServiceImpl.class);
	
	@Resource
	private UnidadServicioDAO unidadServicioDAO;
	
	@Resource
	private EstructuraDAO estructuraDAO;
	
	/**
	 * Used only for the hospital-wide key lookup done before a create or update.
	 */
	@Resource
	private HospitalDAO hospitalDAO;
	
	/**
	 * Serves every read here, plus the lookup of the stored record that update compares keys
	 * against.
	 */
	@Autowired
	private UnidadServicioDAOMyBatis unidadServicioDAOMyBatis; 
	
	
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadServicioId(Integer unidadServicioId)throws IllegalAccessException, InvocationTargetException{
		//Inicializo el Map que almacenara el resultado de la consulta.
		Map<String,Object> informacion = new HashMap<String,Object>();		
		UnidadServicioDTO unidadServicioDTO= new UnidadServicioDTO();		
		AdmUnidadServicioDTO admUnidadServicio= unidadServicioDAOMyBatis.obtenerUnidadServicioId(unidadServicioId);	
		
		// BeanUtils takes the destination first: readable properties of the loaded record are
		// copied onto same-named writable properties of the new DTO.
		BeanUtils.copyProperties(unidadServicioDTO, admUnidadServicio);
		
		// pisoId is assigned explicitly from the loaded record, so it holds that value whatever
		// the copy did.
		unidadServicioDTO.setPisoId(admUnidadServicio.getPisoId());
		/* Informacion que será enviada como respuesta en la lista genérica. */
		informacion.put("unidadServicio", unidadServicioDTO);
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente",informacion));			
	}
	
	
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadServicioActivas(Integer pisoId) {
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","unidades",unidadServicioDAOMyBatis.obtenerUnidadServicioActivas(pisoId)));
	}

	/**
	 * Same shape as the active-units query: both take a floor id and return the list under
	 * "unidades", differing only in the MyBatis query called.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadServicio(Integer pisoId) {
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","unidades",unidadServicioDAOMyBatis.obtenerUnidadServicio(pisoId)));
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarUnidadServicio(UnidadServicioDTO unidadServicioDTO)
		throws IllegalAccessException, InvocationTargetException {
		
		logger.info("######### Guardando una Unidad Servicio para un Piso ########");
		
		// A true result means the key is taken in that hospital and leads to the rejection branch
		// below.
		boolean claveDuplicada = hospitalDAO.obtenerClaves(unidadServicioDTO.getHospitalId(),unidadServicioDTO.getCve());
					
		if(!claveDuplicada){
			//Creamos un Unidad Servicio
			AdmUnidadServicioDTO admUnidadServicio = new AdmUnidadServicioDTO();
			// The floor id is mapped by hand because the names differ (pisoId to admPisoId); the
			// copy that follows only overwrites same-named properties.
			admUnidadServicio.setAdmPisoId(unidadServicioDTO.getPisoId());				
			BeanUtils.copyProperties(admUnidadServicio, unidadServicioDTO);
			// Status and registration date are set after the copy so the request cannot override
			// them: every new unit starts with status 1 and the server's current time.
			admUnidadServicio.setStatus(1);
			admUnidadServicio.setFechaRegistro(new Date());
			// "exito" carries whatever the DAO's save returns.
			return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",unidadServicioDAO.guardarUnidadServicio(admUnidadServicio)));
		}
		
		//2 indica que la clave ya existe
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","exito",2));
		
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarUnidadServicio(UnidadServicioDTO unidadServicioDTO)
		throws IllegalAccessException, InvocationTargetException {

		
		boolean claveDuplicada =hospitalDAO.obtenerClaves(unidadServicioDTO.getHospitalId(),unidadServicioDTO.getCve());
		AdmUnidadServicioDTO sert= unidadServicioDAOMyBatis.obtenerUnidadDeServicio1(unidadServicioDTO.getUnidadServicioId());
		// Lets a unit keep its own key: unit 5 stored with cve "UCI" and resubmitted with "UCI"
		// makes obtenerClaves return true (its own key), but this match resets it to false and the
		// update proceeds; changing it to "URG", already held by another unit, stays true and
		// returns 2.
		if(sert.getCve().equals(unidadServicioDTO.getCve())){
			claveDuplicada=false;
		}		
		if(!claveDuplicada){
	
			//Actualizamos la Unidad Servicio
			AdmUnidadServicioDTO admUnidadServicio = new AdmUnidadServicioDTO();
			admUnidadServicio.setAdmPisoId(unidadServicioDTO.getPisoId());
			BeanUtils.copyProperties(admUnidadServicio, unidadServicioDTO);
			// As on create, status goes back to 1 and fechaRegistro is restamped with the current
			// time on every update.
			admUnidadServicio.setStatus(1);
			admUnidadServicio.setFechaRegistro(new Date());
			return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",(unidadServicioDAO.actualizarUnidadServicio(admUnidadServicio))));
		}
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","exito",2));		
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarUnidadServicio(UnidadServicioDTO unidadServicioDTO) {
		// No key check here; the DTO is passed straight to the DAO and its result returned under
		// "exito".
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",unidadServicioDAO.eliminarUnidadServicio(unidadServicioDTO)));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica activarUnidadServicio(UnidadServicioDTO unidadServicioDTO) {
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",unidadServicioDAO.activarUnidadServicio(unidadServicioDTO)));
	}



	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadesServicioHospital(Integer hospitalId) {
		// Lists every service unit of the hospital under "unidades".
		return (new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","unidades",unidadServicioDAOMyBatis.obtenerUnidadesServicioHospital(hospitalId)));
	}

}
