/*
 * Serves lookups for record requests. The class has no class-level @Transactional, so each method
 * is marked on its own. obtenerPetExpedienteCpl returns the full catalogue from the MyBatis data
 * object under the "tipoExpediente" key with the OK status.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.mybatis.adm.PeticionExpedienteDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.adm.PeticionExpedienteService;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name "peticionExpedienteService", which is the name callers resolve it
 * by.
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
		Map<String, Object> informacion = new HashMap<String, Object>();
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerPetExpedienteCpl() {
		// The catalogue comes back unfiltered, because this method takes no arguments.
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente",
				"tipoExpediente",
				peticionExpedienteDAOMyBatis.obtenerPetExpedienteCpl()
				);
	}

}
