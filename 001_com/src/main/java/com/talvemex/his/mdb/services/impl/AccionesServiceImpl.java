/*
 * Serves role-to-action assignments by forwarding an AccionDTO to AccionesDAO and wrapping the
 * DAO's answer in a fresh map inside a RespuestaGenerica. Two methods read the available and
 * assigned actions, and two write by inserting or deleting a role link. Each runs in its own
 * Spring transaction. Whenever a method returns, the status is OK and the message is the same
 * fixed text for all four, so callers must inspect the map value, not the status, to learn the
 * outcome.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.AccionesDAO;
import com.talvemex.his.mdb.dto.AccionDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.AccionesService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("accionesService")
public class AccionesServiceImpl implements AccionesService{

	private static final Log logger = LogFactory.getLog(AccionesServiceImpl.class);
	
    @Resource
	private AccionesDAO accionesDAO;
	

	@Transactional
	@Override
	public RespuestaGenerica getAccionesDisponibles(AccionDTO accion) {
		Map<String, Object> informacion = new HashMap<String, Object>();		
		informacion.put("accionesDis", this.accionesDAO.getAccionesDisponibles(accion));		
		return (new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion));
	}
	
	@Transactional
	@Override
	public RespuestaGenerica getAccionesAsignadas(AccionDTO accion) {
		Map<String, Object> informacion = new HashMap<String, Object>();		
		informacion.put("accionesAsig", this.accionesDAO.getAccionesAsignadas(accion));		
		return (new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion));
	} 
	
	@Transactional
	@Override
	public RespuestaGenerica insertAccionToRole(AccionDTO accion) {		
		Map<String, Object> informacion = new HashMap<String, Object>();		
		informacion.put("exito", this.accionesDAO.insertAccionToRole(accion) );		
		return (new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion));
	}	

	@Transactional
	@Override
	public RespuestaGenerica eliminaAccionToRole(AccionDTO accion) {
		Map<String, Object> informacion = new HashMap<String, Object>();		
		informacion.put("exito", this.accionesDAO.deleteAccionToRole(accion) );		
		return (new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion));
	}



}
