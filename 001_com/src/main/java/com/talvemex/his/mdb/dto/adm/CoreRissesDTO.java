/*
 * Carries a small named record with a state id, a registering user and date, and a listing id, as
 * independently settable fields with no validation.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CoreRissesDTO {

	private Integer rissId;
	private String nombre;
	private Integer estadoId;
	private String usuarioRegistro;
	/**
	 * The Date passed to the setter is stored by reference, so changes to it after the call are
	 * visible through getFechaRegistro.
	 */
	private Date fechaRegistro;
	private Integer idListado;

	public Integer getRissId() {
		return rissId;
	}
	public void setRissId(Integer rissId) {
		this.rissId = rissId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Integer getEstadoId() {
		return estadoId;
	}
	public void setEstadoId(Integer estadoId) {
		this.estadoId = estadoId;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getIdListado() {
		return idListado;
	}
	public void setIdListado(Integer idListado) {
		this.idListado = idListado;
	}

}
