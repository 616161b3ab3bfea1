/*
 * Carrier for one password-history entry: the admin user id, the password string, and who
 * registered it and when; it has getters and setters only.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.util.Date;

public class AdminHistoricoPasswordDTO {

	/**
	 * Same Integer type as UsuarioAdminDTO.usuarioAdminId and as the id argument of
	 * UsuarioAdminDAO.listarHistoricoPass.
	 */
	private Integer usuarioAdminId;
	private String password;
	private String usuarioRegistro;
	private Date fechaRegistro;

	public Integer getUsuarioAdminId() {
		return usuarioAdminId;
	}

	public void setUsuarioAdminId(Integer usuarioAdminId) {
		this.usuarioAdminId = usuarioAdminId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

}
