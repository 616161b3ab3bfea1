/*
 * Access checks for evolution and consultation notes, each returning true or false for the
 * logged-in user on a given patient event. Each entry point loads the event, through
 * peticionesClinicasDAOMyBatis for listing or accesoRolesDAO.validarEventoMyBatis for saving. It
 * then hands the event to validateCommunNotaDeEvolucion, which checks the user's profile and
 * functions against it.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;

@Service("eceWebSecurity")
public class EceWebSecurity {

	private static final Log logger = LogFactory.getLog(EceWebSecurity.class);

	@Resource
	private AccesoRolesDAO accesoRolesDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Autowired
	PeticionesClinicasDAOMyBatis peticionesClinicasDAOMyBatis;

	public boolean validateListarNotaDeEvaluacion(Integer eventoId) {
		PacEventoDTO evento = peticionesClinicasDAOMyBatis.obtenerPacEvento(eventoId);
		return validateCommunNotaDeEvolucion(evento);
	}

	public boolean validateGuardarNotaDeEvolucion(Map<String, String> valuesToInsert) {
		PacEventoDTO evento;
		try {
			// A missing or non-numeric eventoId makes Integer.valueOf throw NumberFormatException.
			// That exception, like any RuntimeException from the event validation, becomes a
			// denial.
			evento = accesoRolesDAO.validarEventoMyBatis(Integer.valueOf(valuesToInsert.get("eventoId")), true, null);
		} catch (RuntimeException e) {
			return false;
		}
		return validateCommunNotaDeEvolucion(evento);
	}

	public boolean validateGuardarNotaMedicaConsulta(Map<String, String> valuesToInsert) {
		// Consultation notes reuse the evolution-note rule unchanged.
		return validateGuardarNotaDeEvolucion(valuesToInsert);
	}

	public boolean validateCommunNotaDeEvolucion(PacEventoDTO evento) {
		// A null event denies access before the user is looked up.
		if (evento == null) {
			return false;
		}
		String userLogged = SecurityContextHolder.getContext().getAuthentication().getName();
		int idProfesionalLogeado = profesionalRolDAO.obtenerXUsername(userLogged).getAgenteId();

		// These messages are built before logger.debug is called, so the profile and function
		// queries run even when debug logging is off.
		logger.debug("###### MEDICO---------------------------------------------");
		logger.debug("###### accesoRolesDAO.validarPerfil(AccesoRolesDAO.PERFIL_MEDICO):::" + accesoRolesDAO.validarPerfil(1));
		logger.debug("###### accesoRolesDAO.validarFS(203):::" + accesoRolesDAO.validarFS(203));
		logger.debug("###### evento.getPersonalId() :::"+ evento.getPersonalId()); 
		logger.debug("###### validateListarNotaDeEvaluacion.idProfesionalLogeado:::" + idProfesionalLogeado);
		
		logger.debug("###### ENFERMERIA---------------------------------------------");
		logger.debug("###### accesoRolesDAO.validarPerfil(AccesoRolesDAO.PERFIL_ENFERMERIA):::" + accesoRolesDAO.validarPerfil(2));
		logger.debug("###### accesoRolesDAO.validarFS(346):::" + accesoRolesDAO.validarFS(346));
		
		// perfil 1: médico, del evento o con la función 203
		if (accesoRolesDAO.validarPerfil(1)) {
			// This branch returns in both outcomes. A user with profiles 1 and 2 who is neither
			// the event's professional nor holds function 203 is therefore denied, even with
			// function 346. Objects.equals yields false when the event has no personalId.
			return Objects.equals(idProfesionalLogeado, evento.getPersonalId()) || accesoRolesDAO.validarFS(203);
		}
		// perfil 2: enfermería, además requiere la función 346
		if (accesoRolesDAO.validarPerfil(2)) {
			if (accesoRolesDAO.validarFS(346)){
				return true;
			}
		}
		// Any other profile, or profile 2 without function 346, is denied.
		return false;
	}

}
