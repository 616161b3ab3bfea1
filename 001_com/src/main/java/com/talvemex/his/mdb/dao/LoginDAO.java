/*
 * Looks up a user by numeric id, or by a username and password pair.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.UsuarioDTO;

public interface LoginDAO {
	
	 public UsuarioDTO validaUsuario(int idUsuario);
	 
	 public UsuarioDTO validaLogin(String usuario, String password);
}
