/*
 * Saves external referrals and the ambulance transfers attached to them, stamping each record with
 * the current time and the name of the authenticated Spring Security user. Both methods first
 * check whether the clinical event is blocked; if it is, they return a status-0 "bloqueado"
 * response and write nothing. A referral also gets a folio from the folio service, scoped to the
 * hospital found from the current user's role. After saving, each method reads the stored data
 * back and returns it in a map under "exito", "hospitalGUS" and either "referencia" or "traslado".
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ReferenciasExternasDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.Core.services.ReferenciasExternasService;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.ReferenciaContrareferenciaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("referenciasExternasService")
public class ReferenciasExternasServiceImpl implements ReferenciasExternasService{
	
	
    @Resource                                         
	ReferenciasExternasDAO referenciasExternasDAO;
	
    @Resource                                         
	ReportesDAO reportesDAO;
    
	@Resource
	private HospitalDAO hospitalDAO;
	
    @Resource
	private FoliadorService foliadorService;

    @Resource
	private AccesoRolesDAO accesoRolesDAO;
    
    /**
     * Maps the current user's numeric role id to a HospitalDTO, whose hospital id scopes the
     * referral folio sequence.
     */
    @Autowired
	HospitalDAOMybatis hospitalDAOMybatis;
    
    @Autowired
	ReferenciaContrareferenciaDAOMyBatis referenciaContrareferenciaDAOMyBatis;

	@Override
	@Transactional
	public RespuestaGenerica guardarReferenciasExternas(
			ReferenciasExternasDTO referenciasExternas) {

		// The blocked check runs before anything else, so a blocked event neither consumes a folio
		// nor inserts a row.
		if (accesoRolesDAO.validarEventoBloqueado(referenciasExternas.getEventoId())) {
			return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
		}
    	 
    	 CoreReferenciasExternasDTO referencia = new CoreReferenciasExternasDTO();
    	 Map<String, Object> informacion = new HashMap<String, Object>();
 		 // Needs an authentication in the security context; its name becomes the registering user
 		 // on the record.
 		 String name = SecurityContextHolder.getContext().getAuthentication().getName();
 		 
 		 referencia.setTipo(referenciasExternas.getTipo());
 		 referencia.setUrgente(referenciasExternas.getUrgente());
 		 referencia.setMotivoDescripcion(referenciasExternas.getMotivoDescripcion());
 		 referencia.setResumenClinico(referenciasExternas.getResumenClinico());
 		 referencia.setObservaciones(referenciasExternas.getObservaciones());
 		 referencia.setFechaRegistro(new Date());
		 referencia.setUsuarioRegistro(name);
		 
		 SecurityUtil securityUtil = new SecurityUtil();
		 
		 // The role is looked up by user name and parsed with Integer.valueOf, so a non-numeric
		 // role throws NumberFormatException before anything is saved.
		 Integer idRol = Integer.valueOf(securityUtil.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
	    	
 	     HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
    	
 	     // Asks for the next value of sequence 11 for the user's hospital; the folio is taken
 	     // before the insert so the row is stored with it.
 	     String folio = foliadorService.obtenSecuencia(11, hospital.getHospitalId());
 	    
    	 
		 // Only a non-null folio leads to an insert; a null one throws a RuntimeException, which
		 // makes Spring roll back the transaction.
		 if (folio != null) {
			 referencia.setFolio(folio);
			 referencia.setHospitalesExternosId(referenciasExternas.getHospitalExternoId());
			 referencia.setEstatusPeticionClinicaId(referenciasExternas.getEstatusPeticionClinicaId());
			 referencia.setServEspecialidadId(referenciasExternas.getServEspecialidadId());
			 referencia.setAdmProfSaludGralId(referenciasExternas.getProfSaludGralId());
			 referencia.setTipoUnidadRefId(referenciasExternas.getTipoUnidadReferenciaId());
			 referencia.setTipoTrasladoReferenciaId(referenciasExternas.getTipoTrasladoReferenciaId());
			 referencia.setMotivoEnvioReferenciaId(referenciasExternas.getMotivoEnvioReferenciaId());
			 referencia.setCie10Id(referenciasExternas.getCatCie10Id());
			 referencia.setEventoId(referenciasExternas.getEventoId());
			 // The result of the insert is returned to the caller as-is under "exito".
			 informacion.put("exito", referenciaContrareferenciaDAOMyBatis.guardarCoreReferenciasExternas(referencia));
			 informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
			 // The DTO is never given an id in this method, so this lookup depends on the insert
			 // having filled the generated id into it; it must stay after the save.
			 informacion.put("referencia", referenciasExternasDAO.obtenerReferenciasExternas(referencia.getReferenciasExternasId()));
			 return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente",informacion);
		 }
		 else
			 throw new RuntimeException("Error al generar la secuencia");

		
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarTrasladoAmbulanciaExt(
			TrasladoAmbulanciaExtDTO traslado) {
		
		// The transfer DTO carries only the referral id, so the referral is loaded to find its
		// event; if the lookup returns null, the next line throws before anything is saved.
		CoreReferenciasExternasDTO refe = referenciaContrareferenciaDAOMyBatis.obtenerCoreReferenciasExternas(traslado.getReferenciasExternasId());
		if (accesoRolesDAO.validarEventoBloqueado(refe.getEventoId())) {
			return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
		}
		
		CoreTrasladoAmbulanciaExtDTO trasladoA = new CoreTrasladoAmbulanciaExtDTO();
	   	 Map<String, Object> informacion = new HashMap<String, Object>();
			 		 
	   	 String name = SecurityContextHolder.getContext().getAuthentication().getName();
	   	 
	   	 trasladoA.setObservaciones(traslado.getObservaciones());
	   	 trasladoA.setFechaSalida(traslado.getFechaSalida());
	   	 trasladoA.setFechaRegreso(traslado.getFechaRegreso());
	   	 trasladoA.setFechaRegistro(new Date());
	   	 trasladoA.setUsuarioRegistro(name);
	   	 // Links the new transfer to its parent referral through the referral id.
	   	 trasladoA.setReferenciaExternaId(traslado.getReferenciasExternasId());
			 
		informacion.put("exito", referenciaContrareferenciaDAOMyBatis.guardarCoreTrasladoAmbulanciaExt(trasladoA));
		informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
		// Reads transfers back by referral id, not by the id of the transfer just saved.
		informacion.put("traslado", referenciasExternasDAO.obtenerTrasladoAmbulancia(traslado.getReferenciasExternasId()));
		 
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente",informacion);
	}
    
    

}
