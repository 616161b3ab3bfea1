/*
 * Lists ProfesionalRolDTO hospital entries for a user, and resolves a UsuarioProfecionalDTO from a
 * username string.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;

import java.util.List;

public interface ProfesionalRolDAO {

	public List<ProfesionalRolDTO>obtenerHospitalesUsuarioActivos(ProfesionalRolDTO pro);
	
	public UsuarioProfecionalDTO obtenerXUsername(String nombreUsuario);
}
