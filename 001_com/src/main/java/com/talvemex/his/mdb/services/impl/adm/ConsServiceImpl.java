/*
 * Spring service for consultorio records, wrapping MyBatis DAO results in RespuestaGenerica with
 * OK status and a named payload. Saves and updates ask the hospital DAO whether the key cve
 * clashes and return 2 under exito instead of writing when it does; an update that keeps its own
 * stored cve is let through. Unlike the bed service, updates write the caller's DTO directly, and
 * deletion and activation only set status 0 or 1 before the same DAO call.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.adm.ConsDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ConsDTO;
import com.talvemex.his.mdb.services.adm.ConsService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("consService")
public class ConsServiceImpl implements ConsService{
	@Autowired
	ConsDAOMyBatis consDAOMyBatis;
	@Autowired
	HospitalDAOMybatis hospitalDAOMyBatis;
	@Override
	@Transactional
	public RespuestaGenerica obtenerConsId(ConsDTO dto) throws IllegalAccessException, InvocationTargetException {
		Map<String, Object> informacion = new HashMap<String, Object>();
	    // Looked up by the DTO's consId only; the result is put under key cons as returned, with
	    // no null check.
	    ConsDTO admConsultorio = consDAOMyBatis.obtenerConsId(dto.getConsId());
		informacion.put("cons", admConsultorio);	
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", informacion);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerConsActivas(ConsDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "cons",
				consDAOMyBatis.obtenerConsActivas(dto.getSalaId()));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCons(ConsDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "cons",
				consDAOMyBatis.obtenerCons(dto));
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarCons(ConsDTO consDTO) throws IllegalAccessException, InvocationTargetException {
		boolean claveDuplicada = hospitalDAOMyBatis.obtenerClaves(consDTO.getHospitalId(), consDTO.getCve());
		if (claveDuplicada == false) {
			consDTO.setStatus(1);
			// New records start with status 1, are marked not occupied and are stamped with the
			// current date.
			consDTO.setEstatusOcupado(false);
			consDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",
					consDAOMyBatis.guardarCons(consDTO));
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente", "exito",2);
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarCons(ConsDTO consDTO) throws IllegalAccessException, InvocationTargetException {
		boolean claveDuplicada = hospitalDAOMyBatis.obtenerClaves(consDTO.getHospitalId(), consDTO.getCve());
		ConsDTO cons = consDAOMyBatis.obtenerConsId(consDTO.getConsId());
		// Precondition: the stored record exists with a non-null cve, or this comparison throws
		// NullPointerException. Matching its own cve clears the clash flag.
		if(cons.getCve().equals(consDTO.getCve())){
			claveDuplicada = false;
		}
		if (!claveDuplicada) {
			// The whole incoming DTO is written, so fields the caller leaves null are sent to the
			// DAO as null; status is forced to 1, which reactivates a record that had status 0.
			consDTO.setStatus(1);
			consDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",
					consDAOMyBatis.actualizarCons(consDTO));
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente", "exito",2);
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarCons(ConsDTO consDTO) {
		// Soft delete: sets status 0 on the caller's DTO, which stays changed after the call, and
		// reuses the DAO method that activarCons also calls.
		consDTO.setStatus(0);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",
				consDAOMyBatis.activarDesactivarCons(consDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica activarCons(ConsDTO consDTO) {
		consDTO.setStatus(1);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",
				consDAOMyBatis.activarDesactivarCons(consDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerConsultorioIdEst(ConsDTO consDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "cons",
				consDAOMyBatis.obtenerConsultoriosIdEstatus(consDTO.getSalaId()));
	}
	
}
