/*
 * Mutable carrier for one recovery record: user id, uuid, creation and use dates, a mail address,
 * and a further Integer named usuarioAdminDTO.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.util.Date;

public class AdminUsuarioRecuperacionDTO {

	private Integer userId;
	private Integer uuid;
	private Date fechaRegistro;
	/**
	 * fechaUtilizado stays null until setFechaUtilizado is called; this class never fills it
	 * itself.
	 */
	private Date fechaUtilizado;
	private String correo;
	/**
	 * Typed Integer; no UsuarioAdminDTO instance is referenced from this class.
	 */
	private Integer usuarioAdminDTO;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getUuid() {
		return uuid;
	}

	public void setUuid(Integer uuid) {
		this.uuid = uuid;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Date getFechaUtilizado() {
		return fechaUtilizado;
	}

	public void setFechaUtilizado(Date fechaUtilizado) {
		this.fechaUtilizado = fechaUtilizado;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public Integer getUsuarioAdminDTO() {
		return usuarioAdminDTO;
	}

	public void setUsuarioAdminDTO(Integer usuarioAdminDTO) {
		this.usuarioAdminDTO = usuarioAdminDTO;
	}

}
