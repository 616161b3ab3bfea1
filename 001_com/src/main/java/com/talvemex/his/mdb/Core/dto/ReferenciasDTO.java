/*
 * Plain bean with no logic: a start and end Date, a consultation type id, an external service
 * specialty id and a catalogue specialty key, each read and written through its own getter and
 * setter.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class ReferenciasDTO {

	private Date fechaInicio;
	private Date fechaFin;
	private Integer tipoConsultaId;
	private Integer servEspExternoId;
	/**
	 * Held as a String, unlike the two Integer ids beside it.
	 */
	private String idcatServEspecialidad;

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}

	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}

	public Integer getServEspExternoId() {
		return servEspExternoId;
	}

	public void setServEspExternoId(Integer servEspExternoId) {
		this.servEspExternoId = servEspExternoId;
	}

	public String getIdcatServEspecialidad() {
		return idcatServEspecialidad;
	}

	public void setIdcatServEspecialidad(String idcatServEspecialidad) {
		this.idcatServEspecialidad = idcatServEspecialidad;
	}
}
