/*
 * Service layer for agenda models, where each method wraps a DAO result in a RespuestaGenerica
 * with OK status. Reads by id and by actor go through modeloDAO. Saves, updates, deletes,
 * extra-slot counts and active-model lists go through modeloDAOMyBatis. Saves and updates force
 * status 1, and an update first reads the stored model so it can keep that model's agent type and
 * hospital.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ModeloDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.ModeloDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmAgendaModeloDTO;
import com.talvemex.his.mdb.dto.adm.ModeloDTO;
import com.talvemex.his.mdb.services.adm.ModeloService;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("modeloService")
public class ModeloServiceImpl implements ModeloService {

	private static final Logger logger = LoggerFactory.getLogger(ModeloServiceImpl.class);

	@Resource
	private ModeloDAO modeloDAO;
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	/**
	 * MyBatis DAO used for every write, for the active-model list and for the extra-slot count
	 * that guards deletion.
	 */
	@Autowired
	ModeloDAOMyBatis modeloDAOMyBatis;
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerModeloId(Integer modeloId) throws IllegalAccessException, InvocationTargetException {
		Map<String, Object> informacion = new HashMap<String, Object>();
		ModeloDTO modeloDTO = new ModeloDTO();
		
		AdmAgendaModeloDTO admModelo = this.modeloDAO.obtenerModeloId(modeloId);
		// Apache BeanUtils takes the destination first, so same-named properties of the loaded
		// entity are copied onto the new DTO. Properties the DTO cannot write are skipped.
		BeanUtils.copyProperties(modeloDTO, admModelo);
		
		// The DTO is the only entry in the map handed to the three-argument RespuestaGenerica
		// form, under the name modelo.
		informacion.put("modelo", modeloDTO);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				informacion);
	}
	
	@Override
	@Transactional
	public RespuestaGenerica guardarModelo(ModeloDTO modeloDTO) throws IllegalAccessException, InvocationTargetException{
		logger.info("######### Guardando una agenda ########");
		// Every new model is stored as active, whatever status the caller sent.
		modeloDTO.setStatus(1);	   
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				this.modeloDAOMyBatis.guardarModelo(modeloDTO));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica actualizarModelo(ModeloDTO modeloDTO) throws IllegalAccessException, InvocationTargetException {
		AdmAgendaModeloDTO admModelo = new AdmAgendaModeloDTO();
		// Copies the caller's fields onto a fresh entity, and the next lines then overwrite three
		// of them.
		BeanUtils.copyProperties(admModelo, modeloDTO);
		// consulta el modelo para recuperar el tipoagenteid y el hospital
		AdmAgendaModeloDTO temp = this.modeloDAO.obtenerModeloId(modeloDTO.getAgendaModeloId());
		// Agent type and hospital come from the stored row, so any values the caller sent for them
		// are discarded. Status is reset to 1, as on save.
		admModelo.setTipoAgenteId(temp.getTipoAgenteId());
		admModelo.setHospitalId(temp.getHospitalId());
		admModelo.setStatus(1);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				this.modeloDAOMyBatis.actualizarAdmAgendaModelo(admModelo));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica eliminarModelo(ModeloDTO modeloDTO) {
		// Primero se hace la validacion de existencia de cupos extras
		// Si hay cupos entonces se retorna 2
		ModeloDTO cuenta = this.modeloDAOMyBatis.obtenerCuentaCupos(modeloDTO);
		// Any extra slot blocks deletion. For example, cupoExtra 3 returns 2 as the data and
		// deletes nothing, while cupoExtra 0 falls through to eliminarAdmAgendaModelo and returns
		// its result.
		if(cuenta.getCupoExtra()>0) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
					2);
		}
		
		// Si no hay cupos entonces se procede a realizar la eliminación
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				this.modeloDAOMyBatis.eliminarAdmAgendaModelo(modeloDTO));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerModeloByActor(ModeloDTO dto) {
		// The DTO filter is passed unchanged to the JPA-style DAO, unlike obtenerModeloActivas
		// below, which uses the MyBatis DAO.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "modelo",
				this.modeloDAO.obtenerModeloByActor(dto));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerModeloActivas(ModeloDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "modelo",
				this.modeloDAOMyBatis.obtenerModeloActivas(dto));
	}
}
