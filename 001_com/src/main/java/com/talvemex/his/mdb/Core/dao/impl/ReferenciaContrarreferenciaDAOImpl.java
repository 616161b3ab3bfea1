/*
 * Stores referrals, counter-referrals and ambulance transfers, and looks up a patient's name with
 * the record number from the current user's hospital. Each save method copies fields from the
 * request DTO into a new entity DTO and stamps it with the current time and the authenticated
 * user's name. It then passes the entity to the MyBatis mapper, logs the outcome and rethrows any
 * failure as IllegalStateException. The lookup resolves the user's role, then the hospital for
 * that role, and puts the hospital id into its SQL.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.ReferenciaContrarreferenciaDAO;
import com.talvemex.his.mdb.Core.dto.ReferenciaContrarreferenciaDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.ReferenciaContrareferenciaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.CORE.CoreContrarreferenciaDTO;
import com.talvemex.his.mdb.dto.CORE.CoreReferenciaDTO;
import com.talvemex.his.mdb.dto.CORE.CoreTrasladosAmbulanciaDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository("referenciaContrarreferenciaDAO")
public class ReferenciaContrarreferenciaDAOImpl implements ReferenciaContrarreferenciaDAO {
	
	private static final Logger logger = LoggerFactory.getLogger(ReferenciaContrarreferenciaDAOImpl.class);
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Autowired
	ReferenciaContrareferenciaDAOMyBatis referenciaContrareferenciaDAOMyBatis;
	
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;
	
	/**
	 * guardar una referencia
	 */
	@Override
	public int guardarCoreReferencia(ReferenciaContrarreferenciaDTO dto) {
		
		int exito = 0;
		// Needs an authenticated user in the Spring security context. Without one,
		// getAuthentication() returns null and the method fails before the mapper is called.
		String name = SecurityContextHolder.getContext().getAuthentication().getName();
		
		CoreReferenciaDTO entidad = new CoreReferenciaDTO();
		
		entidad.setUrgente(dto.getUrgente());
		entidad.setDireccion(dto.getDireccion());
		entidad.setMotivoDescripcion(dto.getMotivoDescripcion());
		entidad.setResumenClinico(dto.getResumenClinico());
		entidad.setObservaciones(dto.getObservaciones());		
		// The registration time is the server clock at save time, not a value taken from the
		// request.
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioRegistro(name);
		entidad.setNombreHospitalExterno(dto.getNombreHospitalExterno());
		entidad.setTelefonoHospitalExterno(dto.getTelefonoHospitalExterno());
		entidad.setServicioEspecialidadExterna(dto.getServicioEspecialidadExterna());
		entidad.setPacEvento(dto.getEventoId());
		entidad.setCatEstatusPeticion(dto.getEstatusPeticionId());
		entidad.setCatServEspecialidad(dto.getServEspecialidadId());
		entidad.setAdmPersonal(dto.getAdmProfSaludGralId());
		entidad.setCatTipoUnidadReferencia(dto.getTipoUnidadReferenciaId());
		entidad.setCatTipoTrasladoReferencia(dto.getTipoTrasladoReferenciaId());
		entidad.setCatMotivoEnvioReferencia(dto.getMotivoEnvioReferenciaId());
		entidad.setNomCatCie10(dto.getCie10Id());
		
		try {
			// Here the result is the mapper's own return value, unlike the two save methods below,
			// which report a fixed 1.
			exito = referenciaContrareferenciaDAOMyBatis.guardarCoreReferencia(entidad);
			logger.info("########### CoreReferencia guardado");
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al guardar CoreReferencia",e);
			// Any mapper failure, checked or unchecked, is logged and then reaches callers as an
			// unchecked IllegalStateException that carries the original cause.
			throw new IllegalStateException("Ocurrio un error al guardar CoreReferencia", e);
		}
		
		return exito;
	}
	
	/**
	 * agregar una contrarreferencia
	 */
	@Override
	public int guardarCoreContrarreferencia(ReferenciaContrarreferenciaDTO dto) {
		
		int exito = 0;
		String name = SecurityContextHolder.getContext().getAuthentication().getName();
		
		CoreContrarreferenciaDTO entidad = new CoreContrarreferenciaDTO();
		
		entidad.setUrgente(dto.getUrgente());
		entidad.setResumenClinico(dto.getResumenClinico());
		entidad.setObservaciones(dto.getObservaciones());
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioRegistro(name);
		entidad.setProfesionalExterno(dto.getProfecionalExterno());
		entidad.setFechaElaboracion(dto.getFechaElaboracion());
		entidad.setCatEstatusPeticion(dto.getEstatusPeticionId());
		entidad.setNomCatCie10(dto.getCie10Id());
		// Links this counter-referral to the referral named by the request's referenciaId.
		entidad.setCoreReferencia(dto.getReferenciaId());
		
		try {
			exito = referenciaContrareferenciaDAOMyBatis.guardarCoreContrarreferencia(entidad);
			logger.info("########### CoreContrarreferencia guardado");
			// Replaces the mapper's return value, so callers receive 1 whenever the insert call
			// finished without throwing.
			exito =1;
			
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al guardar CoreContrarreferencia",e);
			throw new IllegalStateException("Ocurrio un error al guardar CoreContrarreferencia", e);
		}
		
		return exito;
	}
	
	/**
	 * guardar traslado ambulancia
	 */
	@Override
	public int guardarTrasladoAmbulancia(TrasladoAmbulanciaDTO dto) {
		
		int exito = 0;
		
		String name = SecurityContextHolder.getContext().getAuthentication().getName();
		
		CoreTrasladosAmbulanciaDTO entidad = new CoreTrasladosAmbulanciaDTO();
		
		entidad.setObservaciones(dto.getObservaciones());
		entidad.setFechaSalida(dto.getFechaSalida());
		entidad.setFechaRegreso(dto.getFechaRegreso());
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioRegistro(name);		
		// The transfer is tied both to a referral and to a patient id taken from the request.
		entidad.setCoreReferencia(dto.getReferenciaId());
		entidad.setPacPaciente(dto.getIdPaciente());
		
		try {
			exito = referenciaContrareferenciaDAOMyBatis.guardarTrasladoAmbulancia(entidad);
			logger.info("########### CoreTrasladoAmbulancia guardado");
			// As in guardarCoreContrarreferencia, success is reported as 1 whatever count the
			// mapper returned.
			exito=1;
		} catch (Exception e) {
			logger.error("########### Ocurrio un error al guardar CoreTrasladoAmbulancia",e);
			throw new IllegalStateException("Ocurrio un error al guardar CoreTrasladoAmbulancia", e);
		}
		
		return exito;
	}
	
	/**
	 * obtener nombre y numero de expediente del paciente en el hospital del rol actual
	 */
	@Override
	public List<NombreCompletoDTO> obtenerNombreNoExpediente(NombreCompletoDTO dto) {
		
		// The role id comes from SecurityUtil for the logged-in user name. It must be a numeric
		// string, or Integer.valueOf throws NumberFormatException.
		SecurityUtil secUtil = new SecurityUtil();
	    Integer idRol = Integer.valueOf(secUtil.getRole(SecurityContextHolder
				.getContext().getAuthentication().getName()));
		
	    // A hospital must be found for that role; a null result fails when its id is read while
	    // the query is built.
	    HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
	    
		// The hospital condition is in the ON clause rather than the WHERE. So the patient is
		// still returned, with a null noExpediente, when they have no record in that hospital.
		// opcionId carries the patient id.
		String QRY_EXPEDIENTE = "SELECT  "
								+" paciente.ID_PACIENTE      AS opcionId, "
								+" paciente.NOMBRE           AS nombre, "
								+" paciente.PRIMER_APELLIDO  AS paterno, "
								+" paciente.SEGUNDO_APELLIDO AS materno, "
								+" expediente.NO_EXPEDIENTE  AS noExpediente"
								+" FROM pac_paciente paciente"
								+" LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID and expediente.HOSPITAL_ID = "+hospital.getHospitalId()
								+" WHERE paciente.ID_PACIENTE= "+dto.getOpcionId();
		
		return referenciaContrareferenciaDAOMyBatis.obtenerNombreNoExpediente(QRY_EXPEDIENTE);
		
	}

}
