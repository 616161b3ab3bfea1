/*
 * Mutable bean that pairs an altaAdministrativaId with a status, a registration stamp and
 * free-text observaciones. All five fields are nullable and are set through plain accessors with
 * no checks.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class UrgTrasladosAmbulanciaAltaDTO {

	private Integer altaAdministrativaId;
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * observaciones has no length limit here, so any limit comes from wherever the bean is stored.
	 */
	private String observaciones;

	public Integer getAltaAdministrativaId() {
		return altaAdministrativaId;
	}

	public void setAltaAdministrativaId(Integer altaAdministrativaId) {
		this.altaAdministrativaId = altaAdministrativaId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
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

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}
}
