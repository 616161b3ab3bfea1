/*
 * Passes appointment-permission requests straight to PermisosCitasDAO, each inside its own
 * transaction, and wraps the DAO result in a RespuestaGenerica with status OK under a fixed key.
 * No permission check is made here: only listing and saving read the current login, one to find
 * the professional and the other to stamp the registering user. DAO results are not checked, so
 * failures surface only as exceptions thrown by the DAO.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.PermisosCitasDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.admin.mdb.service.PermisosCitasService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PermisosCitasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

import javax.annotation.Resource;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PermisosCitasService")
public class PermisosCitasServiceImpl implements PermisosCitasService {
	
	@Resource
	private PermisosCitasDAO PermisosCitasDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Override
	@Transactional
	public RespuestaGenerica listarPermisosByProf() {
		// Maps the session login name to its professional record and takes that record's general
		// id, so the list holds only the caller's own permissions; the login must belong to a
		// professional record, since the id is read directly from the returned object.
		Integer profGralId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAdmProfSaludGralId();
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaCitas", 
				PermisosCitasDAO.listarPermisosByProf(profGralId));
	}


	@Override
	@Transactional
	public RespuestaGenerica guardarPermisosCitas(PermisosCitasDTO dto)	throws IllegalAccessException, InvocationTargetException {
		// Only the registering user is taken from the session; every other field, including any
		// ids, comes from the caller.
		dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				PermisosCitasDAO.guardarPermisosCitas(dto));
	}


	/**
	 * Deletes whatever the DAO matches from the DTO, and passes its result back unchecked under
	 * the key "exito".
	 */
	@Override
	@Transactional
	public RespuestaGenerica eliminarPermisosCitas(PermisosCitasDTO permisosCitasDTO) {

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				PermisosCitasDAO.eliminarPermisosCitas(permisosCitasDTO));
	}


	@Override
	@Transactional
	public RespuestaGenerica obtenerPermisoCita(PermisosCitasDTO permisosCitasDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listapermisoscitas",
				PermisosCitasDAO.obtenerPermisoCita(permisosCitasDTO));
	}


	/**
	 * Same shape as obtenerPermisoCita, differing only in the DAO query and the key the result is
	 * returned under.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerPermisosCitasByidpermisoscitas(PermisosCitasDTO permisosCitasDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listapermisoscitasporidpermisoscitas",
				PermisosCitasDAO.obtenerPermisosCitasByidpermisoscitas(permisosCitasDTO));
	}


	/**
	 * The DAO's update result is returned as given, whatever it reports.
	 */
	@Override
	@Transactional
	public RespuestaGenerica modificarPermisosCitas(PermisosCitasDTO permisosCitasDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				PermisosCitasDAO.modificarPermisosCitas(permisosCitasDTO));
	}


}
