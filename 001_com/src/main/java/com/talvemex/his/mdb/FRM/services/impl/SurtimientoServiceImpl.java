/*
 * Implements SurtimientoService as a transactional Spring bean in which list queries go to
 * SurtimientoDAO and writes go through SurtimientoDAOMyBatis. Pending and dispensed takes are each
 * fetched by running one DAO query with type codes 1, 2 and 3 and concatenating the results, after
 * validaFechas has widened the filter dates to whole days. Dispensing and returning both first
 * create one header record through guardarSurtimiento and then write every take in the list
 * against that record's id, inside the class-level transaction.
 */
package com.talvemex.his.mdb.FRM.services.impl;

import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.FRM.dao.SurtimientoDAO;
import com.talvemex.his.mdb.FRM.services.SurtimientoService;
import com.talvemex.his.mdb.dao.mybatis.FRM.SurtimientoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("surtimientoService")
@Transactional
public class SurtimientoServiceImpl implements SurtimientoService{

	@Resource
	private SurtimientoDAO surtimientoDAO;

	@Resource
	private SurtimientoDAOMyBatis surtimientoDAOMyBatis;
	
	private static final Logger logger = LoggerFactory.getLogger(SurtimientoServiceImpl.class);
	
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	private int ERR = EstatusResponse.ERROR.getEstatus();
	private String msjErr = "faltan parametros";
	
	@Override
	public RespuestaGenerica listarTomasUrgencias(PrescripcionesMedicamentoDTO parametros) {
		// validaFechas changes the caller's Date objects in place, so the caller's dto also keeps
		// the widened range.
		parametros = validaFechas(parametros);
		List<Map<String, Object>> listaTomas = new ArrayList<Map<String,Object>>();
		// Results are appended in type order 1, 2, 3, so they come back grouped by type, not
		// sorted across types.
		listaTomas.addAll(surtimientoDAO.listarTomasUrgencias(1, parametros));
		listaTomas.addAll(surtimientoDAO.listarTomasUrgencias(2, parametros));
		listaTomas.addAll(surtimientoDAO.listarTomasUrgencias(3, parametros));
		
		return new RespuestaGenerica(OK, msjOK, "listaTomas", listaTomas);
	}

	@Override
	public RespuestaGenerica surtirTomasUrgencias(List<Map<String, Object>> listaTomas) {
		// Only null is rejected; an empty list skips guardarSurtimiento and returns OK with
		// surtimientoId 0.
		if(null == listaTomas) {
			return new RespuestaGenerica(ERR,msjErr);
		}
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		// One dispensing record for the takes of the call; who receives them is read from the first take.
		Integer surtimientoId = listaTomas.isEmpty() ? 0 : guardarSurtimiento(usuario, listaTomas.get(0));
		for (Map<String, Object> map : listaTomas) {
			surtimientoDAOMyBatis.guardarTomaSurtida(map, surtimientoId);
		}
		return new RespuestaGenerica(OK, msjOK , "surtimientoId", surtimientoId);
	}

	@Override
	public RespuestaGenerica devolverTomasUrgencias(List<Map<String, Object>> listaTomas) {
		// Unlike surtirTomasUrgencias, an empty list is an error here, so a successful return
		// always creates a record.
		if(null == listaTomas || listaTomas.isEmpty()) {
			return new RespuestaGenerica(ERR,msjErr);
		}
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		// The return is a dispensing record of its own; its id marks each returned take (by tomaSurtId),
		// so the take is pending again.
		Integer devolucionId = guardarSurtimiento(usuario, listaTomas.get(0));
		for (Map<String, Object> map : listaTomas) {
			surtimientoDAOMyBatis.devolverTomaSurtida(map, devolucionId);
		}
		return new RespuestaGenerica(OK, msjOK , "devolucionId", devolucionId);
	}

	/**
	 * The id is read back from the same map after the insert, so it exists only if the DAO call
	 * put surtimientoId into it; otherwise null is returned.
	 */
	private Integer guardarSurtimiento(String usuario, Map<String, Object> toma) {
		Map<String, Object> surtimiento = new HashMap<String, Object>();
		surtimiento.put("usuarioRegistro", usuario);
		surtimiento.put("usuarioRecibio", toma.get("usuarioRecibio"));
		surtimientoDAOMyBatis.guardarSurtimiento(surtimiento);
		return (Integer) surtimiento.get("surtimientoId");
	}

	@Override
	public RespuestaGenerica listarTomasSurtidasUrgencias(PrescripcionesMedicamentoDTO parametros) {
		List<Map<String, Object>> listaTomasSurtidas = new ArrayList<Map<String,Object>>();
		// Calling validaFechas again on the same dto is harmless, because already normalized times
		// stay the same.
		listaTomasSurtidas.addAll(surtimientoDAO.listarTomasSurtidasUrgencias(1, validaFechas(parametros)));
		listaTomasSurtidas.addAll(surtimientoDAO.listarTomasSurtidasUrgencias(2, validaFechas(parametros)));
		listaTomasSurtidas.addAll(surtimientoDAO.listarTomasSurtidasUrgencias(3, validaFechas(parametros)));
		
		return new RespuestaGenerica(OK,msjOK,"listaTomasSurtidas",listaTomasSurtidas);
	}
	
	@Override
	public RespuestaGenerica listarSurtimientos(PrescripcionesMedicamentoDTO parametros) {
		// The history query gets the dto without validaFechas, so its dates keep their time of
		// day.
		return new RespuestaGenerica(OK,msjOK,"listaHistorico",surtimientoDAO.listarSurtimientos(parametros));
	}
	
	
	/**
	 * Widens the filter to whole days by mutating the dto's dates, e.g. a start of 14:30:10
	 * becomes 00:00:00 and an end of 09:15:00 becomes 23:59:59 that day. Null dates are skipped,
	 * but a null dto throws NullPointerException.
	 */
	public PrescripcionesMedicamentoDTO validaFechas(PrescripcionesMedicamentoDTO dto) {
		if(dto.getFechaInicio()!=null) {
			dto.getFechaInicio().setHours(0);
			dto.getFechaInicio().setMinutes(0);
			dto.getFechaInicio().setSeconds(0);
		}
		if(dto.getFechaFin()!=null) {
			dto.getFechaFin().setHours(23);
			dto.getFechaFin().setMinutes(59);
			dto.getFechaFin().setSeconds(59);
		}
		
		return dto;
	}

}
