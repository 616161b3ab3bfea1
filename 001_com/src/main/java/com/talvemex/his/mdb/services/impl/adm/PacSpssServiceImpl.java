/*
 * Handles a patient's SPSS data: reads go through pacSpssDAO, while saves and updates go through
 * the MyBatis mapper pacSpssMybatis. Before a save or update writes, it stamps the DTO with the
 * current time and the name of the user authenticated on the calling thread. Each method wraps its
 * result in a RespuestaGenerica with the OK status, and the class-level @Transactional runs each
 * call in a transaction.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.mybatis.PacSpssMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;
import com.talvemex.his.mdb.services.adm.PacSpssService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("pacSpssService")
@Transactional
public class PacSpssServiceImpl implements PacSpssService{

	
	/**
	 * Handles reads only. The write methods below use the MyBatis mapper instead.
	 */
	@Resource
	private PacSpssDAO pacSpssDAO;
	
	@Autowired
	private PacSpssMybatis pacSpssMybatis;
	
	@Override 
	public RespuestaGenerica obtenerSpssXPaciente(Integer pacienteId) throws IllegalAccessException, InvocationTargetException {
		// Whatever the DAO returns for this patient goes under the "SPSS" key, and the status
		// stays OK even when nothing matches.
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus(), 
				"datos obtenidos correctamente", 
				"SPSS", 
				pacSpssDAO.obtenerSpssXPaciente(pacienteId)
				);
	}
	
	@Override
	public RespuestaGenerica guardarPacSpss(PacSpssDTO pacSpssDTO)throws IllegalAccessException, InvocationTargetException {
		// The name comes from the Spring Security context of the current thread, so this only
		// works inside an authenticated request.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		pacSpssDTO.setFechaRegistro(new Date());
		pacSpssDTO.setUsuarioRegistra(name);
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus(), 
				"datos obtenidos correctamente",
				"exito", 
				pacSpssMybatis.guardarPacSpss(pacSpssDTO)
				);
	}

	@Override
	public RespuestaGenerica actualizarPacSpss(PacSpssDTO pacSpssDTO) throws IllegalAccessException, InvocationTargetException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		// An update also overwrites fechaRegistro with the current time, so after an update that
		// field holds the time of the last change, not the first save.
		pacSpssDTO.setFechaRegistro(new Date());
		pacSpssDTO.setUsuarioRegistra(name);
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus(), 
				"datos obtenidos correctamente",
				"exito", 
				pacSpssMybatis.actualizarPacSpss(pacSpssDTO)
				);
	}
}
