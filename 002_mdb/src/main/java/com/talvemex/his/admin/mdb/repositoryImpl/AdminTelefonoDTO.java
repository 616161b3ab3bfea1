/*
 * Carries one telephone number of an admin user, with its phone type, the registering user and the
 * registration date, as a mutable bean with no logic beyond getters and setters.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import java.util.Date;

public class AdminTelefonoDTO {

	/**
	 * A String, not a number, so leading zeros and any separators in the number are kept as
	 * entered.
	 */
	private String telefonoAdmin;
	private Integer tipoTelefonoId;
	private Integer usuarioAdminId;
	/**
	 * Text, unlike the Integer usuarioAdminId, so the registering user is not stored as a numeric
	 * id.
	 */
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Integer telefonoAdminId;

	public String getTelefonoAdmin() {
		return telefonoAdmin;
	}

	public void setTelefonoAdmin(String telefonoAdmin) {
		this.telefonoAdmin = telefonoAdmin;
	}

	public Integer getTipoTelefonoId() {
		return tipoTelefonoId;
	}

	public void setTipoTelefonoId(Integer tipoTelefonoId) {
		this.tipoTelefonoId = tipoTelefonoId;
	}

	public Integer getUsuarioAdminId() {
		return usuarioAdminId;
	}

	public void setUsuarioAdminId(Integer usuarioAdminId) {
		this.usuarioAdminId = usuarioAdminId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getTelefonoAdminId() {
		return telefonoAdminId;
	}

	public void setTelefonoAdminId(Integer telefonoAdminId) {
		this.telefonoAdminId = telefonoAdminId;
	}

}
