/*
 * Creates, updates, deletes and lists question groups through one MyBatis DAO, wrapping each DAO
 * result in an OK RespuestaGenerica. Save resolves the hospital through admHospital and stores the
 * hospital id that lookup returns. Update loads the stored group by id and overwrites five
 * editable fields and the audit fields. It then passes that loaded object on, so stored columns it
 * does not touch keep their values. Listing filters by hospital id alone.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.mybatis.TrsGrupoRespuestasMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;
import com.talvemex.his.mdb.dto.adm.AdmHospitalDTO;
import com.talvemex.his.mdb.services.TrsGrupoPreguntasService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("trsGrupoPreguntasService")
public class TrsGrupoPreguntasServiceImpl implements TrsGrupoPreguntasService {

	private static final Logger logger = LoggerFactory.getLogger(TrsRespuestasServiceImpl.class);

	/**
	 * The one DAO that every method here delegates to.
	 */
	@Autowired
	TrsGrupoRespuestasMybatis trsGPreguntasDAO;

	@Override
	@Transactional
	public RespuestaGenerica guardarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO)
			throws IllegalAccessException, InvocationTargetException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		trsGrupoPreguntasDTO.setUsuarioRegistro(name);
		// The hospital id is replaced with the one this lookup returns; a null result throws when
		// its id is read two lines down.
		AdmHospitalDTO admHospitalDTO = trsGPreguntasDAO.admHospital(trsGrupoPreguntasDTO.getHospitalId());
		trsGrupoPreguntasDTO.setFechaRegistro(new Date());
		trsGrupoPreguntasDTO.setHospitalId(admHospitalDTO.getHospitalId());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados  correctamente ", "exito",
				trsGPreguntasDAO.guardarTrsGpoPreguntas(trsGrupoPreguntasDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO)
			throws IllegalAccessException, InvocationTargetException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		// If no group matches the id, a null result makes the first setter throw, and nothing is
		// updated.
		TrsGrupoPreguntasDTO valor = trsGPreguntasDAO
				.obtenerTrsGpoPreguntas(trsGrupoPreguntasDTO.getTrsGrupoPreguntasId());
		valor.setClaveGrupo(trsGrupoPreguntasDTO.getClaveGrupo());
		valor.setDefaultGrupo(trsGrupoPreguntasDTO.getDefaultGrupo());
		valor.setDescGrupo(trsGrupoPreguntasDTO.getDescGrupo());
		valor.setPonderacion(trsGrupoPreguntasDTO.getPonderacion());
		valor.setEstatus((int) trsGrupoPreguntasDTO.getEstatus());
		// Update refreshes fechaRegistro and usuarioRegistro, so after an edit they hold the last
		// editor and time, not the creation data.
		valor.setFechaRegistro(new Date());
		valor.setUsuarioRegistro(name);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				trsGPreguntasDAO.actualizarTrsGpoPreguntas(valor));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO) {
		// The whole DTO goes to the DAO, which decides which of its fields identify the group to
		// delete.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente ", "exito",
				trsGPreguntasDAO.eliminarTrsGpoPreguntas(trsGrupoPreguntasDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO) {
		// Only hospitalId is read from the DTO; its other fields do not narrow the listing.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ", "exito",
				trsGPreguntasDAO.obtenTrsGrupoPreguntas(trsGrupoPreguntasDTO.getHospitalId()));
	}
}
