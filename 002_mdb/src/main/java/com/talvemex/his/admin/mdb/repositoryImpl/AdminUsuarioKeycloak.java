/*
 * Holds the link between an external account id and username and an admin user id, together with
 * who registered it and when, as a plain bean with getters and setters.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import java.util.Date;

public class AdminUsuarioKeycloak {
	 
	protected String 				usuarioKeycloakId;
	protected String 				username;
	protected Integer 				usuarioAdminId;
	protected Date 					fechaRegistro;
	protected String				usuarioRegistro;
	
	public String getUsuarioKeycloakId() {
		return usuarioKeycloakId;
	}
	public void setUsuarioKeycloakId(String usuarioKeycloakId) {
		this.usuarioKeycloakId = usuarioKeycloakId;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public Integer getUsuarioAdminId() {
		return usuarioAdminId;
	}
	public void setUsuarioAdminId(Integer usuarioAdminId) {
		this.usuarioAdminId = usuarioAdminId;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	
	/**
	 * True only when all five fields are non-null. Empty strings still pass, so field content is
	 * not checked here.
	 */
	public boolean validarDatosRequeridos() {
		
		return	usuarioKeycloakId != null &&
				username != null &&
				usuarioAdminId != null && 
				fechaRegistro != null &&
				usuarioRegistro != null;
		
	}
	
}
