/*
 * Service contract for agendas: saving and modifying take the agenda plus the acting user's id,
 * agenda lists are keyed by hospital id, and bitacora, espacios and cupos lists are keyed by
 * agenda id. obtenerListaAgendasXHospitalSRV takes a free-form parameter map, and
 * extenderAgendasSRV takes an AgendaExtenderDTO.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.Core.dto.AgendaExtenderDTO;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

public interface AgendaService {
	
	RespuestaGenerica guardarAgenda(AgendaDTO agenda, Integer usuarioId);
	
	RespuestaGenerica modificarAgenda(AgendaDTO agenda, Integer usuarioId);
	
	RespuestaGenerica eliminarAgenda(Integer id);
	
	RespuestaGenerica listarAgendaServicio(Integer hospitalId);
	
	RespuestaGenerica listarAgendaPersonal(Integer hospitalId);
	
	RespuestaGenerica listarAgendaEquipo(Integer hospitalId);
	
	RespuestaGenerica listarBitacoraAgenda(Integer agendaId);
	
	RespuestaGenerica listarEspaciosAgenda(Integer agendaId);
	
	RespuestaGenerica listarEspaciosAgendaBitacora(Integer agendaId);
	
	RespuestaGenerica listarCuposFuturo(Integer agendaId);
	
	RespuestaGenerica claveCupoExtra(AgendaDTO agenda);
	
	RespuestaGenerica obtenerListaAgendasXHospitalSRV(Map<String, Object> params);
	
	RespuestaGenerica extenderAgendasSRV(AgendaExtenderDTO agendaDto);
}
