/*
 * Links one newborn product record to a cie10Id diagnosis, with the registering user and date, as
 * a plain bean.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

/**
 * Carries no id of its own, so two instances with the same datosProductoId and cie10Id cannot be
 * told apart by their fields.
 */
public class BqrDatosProductoDiagDTO {

	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer datosProductoId;
	private Integer cie10Id;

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

	public Integer getDatosProductoId() {
		return datosProductoId;
	}

	public void setDatosProductoId(Integer datosProductoId) {
		this.datosProductoId = datosProductoId;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}
}
