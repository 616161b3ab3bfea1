/*
 * Manages answer records tied to a question, turning each DAO result into an OK RespuestaGenerica.
 * Inserts, updates, deletes and queries go through the resource-injected TrsRespuestasDAO. The
 * MyBatis admin DAO is used only to load the current row before an update. Create and update stamp
 * the logged-in user's name and the current time, both read from the Spring Security context.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.TrsRespuestasDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.TrsRespuestasDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.TrsRespuestasService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsRespuestasDTO;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("TrsRespuestasService")
public class TrsRespuestasServiceImpl implements TrsRespuestasService {

	private static final Logger logger = LoggerFactory.getLogger(TrsRespuestasServiceImpl.class);
	
	@Resource
	private TrsRespuestasDAO trsRespuestasDAO;
	
	@Autowired
	TrsRespuestasDAOMyBatisAdmin trsRespuestasDAOMyBatisAdmin;

	@Override
	@Transactional
	public RespuestaGenerica guardarTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName(); //get logged in username
		trsRespuestasDTO.setUsuarioRegistro(name);
		trsRespuestasDTO.setFechaRegistro(new Date());
		
		// Only the eight values copied below, including the parent question id, are sent to the
		// DAO. Anything else in the request, such as its id, is left out.
		TrsRespuestasDTO entidad = new  TrsRespuestasDTO();  
		  
		entidad.setClaveRespuesta(trsRespuestasDTO.getClaveRespuesta());
		entidad.setPuntaje(trsRespuestasDTO.getPuntaje());
		entidad.setDescripcionRespuesta(trsRespuestasDTO.getDescripcionRespuesta());
		entidad.setDefaultRespuestas(trsRespuestasDTO.getDefaultRespuestas());
		entidad.setEstatus(trsRespuestasDTO.getEstatus());
		entidad.setUsuarioRegistro(trsRespuestasDTO.getUsuarioRegistro());
		entidad.setFechaRegistro(trsRespuestasDTO.getFechaRegistro() );
		entidad.setTrsPreguntasId(trsRespuestasDTO.getTrsPreguntasId());
		
		// The DAO's return value is not used. Once the insert returns without throwing, the
		// response always carries the fixed value 1 as its data.
		trsRespuestasDAO.guardarTrsRespuestas(entidad);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados  correctamente ", "exito",
				1);

	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName(); //get logged in username
	
		// The existing row is loaded and edited in place, so it must exist. The parent question id
		// is not copied from the request and keeps its stored value.
		TrsRespuestasDTO entidad = trsRespuestasDAOMyBatisAdmin.obtenerTrsRespuestasById(trsRespuestasDTO.getTrsRespuestasId());
		
		entidad.setClaveRespuesta(trsRespuestasDTO.getClaveRespuesta());
		entidad.setDefaultRespuestas(trsRespuestasDTO.getDefaultRespuestas());
		entidad.setPuntaje(trsRespuestasDTO.getPuntaje());
		entidad.setDescripcionRespuesta(trsRespuestasDTO.getDescripcionRespuesta());
		entidad.setEstatus(trsRespuestasDTO.getEstatus());
		// Date and user are replaced with the current time and the current editor on each update,
		// so they no longer show the original creator.
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioRegistro(name); // usuario logeado
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"exito", trsRespuestasDAO.actualizarTrsRespuestas(entidad));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO) {
		// The request DTO goes to the DAO unchanged, so the DAO decides which of its fields
		// selects the row to delete. The DAO's result becomes the response data.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente ", "exito",
				trsRespuestasDAO.eliminarTrsRespuestas(trsRespuestasDTO));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO) {
		// The DTO is passed through unchanged, and whatever the DAO returns becomes the response
		// data.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ", "exito",
				trsRespuestasDAO.obtenTrsRespuestas(trsRespuestasDTO));
	}


}
