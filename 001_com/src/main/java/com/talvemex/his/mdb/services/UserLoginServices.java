/*
 * Declares user status lookup, user and role listing, access checks and password and code
 * recovery. getEstatusDTO returns an AdmUsuarioDTO for a username; every other method wraps its
 * result in RespuestaGenerica.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;

import java.util.Map;

public interface UserLoginServices {
	
	public AdmUsuarioDTO getEstatusDTO(String username);
	public RespuestaGenerica getUserListDTO();
	public RespuestaGenerica getRoles() throws Exception;
	/**
	 * Takes a primitive int, so callers cannot pass null. Because it declares the broad Exception,
	 * every caller must catch or rethrow it.
	 */
	public RespuestaGenerica obtenPassTemporal(int prof) throws Exception;
	public RespuestaGenerica validarAcceso();
	public RespuestaGenerica validarAccesoECE(Map<String, Object> mapa);
	/**
	 * This method and the four after it declare RuntimeException, which is unchecked, so the
	 * clause places no compile-time duty on callers.
	 */
	public RespuestaGenerica generarClaveRecuperacionPassword(String email) throws RuntimeException;
	public RespuestaGenerica generarCodigoRecuperacionPassword(String email) throws RuntimeException;
	public RespuestaGenerica recuperarPassword(String email,String claveNuevo) throws RuntimeException;
	public RespuestaGenerica comprobarCodigoVerificacion(String clave) throws RuntimeException;
	public RespuestaGenerica recuperarPasswordPaciente(String curp,String email) throws RuntimeException;

}
