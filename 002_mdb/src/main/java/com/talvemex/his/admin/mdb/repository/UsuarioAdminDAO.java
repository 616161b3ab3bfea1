/*
 * Contract for reading admin users: a raw list of all users, one UsuarioAdminDTO by user name, and
 * a raw password-history list by id.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;

import java.util.List;

public interface UsuarioAdminDAO {

	@SuppressWarnings("rawtypes")
	public List listar();

	public UsuarioAdminDTO obtenerEntidadMyBatis(String usuario);

	@SuppressWarnings("rawtypes")
	public List listarHistoricoPass(Integer usuarioId);
}
