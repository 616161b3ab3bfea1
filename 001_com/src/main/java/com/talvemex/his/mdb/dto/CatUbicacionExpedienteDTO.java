/*
 * Holds one CatUbicacionExpediente entry as nine nullable fields behind plain accessors, with no
 * checks, conversion or defaults.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatUbicacionExpedienteDTO {

	private Integer ubicacionExpedienteId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * valorDefault is numeric (Integer), so null and 0 are different states.
	 */
	private Integer valorDefault;
	private Integer estatus;
	/**
	 * The accessors are getFechaResgistro and setFechaResgistro. Any code that maps fields by
	 * property name has to use fechaResgistro exactly as spelled, or the value will not be found.
	 */
	private Date fechaResgistro;
	private String usuarioRegistro;
	/**
	 * idiomaApp holds only an Integer key, not a loaded object.
	 */
	private Integer idiomaApp;

	public Integer getUbicacionExpedienteId() {
		return ubicacionExpedienteId;
	}

	public void setUbicacionExpedienteId(Integer ubicacionExpedienteId) {
		this.ubicacionExpedienteId = ubicacionExpedienteId;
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

	public Date getFechaResgistro() {
		return fechaResgistro;
	}

	public void setFechaResgistro(Date fechaResgistro) {
		this.fechaResgistro = fechaResgistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getIdiomaApp() {
		return idiomaApp;
	}

	public void setIdiomaApp(Integer idiomaApp) {
		this.idiomaApp = idiomaApp;
	}

}
