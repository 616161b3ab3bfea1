/*
 * Carries eight values in private fields behind get/set pairs, with no checks or conversion:
 * setters store what they receive, null or empty included, and the implicit no-arg constructor
 * starts every field at null.
 */
package com.talvemex.his.mdb.dto.CORE;

import java.util.Date;

public class NomCatEstatusCitaDTO {

	private Integer estatusCitaId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * Kept as a String, unlike the Integer estatus below, so tests on its content need equals
	 * rather than ==.
	 */
	private String indicaDefault;
	private Integer estatus;
	private String usuarioRegistro;
	private Date fechaRegistro;

	public Integer getEstatusCitaId() {
		return estatusCitaId;
	}

	public void setEstatusCitaId(Integer estatusCitaId) {
		this.estatusCitaId = estatusCitaId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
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

	public String getIndicaDefault() {
		return indicaDefault;
	}

	public void setIndicaDefault(String indicaDefault) {
		this.indicaDefault = indicaDefault;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Stores the caller's Date itself; mutating that object later alters what getFechaRegistro
	 * returns.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

}
