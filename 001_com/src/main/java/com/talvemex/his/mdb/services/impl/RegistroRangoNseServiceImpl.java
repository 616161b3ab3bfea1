/*
 * Reads, updates, deletes and saves NSE ranges through one MyBatis DAO, and wraps each DAO result
 * in a RespuestaGenerica with the OK status and a fixed message. Before writing, the write methods
 * stamp the authenticated user's name from the Spring Security context and the current time.
 * Updates force the default flag to 0. Saving first looks up the insurer agreement by the
 * submitted id, then copies selected fields into a fresh entity. Each method runs inside a Spring
 * transaction, so the DAO calls within one method commit or roll back together.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.mybatis.RegistroRangoNseDAOmybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.RegistroRangoNseDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.RegistroRangosNseService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <b>Clase descriptiva:</b><br>Implementa los metodos CRUD para realizar las
 * acciones correspondientes a los rangos NSE
 *
 */
@Service("registroRangoNseServiceImpl")
public class RegistroRangoNseServiceImpl implements RegistroRangosNseService {

	/**
	 * The single DAO that all four operations delegate to, injected by type.
	 */
	@Autowired
	RegistroRangoNseDAOmybatis registroRangoNseDAOmybatis;

	@Override
	@Transactional
	public RespuestaGenerica obtenerRangoNRS(Integer hospitalId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Rangos obtenidos correctamente ", "exito",
				registroRangoNseDAOmybatis.obtenRangoNSE(hospitalId));
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO) {
		// An authenticated request is required: getAuthentication() returns null when none is set,
		// and reading its name would then throw.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		registroRangoNseDTO.setUsuarioRegistro(name);
		registroRangoNseDTO.setFechaRegistro(new Date());
		// Updates set the default flag to 0 whatever value the caller sent.
		registroRangoNseDTO.setDefaultNse(0);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Rangos actualizados correctamente ", "exito",
				registroRangoNseDAOmybatis.actulizarEntidad(registroRangoNseDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Rangos eliminados correctamente ", "exito",
				registroRangoNseDAOmybatis.eliminarEntidad(registroRangoNseDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		registroRangoNseDTO.setUsuarioRegistro(name);
		registroRangoNseDTO.setFechaRegistro(new Date());
		// The agreement id stored below is the one read back from this lookup, not the caller's
		// value; if the lookup returns null, reading its id throws and nothing is saved.
		PacConvenioAseguradoraDTO pacConvenioAseguradora = registroRangoNseDAOmybatis
				.obtenPacConvenioAseguradora(registroRangoNseDTO.getConvenioAseguradoraId());
		// Only the fields copied below reach the DAO; anything else set on the incoming DTO is
		// dropped, while the range id is carried over as given.
		RegistroRangoNseDTO entidad = new RegistroRangoNseDTO();
		entidad.setDefaultNse(0);
		entidad.setDescripcionNse(registroRangoNseDTO.getDescripcionNse());
		entidad.setEstatusNse(registroRangoNseDTO.getEstatusNse());
		entidad.setLimiteSuperior(registroRangoNseDTO.getLimiteSuperior());
		entidad.setLimiteInferior(registroRangoNseDTO.getLimiteInferior());
		entidad.setFechaRegistro(registroRangoNseDTO.getFechaRegistro());
		entidad.setUsuarioRegistro(registroRangoNseDTO.getUsuarioRegistro());
		entidad.setConvenioAseguradoraId(pacConvenioAseguradora.getConvenioAseguradoraId());
		entidad.setRegistroRangoNseId(registroRangoNseDTO.getRegistroRangoNseId());
		entidad.setHospitalId(registroRangoNseDTO.getHospitalId());
		// The value returned by guardarEntidad becomes the response payload unchanged.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados  correctamente ", "exito",
				registroRangoNseDAOmybatis.guardarEntidad(entidad));
	}
}
