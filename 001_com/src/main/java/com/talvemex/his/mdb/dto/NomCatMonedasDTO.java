/*
 * A mutable bean for one monedas catalog row. Each field is stored and returned as given, with no
 * parsing or conversion.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class NomCatMonedasDTO {

	private Integer monedasId;
	private String clave;
	private String descripcion;
	/**
	 * monedaBase and status are Strings with no enforced set of values.
	 */
	private String monedaBase;
	private String status;
	/**
	 * tipoDeCambio is kept as text, not as a number, so callers must parse it themselves. A value
	 * such as "17.5" stays the exact string given, with no rounding or format check.
	 */
	private String tipoDeCambio;
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Integer getMonedasId() {
		return monedasId;
	}

	public void setMonedasId(Integer monedasId) {
		this.monedasId = monedasId;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getMonedaBase() {
		return monedaBase;
	}

	public void setMonedaBase(String monedaBase) {
		this.monedaBase = monedaBase;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTipoDeCambio() {
		return tipoDeCambio;
	}

	public void setTipoDeCambio(String tipoDeCambio) {
		this.tipoDeCambio = tipoDeCambio;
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

}
