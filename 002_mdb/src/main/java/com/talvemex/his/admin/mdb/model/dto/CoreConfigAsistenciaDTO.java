/*
 * Mutable carrier for one attendance-confirmation setting: its id, registration date and user,
 * name, description and status; accessors only.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.util.Date;

public class CoreConfigAsistenciaDTO {

	/**
	 * A boxed Integer, so a record not yet given an id holds null rather than 0.
	 */
	private Integer confirmacionAsistenciaId;
	/**
	 * The getter and setter pass the same Date object, so mutating it after setFechaRegistro
	 * alters this DTO.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String nombre;
	private String descripcion;
	/**
	 * estatus accepts any Integer, null included; this class defines no allowed values.
	 */
	private Integer estatus;

	public Integer getConfirmacionAsistenciaId() {
		return confirmacionAsistenciaId;
	}

	public void setConfirmacionAsistenciaId(Integer confirmacionAsistenciaId) {
		this.confirmacionAsistenciaId = confirmacionAsistenciaId;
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

}
