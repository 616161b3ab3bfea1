/*
 * Mutable bean for one triage question record with five nullable fields and plain accessors. It is
 * linked to a level only through the Integer nivelId, the same field name the level bean uses.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class UrgPreguntaTriageDTO {

	private Integer preguntaId;
	/**
	 * The setter keeps the caller's Date reference and the getter returns that same object, so
	 * changing the Date later also changes this bean.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer estatus;
	private Integer nivelId;

	public Integer getPreguntaId() {
		return preguntaId;
	}

	public void setPreguntaId(Integer preguntaId) {
		this.preguntaId = preguntaId;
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getNivelId() {
		return nivelId;
	}

	public void setNivelId(Integer nivelId) {
		this.nivelId = nivelId;
	}
}
