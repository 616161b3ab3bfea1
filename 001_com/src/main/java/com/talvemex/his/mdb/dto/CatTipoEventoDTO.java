/*
 * Holds one CatTipoEvento entry as nine nullable fields with plain accessors and no logic. The
 * declaration order, with nombre ahead of tipoEventoId, has no effect on behaviour.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatTipoEventoDTO {

	private String nombre;
	private Integer tipoEventoId;
	private String descripcion;
	/**
	 * indicaDefault is text, with no allowed set of values enforced by this class.
	 */
	private String indicaDefault;
	/**
	 * status is a String here, whereas the other catalog DTOs keep estatus as an Integer. Code
	 * that copies between them has to convert, for example turning the text "1" into the number 1.
	 */
	private String status;
	/**
	 * The setter stores the given Date reference as is, so mutating that Date later also changes
	 * what getFechaRegistro returns.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer idiomaAppId;
	private String clave;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}

	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

}
