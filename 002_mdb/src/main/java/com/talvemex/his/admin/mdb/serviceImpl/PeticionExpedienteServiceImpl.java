/*
 * Read-only lookups of record request types go through PeticionExpedienteDAOMyBatis, and each
 * result is wrapped in an OK RespuestaGenerica with a fixed message. No permission check runs
 * here. Each method declares its own transaction rather than relying on a class-level one.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.service.PeticionExpedienteService;
import com.talvemex.his.mdb.dao.mybatis.adm.PeticionExpedienteDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * PeticionExpedienteServiceImpl implementacion de los metodos definidos en
 * PeticionExpedienteService
 * 
 */
@Service("peticionExpedienteService")
public class PeticionExpedienteServiceImpl implements PeticionExpedienteService {

	private static final Logger logger = LoggerFactory.getLogger(PeticionExpedienteServiceImpl.class);

	@Autowired
	private PeticionExpedienteDAOMyBatis peticionExpedienteDAOMyBatis;

	@Override
	@Transactional
	public RespuestaGenerica obtenerPetExpedienteId(Integer tipoExpedienteId)
			throws IllegalAccessException, InvocationTargetException {

		// The result is nested in a map under "tipoExpediente". obtenerPetExpedienteCpl passes the
		// same key straight to the response constructor instead, so the two calls can give clients
		// differently shaped responses.
		Map<String, Object> informacion = new HashMap<String, Object>();
		informacion.put("tipoExpediente", peticionExpedienteDAOMyBatis.obtenerPetExpedienteId(tipoExpedienteId));
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerPetExpedienteCpl() {

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"tipoExpediente", peticionExpedienteDAOMyBatis.obtenerPetExpedienteCpl());
	}
}
