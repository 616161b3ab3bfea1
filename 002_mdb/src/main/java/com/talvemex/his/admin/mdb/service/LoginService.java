/*
 * Declares user validation by numeric id and by username and password; both return a UsuarioDTO.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.UsuarioDTO;

public interface LoginService {

	UsuarioDTO validaUsuario(int usuuario);

	UsuarioDTO validaLogin(String usuario, String pssword);

}
