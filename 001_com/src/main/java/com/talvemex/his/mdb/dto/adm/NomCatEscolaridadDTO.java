/*
 * Carries one catalog entry with nine fields: an id, code, name, description, default value,
 * status, registration date, registering user and idiomaAppId. It follows the same get/set pattern
 * as its sibling DTOs but uses different field names.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatEscolaridadDTO {

	private Integer escolaridadId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * The field names valorDefault, estatus and usuarioRegistra are not the indicaDefault, status
	 * and usuarioCve used by several sibling DTOs. Code expecting getIndicaDefault or getStatus
	 * will not find them here.
	 */
	private Integer valorDefault;
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistra;
	/**
	 * A plain Integer with no range or default. It stays null unless set.
	 */
	private Integer idiomaAppId;

	public Integer getEscolaridadId() {
		return escolaridadId;
	}
	public void setEscolaridadId(Integer escolaridadId) {
		this.escolaridadId = escolaridadId;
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
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	/**
	 * The Date reference is stored directly, so the caller and this object share one mutable
	 * instance.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}
	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}

}
