/*
 * Holds nine mutable fields for one record behind plain get/set pairs with no logic. All fields
 * start null, and setters store their argument as given.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CatTipoAsenDTO {

	private Integer tipoAsenId;
	/**
	 * clave and cve are separate Strings; setting one never changes the other, so both must be set
	 * if both are read.
	 */
	private String clave;
	private String nombre;
	private String descripcion;
	/**
	 * An Integer, so any int or null is accepted; no allowed values are enforced here.
	 */
	private Integer indicaDefault;
	private Integer status;
	private String noUsuario;
	/**
	 * Kept by reference; later changes to the Date passed in show through getFechaRegistro.
	 */
	private Date fechaRegistro;
	private String cve;

	public Integer getTipoAsenId() {
		return tipoAsenId;
	}
	public void setTipoAsenId(Integer tipoAsenId) {
		this.tipoAsenId = tipoAsenId;
	}
	public String getClave() {
		return clave;
	}
	public void setClave(String clave) {
		this.clave = clave;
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
	public String getNoUsuario() {
		return noUsuario;
	}
	public void setNoUsuario(String noUsuario) {
		this.noUsuario = noUsuario;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}

}
