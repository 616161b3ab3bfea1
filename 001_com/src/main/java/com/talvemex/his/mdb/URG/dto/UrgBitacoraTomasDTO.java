/*
 * Stores a tomaId, a motivoModificacionId, the registration stamp and a Float cantidad, each
 * through direct accessors with no checks.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class UrgBitacoraTomasDTO {

	private Integer tomaId;
	private Integer motivoModificacionId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * cantidad is a Float, which gives about seven significant decimal digits, so 0.1f is held as
	 * roughly 0.10000000149. An unset value is null, and unboxing it to float throws
	 * NullPointerException.
	 */
	private Float cantidad;

	public Integer getTomaId() {
		return tomaId;
	}

	public void setTomaId(Integer tomaId) {
		this.tomaId = tomaId;
	}

	public Integer getMotivoModificacionId() {
		return motivoModificacionId;
	}

	public void setMotivoModificacionId(Integer motivoModificacionId) {
		this.motivoModificacionId = motivoModificacionId;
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

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}
}
