/*
 * Lists, adds and removes procedures, given by their CIE-9 id, that are attached to a patient
 * event. Each method first checks the required ids and returns an ERROR response instead of
 * throwing when one is null or 0. Save and delete then validate the event through
 * validarEventoMyBatis and work with the event that call returns. For save and delete, the
 * response status is the DAO's row count itself.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.URG.dao.PacProcedimientoEventoDAO;
import com.talvemex.his.mdb.URG.dto.PacProcedimientoEventoDTO;
import com.talvemex.his.mdb.URG.services.PacProcedimientoEventoService;
import com.talvemex.his.mdb.dao.mybatis.URG.PacProcedimientoEventoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("pacProcedimientoEventoService")
@Transactional
public class PacProcedimientoEventoServiceImpl implements PacProcedimientoEventoService {

	/**
	 * ERROR is the status returned when the required ids are missing.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	PacProcedimientoEventoDAO pacProcedimientoEventoDAO;
	
	@Resource
	AccesoRolesDAO accesoRolesDAO;
	
	@Autowired
	PacProcedimientoEventoDAOMyBatis pacProcedimientoEventoDAOMyBatis;
	
	@Override
	public RespuestaGenerica obtenerListaProcedimientos(PacProcedimientoEventoDTO dto) {
		
		// A null or 0 eventoId is rejected before any query runs.
		if(null == dto.getEventoId() || dto.getEventoId().equals(0))
			return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
		
		return new RespuestaGenerica(OK, msjOK, "listaProcedimientos", pacProcedimientoEventoDAO.obtenerListaProcedimientos(dto));
	}

	@Override
	public RespuestaGenerica guardarProcedimiento(PacProcedimientoEventoDTO dto) {
		
		if(null == dto.getEventoId() || dto.getEventoId().equals(0)
				|| null == dto.getCie9Id() || dto.getCie9Id().equals(0))
			return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
		
		PacEventoDTO pacEventoValidado;
		
		try {
			// The validation error is rethrown as a new RuntimeException carrying only its
			// message, so its original type and cause are dropped. It is still unchecked, so the
			// transaction rolls back.
			pacEventoValidado = accesoRolesDAO.validarEventoMyBatis(dto.getEventoId(), true, null);
		} catch (RuntimeException e) {
			throw new RuntimeException(e.getMessage());
		}
		
		PacProcedimientoEventoDTO pacProcedimientoEvento = new PacProcedimientoEventoDTO();
		// The event id is taken from the validated event, not from the request.
		pacProcedimientoEvento.setEventoId(pacEventoValidado.getEventoId());
		pacProcedimientoEvento.setCie9Id(dto.getCie9Id());
		pacProcedimientoEvento.setFechaRegistro(new Date());
		pacProcedimientoEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		
		int respuesta = pacProcedimientoEventoDAOMyBatis.guardarPacProcedimientoEvento(pacProcedimientoEvento);
		
		// The row count is used as the status, so success reports 1 and a failed insert reports 0,
		// whatever value OK has.
		return new RespuestaGenerica(respuesta, respuesta == 1 ? msjOK : "Ocurrió un error al guardar el procedimiento.");
	}

	@Override
	public RespuestaGenerica eliminarListaProcedimiento(PacProcedimientoEventoDTO dto) {
		
		// Only procedimientoEventoId is checked here; eventoId goes to validation as it arrived.
		if(null == dto.getProcedimientoEventoId() || dto.getProcedimientoEventoId().equals(0))
			return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
		
		PacEventoDTO pacEventoValidado;
		
		try {
			pacEventoValidado = accesoRolesDAO.validarEventoMyBatis(dto.getEventoId(), true, null);
		} catch (RuntimeException e) {
			throw new RuntimeException(e.getMessage());
		}
		
		PacProcedimientoEventoDTO pacProcedimiento = pacProcedimientoEventoDAOMyBatis.obtenerPacProcedimientoEvento(dto.getProcedimientoEventoId());
		
		// Deletion happens only if the stored procedure belongs to the validated event. For
		// example, procedure 15 saved under event 7 and requested with event 9 is not deleted and
		// falls through to "No existe el registro."
		if(null != pacProcedimiento && null != pacEventoValidado
				&& Objects.equals(pacProcedimiento.getEventoId(), pacEventoValidado.getEventoId())) {
			int respuesta = pacProcedimientoEventoDAOMyBatis.eliminarPacProcedimientoEvento(pacProcedimiento);
			return new RespuestaGenerica(respuesta, respuesta == 1 ? msjOK : "Ocurrió un error al eliminar el procedimiento.");
		}
		
		// A missing procedure and a procedure from another event get the same ERROR response.
		return new RespuestaGenerica(ERROR, "No existe el registro.");
	}

}
