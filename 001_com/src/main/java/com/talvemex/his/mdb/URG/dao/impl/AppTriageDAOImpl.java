/*
 * Reads triage groups, levels and a format id through a MyBatis mapper. Only the group lookup
 * needs an authenticated request, because it reads the current user from the Spring Security
 * context, turns it into a role id, and uses that role to find the hospital whose groups are
 * returned.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.URG.dao.AppTriageDAO;
import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.AppTriageDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository("appTriageDAO")
public class AppTriageDAOImpl implements AppTriageDAO {

	@Resource
	private HospitalDAO hospitalDAO;

	@Autowired
	private AppTriageDAOMyBatis appTriageDAOMyBatis;

	/**
	 * obtiene los grupos de triage
	 */
	@Override
	public List<AdminTriageDTO> obtenerGrupos() {
		SecurityUtil securityUtil = new SecurityUtil();
		// SecurityUtil maps the authenticated user name to a role string, which is then parsed as
		// an Integer; a non-numeric role makes Integer.valueOf throw NumberFormatException.
		Integer idRol = Integer.valueOf(securityUtil.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		// Groups are filtered by the hospital tied to that role, so a null hospital from the
		// lookup fails here with a NullPointerException.
		return appTriageDAOMyBatis.obtenerGrupos(hospital.getHospitalId());
	}

	/**
	 * obtiene los niveles de triage
	 */
	@Override
	public List<AdminTriageDTO> obtenerNiveles(Integer grupoId) { 
		return appTriageDAOMyBatis.obtenerNiveles(grupoId);
	}

	@Override
	public Integer obtenerFormatoIdVTUG(int pacienteId) {
		return appTriageDAOMyBatis.obtenerFormatoIdVTUG(pacienteId);		
	}

}
