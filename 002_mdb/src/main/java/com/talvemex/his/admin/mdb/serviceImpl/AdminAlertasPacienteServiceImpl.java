/*
 * Manages patient alerts and the roles allowed to capture or consult each one, delegating every
 * read and write to AdminAlertasPacienteDAO and wrapping the result in a RespuestaGenerica with
 * the OK status, a message and a result key. Write methods stamp the authenticated user's name
 * from the Spring Security context onto the DTO before the DAO call, so they assume an
 * authentication is present. Alerts and alert-role links are retired by status updates rather than
 * removed. guardarRoles brings the stored role links of one alert into line with the submitted
 * list.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.RespuestaGenerica;
import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dto.AdmAlertaRolDTO;
import com.talvemex.his.mdb.dto.AdmAlertasDTO;
import com.talvemex.his.admin.mdb.service.AdminAlertasPacienteService;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("adminAlertasPacienteService")
@Transactional
public class AdminAlertasPacienteServiceImpl implements AdminAlertasPacienteService {
	
	@Resource
	private AdminAlertasPacienteDAO adminAlertasPacienteDAO;
	
	/**
	 * Read once from the EstatusResponse enum; every method here answers with this status and none
	 * builds an error response.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Override
	public RespuestaGenerica guardarAlerta(AdmAlertasDTO dto) {
		dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		return new RespuestaGenerica(OK, msjOK, "exito", adminAlertasPacienteDAO.guardarAdmAlertas(dto));
	}
	
	@Override
	public RespuestaGenerica editarAlerta(AdmAlertasDTO dto) {
		dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		return new RespuestaGenerica(OK, msjOK, "exito", adminAlertasPacienteDAO.actualizarAdmAlertas(dto));
	}
	
	@Override
	public RespuestaGenerica eliminarAlerta(AdmAlertasDTO dto) {
		dto.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
		// Deletion is logical: estatus 0 is written through the status update, and the user who
		// removed the alert is recorded.
		dto.setEstatus(0);
		return new RespuestaGenerica(OK, msjOK, "exito", adminAlertasPacienteDAO.actualizarAdmAlertasEstatus(dto));
	}
	
	@Override
	public RespuestaGenerica listarAlertas(AdmAlertasDTO dto) {
		// Only hospitalId is read from the request; the other DTO fields play no part in the
		// listing.
		return new RespuestaGenerica(OK, msjOK,"listaAlertas", adminAlertasPacienteDAO.listarAlertas(dto.getHospitalId()));
	}
	
	@Override
	public RespuestaGenerica litarRolesByAlerta(AdmAlertasDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "roles", adminAlertasPacienteDAO.listarAdmAlertaRol(dto.getAlertaId()));
	}
	
	
	@Override
	public RespuestaGenerica guardarRoles(AdmAlertasDTO dto) {
		// Role ids already linked to the alert; an empty list means this is the alert's first role
		// assignment.
		List<Integer> rolesAlerta = adminAlertasPacienteDAO.listarAlertasByRoles(dto.getAlertaId());
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		if(rolesAlerta.size()==0){
			for(int x=0; x<dto.getAdmAlertaRolDTO().size(); x++){
				AdmAlertaRolDTO rolAlerta = new AdmAlertaRolDTO();
				rolAlerta.setAlertaId(dto.getAlertaId());
				rolAlerta.setRolId(dto.getAdmAlertaRolDTO().get(x).getRolId());
				rolAlerta.setCaptura(dto.getAdmAlertaRolDTO().get(x).getCaptura());
				// Capture permission implies consult permission: an entry with captura 1 and
				// consulta 0 is stored with consulta 1; otherwise consulta is copied as sent.
				if(dto.getAdmAlertaRolDTO().get(x).getCaptura() == 1){
					rolAlerta.setConsulta(1);
				}else{
					rolAlerta.setConsulta(dto.getAdmAlertaRolDTO().get(x).getConsulta());
				}
				rolAlerta.setUsuarioRegistro(usuario);
				adminAlertasPacienteDAO.guardarAdmAlertaRol(rolAlerta);
			}
		}else{
			/*verificar si ya existen datos*/
			List<Integer> eliminar = new ArrayList<>();
			List<AdmAlertaRolDTO> eliminar2 =  new ArrayList<>();
			// Reconciliation: each stored role id is matched against the first submitted entry
			// with the same rolId, whose link row is updated in place by its alertaRolId; break
			// stops at that first match. Matched ids and matched entries are collected so both
			// lists can be reduced afterwards.
			for(Integer aRolesAlerta : rolesAlerta){
				for(int i=0; i<dto.getAdmAlertaRolDTO().size(); i++){
					if(aRolesAlerta.equals(dto.getAdmAlertaRolDTO().get(i).getRolId())){
						eliminar.add(dto.getAdmAlertaRolDTO().get(i).getRolId());
						eliminar2.add(dto.getAdmAlertaRolDTO().get(i));
						int alertaRolId = adminAlertasPacienteDAO.obtenerAlertaRolId(dto.getAlertaId(),dto.getAdmAlertaRolDTO().get(i).getRolId());
						AdmAlertaRolDTO rolAlerta = new AdmAlertaRolDTO();
						rolAlerta.setAlertaRolId(alertaRolId);
						rolAlerta.setCaptura(dto.getAdmAlertaRolDTO().get(i).getCaptura());
						if(dto.getAdmAlertaRolDTO().get(i).getCaptura() == 1){
							rolAlerta.setConsulta(1);
						}else{
							rolAlerta.setConsulta(dto.getAdmAlertaRolDTO().get(i).getConsulta());
						}
						adminAlertasPacienteDAO.actualizarAdmAlertaRol(rolAlerta);
						break;
					}
				}
			}
			
			/*Eliminar registros de la base de datos*/
			rolesAlerta.removeAll(eliminar);
			// This mutates the caller's list. Afterwards rolesAlerta holds stored roles missing
			// from the request and the request list holds only new roles. Example: stored [1,2,3],
			// submitted [2,4] gives update 2, retire 1 and 3, insert 4.
			dto.getAdmAlertaRolDTO().removeAll(eliminar2);
			for(int x=0; x<rolesAlerta.size(); x++){
				int alertaRolId = adminAlertasPacienteDAO.obtenerAlertaRolId(dto.getAlertaId(),rolesAlerta.get(x));
				AdmAlertaRolDTO rolAlerta = new AdmAlertaRolDTO();
				rolAlerta.setAlertaRolId(alertaRolId);
				rolAlerta.setUsuarioEliminacion(usuario);
				// Roles no longer submitted are retired through the deletion update with the
				// current user, not physically removed.
				adminAlertasPacienteDAO.actualizarAdmAlertaRolEliminacion(rolAlerta);
			}
			
			/*insertarNuevos registros*/
			for(int i=0; i<dto.getAdmAlertaRolDTO().size(); i++){
				AdmAlertaRolDTO rolAlerta = new AdmAlertaRolDTO();
				rolAlerta.setAlertaId(dto.getAlertaId());
				rolAlerta.setRolId(dto.getAdmAlertaRolDTO().get(i).getRolId());
				rolAlerta.setCaptura(dto.getAdmAlertaRolDTO().get(i).getCaptura());
				if(dto.getAdmAlertaRolDTO().get(i).getCaptura() == 1){
					rolAlerta.setConsulta(1);
				}else{
					rolAlerta.setConsulta(dto.getAdmAlertaRolDTO().get(i).getConsulta());
				}
				rolAlerta.setFechaRegistro(new Date());
				rolAlerta.setUsuarioRegistro(usuario);
				adminAlertasPacienteDAO.guardarAdmAlertaRol(rolAlerta);
			}
		}
		// Answers OK with no data, whatever the DAO calls returned.
		return new RespuestaGenerica(OK,msjOK);
	}
	
}
