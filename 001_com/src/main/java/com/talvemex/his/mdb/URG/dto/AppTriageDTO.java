/*
 * Carries six values for a triage record between layers: a registration Date, the registering
 * user's String and four Integer ids, each with a plain getter and setter. No constructor is
 * declared, so a new instance starts with every field null, and nothing here checks the values or
 * links them to one another.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class AppTriageDTO {

	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer eventoId;
	private Integer grupoId;
	private Integer nivelId;
	private Integer tipoCapturaId;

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

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getGrupoId() {
		return grupoId;
	}

	public void setGrupoId(Integer grupoId) {
		this.grupoId = grupoId;
	}

	public Integer getNivelId() {
		return nivelId;
	}

	public void setNivelId(Integer nivelId) {
		this.nivelId = nivelId;
	}

	public Integer getTipoCapturaId() {
		return tipoCapturaId;
	}

	public void setTipoCapturaId(Integer tipoCapturaId) {
		this.tipoCapturaId = tipoCapturaId;
	}
}
