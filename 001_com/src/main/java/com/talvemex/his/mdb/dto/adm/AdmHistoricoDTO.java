/*
 * Carries one history entry tied to a user as a mutable bean whose accessors each read or write
 * one field. Every field starts null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmHistoricoDTO {

	private Integer historicoId;
	private Integer userId;
	private String password;
	private Date fechaRegistro;
	private String sql;
	/**
	 * admUsuario is set separately from userId; neither setter updates the other.
	 */
	private AdmUsuarioDTO admUsuario;

	public Integer getHistoricoId() {
		return historicoId;
	}
	public void setHistoricoId(Integer historicoId) {
		this.historicoId = historicoId;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	public AdmUsuarioDTO getAdmUsuario() {
		return admUsuario;
	}
	public void setAdmUsuario(AdmUsuarioDTO admUsuario) {
		this.admUsuario = admUsuario;
	}

}
