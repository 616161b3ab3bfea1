/*
 * Holds a userId, username, password text and two Integer status values (estatus,
 * flagEstatusRegistro); it performs no checks and every field starts as null.
 */
package com.talvemex.his.mdb.dto.adm;

public class UsuarioDTO {

	private Integer userId;
	private Integer estatus;
	private String username;
	private Integer flagEstatusRegistro;
	/**
	 * Kept in a plain String field exactly as given; nothing here transforms the value.
	 */
	private String password;

	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public Integer getFlagEstatusRegistro() {
		return flagEstatusRegistro;
	}
	public void setFlagEstatusRegistro(Integer flagEstatusRegistro) {
		this.flagEstatusRegistro = flagEstatusRegistro;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

}
