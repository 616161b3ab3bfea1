/*
 * Records, voids and reads emergency medical discharges, and reports birth-record counts for an
 * event, wrapping each result in a RespuestaGenerica with OK status. Saving a discharge copies
 * request fields into a new record, stores the admission's current status in it and moves the
 * admission to status 4; voiding reads that stored status back to restore 3 or 7, then voids
 * prescription doses. The class-level @Transactional gives each method one transaction, so a
 * RuntimeException thrown when a write does not affect exactly one row rolls back the earlier
 * writes.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.URG.dao.UrgAltaMedicaDAO;
import com.talvemex.his.mdb.URG.dto.AltaMedicaDTO;
import com.talvemex.his.mdb.URG.dto.UrgAltaMedicaDTO;
import com.talvemex.his.mdb.URG.dto.UrgDatosPartoDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.URG.services.UrgAltaMedicaService;
import com.talvemex.his.mdb.dao.PeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgAltaMedicaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("urgAltaMedicaService")
@Transactional
public class UrgAltaMedicaServiceImpl  implements UrgAltaMedicaService  {
	/**
	 * Only findIdCie10 reads these two fields; the other methods build the same status and message
	 * inline.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private UrgAltaMedicaDAO urgAltaMedicaDAO;

	@Resource
	private PeticionesClinicasDAO peticionesClinicasDAO;

	@Autowired
	UrgAltaMedicaDAOMyBatis urgAltaMedicaDAOMyBatis;
	
	@Override
	public RespuestaGenerica guardaraltamedica(HspAltaMedicaDTO hspAltaMedicaDTO){			
		
		UrgAltaMedicaDTO altamedica = null;
		
		// The authenticated user's name becomes the registering user of the discharge.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		
		/*
		 * Obtiene el ingreso 
		 */
		UrgIngresoDTO ingreso = urgAltaMedicaDAOMyBatis.obtenerUrgIngresoByEvento(hspAltaMedicaDTO.getEventoId());
				
		altamedica = new UrgAltaMedicaDTO();
		
		// Both branches fill the same discharge fields; only when an admission exists for the
		// event is its status stored and then changed.
		if(ingreso != null){
			altamedica.setServEspecialidadId(hspAltaMedicaDTO.getServEspecialidadId());
	        altamedica.setAdmProfSaludGralId(hspAltaMedicaDTO.getAdmProfSaludGralId());
	        altamedica.setMotivoEgresoId(hspAltaMedicaDTO.getMotivoEgresoId());
	        altamedica.setPronosticoSalidaId(hspAltaMedicaDTO.getPronosticoSalidaId());
	        altamedica.setCie10Id(hspAltaMedicaDTO.getCie10Id());
	        // The emergency destination is taken from the request's hospital destination field.
	        altamedica.setDestinoEgresoUrgId(hspAltaMedicaDTO.getDestinoEgresoHosId());
	        altamedica.setFechaAltaMedica(new Date());
	        altamedica.setFechaRegistro(new Date());
	        altamedica.setUsuarioRegistro(name);
	        altamedica.setEventoId(hspAltaMedicaDTO.getEventoId());
	        altamedica.setEstatus(1);	
				
			// Stores the admission's status from before the discharge; anularAltaMedica reads it
			// to decide which status to restore.
			altamedica.setEstatusIngresoId(ingreso.getEstatusIngresoId());
				
			// Changed on the fetched admission so that actualizarUrgIngreso below writes status 4.
			ingreso.setEstatusIngresoId(4);
				
			/*
			 * Guardar DTO
			 */
			if(!(urgAltaMedicaDAOMyBatis.guardarUrgAltaMedica(altamedica) == 1)){
				throw new RuntimeException("Error al intentar guardar alta médica.");
			}
			// Runs after the insert, so a failed status update also rolls back the new discharge.
			if(!(urgAltaMedicaDAOMyBatis.actualizarUrgIngreso(ingreso) == 1)){
				throw new RuntimeException("Error al actualizar estatus de ingreso.");
			}
		}else{
			// With no admission for the event, the discharge is saved with no stored admission
			// status, so voiding it later restores no status.
			altamedica.setServEspecialidadId(hspAltaMedicaDTO.getServEspecialidadId());
	        altamedica.setAdmProfSaludGralId(hspAltaMedicaDTO.getAdmProfSaludGralId());
	        altamedica.setMotivoEgresoId(hspAltaMedicaDTO.getMotivoEgresoId());
	        altamedica.setPronosticoSalidaId(hspAltaMedicaDTO.getPronosticoSalidaId());
	        altamedica.setCie10Id(hspAltaMedicaDTO.getCie10Id());
	        altamedica.setDestinoEgresoUrgId(hspAltaMedicaDTO.getDestinoEgresoHosId());
	        altamedica.setFechaAltaMedica(new Date());
	        altamedica.setFechaRegistro(new Date());
	        altamedica.setUsuarioRegistro(name);
	        altamedica.setEventoId(hspAltaMedicaDTO.getEventoId());
	        altamedica.setEstatus(1);	
	        
			if(!(urgAltaMedicaDAOMyBatis.guardarUrgAltaMedica(altamedica) == 1)){
				throw new RuntimeException("Error al intentar guardar alta médica.");
			}			
		}
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","exito", 1);
	}

	@Override
	public RespuestaGenerica findIdCie10(String cie10){
		return new RespuestaGenerica(this.OK, this.msjOK, "exito", urgAltaMedicaDAOMyBatis.findIdCie10(cie10));
	}

	@Override
	public RespuestaGenerica anularAltaMedica(HspAltaMedicaDTO hspAltaMedicaDTO){

		AltaMedicaDTO altamedica;
		UrgIngresoDTO ingreso = new UrgIngresoDTO();

		// The record to void is found by the request's discharge id, not by its event.
		altamedica = urgAltaMedicaDAOMyBatis.obtenerAltaMedica(hspAltaMedicaDTO.getAltaMedicaId());

		// Status 0 marks the discharge as voided, against the 1 set when it is saved.
		altamedica.setEstatus(0);
		altamedica.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());

		if(!(urgAltaMedicaDAOMyBatis.actualizarUrgAltaMedicaAnular(altamedica) == 1)){
			throw new RuntimeException("Error al intentar anular alta médica.");
		}

		// The stored registration date and the voiding user are copied onto the request because it
		// is what anularTomas receives.
		hspAltaMedicaDTO.setFechaRegistro(altamedica.getFechaRegistro());
		hspAltaMedicaDTO.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());

		// A new admission object keyed by the request's ingresoId, not one loaded from the
		// database.
		ingreso.setUrgIngresoId(hspAltaMedicaDTO.getIngresoId());

		// Restaura el estatus que tenía el ingreso antes del alta
		if(altamedica.getEstatusIngresoId() != null){
			if(altamedica.getEstatusIngresoId() == 3){
				ingreso.setEstatusIngresoId(3);
			}else if (altamedica.getEstatusIngresoId() == 7){
				ingreso.setEstatusIngresoId(7);
			}
		}

		if(!(urgAltaMedicaDAOMyBatis.actualizarUrgIngreso(ingreso) == 1)){
			throw new RuntimeException("Error al intentar actualizar estatus de alta médica.");
		}

		// Any exception while voiding doses is rethrown as a RuntimeException so the discharge and
		// admission updates roll back too.
		try{
			this.urgAltaMedicaDAO.anularTomas(hspAltaMedicaDTO);
		}catch(Exception e){
			throw new RuntimeException("Error al intentar anular tomas de prescripciones.");
		}

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","exito",1);
	}

	@Override
	public RespuestaGenerica obtenerAltaMedica(HspAltaMedicaDTO hspAltaMedicaDTO){
		// Looks up the active discharge by the request's event id and returns it under the key
		// altaMedica.
		HspAltaMedicaDTO altaMedica = this.urgAltaMedicaDAOMyBatis.obtenerAltaMedicaEventoActiva(hspAltaMedicaDTO.getEventoId());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente","altaMedica",altaMedica);
	}

	@Override
	public RespuestaGenerica validarDatosParto(HspAltaMedicaDTO dto){
		Map<String, Object> informacion = new HashMap<String, Object>();
		UrgDatosPartoDTO partos = this.urgAltaMedicaDAOMyBatis.obtenerUrgDatosParto(dto.getEventoId());
		// The two counts are queried only when birth data exists for the event; otherwise both are
		// reported as 0.
		if(partos != null){
			informacion.put("numeroProductos",this.urgAltaMedicaDAOMyBatis.obtenerNumeroProductos(dto.getEventoId()));	
			informacion.put("numeroDatosProductos",this.urgAltaMedicaDAOMyBatis.obtenerNumeroFichas(dto.getEventoId()));
		}else{
			informacion.put("numeroProductos",0);	
			informacion.put("numeroDatosProductos",0);
		}

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente",informacion);
	}
}
