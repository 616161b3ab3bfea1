/*
 * Holds one catalog row with the common eight-field layout: an id, name, description, default
 * indicator, status, code, user code and registration date. All getters and setters read or write
 * their own field directly, with no checks.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatPersonalMedicoDTO {

	private Integer catPersonalMedicoId;
	private String nombre;
	private String descripcion;
	/**
	 * Kept as a nullable Integer. Any value the caller passes is stored as given.
	 */
	private Integer indicaDefault;
	private Integer status;
	private String cve;
	private String usuarioCve;
	private Date fechaRegistro;

	public Integer getCatPersonalMedicoId() {
		return catPersonalMedicoId;
	}
	public void setCatPersonalMedicoId(Integer catPersonalMedicoId) {
		this.catPersonalMedicoId = catPersonalMedicoId;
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
	public Integer getIndicaDefault() {
		return indicaDefault;
	}
	public void setIndicaDefault(Integer indicaDefault) {
		this.indicaDefault = indicaDefault;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	/**
	 * Keeps the passed Date by reference, so the caller and this object share one instance.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

}
