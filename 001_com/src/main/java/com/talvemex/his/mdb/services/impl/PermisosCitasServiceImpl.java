/*
 * Manages appointment permissions between pairs of health professionals and specialties. Each
 * operation is delegated to PermisosCitasDAO, and the DAO result is wrapped in an OK
 * RespuestaGenerica. The signed-in user's name from the Spring Security context is used in two
 * places: to find the professional whose permissions are listed, and as the registering user of a
 * new permission. No method checks the DAO result, so failures surface only as exceptions.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.PermisosCitasDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PermisosCitasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.PermisosCitasService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("permisosCitasService")
public class PermisosCitasServiceImpl implements PermisosCitasService {
	
	/**
	 * The field shares its name with its type. Inside expressions Java resolves that name to this
	 * field first, so every PermisosCitasDAO.x(...) call below goes through the injected instance.
	 */
	@Resource
	private PermisosCitasDAO PermisosCitasDAO;
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	
	@Override
	@Transactional
	public RespuestaGenerica listarPermisosByProf() {
		// Maps the login name to a professional record and takes its agent id as the filter. A
		// null result from obtenerXUsername would throw here, before any listing.
		Integer profGralId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();;
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
		        "datos obtenidos correctamente", "listaCitas",PermisosCitasDAO.listarPermisosByProf(profGralId));
	}

	
	@Override
	@Transactional
	public RespuestaGenerica guardarPermisosCitas(Integer idprof, Integer idprof2, 
			Integer idespecialidad,Integer idespecialidad2, Integer idtipoconsulta,Integer hospitalId,Integer estatus)
			throws IllegalAccessException, InvocationTargetException {
		// Builds the permission from the first and second professional ids and specialty ids, plus
		// the hospital and status. It also stamps the registration date and the signed-in user as
		// registrant.
		PermisosCitasDTO permisosCitasDTO = new PermisosCitasDTO();
		permisosCitasDTO.setAdmProfSaludGralByAdmProfSaludGralId(idprof);
		permisosCitasDTO.setAdmProfSaludGralByAdmProfSaludGralId2(idprof2);
		permisosCitasDTO.setCatServEspecialidadByServEspecialidadId(idespecialidad);
		permisosCitasDTO.setCatServEspecialidadByServEspecialidadId2(idespecialidad2);
		permisosCitasDTO.setFechaRegistro(new Date());
		permisosCitasDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		permisosCitasDTO.setEstatus(estatus);
		permisosCitasDTO.setHospitalId(hospitalId);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
	                "datos obtenidos correctamente", "exito", PermisosCitasDAO.guardarPermisosCitas(permisosCitasDTO));
	}
	
	
	@Override
	@Transactional
	public RespuestaGenerica eliminarPermisosCitas(PermisosCitasDTO permisosCitasDTO) {
	// The delete, modify and activation calls pass the caller's DTO straight to the DAO, with no
	// audit stamping in this class.
	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
			 "datos obtenidos correctamente", "exito", PermisosCitasDAO.eliminarPermisosCitas(permisosCitasDTO));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerPermisoCita(Integer hospitalId){
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "listapermisoscitas", PermisosCitasDAO.obtenerPermisoCita(hospitalId));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerPermisosCitasByidpermisoscitas(PermisosCitasDTO permisosCitasDTO){
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "listapermisoscitasporidpermisoscitas", PermisosCitasDAO.obtenerPermisosCitasByidpermisoscitas(permisosCitasDTO));
			}
	
	@Override
	@Transactional
	public RespuestaGenerica modificarPermisosCitas(PermisosCitasDTO permisosCitasDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "exito", PermisosCitasDAO.modificarPermisosCitas(permisosCitasDTO));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica activarpermisocita(PermisosCitasDTO permisosCitasDTO) {
		// Same DAO call as desactivarpermisocita; the two methods differ only in name, so the DTO
		// contents alone decide the outcome.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "exito", PermisosCitasDAO.activardesactivarpermisocitas(permisosCitasDTO));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica desactivarpermisocita(PermisosCitasDTO permisosCitasDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "exito", PermisosCitasDAO.activardesactivarpermisocitas(permisosCitasDTO));
	}

	
	
}
