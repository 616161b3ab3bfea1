/*
 * Mutable bean for one module-action record: each getter and setter reads or writes its field
 * directly, with no validation or defaults, so any field never set stays null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class AdmAccionesModuloDTO {

	/**
	 * moduloId, gusAccionId and accionesModuloId are independent identifiers; no setter links or
	 * checks one against another.
	 */
	private Integer moduloId;
	private Integer gusAccionId;
	private String nombre;
	private String descripcion;
	/**
	 * Integer, not int, so an absent order stays null; sorting or unboxing it needs a null check
	 * first.
	 */
	private Integer orden;
	private String url;
	private Integer estatus;
	private String usuarioRegistra;
	/**
	 * The setter keeps the caller's Date object and the getter returns that same object, so
	 * mutating it later changes this record.
	 */
	private Date fechaRegistro;
	private Integer accionesModuloId;

	public Integer getModuloId() {
		return moduloId;
	}

	public void setModuloId(Integer moduloId) {
		this.moduloId = moduloId;
	}

	public Integer getGusAccionId() {
		return gusAccionId;
	}

	public void setGusAccionId(Integer gusAccionId) {
		this.gusAccionId = gusAccionId;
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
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

	public Integer getAccionesModuloId() {
		return accionesModuloId;
	}

	public void setAccionesModuloId(Integer accionesModuloId) {
		this.accionesModuloId = accionesModuloId;
	}

}
