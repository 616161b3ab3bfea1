/*
 * Manages the event detail lines of an insurer agreement and splits the work between two
 * data-access objects. The plain DAO handles insert, delete and bulk copy, and the MyBatis mapper
 * handles listing and update. Every method wraps its outcome in a RespuestaGenerica with status OK
 * and the value under a key, and none checks the DAO result before reporting OK. Only the edit
 * method runs under @Transactional.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.PacConvenioDetalleEventoDAO;
import com.talvemex.his.mdb.dao.mybatis.PacConvenioDetalleEventoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoAgregarDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.PacConvenioDetalleEventoService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PacConvenioDetalleEventoService")
public class PacConvenioDetalleEventoServiceImpl implements PacConvenioDetalleEventoService{
	private static final Logger logger = LoggerFactory.getLogger(PacConvenioDetalleEventoServiceImpl.class);
	@Resource
	PacConvenioDetalleEventoDAO pacConvenioDetalleEventoDAO;
	@Autowired
	PacConvenioDetalleEventoDAOMyBatis pacConvenioDetalleEventoDAOMyBatis;

	@Override
	public RespuestaGenerica lConvenioDetalleE(Integer convenioAseguradoraId) {
		// Writes an info log entry, then lists one agreement's detail lines under the key
		// convenioDetalleE.
		logger.info("------------->  invocando a DAO lConvenioDetalleE ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","convenioDetalleE",pacConvenioDetalleEventoDAOMyBatis.lConvenioDetalleE(convenioAseguradoraId));
	}

	@Override
	public RespuestaGenerica altaConvenioDetalleEvento(PacConvenioDetalleEventoAgregarDTO dto) throws IllegalAccessException, InvocationTargetException {
		int resultado;
		// The DAO's integer result is returned unchanged under exito, with status OK.
		resultado=pacConvenioDetalleEventoDAO.altaConvenioDetalleEvento(dto);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos guardados correctamente","exito",resultado);
	}

	@Override
	public RespuestaGenerica eliminarConvenioDetalleEvento(PacConvenioDetalleEventoDTO dto) {
		// The delete result is returned under exito with status OK, whatever its value.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos ELIMINADOS correctamente","exito",pacConvenioDetalleEventoDAO.eliminarConvenioDetalleEvento(dto));
	}

	@Override
	@Transactional
	public RespuestaGenerica editarConvenioDetalleEvento(PacConvenioDetalleEventoDTO dto) throws IllegalAccessException, InvocationTargetException {
		int exito;
		// Stamps the edit with the current date and the authenticated user's name, so a user must
		// be present in the security context.
		dto.setFechaRegistro(new Date());
		dto.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		pacConvenioDetalleEventoDAOMyBatis.actualizarConvenioDetalleEvento(dto);	
		// exito holds the DTO's own convenioDetalleEventoId, not a row count, so it is the same id
		// whether or not any row changed.
		exito=dto.getConvenioDetalleEventoId();
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos guardados correctamente","exito",exito);
	}

	@Override
	public RespuestaGenerica copiarConvenioDetalleEvento(List<PacConvenioDetalleEventoAgregarDTO> dto)
			throws IllegalAccessException, InvocationTargetException {
		int resultado;
		// The whole list goes to the DAO in a single call, and its integer result is returned
		// under exito. This method has no @Transactional of its own.
		resultado=pacConvenioDetalleEventoDAO.copiarConvenioDetalleEvento(dto);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos guardados correctamente","exito",resultado);
	}
}
