/*
 * Extends PermisosDAO with permission lookups by hospital, role or user and a boolean check for
 * one permission id.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.mdb.dao.PermisosDAO;

import java.util.List;
import java.util.Map;

public interface AdminPermisosDAO extends PermisosDAO {

	/**
	 * Returns a raw List, so callers must cast each element.
	 */
	public List listarPermisosByUsuario(Integer hospitalId);

	/**
	 * Takes a single Integer despite the plural parameter name.
	 */
	public List listarPermisosByUsuarioMyBatis(Integer roles);
	
	public Map<String, Object> listarPermisosUsuarioHospital(Integer usuarioId, Integer hospitalId);

	public Boolean validarPermisoMyBatis(UsuarioAdminDTO usuario, Integer permisoId, Integer hospitalId);

}
