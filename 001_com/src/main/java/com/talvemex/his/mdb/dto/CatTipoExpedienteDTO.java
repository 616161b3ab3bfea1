/*
 * Holds one CatTipoExpediente entry in thirteen nullable fields with plain accessors. Several
 * values appear twice under different names (an id pair, a status pair, a date pair and a user
 * pair). No accessor copies one into the other, so whichever of each pair a caller sets is the
 * only one filled.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatTipoExpedienteDTO {

	/**
	 * tipoExpedienteId and the id field further down are independent. For example,
	 * setTipoExpedienteId(4) leaves getId() returning null until setId is called.
	 */
	private Integer tipoExpedienteId;
	/**
	 * status and estatus are both Integer and are never synchronised. Readers must use the same
	 * one the writer filled.
	 */
	private Integer status;
	/**
	 * fecha and fechaRegistro are separate Date fields. Each setter stores the caller's Date
	 * reference itself.
	 */
	private Date fecha;
	private String cve;
	private String nombre;
	private String descripcion;
	private String indicaDefault;
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * idioma is a bare Integer key, with no related object held.
	 */
	private Integer idioma;
	/**
	 * usuario and usuarioRegistro are distinct fields. Setting one leaves the other null.
	 */
	private String usuario;
	private Integer id;

	public Integer getTipoExpedienteId() {
		return tipoExpedienteId;
	}

	public void setTipoExpedienteId(Integer tipoExpedienteId) {
		this.tipoExpedienteId = tipoExpedienteId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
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

	public Integer getIdioma() {
		return idioma;
	}

	public void setIdioma(Integer idioma) {
		this.idioma = idioma;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
