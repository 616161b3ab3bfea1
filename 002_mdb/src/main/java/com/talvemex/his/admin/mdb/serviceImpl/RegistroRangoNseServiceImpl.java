/*
 * Lists, creates, updates and deletes NSE range records, each holding lower and upper limits, a
 * description, a status and an insurer agreement. Writes stamp the authenticated name and the
 * current time on the incoming DTO, copy chosen fields onto an entity and pass it to
 * registroRangoNseDAOmybatis. Every response carries status OK with the DAO result under "exito".
 * Transactions are declared on each method, because the class itself has no @Transactional.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.mybatis.RegistroRangoNseDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.RegistroRangosNseService;
import com.talvemex.his.mdb.dao.mybatis.RegistroRangoNseDAOmybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.RegistroRangoNseDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("registroRangoNseServiceImpl")

public class RegistroRangoNseServiceImpl implements RegistroRangosNseService {


	/**
	 * Performs the listing and all writes; the Admin variant below is used only to load a single
	 * range by id before an update.
	 */
	@Autowired
	RegistroRangoNseDAOmybatis registroRangoNseDAOmybatis;

	@Autowired
	RegistroRangoNseDAOMyBatisAdmin registroRangoNseDAOMyBatisAdmin;



	@Override
	@Transactional 
	public RespuestaGenerica obtenerRangoNRS(Integer obtenHospitalId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Rangos obtenidos correctamente ",
				"exito",registroRangoNseDAOmybatis.obtenRangoNSE(obtenHospitalId));			
	}

	/**
	 * Loads the stored range by registroRangoNseId and overwrites its limits, status, description,
	 * agreement and audit fields from the request; hospital and other stored fields keep their
	 * values, and defaultNse is forced to 0 on every update.
	 */
	@Override
	@Transactional 
	public RespuestaGenerica actualizarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO) {

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();

		// Audit values are set on the request DTO first and then copied onto the loaded entity
		// below.
		registroRangoNseDTO.setUsuarioRegistro(name);
		registroRangoNseDTO.setFechaRegistro(new Date());

		RegistroRangoNseDTO entidad=registroRangoNseDAOMyBatisAdmin.obtenRangoNSE(registroRangoNseDTO.getRegistroRangoNseId());
		entidad.setLimiteInferior(registroRangoNseDTO.getLimiteInferior());
		entidad.setLimiteSuperior(registroRangoNseDTO.getLimiteSuperior());
		entidad.setEstatusNse(registroRangoNseDTO.getEstatusNse());
		entidad.setDescripcionNse(registroRangoNseDTO.getDescripcionNse());
		entidad.setUsuarioRegistro(registroRangoNseDTO.getUsuarioRegistro());
		entidad.setFechaRegistro(registroRangoNseDTO.getFechaRegistro());
		entidad.setDefaultNse(0);
		entidad.setConvenioAseguradoraId(registroRangoNseDTO.getConvenioAseguradoraId());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Rangos actualizados correctamente ",
				"exito",registroRangoNseDAOmybatis.actulizarEntidad(entidad));			
	}

	/**
	 * Passes the request DTO straight to the delete and reports OK whatever the DAO returns.
	 */
	@Override
	@Transactional 
	public RespuestaGenerica eliminarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Rangos eliminados correctamente ",
				"exito", registroRangoNseDAOmybatis.eliminarEntidad(registroRangoNseDTO));
	}

	/**
	 * Builds a new entity with defaultNse 0, passing through the request's registroRangoNseId and
	 * hospitalId; the agreement id stored is the one read back from the looked-up agreement
	 * record.
	 */
	@Override
	@Transactional 
	public RespuestaGenerica guardarRangoNSE(RegistroRangoNseDTO registroRangoNseDTO) {

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		registroRangoNseDTO.setUsuarioRegistro(name);
		registroRangoNseDTO.setFechaRegistro(new Date());
		// The result is dereferenced when the entity is built, so an agreement id that finds no
		// record ends in a NullPointerException.
		PacConvenioAseguradoraDTO pacConvenioAseguradora = registroRangoNseDAOmybatis.obtenPacConvenioAseguradora(registroRangoNseDTO.getConvenioAseguradoraId());
		RegistroRangoNseDTO entidad= new RegistroRangoNseDTO ();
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
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos guardados  correctamente ", "exito",registroRangoNseDAOmybatis.guardarEntidad(entidad));			
	}


}
