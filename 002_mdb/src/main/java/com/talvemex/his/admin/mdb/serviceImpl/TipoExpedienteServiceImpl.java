/*
 * Handles expediente-type catalog records: fetch one by id, list all, create and update. Commons
 * BeanUtils.copyProperties(destination, origin) moves same-named properties between
 * TipoExpedienteDTO and the CatTipoExpedienteDTO entity, which is why these methods declare its
 * reflection exceptions. Creation writes through tipoExpedienteDAO, while reads and updates go
 * through the MyBatis DAO. Transactions are declared per method, not on the class.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.adm.DetalleDAO;
import com.talvemex.his.mdb.dao.adm.TipoExpedienteDAO;
import com.talvemex.his.admin.mdb.service.TipoExpedienteService;
import com.talvemex.his.mdb.dao.mybatis.adm.TipoExpedienteDAOMyBatis;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TipoExpedienteDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "tipoExpedienteService")
public class TipoExpedienteServiceImpl implements TipoExpedienteService {
	/**
	 * Used only by guardarTipoExpediente.
	 */
	private static final Logger logger = LoggerFactory.getLogger(TipoExpedienteServiceImpl.class);

	@Resource
	private DetalleDAO detalleDAO;

	@Resource
	private TipoExpedienteDAO tipoExpedienteDAO;
	
	@Autowired
	private TipoExpedienteDAOMyBatis tipoExpedienteDAOMyBatis;
	
	@Transactional
	@Override
	public RespuestaGenerica obtenerTipoExpedienteId(Integer tipoExpedienteId) throws IllegalAccessException, InvocationTargetException {
		// This method wraps its result in a map under "tipoExpediente", unlike the others, which
		// pass a key and value straight to RespuestaGenerica.
		Map<String, Object> informacion = new HashMap<>();
		TipoExpedienteDTO tipoExpedienteDTO = new TipoExpedienteDTO();
		
		CatTipoExpedienteDTO admTipoExpediente = tipoExpedienteDAOMyBatis.obtenerTipoExpedienteId(tipoExpedienteId);
		// Copies from the loaded entity into the empty DTO; if the lookup finds nothing,
		// copyProperties rejects the null origin with IllegalArgumentException.
		BeanUtils.copyProperties(tipoExpedienteDTO, admTipoExpediente);
		
		informacion.put("tipoExpediente", tipoExpedienteDTO);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	@Override
	public RespuestaGenerica obtenerTipoExpedienteByDetalle(Integer detalleId) {

		
		return null;
	}

	@Transactional
	@Override
	public RespuestaGenerica obtenerTipoExpedienteCpl() {
		
		// Lists all entries with no filter, under the key "tipoExpediente".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","tipoExpediente",tipoExpedienteDAOMyBatis.obtenerTipoExpedienteCpl());
		
		
	}
	
	@Transactional
	@Override
	public RespuestaGenerica guardarTipoExpediente(TipoExpedienteDTO tipoExpedienteDTO) throws IllegalAccessException, InvocationTargetException {
		logger.info("######### Guardando una agenda ########");
		
		CatTipoExpedienteDTO admTipoExpediente = new CatTipoExpedienteDTO();
		
		// Copies request fields into the entity first, so the status and date set next override
		// any copied values.
		BeanUtils.copyProperties(admTipoExpediente, tipoExpedienteDTO);
		admTipoExpediente.setStatus(1);
		admTipoExpediente.setFecha(new Date());
		
		// The data value is the result of tipoExpedienteDAO.guardarTipoExpediente, under "exito".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito", tipoExpedienteDAO.guardarTipoExpediente(admTipoExpediente));
	}

	@Transactional
	@Override
	public RespuestaGenerica actualizarTipoExpediente(TipoExpedienteDTO tipoExpedienteDTO) throws IllegalAccessException, InvocationTargetException {
		
		CatTipoExpedienteDTO admTipoExpediente = new CatTipoExpedienteDTO();
		BeanUtils.copyProperties(admTipoExpediente, tipoExpedienteDTO);
		tipoExpedienteDAOMyBatis.obtenerTipoExpedienteId(tipoExpedienteDTO.getTipoExpedienteId());
		// Every update forces status 1 and restamps fecha with now, so an inactive entry becomes
		// active again.
		admTipoExpediente.setStatus(1);
		admTipoExpediente.setFecha(new Date());
		
		// The entity carries the id copied from the request, which selects the row the MyBatis
		// update applies to.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito", tipoExpedienteDAOMyBatis.actualizarTipoExpediente(admTipoExpediente));

	}

}
