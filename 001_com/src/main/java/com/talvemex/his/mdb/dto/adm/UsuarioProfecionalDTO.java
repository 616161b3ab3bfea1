/*
 * Ties a userId to agenteId and tipoAgenteId and to userProfesionalId and admProfSaludGralId, with
 * audit fields. Only setAdmProfSaludGralId has logic: it also fills agenteId while that is still
 * null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class UsuarioProfecionalDTO {

	private Integer agenteId;
	private Integer userId;
	private Date fechaRegistro;
	private String usuario;
	private Integer tipoAgenteId;
	private Integer userProfesionalId;
	private Integer admProfSaludGralId;

	public Integer getAgenteId() {
		return agenteId;
	}
	public void setAgenteId(Integer agenteId) {
		this.agenteId = agenteId;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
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
	public Integer getTipoAgenteId() {
		return tipoAgenteId;
	}
	public void setTipoAgenteId(Integer tipoAgenteId) {
		this.tipoAgenteId = tipoAgenteId;
	}
	public Integer getUserProfesionalId() {
		return userProfesionalId;
	}
	public void setUserProfesionalId(Integer userProfesionalId) {
		this.userProfesionalId = userProfesionalId;
	}
	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}
	/**
	 * Call order matters: setAdmProfSaludGralId(8) on a fresh bean makes agenteId 8, but after
	 * setAgenteId(3) it leaves agenteId at 3; a later setAgenteId always overwrites.
	 */
	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
		// ProfesionalRolDAOMyBatis.obtenerXUsername selects the agent's id under this name; its callers read it as agenteId
		if (this.agenteId == null)
			this.agenteId = admProfSaludGralId;
	}

}
