/*
 * Reads, creates, updates and deletes agenda models, and lists them by actor or by active state.
 * Single-model reads and the by-actor listing go through ModeloDAO, while writes and the active
 * listing go through ModeloDAOMyBatis. Commons-beanutils copies same-named properties between
 * ModeloDTO and AdmAgendaModeloDTO. Each method runs in its own Spring transaction and returns a
 * RespuestaGenerica with OK status.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ModeloDAO;
import com.talvemex.his.admin.mdb.service.ModeloService;
import com.talvemex.his.mdb.dao.mybatis.adm.ModeloDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmAgendaModeloDTO;
import com.talvemex.his.mdb.dto.adm.ModeloDTO;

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
	
	private static final Logger logger = LoggerFactory.getLogger(ModeloServiceImpl.class );
	@Resource
	private ModeloDAO modeloDAO;
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Autowired
	ModeloDAOMyBatis modeloDAOMyBatis;

	@Transactional
	@Override
	public RespuestaGenerica obtenerModeloId(Integer modeloId) throws IllegalAccessException, InvocationTargetException {
		Map<String,Object> informacion = new HashMap<String,Object>();
		ModeloDTO modeloDTO = new ModeloDTO();
		AdmAgendaModeloDTO admModelo = modeloDAO.obtenerModeloId(modeloId);
		// BeanUtils.copyProperties(dest, orig) copies the stored entity's readable properties into
		// the empty ModeloDTO by matching names and converting types; the declared reflective
		// exceptions come from this copy.
		BeanUtils.copyProperties(modeloDTO, admModelo);
		informacion.put("modelo", modeloDTO);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	@Transactional
	@Override
	public RespuestaGenerica guardarModelo(ModeloDTO modeloDTO) throws IllegalAccessException,
			InvocationTargetException {
		logger.info("######### Guardando una agenda ########");
		AdmAgendaModeloDTO admModelo = new AdmAgendaModeloDTO();		
		BeanUtils.copyProperties(admModelo, modeloDTO);
		admModelo.setTipoAgenteId(modeloDTO.getTipoAgenteId());
		admModelo.setHospitalId(modeloDTO.getHospitalId());
		// Status 1 is set on the ModeloDTO, which is the object passed to guardarModelo.
		modeloDTO.setStatus(1);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", modeloDAOMyBatis.guardarModelo(modeloDTO));
	}

	@Transactional
	@Override
	public RespuestaGenerica actualizarModelo(ModeloDTO modeloDTO) throws IllegalAccessException, InvocationTargetException {
		AdmAgendaModeloDTO admModelo = new AdmAgendaModeloDTO();
		BeanUtils.copyProperties(admModelo, modeloDTO);
		// The stored model is reloaded so tipoAgenteId and hospitalId keep their stored values;
		// whatever the request sends for those two is overwritten, and status is forced to 1.
		AdmAgendaModeloDTO temp = modeloDAO.obtenerModeloId(modeloDTO.getAgendaModeloId());
		admModelo.setTipoAgenteId(temp.getTipoAgenteId());
		admModelo.setHospitalId(temp.getHospitalId());
		admModelo.setStatus(1);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",modeloDAOMyBatis.actualizarAdmAgendaModelo(admModelo));
	}

	@Transactional
	@Override
	public RespuestaGenerica eliminarModelo(ModeloDTO modeloDTO) {
		// Slot counts for the model decide whether it may be deleted: if cupoExtra is 3, nothing
		// is deleted and the payload is 2; if it is 0, the delete runs and its result becomes the
		// payload. Status is OK either way, so callers must read the payload.
		ModeloDTO cuenta = modeloDAOMyBatis.obtenerCuentaCupos(modeloDTO);
		if(cuenta.getCupoExtra().intValue() > 0){
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 2);
		}else{
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", modeloDAOMyBatis.eliminarAdmAgendaModelo(modeloDTO));
		}
	}

	@Transactional
	@Override
	public RespuestaGenerica obtenerModeloByActor(ModeloDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "modelo", modeloDAO.obtenerModeloByActor(dto));
	}

	
	@Transactional
	@Override
	public RespuestaGenerica obtenerModeloActivas(ModeloDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "modelo", modeloDAOMyBatis.obtenerModeloActivas(dto));
	}
	

}
