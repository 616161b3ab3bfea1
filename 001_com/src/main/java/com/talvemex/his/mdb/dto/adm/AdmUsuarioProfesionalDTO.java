/*
 * Holds one record linking a userId to an agent given by agenteId and tipoAgenteId, under its own
 * userProfesionalId, with a registration date and a usuario string. Every accessor only reads or
 * writes its field. All fields start as null because only the implicit constructor exists.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmUsuarioProfesionalDTO {
	
	private Integer userProfesionalId;
	private Integer userId;
	private Integer agenteId;
	private Integer tipoAgenteId;
	private Date fechaRegistro;
	/**
	 * A String, unlike the Integer userId, and nothing here ties the two together.
	 */
	private String usuario;
	
	public Integer getUserProfesionalId() {
		return userProfesionalId;
	}
	public void setUserProfesionalId(Integer userProfesionalId) {
		this.userProfesionalId = userProfesionalId;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public Integer getAgenteId() {
		return agenteId;
	}
	public void setAgenteId(Integer agenteId) {
		this.agenteId = agenteId;
	}
	public Integer getTipoAgenteId() {
		return tipoAgenteId;
	}
	public void setTipoAgenteId(Integer tipoAgenteId) {
		this.tipoAgenteId = tipoAgenteId;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	
	

}
