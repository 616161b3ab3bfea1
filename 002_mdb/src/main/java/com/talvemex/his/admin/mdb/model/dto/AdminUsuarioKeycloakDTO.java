/*
 * Data carrier pairing a String usuarioKeycloakId and a username with an Integer usuarioAdminId,
 * plus a registration stamp; its accessors only store and return values.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.util.Date;

public class AdminUsuarioKeycloakDTO {
	
	private String usuarioKeycloakId;
	private String username;	
	private Integer usuarioAdminId;
	/**
	 * java.util.Date is mutable and is returned as the same object, so callers who need an
	 * independent value must copy it.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	
	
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
		
}
