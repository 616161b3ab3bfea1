/*
 * Mutable data holder for one record with its own id, the linked toma id, a quantity, the
 * registering user and date, and a modification reason id. All fields are boxed, so any of them
 * can be null when not loaded, and the class has only the default constructor.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class HspBitacoraTomasDTO {
	
	private Integer bitacoraTomaId;
	/**
	 * Float, so a quantity can hold a fractional amount at single precision.
	 */
	private Float cantidad;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer tomaId;
	private Integer motivoModificacionId;
	
	public Integer getBitacoraTomaId() {
		return bitacoraTomaId;
	}
	public void setBitacoraTomaId(Integer bitacoraTomaId) {
		this.bitacoraTomaId = bitacoraTomaId;
	}
	public Float getCantidad() {
		return cantidad;
	}
	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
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
}
