/*
 * Answers read queries about professionals' roles and hospitals and handles two writes, assigning
 * a role to a staff member and removing one. Reads wrap the DAO result in a RespuestaGenerica
 * under "profesionalRoles" or "usuarioProfesional". Assignment compares the staff member's medical
 * flag with the medical flag of the role's profile before saving an AdmPersonalRolDTO stamped with
 * the authenticated user and the current time.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.PermisosDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.admin.mdb.service.ProfesionalRolService;
import com.talvemex.his.mdb.dao.mybatis.ProfesionalRolDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalRolDTO;
import com.talvemex.his.mdb.dto.adm.CatRolDTO;
import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("profesionalRolService")
@Transactional
public class ProfesionalRolServiceImpl implements ProfesionalRolService {

	private static final Logger logger = LoggerFactory.getLogger(ProfesionalRolServiceImpl.class);
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Resource
	private HospitalDAO hospitalDAO;

	@Resource
	private PermisosDAO permisosDAO;
	

	@Resource
	private PersonalDAO personalDAO;
	
	@Autowired
	ProfesionalRolDAOMyBatis  profesionalRolDAOMyBatis;
	
	
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Override
	public RespuestaGenerica obtenerRolesProfesional(ProfesionalRolDTO profesionalRol) {
		return new RespuestaGenerica(OK, msjOK,"profesionalRoles",profesionalRolDAOMyBatis.obtenerRolesProfesional(profesionalRol));
	}	

	@Override
	public RespuestaGenerica obtenerRolesHospital(Integer hospitalId,Integer profesionalId) {
		return new RespuestaGenerica(OK, msjOK,"profesionalRoles",profesionalRolDAOMyBatis.obtenerRolesHospital(hospitalId,profesionalId));
	}


	@Override
	public RespuestaGenerica obtenerHospitalesProfesional(ProfesionalRolDTO profesionalRol) {
		return new RespuestaGenerica(OK, msjOK, "profesionalRoles", profesionalRolDAOMyBatis.obtenerHospitalesUsuario(profesionalRol));
	}
	
	
	/**
	 * Unlike the neighbouring reads, this one queries profesionalRolDAO rather than the MyBatis
	 * DAO.
	 */
	@Override
	public RespuestaGenerica obtenerHospitalesProfesionalActivos(ProfesionalRolDTO profesionalRolDTO) {
		return new RespuestaGenerica(OK, msjOK, "profesionalRoles", profesionalRolDAO.obtenerHospitalesUsuarioActivos(profesionalRolDTO));
	}
	
	@Override
	public RespuestaGenerica obtenerXUsername(String username) {
		return new RespuestaGenerica(OK, msjOK,"usuarioProfesional",profesionalRolDAO.obtenerXUsername(username));
	}
	
	
	
	/**
	 * Calls the same DAO query as obtenerXUsername, so both return the same payload for the same
	 * username.
	 */
	@Override
	public RespuestaGenerica obtenerXUsernameUser(String username) {
		return new RespuestaGenerica(OK, msjOK,"usuarioProfesional",profesionalRolDAO.obtenerXUsername(username));
	}

	/**
	 * Rejects only a non-medical staff member paired with a role whose profile is medical; every
	 * other combination is saved. The staff lookup uses getIdProfesional, while the saved link
	 * uses getIdUserProfesional, and both come from the request.
	 */
	@Override
	public RespuestaGenerica asignarPersonalRol(ProfesionalRolDTO profesionalRol) {
		AdmPersonalDTO personal =	profesionalRolDAOMyBatis.obtenerProfSaludEspecialidadById(profesionalRol.getIdProfesional());
		
		CatRolDTO rol = profesionalRolDAOMyBatis.obtenerCatRol(profesionalRol.getIdRol());

		if(personal.getMedico()==false && rol.getNomCatPerfil().getMedico()==true) {
			return new RespuestaGenerica(ERROR,"Un rol clínico no puede ser asociado a un empleado administrativo.");
		}
		
		AdmPersonalRolDTO entidad = new AdmPersonalRolDTO();
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		entidad.setAdmProfSaludGralId(profesionalRol.getIdUserProfesional());
		entidad.setRolId(rol.getRolId());
		// The integer returned by the save call becomes the response status itself, so callers
		// read the DAO result as the status code.
		return new RespuestaGenerica(profesionalRolDAOMyBatis.guardarAdmPersonalRol(entidad).intValue(),msjOK);
	}

	/**
	 * Returns the DAO delete result under "exito" with status OK whatever its value, so a count of
	 * zero still reports success.
	 */
	@Override
	public RespuestaGenerica eliminarProfesioanlRol(ProfesionalRolDTO profesionalRol) {
		
		return new RespuestaGenerica(OK, msjOK,"exito",Integer.valueOf(profesionalRolDAOMyBatis.eliminarProfesioanlRol(profesionalRol)));
	}




}
