/*
 * Creates, updates, deletes and lists answers through TrsRespuestasDAO, which @Resource injects by
 * name before falling back to type. Save and update stamp the authenticated user's name and the
 * current date. Save discards the DAO's return value and always reports payload 1, while the other
 * methods return the DAO result as the payload.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.TrsRespuestasDAO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsRespuestasDTO;
import com.talvemex.his.mdb.services.TrsRespuestasService;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("TrsRespuestasService")
public class TrsRespuestasServiceImpl implements TrsRespuestasService {

	@Resource
	private TrsRespuestasDAO trsRespuestasDAO;

	@Override
	@Transactional
	public RespuestaGenerica guardarTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		trsRespuestasDTO.setUsuarioRegistro(name);
		trsRespuestasDTO.setFechaRegistro(new Date());
		// The return value is ignored; success is reported whenever this call completes without
		// throwing.
		trsRespuestasDAO.guardarTrsRespuestas(trsRespuestasDTO);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados  correctamente ", "exito", 1);
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO) {
		trsRespuestasDTO.setFechaRegistro(new Date());
		// The request must be authenticated; with no authentication set, the chained getName()
		// call throws before anything is written.
		trsRespuestasDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				trsRespuestasDAO.actualizarTrsRespuestas(trsRespuestasDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO) {
		// The whole DTO goes to the DAO, which chooses the fields that identify the rows to
		// delete.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente ", "exito",
				trsRespuestasDAO.eliminarTrsRespuestas(trsRespuestasDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenTrsRespuestas(TrsRespuestasDTO trsRespuestasDTO) {
		// The DTO serves as the filter for the listing, and the DAO's result becomes the payload.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ", "exito",
				trsRespuestasDAO.obtenTrsRespuestas(trsRespuestasDTO));
	}

}
