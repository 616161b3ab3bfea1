/*
 * Holds a named group for one hospitalId, with its status and registration data, as nullable
 * values that the get/set pairs store and return unchanged, starting at null.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class UrgGrupoNivelDTO {

	private Date fechaRegistro;
	/**
	 * An Integer, not a boolean, so the set of status values is not limited here; unboxing it
	 * while null throws NullPointerException.
	 */
	private Integer estatus;
	private String usuarioRegistro;
	private String nombre;
	private Integer hospitalId;
	private Integer grupoId;

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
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

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getGrupoId() {
		return grupoId;
	}

	public void setGrupoId(Integer grupoId) {
		this.grupoId = grupoId;
	}
}
