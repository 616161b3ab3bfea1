/*
 * Holds seven mutable fields for one record behind plain get/set pairs with no logic or
 * validation; every field starts null and setters accept null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CatTipoEquipoDTO {

	private Integer tipoEquipoId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * An Integer, so any int or null is stored unchecked.
	 */
	private Integer status;
	/**
	 * Stored by reference, so mutating the given Date also changes what the getter returns.
	 */
	private Date fechaRegistro;
	private String noUsuario;

	public Integer getTipoEquipoId() {
		return tipoEquipoId;
	}
	public void setTipoEquipoId(Integer tipoEquipoId) {
		this.tipoEquipoId = tipoEquipoId;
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
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getNoUsuario() {
		return noUsuario;
	}
	public void setNoUsuario(String noUsuario) {
		this.noUsuario = noUsuario;
	}

}
