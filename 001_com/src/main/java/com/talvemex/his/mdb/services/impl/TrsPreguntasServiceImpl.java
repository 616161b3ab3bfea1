/*
 * Creates, updates, deletes and lists questions through one MyBatis DAO, wrapping each DAO result
 * in an OK RespuestaGenerica. Save and update stamp the authenticated user's name and the current
 * date on the caller's DTO, then pass it on as is. Delete has no @Transactional annotation of its
 * own and neither does the class, so it runs in whatever transaction surrounds the caller.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.mybatis.TrsPreguntasDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsPreguntasDTO;
import com.talvemex.his.mdb.services.TrsPreguntasService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("trsPreguntasService")
public class TrsPreguntasServiceImpl implements TrsPreguntasService {

	/**
	 * The single DAO behind all four operations, injected by type.
	 */
	@Autowired
	TrsPreguntasDAOMyBatis trsPreguntasDAOMyBatis;

	@Override
	@Transactional
	public RespuestaGenerica guardarTrsPreguntas(TrsPreguntasDTO trsPreguntasDTO)
			throws IllegalAccessException, InvocationTargetException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		trsPreguntasDTO.setUsuarioRegistro(name);
		trsPreguntasDTO.setFechaRegistro(new Date());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados  correctamente ", "exito",
				trsPreguntasDAOMyBatis.guardarTrsPreguntas(trsPreguntasDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarTrsPreguntas(TrsPreguntasDTO trsPreguntasDTO)
			throws IllegalAccessException, InvocationTargetException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		// Update overwrites the registration user and date, so after an edit they record the last
		// editor and time.
		trsPreguntasDTO.setUsuarioRegistro(name);
		trsPreguntasDTO.setFechaRegistro(new Date());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				trsPreguntasDAOMyBatis.actualizarTrsPreguntas(trsPreguntasDTO));
	}

	@Override
	public RespuestaGenerica eliminarTrsPreguntas(TrsPreguntasDTO trsPreguntasDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente ", "exito",
				trsPreguntasDAOMyBatis.eliminarTrsPreguntas(trsPreguntasDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenTrsGrupoPreguntas(TrsPreguntasDTO trsPreguntasDTO) {
		// The whole DTO is handed to the DAO as the listing filter.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ", "exito",
				trsPreguntasDAOMyBatis.obtenTrsPreguntas(trsPreguntasDTO));
	}

}
