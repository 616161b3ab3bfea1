/*
 * Carries ten values for one record as a plain mutable bean: each private field has a getter that
 * returns it and a setter that replaces it, with no checks, defaults or derived values. Every
 * field is a reference type, so an unset value reads as null rather than zero or an empty string.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class AccionesModuloDTO {

	private Integer hospitalId;
	private Integer gusAccionId;
	private Integer moduloId;
	private String nombre;
	private String descripcion;
	private Integer orden;
	private String url;
	private Integer accionesModuloId;
	/**
	 * The setter stores the caller's Date object itself and the getter hands back that same
	 * object, so a caller that mutates the returned Date changes this record too.
	 */
	private Date fechaRegistro;
	private String usuarioRegistra;

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getGusAccionId() {
		return gusAccionId;
	}

	public void setGusAccionId(Integer gusAccionId) {
		this.gusAccionId = gusAccionId;
	}

	public Integer getModuloId() {
		return moduloId;
	}

	public void setModuloId(Integer moduloId) {
		this.moduloId = moduloId;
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

	public Integer getOrden() {
		return orden;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getAccionesModuloId() {
		return accionesModuloId;
	}

	public void setAccionesModuloId(Integer accionesModuloId) {
		this.accionesModuloId = accionesModuloId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
}
