/*
 * Carries one e-mail address of an admin user, together with who registered it and when, as a
 * mutable bean with no logic beyond its getters and setters.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import java.util.Date;

public class AdminCorreoDTO {

	private Integer usuarioAdminId;
	private String correoAdmin;
	/**
	 * Kept as a String, unlike the Integer usuarioAdminId, so the registering user travels as text
	 * rather than as a numeric id.
	 */
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Integer correoAdminId;

	public Integer getUsuarioAdminId() {
		return usuarioAdminId;
	}

	public void setUsuarioAdminId(Integer usuarioAdminId) {
		this.usuarioAdminId = usuarioAdminId;
	}

	public String getCorreoAdmin() {
		return correoAdmin;
	}

	public void setCorreoAdmin(String correoAdmin) {
		this.correoAdmin = correoAdmin;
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

	public Integer getCorreoAdminId() {
		return correoAdminId;
	}

	public void setCorreoAdminId(Integer correoAdminId) {
		this.correoAdminId = correoAdminId;
	}

}
