/*
 * Manages treatment units attached to a medical unit, following the same pattern as the
 * service-unit service. Every answer is a RespuestaGenerica with status OK, and a rejected key is
 * reported as 2 under "exito". Create and update run a hospital-wide key check through
 * hospitalDAO, copy the incoming UnidadTratamientoDTO onto a fresh AdmUnidadTratamientoDTO with
 * BeanUtils, then set the fields the caller must not control. Two queries filter treatment units
 * by a module number. The emergency one finds the hospital from the user signed in through Spring
 * Security.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.repository.UnidadMedicaDAO;
import com.talvemex.his.mdb.dao.adm.UnidadTratamientoDAO;
import com.talvemex.his.admin.mdb.service.UnidadTratamientoService;
import com.talvemex.his.mdb.dao.mybatis.adm.UnidadTratamientoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmUnidadTratamientoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("unidadTratamientoService")
public class UnidadTratamientoServiceImpl implements UnidadTratamientoService {
	
	
	private static final Logger logger = LoggerFactory.getLogger(UnidadTratamientoServiceImpl.class);
	
	@Resource
	private UnidadTratamientoDAO unidadTratamientoDAO;
	
	@Resource
	private UnidadMedicaDAO unidadMedicaDAO;
	
	/**
	 * Used both for the key lookup and for finding the signed-in user's hospital.
	 */
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Autowired
	private UnidadTratamientoDAOMyBatis unidadTratamientoDAOMyBatis;
		
	
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadTratamientoId(Integer unidadTratamientoId)
			throws IllegalAccessException, InvocationTargetException {
		//Inicializo el Map que almacenara el resultado de la consulta.
		Map<String,Object> informacion = new HashMap<String,Object>();		
		UnidadTratamientoDTO unidadTratamientoDTO= new UnidadTratamientoDTO();		
		AdmUnidadTratamientoDTO unidadTratamiento= unidadTratamientoDAOMyBatis.obtenerUnidadTratamientoId(unidadTratamientoId);		
		
		// The destination comes first, so the loaded record's same-named properties fill the new
		// DTO; unidadMedicaId is then set explicitly from the loaded record.
		BeanUtils.copyProperties(unidadTratamientoDTO, unidadTratamiento);
		
		unidadTratamientoDTO.setUnidadMedicaId(unidadTratamiento.getUnidadMedicaId());
		/* Informacion que será enviada como respuesta en la lista genérica. */
		informacion.put("unidadTratamiento", unidadTratamientoDTO);
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente",informacion));	
	}

	/**
	 * Both list queries go through the non-MyBatis DAO, take a medical unit id and return the list
	 * under "unidades".
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadTratamientoActivas(Integer unidadMedicaId) {
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","unidades",unidadTratamientoDAO.obtenerUnidadTratamientoActivas(unidadMedicaId)));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadTratamiento(Integer unidadMedicaId) {		
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","unidades",unidadTratamientoDAO.obtenerUnidadTratamiento(unidadMedicaId)));
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO)
			throws IllegalAccessException, InvocationTargetException {
		
		logger.info("######### Guardando una Unidad de Tratamiento para una Unidad Medica ########");
		
		// True means the key is already used in the hospital.
		boolean claveDuplicada = hospitalDAO.obtenerClaves(unidadTratamientoDTO.getHospitalId(),unidadTratamientoDTO.getCve());
					
		if(!claveDuplicada){ //Si la CLAVE está disponible
			//Creamos un unidadTratamiento
			AdmUnidadTratamientoDTO admUnidadTratamiento = new AdmUnidadTratamientoDTO();
			// The medical unit id is set before the copy, which only overwrites same-named
			// properties.
			admUnidadTratamiento.setUnidadMedicaId(unidadTratamientoDTO.getUnidadMedicaId());				
			BeanUtils.copyProperties(admUnidadTratamiento, unidadTratamientoDTO);
			// Set after the copy so they win: new units always start with status 1 and the current
			// server time.
			admUnidadTratamiento.setStatus(1);
			admUnidadTratamiento.setFechaRegistro(new Date());
			// centroCostoId is copied to centroCosto only when present; with null, centroCosto
			// keeps whatever the copy left there.
			if(unidadTratamientoDTO.getCentroCostoId() != null){
				admUnidadTratamiento.setCentroCosto(unidadTratamientoDTO.getCentroCostoId());
			}
			return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",unidadTratamientoDAO.guardarUnidadTratamiento(admUnidadTratamiento)));
		}
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","exito",2));
		
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO)
			throws IllegalAccessException, InvocationTargetException {
		
		logger.info("######### Actualizando una Unidad de Tratamiento para una Unidad Medica ########");
				
		//Valido si la clave esta duplicada
		boolean claveDuplicada = hospitalDAO.obtenerClaves(unidadTratamientoDTO.getHospitalId(),unidadTratamientoDTO.getCve());
						
		// Si la clave es la misma que ya tiene la unidad en DB, no se considera duplicada
		AdmUnidadTratamientoDTO utra = unidadTratamientoDAOMyBatis.obtenerUnidadTratamientoId(unidadTratamientoDTO.getUnidadTratamientoId());
		// Example: unit 12 stored as "T-01" and resubmitted as "T-01" passes; resubmitted as
		// "T-02", a key another unit holds, it stays duplicated and returns 2.
		if(utra.getCve().equals(unidadTratamientoDTO.getCve())){
			claveDuplicada = false;
		}		
		if(!claveDuplicada){
					
			//Actualizar unidad de tratamiento 
			AdmUnidadTratamientoDTO admUnidadTratamiento = new AdmUnidadTratamientoDTO();				
			// Unlike create, status is not forced here, so it keeps whatever the request carried.
			BeanUtils.copyProperties(admUnidadTratamiento, unidadTratamientoDTO); //copio DTO a un adm y actualizo datos
			admUnidadTratamiento.setFechaRegistro(new Date());
			// Re-reads the stored record; taking unidadMedicaId from it after the copy means an
			// update never moves the unit to another medical unit, whatever the request sends.
			AdmUnidadTratamientoDTO temp = unidadTratamientoDAOMyBatis.obtenerUnidadTratamientoId(unidadTratamientoDTO.getUnidadTratamientoId()); //extraigo la unidad medica guardada
			admUnidadTratamiento.setUnidadMedicaId(temp.getUnidadMedicaId());
			if(unidadTratamientoDTO.getCentroCostoId() != null){
				admUnidadTratamiento.setCentroCosto(unidadTratamientoDTO.getCentroCostoId());
			}
			// The update goes through the MyBatis DAO, and its result is returned under "exito".
			return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",unidadTratamientoDAOMyBatis.actualizarUnidadTratamiento2(admUnidadTratamiento)));
			
		}
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","exito",2)); //indica que se duplica la clave
		
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO) {
		// No key check; the DTO goes straight to the DAO.
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",unidadTratamientoDAO.eliminarUnidadTratamiento(unidadTratamientoDTO)));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica activarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO) {
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",unidadTratamientoDAO.activarUnidadTratamiento(unidadTratamientoDTO)));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadesTratamientoHospital(Integer hospitalId) {
		// Lists every treatment unit of the hospital under "unidades".
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","unidades",unidadTratamientoDAOMyBatis.obtenerUnidadesTratamientoHospital(hospitalId)));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadesTratamientoHospitalCex(Integer hospitalId) {		
		return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","unidades",
				unidadTratamientoDAO.obtenerUnidadesTratamientoModuloHospital(hospitalId, 2))); //modulo CEX = 2
	}

	/**
	 * Needs an authenticated request whose principal is a UsuarioAdminDTO: a missing
	 * authentication ends in a NullPointerException and another principal type in a
	 * ClassCastException.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadesTratamientoUrgenciasHospitalActivo() {
		//Obtenemos usuario de la sesion
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
    	UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
    	
    	/* EXTRAIGO DATOS DE INICIO DE SESION */
    	HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(usuario.getUsuarioAdminId()); //Obtengo el hospital del usuario en sesion
    	// Uses the key "unidadesTU" rather than "unidades", so callers must read that key.
    	return(new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","unidadesTU",
    			unidadTratamientoDAO.obtenerUnidadesTratamientoModuloHospital(hospital.getHospitalId(), 4))); //modulo Urgencias = 4
	}

}
