/*
 * Declares user account operations: registration, its validation against a PacienteDTO,
 * activation, update, removal by id, and lookups by id or username. It also declares create,
 * update and remove calls for UsuarioProfecionalDTO and a read and create pair for
 * UsuarioKeycloakDTO records. All results are wrapped in RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioKeycloakDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;

import java.lang.reflect.InvocationTargetException;

public interface UsuarioService {
	
	/**
	 * The creation calls altaUsuario, altaUsuarioProfesional and altaUsuarioKeycloak all declare
	 * IllegalAccessException and InvocationTargetException, while validarRegistro and
	 * activarRegistro declare none.
	 */
	public RespuestaGenerica altaUsuario(UsuarioDTO usuarioDTO) throws IllegalAccessException, InvocationTargetException;
	
	public RespuestaGenerica validarRegistro(PacienteDTO pacienteDTO);
	
	public RespuestaGenerica activarRegistro(UsuarioDTO usuarioDTO);
	
	public RespuestaGenerica actualizarUsuario(UsuarioDTO usuarioDTO) throws IllegalAccessException, InvocationTargetException;
	
	/**
	 * Removal takes only the Integer id, whereas the professional variant takes the whole DTO and
	 * may throw the checked reflection exceptions.
	 */
	public RespuestaGenerica eliminarUsuario(Integer usuarioId);
	
    public RespuestaGenerica obtenerUsuarioId(Integer usuarioId);
    
    public RespuestaGenerica obtenerUsuarioUsername(String username);
    
    public RespuestaGenerica altaUsuarioProfesional(UsuarioProfecionalDTO usuarioPerfecionalDTO) throws IllegalAccessException, InvocationTargetException;
    
    public RespuestaGenerica actualizarUsuarioProfesional(UsuarioProfecionalDTO usuarioPerfecionalDTO) throws IllegalAccessException, InvocationTargetException;
    
    public RespuestaGenerica eliminarUsuarioProfecional(UsuarioProfecionalDTO usuarioPerfecionalDTO) throws IllegalAccessException, InvocationTargetException;
    
    public RespuestaGenerica obtenerUsuarioKeycloak(Integer usuarioId);
    
    public RespuestaGenerica altaUsuarioKeycloak(UsuarioKeycloakDTO usuarioKeycloakDTO) throws IllegalAccessException, InvocationTargetException;
    

}
