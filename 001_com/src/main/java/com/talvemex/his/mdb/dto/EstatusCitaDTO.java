/*
 * Mutable bean for one status catalogue entry: estatusCitaId, cve, nombre and descripcion text,
 * idiomaAppId, the registering user and date, and two string flags. Accessors only read or write
 * the field, with no checks.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class EstatusCitaDTO {

	private Integer estatusCitaId;
	/**
	 * indicaDefault and status are Strings, not booleans, so comparisons must match the exact
	 * stored text, and both are null until set.
	 */
	private String indicaDefault;
	private String status;
	/**
	 * Named usuarioRegistra here rather than usuarioRegistro as in the other beans, so mapping by
	 * property name must use this spelling.
	 */
	private String usuarioRegistra;
	private Date fechaRegistro;
	/**
	 * Nullable Integer; nothing here checks it against any list of languages.
	 */
	private Integer idiomaAppId;
	private String cve;
	private String nombre;
	private String descripcion;

	public Integer getEstatusCitaId() {
		return estatusCitaId;
	}

	public void setEstatusCitaId(Integer estatusCitaId) {
		this.estatusCitaId = estatusCitaId;
	}

	public String getIndicaDefault() {
		return indicaDefault;
	}

	public void setIndicaDefault(String indicaDefault) {
		this.indicaDefault = indicaDefault;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}

	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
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

}
