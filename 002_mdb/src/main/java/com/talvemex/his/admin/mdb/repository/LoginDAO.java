/*
 * Resolves a UsuarioDTO either from a numeric user id or from a username and password pair.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.UsuarioDTO;

public interface LoginDAO {


	public UsuarioDTO validaUsuario(int usuarioId); 
	
	public UsuarioDTO validaLogin(String username, String password);
}
