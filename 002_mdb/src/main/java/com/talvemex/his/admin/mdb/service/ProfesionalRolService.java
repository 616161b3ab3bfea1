/*
 * Declares role and hospital queries for a health professional, lookups by username, and assigning
 * or removing a professional's role. obtenerRolesHospital takes two separate Integer ids, while
 * the other per-professional calls take ProfesionalRolDTO.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;

public interface ProfesionalRolService {

	RespuestaGenerica obtenerRolesProfesional(ProfesionalRolDTO personal);

	RespuestaGenerica obtenerRolesHospital(Integer idproporcionado, Integer idprofecional);

	RespuestaGenerica obtenerHospitalesProfesional(ProfesionalRolDTO personal);

	RespuestaGenerica obtenerHospitalesProfesionalActivos(ProfesionalRolDTO personal);

	/**
	 * The two username lookups share the same String signature and differ only in name.
	 */
	RespuestaGenerica obtenerXUsername(String username);

	RespuestaGenerica obtenerXUsernameUser(String username);

	RespuestaGenerica asignarPersonalRol(ProfesionalRolDTO personalRol);

	RespuestaGenerica eliminarProfesioanlRol(ProfesionalRolDTO personalRol);

}
