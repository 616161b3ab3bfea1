/*
 * Saves and deletes interconsultation answers, but only after asking AccesoRolesDAO whether the
 * related event is blocked. A blocked event returns status 0, the key "bloqueado" and payload 0,
 * and nothing is written. Save reaches the event through the interconsultation the answer belongs
 * to, while delete reads it from the stored answer through the MyBatis DAO. On success the DAO's
 * return value is the payload, sent with the OK status.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.dao.InterconsultaDAO;
import com.talvemex.his.mdb.dao.PeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.mybatis.RespuestaInterconsultaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.RespuestaInterconsultaDTO;
import com.talvemex.his.mdb.services.RespuestaInterconsultaService;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "RespuestaInterconsultaService")
public class RespuestaInterconsultaServiceImpl implements RespuestaInterconsultaService {

	private static final Logger logger = LoggerFactory.getLogger(RespuestaInterconsultaServiceImpl.class);
	@Resource
	private InterconsultaDAO interconsultaDAO;
	@Resource
	private PeticionesClinicasDAO peticionesClinicasDAO;
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	/**
	 * This MyBatis DAO writes, deletes and looks up answers; the other DAOs here are used only for
	 * the lock check.
	 */
	@Autowired
	RespuestaInterconsultaDAOMyBatis respuestaInterconsultaDAOMyBatis;

	@Override
	@Transactional
	public RespuestaGenerica guardarRespuestaInterconsulta(RespuestaInterconsultaDTO respuestaInterconsultaDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		// The check runs before any field is stamped, so a blocked call returns the DTO untouched;
		// if the interconsultation lookup returns null, reading its event id throws.
		if (this.accesoRolesDAO.validarEventoBloqueado(this.interconsultaDAO
				.obtenerInterconsultaByIdMyBatis(respuestaInterconsultaDTO.getInterconsultaId()).getEventoId())) {
			// Status 0 is returned normally rather than thrown, so the caller must inspect the
			// status to tell a blocked event from success.
			return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
		}
		// Three separate new Date() calls are made, so the reception, answer and registration
		// times can differ by a few milliseconds.
		respuestaInterconsultaDTO.setFechaRecepcion(new Date());
		respuestaInterconsultaDTO.setFechaRespuesta(new Date());
		respuestaInterconsultaDTO.setFechaRegistro(new Date());
		respuestaInterconsultaDTO.setUsuarioRegistro(name);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos interconsulta guardados correctamente",
				"exito", respuestaInterconsultaDAOMyBatis.guardarRespuestaInterconsulta(respuestaInterconsultaDTO));

	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarRespuestaInterconsulta(RespuestaInterconsultaDTO respuestaInterconsultaDTO) {
		if (this.accesoRolesDAO.validarEventoBloqueado(respuestaInterconsultaDAOMyBatis
				.obtenerEventoIdRespuestaInterconsulta(respuestaInterconsultaDTO.getRespuestaInterconsultaId()))) {
			return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
		}
		// Deletion and the blocked check both go by respuestaInterconsultaId: the event checked is
		// the one of the answer deleted.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados  correctamente", "exito",
				respuestaInterconsultaDAOMyBatis
						.eliminarRespuestaInterconsulta(respuestaInterconsultaDTO.getRespuestaInterconsultaId()));
	}

}
