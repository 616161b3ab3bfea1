/*
 * Reads, creates, updates and toggles cons records through ConsDAOMyBatis, and wraps each result
 * in a RespuestaGenerica whose status is always OK. Saves and updates first ask HospitalDAOMybatis
 * whether the record's cve key is taken within its hospital. A rejected write is reported by
 * putting the value 2 under "exito", not by an error status, so callers must inspect that value.
 * Every public method runs in its own transaction.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.service.ConsService;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.adm.ConsDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ConsDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("consService")
public class ConsServiceImpl implements ConsService {
	
	private static final Logger logger = LoggerFactory.getLogger(ConsServiceImpl.class);
	
	@Autowired
	ConsDAOMyBatis consDAOMyBatis;
	@Autowired
	HospitalDAOMybatis hospitalDAOMyBatis;
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerConsId(Integer consId) throws IllegalAccessException, InvocationTargetException {
		Map<String,Object> informacion = new HashMap<String, Object>();
		ConsDTO consDTO = new ConsDTO();
		ConsDTO admConsultorio = consDAOMyBatis.obtenerConsId(consId);
		// Commons BeanUtils takes the destination first, so this copies the looked-up row into the
		// fresh DTO. If no row matches, admConsultorio is null and the fresh DTO is returned empty.
		if (admConsultorio != null) {
			BeanUtils.copyProperties(consDTO, admConsultorio);
			consDTO.setSalaId(admConsultorio.getSalaId());
		}
		informacion.put("cons", consDTO);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente",informacion);  
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerConsActivas(Integer consId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","cons",consDAOMyBatis.obtenerConsActivas(consId));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCons(ConsDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","cons",consDAOMyBatis.obtenerCons(dto));
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarCons(ConsDTO consDTO) throws IllegalAccessException, InvocationTargetException {
		logger.info("######### Guardando un Consultorio  ########");
		// A true result means another record in this hospital already uses the key, and for a new
		// record no exception applies.
		boolean claveDuplicada = hospitalDAOMyBatis.obtenerClaves(consDTO.getHospitalId(), consDTO.getCve());
		if (!claveDuplicada) {
			// New records start with status 1, not occupied, and registered at the current time,
			// whatever the caller sent for these fields.
			consDTO.setStatus(1);
			consDTO.setEstatusOcupado(false);
			consDTO.setFechaRegistro(new Date());
			// Whatever guardarCons returns is passed through under "exito", so callers tell
			// success from rejection by comparing against 2.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",consDAOMyBatis.guardarCons(consDTO));
		}
		// Duplicate key: nothing is written and the fixed value 2 is returned.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","exito",2);
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarCons(ConsDTO consDTO) throws IllegalAccessException, InvocationTargetException {
		// The duplicate check runs before the stored record is loaded, and the comparison below
		// may clear it.
		boolean claveDuplicada = hospitalDAOMyBatis.obtenerClaves(consDTO.getHospitalId(), consDTO.getCve());
		// An unknown consId returns null here and the update is rejected.
		ConsDTO cons = consDAOMyBatis.obtenerConsId(consDTO.getConsId());
		if (cons == null) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","exito",2);
		}
		// keeping the record's own key is not a duplicate
		if (cons.getCve().equals(consDTO.getCve())) {
			claveDuplicada = false;
		}
		if (!claveDuplicada) {
			consDTO.setStatus(1);
			// An update also sets status back to 1 and overwrites fechaRegistro with the current
			// time.
			consDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",consDAOMyBatis.actualizarCons(consDTO));
		}	
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","exito",2);
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarCons(ConsDTO consDTO) {
		// This calls the same DAO method as activarCons, so the fields the caller sets in consDTO
		// alone decide whether the record is switched off or on.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",consDAOMyBatis.activarDesactivarCons(consDTO));

	}

	@Override
	@Transactional
	public RespuestaGenerica activarCons(ConsDTO consDTO) {
		// This is identical to eliminarCons, and the DTO's contents choose the direction of the
		// toggle.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",consDAOMyBatis.activarDesactivarCons(consDTO));

	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerConsultorioIdEst(ConsDTO consDTO) {
		
		// Only salaId from the DTO is used as the lookup argument, and any other fields are
		// ignored.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","cons",consDAOMyBatis.obtenerConsultoriosIdEstatus(consDTO.getSalaId()));
	}

}
