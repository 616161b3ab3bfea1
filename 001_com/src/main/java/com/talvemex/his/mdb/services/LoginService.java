/*
 * Declares two UsuarioDTO lookups that return the DTO itself rather than a RespuestaGenerica: one
 * by int id, one by two strings.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.UsuarioDTO;

public interface LoginService {
     
    UsuarioDTO validaUsuario(int idUsuario);
    
    UsuarioDTO validaLogin(String patternUsername,String patternPassword);
    
}
