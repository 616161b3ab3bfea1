/*
 * Declares user registration: altaUsuario takes a UsuarioDTO and altaUsuarioProfecional a
 * UsuarioProfecionalDTO, both returning a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.UsuarioDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;

import java.lang.reflect.InvocationTargetException;

/**
 * Interface para el service de usuario
 *
 */
public interface UsuarioService {

    /**
     * Both methods declare reflection exceptions that callers must catch or rethrow.
     */
    public RespuestaGenerica altaUsuario(UsuarioDTO usuariodto) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica altaUsuarioProfecional(UsuarioProfecionalDTO usuarioProdto) throws IllegalAccessException, InvocationTargetException;

}
