/*
 * Service that creates interconsultations, deletes them and updates their status. Each operation
 * first asks AccesoRolesDAO whether the clinical event is locked. If it is, the method returns
 * status 0 with key "bloqueado" and writes nothing. Creation builds a new DTO by resolving each
 * catalog id through PeticionesClinicasDAO, then gets a folio from FoliadorService for the
 * hospital tied to the user's role, then persists. Delete and update load the stored record first,
 * and the lock check runs against that stored record's event.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ReferenciasExternasDAO;
import com.talvemex.his.mdb.dao.InterconsultaDAO;
import com.talvemex.his.mdb.dao.PeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.services.InterconsultaService;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("InterconsultaService")
public class InterconsultaServiceImpl implements InterconsultaService {
	
	private static final Logger logger = LoggerFactory.getLogger(InterconsultaServiceImpl.class);
	@Resource
	private InterconsultaDAO interconsultaDAO;
	
	@Resource
	private PeticionesClinicasDAO peticionesClinicasDAO;
	
	@Resource
	private FoliadorService foliadorService;
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	
	@Resource
	private ReferenciasExternasDAO referenciasExternasDAO;
	
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;

	
	@Override
	@Transactional
	public RespuestaGenerica guardarInterconsultas(InterconsultaDTO data) {
		// The lock check runs before any lookup or write. It uses the event id from the request,
		// because no stored record exists yet.
		if(accesoRolesDAO.validarEventoBloqueado(data.getEventoId()))
		{
			// Status 0 differs from EstatusResponse.OK, so clients tell a blocked event apart from
			// success by the status, not only the key.
			return new RespuestaGenerica(0, "El evento se encuentra bloqueado",  "bloqueado",0);
		}
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		// A fresh DTO is built, so only the fields copied below are persisted; ids from the
		// request become catalog objects through lookups.
		InterconsultaDTO interconsultaDTO = new InterconsultaDTO();
		interconsultaDTO.setCatTipoEventoDTO(peticionesClinicasDAO.obtenerCatTipoEventoByIdMyBatis(data.getTipoEventoId()));
		interconsultaDTO.setAdmProfSaludSolicitante(data.getAdmProfSaludSolicitante());
		interconsultaDTO.setServEspecialidadSolicitanteDTO(peticionesClinicasDAO.obtenerServEspecialidadByIdMyBatis(data.getServEspecialidadSolicitante()));
		interconsultaDTO.setServEspecialidadSolicitaDTO(peticionesClinicasDAO.obtenerServEspecialidadByIdMyBatis(data.getServEspecialidadSolicita()));
		// A missing general practitioner leaves the related DTO explicitly null; otherwise only
		// the id is set.
		if(data.getAdmProfSaludGralSolicita() == null){
			interconsultaDTO.setAdmProfSaludGralSolicitaDTO(null);
		} else {
			interconsultaDTO.setAdmProfSaludGralSolicita(data.getAdmProfSaludGralSolicita());
		}
		interconsultaDTO.setCatTipoPrueba(peticionesClinicasDAO.obtenerTipoPruebaByIdMyBatis(data.getTipoPruebaId()));
		interconsultaDTO.setMotivoInterconsulta(data.getMotivoInterconsulta());
		interconsultaDTO.setNomCatCie10ByCie10IdDTO(peticionesClinicasDAO.obtenerNomCatCie10ByIdMyBatis(data.getNomCatCie10ByCie10Id()));
		interconsultaDTO.setFechaSolicitud(data.getFechaSolicitud());
		
		/**
	     * Obtiene hospitaldto
	     * */
		Integer rolId = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospitalDTO = hospitalDAOMybatis.obtenerIdHospital(rolId);
		/**
		 * Genera el folio de la interconsulta con la secuencia del hospital
		 */
		
		String folio = foliadorService.obtenSecuencia(13, hospitalDTO.getHospitalId());
	
		// Without a folio the record is not built further and the else branch throws.
		if(null != folio){
		interconsultaDTO.setInterconsultaFolio(folio);
		// The stored event id is taken from this lookup, so an event id that does not exist ends
		// in NullPointerException at the setEventoId call below.
		PacEventoDTO pacEventoDTO = peticionesClinicasDAO.obtenerEventoByIdMyBatis(data.getEventoId());
		interconsultaDTO.setUrgente(data.getUrgente());
		interconsultaDTO.setFechaRegistro(new Date());
		interconsultaDTO.setUsuarioRegistro(name);
		// The status catalog entry is resolved from the request's estatus id.
		interconsultaDTO.setEstatusDTO(peticionesClinicasDAO.obtenrEstatusPeticionClinicaByIdMyBatis(data.getEstatus()));
		interconsultaDTO.setEventoId(pacEventoDTO.getEventoId())	;
		/**
		 * obtenemos el id de la interconsulta guardada
		 */
		Integer idInterconsulta = peticionesClinicasDAO.guardarInterconsulta(interconsultaDTO);
		
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
						"datos interconsulta guardados correctamente", "exito",idInterconsulta);
				
		}else{
			// Throwing a RuntimeException inside this @Transactional method makes Spring roll the
			// transaction back.
			throw new RuntimeException("Error al generar la secuencia");  
		}
	}
 
	@Override
	@Transactional
	public RespuestaGenerica eliminarInterconsultas(InterconsultaDTO data) {
		// Obtiene la entidad a partir del DTO
		InterconsultaDTO interconsultaDTO = interconsultaDAO.obtenerInterconsultaByIdMyBatis(data.getInterconsultaId());
		//Valida si se puede modificar o no el evento
		if(accesoRolesDAO.validarEventoBloqueado(interconsultaDTO.getEventoId()))
		{
			return new RespuestaGenerica(0, "El evento se encuentra bloqueado",  "bloqueado",0);
		}
		// Deletes the loaded record, not the caller's DTO.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos eliminados  correctamente", "exito", interconsultaDAO.eliminarInterconsulta(interconsultaDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarInterconsulta(InterconsultaDTO data) {
		// Obtiene la entidad a partir del DTO
		InterconsultaDTO interconsultaDTO = interconsultaDAO.obtenerInterconsultaByIdMyBatis(data.getInterconsultaId());
		//Valida si se puede modificar o no el evento
		if(accesoRolesDAO.validarEventoBloqueado(interconsultaDTO.getEventoId()))
		{
			return new RespuestaGenerica(0, "El evento se encuentra bloqueado",  "bloqueado",0);
		}
		// Only the status is replaced, resolved from the request's estatus id.
		interconsultaDTO.setEstatusDTO(peticionesClinicasDAO.obtenrEstatusPeticionClinicaByIdMyBatis(data.getEstatus()));
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"estatus peticion  actualizados correctamente", "exito", interconsultaDAO.actualizarInterconsulta(interconsultaDTO));
	}
	
}
