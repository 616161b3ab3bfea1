/*
 * Holds nine values in private fields with get/set pairs that store and return them as given; no
 * equals, hashCode or toString is declared, so identity and the Object defaults apply.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatEstatusExpedienteDTO {

	private Integer estatusExpedienteId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * valorDefault and estatus are Integers, so null is a possible value distinct from 0.
	 */
	private Integer valorDefault;
	private Integer estatus;
	/**
	 * The accessors keep the field spellings exactly, getFechaResgistro and getUsuarioResgistro,
	 * so property-based lookups have to use these names.
	 */
	private Date fechaResgistro;
	private String usuarioResgistro;
	private Integer idiomaAppId;

	public Integer getEstatusExpedienteId() {
		return estatusExpedienteId;
	}

	public void setEstatusExpedienteId(Integer estatusExpedienteId) {
		this.estatusExpedienteId = estatusExpedienteId;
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

	/**
	 * Keeps the caller's Date by reference; changing that object later changes what the getter
	 * returns.
	 */
	public void setFechaResgistro(Date fechaResgistro) {
		this.fechaResgistro = fechaResgistro;
	}

	public String getUsuarioResgistro() {
		return usuarioResgistro;
	}

	public void setUsuarioResgistro(String usuarioResgistro) {
		this.usuarioResgistro = usuarioResgistro;
	}

	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}

	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}

}
