/*
 * Handles create, update, delete and query of question records for the admin side, wrapping each
 * DAO result in a RespuestaGenerica with an OK status. Writes and list queries go through the
 * shared MyBatis DAO, while the update first loads the current row through the admin DAO. Create
 * and update both stamp the authenticated user's name and the current time before writing, so an
 * authentication must be present in the Spring Security context.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.mybatis.TrsPreguntasDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.TrsPreguntasService;
import com.talvemex.his.mdb.dao.mybatis.TrsPreguntasDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsPreguntasDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("trsPreguntasService")
public class TrsPreguntasServiceImpl implements TrsPreguntasService {

	@Autowired
	private TrsPreguntasDAOMyBatis trsPreguntasDAOMyBatis;
	
	@Autowired
	private TrsPreguntasDAOMyBatisAdmin trsPreguntasDAOMyBatisAdmin;

	@Override
	@Transactional
	public RespuestaGenerica guardarTrsPreguntas(TrsPreguntasDTO dto)
			throws IllegalAccessException, InvocationTargetException {
		
		// The user name is read from the current thread's Spring Security context; if there is no
		// authentication, getAuthentication() returns null and this line throws a
		// NullPointerException.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName(); //get logged in username
		dto.setUsuarioRegistro(name);
		dto.setFechaRegistro(new Date());
		
		// A fresh entity is filled field by field, so only the values copied below reach the DAO.
		// The id is not copied, so any id in the request is ignored on insert.
		TrsPreguntasDTO entidad = new  TrsPreguntasDTO();  
		
	    entidad.setTrsGrupoPreguntasId(dto.getTrsGrupoPreguntasId());
	    
		entidad.setClavePreguntas(dto.getClavePreguntas());
		entidad.setOrden(dto.getOrden());
		entidad.setDescPregunta(dto.getDescPregunta());
		entidad.setEstatus((int) dto.getEstatus());
		entidad.setDefaultPregunta(dto.getDefaultPregunta());
		entidad.setUsuarioRegistro(dto.getUsuarioRegistro());
		entidad.setFechaRegistro(dto.getFechaRegistro() );
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos guardados  correctamente ", "exito", trsPreguntasDAOMyBatis.guardarTrsPreguntas(entidad));
		
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarTrsPreguntas(TrsPreguntasDTO dto)
			throws IllegalAccessException, InvocationTargetException {

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName(); //get logged in username

		// The row must exist, because the returned entity is changed in place and then passed to
		// the update. An unknown id leaves it null, and the first setter then throws.
		TrsPreguntasDTO entidad = trsPreguntasDAOMyBatisAdmin.obtenTrsPreguntasById(dto.getTrsPreguntasId());

		entidad.setDescPregunta(dto.getDescPregunta());
		entidad.setClavePreguntas(dto.getClavePreguntas());
		entidad.setOrden(dto.getOrden());
		entidad.setTrsGrupoPreguntasId(dto.getTrsGrupoPreguntasId());
		entidad.setDefaultPregunta(dto.getDefaultPregunta());
		entidad.setEstatus((int) dto.getEstatus());
		// Registration date and user are overwritten on every update, so after an edit they hold
		// the last editor and edit time rather than the creator.
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioRegistro(name); // usuario logeado
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"exito", trsPreguntasDAOMyBatis.actualizarTrsPreguntas(entidad));
	}

	@Override
	public RespuestaGenerica eliminarTrsPreguntas(TrsPreguntasDTO dto) {
		// Unlike the other write methods, this one is not marked @Transactional, so it runs in a
		// transaction only if the caller or the DAO provides one.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente ", "exito",
				trsPreguntasDAOMyBatis.eliminarTrsPreguntas(dto));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenTrsGrupoPreguntas(TrsPreguntasDTO trsPreguntasDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ", "exito",
				trsPreguntasDAOMyBatis.obtenTrsPreguntas(trsPreguntasDTO));
	}

}
