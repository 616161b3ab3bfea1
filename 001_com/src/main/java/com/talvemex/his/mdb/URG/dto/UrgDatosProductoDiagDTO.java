/*
 * Links one diagnosis, given as a cie10Id number, to a record through datosProductoId, together
 * with who registered it and when; all four values are nullable and are stored and returned
 * without checks, and the registration Date is shared with the caller rather than copied.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class UrgDatosProductoDiagDTO {

	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer cie10Id;
	private Integer datosProductoId;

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

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public Integer getDatosProductoId() {
		return datosProductoId;
	}

	public void setDatosProductoId(Integer datosProductoId) {
		this.datosProductoId = datosProductoId;
	}
}
