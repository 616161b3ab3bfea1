/*
 * Holds nine values in private fields with get/set pairs that only store and return them; no
 * constructor, equals or hashCode is declared, so each field starts null and two instances with
 * the same values are still unequal.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatClasificacionFiscalDTO {

	private Integer clasificacionFiscalId;
	private String cve;
	/**
	 * valorDefault is an Integer, so null, 0 and any other number are all accepted; unboxing a
	 * null throws NullPointerException.
	 */
	private Integer valorDefault;
	private Date fechaRegistro;
	private String usuarioRegistra;
	private Integer idomaAppId;
	private String nombre;
	private String descripcion;
	private Integer estatus;

	public Integer getClasificacionFiscalId() {
		return clasificacionFiscalId;
	}

	public void setClasificacionFiscalId(Integer clasificacionFiscalId) {
		this.clasificacionFiscalId = clasificacionFiscalId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public Integer getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Stores the caller's Date object itself rather than a copy, so mutating it later changes this
	 * field.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}

	public Integer getIdomaAppId() {
		return idomaAppId;
	}

	public void setIdomaAppId(Integer idomaAppId) {
		this.idomaAppId = idomaAppId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

}
