/*
 * Keeps eight values in private fields behind get/set pairs that only store and return them; every
 * field is null until its setter runs, and no setter rejects null or empty input.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

/**
 * One row of cat_tipo_aseguradora, as AdmCatAseguradoraDAOmybatis.TipoAseguradoraById reads it by id.
 */
public class CatTipoAseguradoraDTO {

	private Integer tipoAseguradoraId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * valorDefault and estatus are Integers, so null is a possible value apart from 0.
	 */
	private Integer valorDefault;
	private Integer estatus;
	/**
	 * The date field is spelled fechaRegistra, so its accessors are getFechaRegistra and
	 * setFechaRegistra.
	 */
	private Date fechaRegistra;
	private String usuarioRegistro;

	public Integer getTipoAseguradoraId() {
		return tipoAseguradoraId;
	}

	public void setTipoAseguradoraId(Integer tipoAseguradoraId) {
		this.tipoAseguradoraId = tipoAseguradoraId;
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

	public Integer getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFechaRegistra() {
		return fechaRegistra;
	}

	/**
	 * Stores the caller's Date object itself, not a copy.
	 */
	public void setFechaRegistra(Date fechaRegistra) {
		this.fechaRegistra = fechaRegistra;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

}
