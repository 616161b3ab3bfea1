/*
 * Pairs a local usuarioId and username with a String userKeycloakId, alongside its own row id,
 * estatus, clave and audit fields (fechaRegistro, usuarioRegistro). Values are stored as given
 * with no checks.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class UsuarioKeycloakDTO {

	private Integer admUsuarioKeycloakId;
	/**
	 * Unlike the Integer ids here this one is a String, so it is compared with equals and never by
	 * numeric value.
	 */
	private String userKeycloakId;
	private String username;
	private Integer usuarioId;
	private Integer estatus;
	private String clave;
	/**
	 * Date kept by reference, so mutating the passed or returned object changes this bean.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Integer getAdmUsuarioKeycloakId() {
		return admUsuarioKeycloakId;
	}
	public void setAdmUsuarioKeycloakId(Integer admUsuarioKeycloakId) {
		this.admUsuarioKeycloakId = admUsuarioKeycloakId;
	}
	public String getUserKeycloakId() {
		return userKeycloakId;
	}
	public void setUserKeycloakId(String userKeycloakId) {
		this.userKeycloakId = userKeycloakId;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public Integer getUsuarioId() {
		return usuarioId;
	}
	public void setUsuarioId(Integer usuarioId) {
		this.usuarioId = usuarioId;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getClave() {
		return clave;
	}
	public void setClave(String clave) {
		this.clave = clave;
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
