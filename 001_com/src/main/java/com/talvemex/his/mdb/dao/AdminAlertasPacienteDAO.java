/*
 * Declares data access for patient alerts and their assignment to roles. It lists alerts per
 * hospital or per role and event, and looks up the id linking an alert to a role. It also saves
 * and updates alerts, their status and their role links.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.AdmAlertaRolDTO;
import com.talvemex.his.mdb.dto.AdmAlertasDTO;

import java.util.List;

/**
 * Permite mostrar todas las alertas registradas por el evento enviado
 *
 */
public interface AdminAlertasPacienteDAO {

    public List<AdmAlertasDTO> obtenerAlertasCapturadas(Integer rolId, Integer eventoId);


	public List<AdmAlertasDTO> listarAlertas(Integer hospitalId);
	
	public List<Integer> listarAlertasByRoles(Integer rolId);

	public List<AdmAlertaRolDTO> listarAdmAlertaRol(Integer rolId);
	
	public Integer obtenerAlertaRolId(Integer alertaId, Integer rolId);
	
	public Integer guardarAdmAlertas(AdmAlertasDTO admAlerta);
	
	public Integer actualizarAdmAlertas(AdmAlertasDTO admAlerta);
	
	public Integer actualizarAdmAlertasEstatus(AdmAlertasDTO admAlerta);
	
	public Integer guardarAdmAlertaRol(AdmAlertaRolDTO alertaRol);
	
	public Integer actualizarAdmAlertaRol(AdmAlertaRolDTO alertaRol);
	
	public Integer actualizarAdmAlertaRolEliminacion(AdmAlertaRolDTO alertaRol);
}
