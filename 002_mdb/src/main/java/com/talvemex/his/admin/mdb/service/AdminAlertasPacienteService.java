package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.admin.mdb.RespuestaGenerica;
import com.talvemex.his.mdb.dto.AdmAlertasDTO;

/**
 * 
 * Se define la interfaz para el servicio de las alertas
 */
public interface AdminAlertasPacienteService {

	/**
	 * AdmAlertasDTO is the library one (mdb.dto). RespuestaGenerica here is the
	 * com.talvemex.his.admin.mdb one, not the mdb.dto one used elsewhere.
	 */
	RespuestaGenerica guardarAlerta(AdmAlertasDTO param);
	RespuestaGenerica editarAlerta(AdmAlertasDTO param);	
	RespuestaGenerica eliminarAlerta(AdmAlertasDTO param);	
	RespuestaGenerica listarAlertas(AdmAlertasDTO param);	
	RespuestaGenerica litarRolesByAlerta(AdmAlertasDTO params);
	RespuestaGenerica guardarRoles(AdmAlertasDTO params);
	
	
}
