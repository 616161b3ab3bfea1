/*
 * Holds a string token, a contact string, two dates and a user key, plus a nested AdmUsuarioDTO,
 * all as independent mutable properties.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmUsuarioRecuperacionDTO {

	private String sql;
	private String uuid;
	private Date fechaRegistro;
	/**
	 * fechaUtilizado starts null and changes only through its setter.
	 */
	private Date fechaUtilizado;
	private String correo;
	/**
	 * The nested AdmUsuarioDTO and userId are kept apart: nothing checks that userId equals
	 * admUsuarioDTO.getUserId(), and the setter stores the reference without copying it.
	 */
	private AdmUsuarioDTO admUsuarioDTO;
	private Integer userId;

	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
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
	public AdmUsuarioDTO getAdmUsuarioDTO() {
		return admUsuarioDTO;
	}
	public void setAdmUsuarioDTO(AdmUsuarioDTO admUsuarioDTO) {
		this.admUsuarioDTO = admUsuarioDTO;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}

}
