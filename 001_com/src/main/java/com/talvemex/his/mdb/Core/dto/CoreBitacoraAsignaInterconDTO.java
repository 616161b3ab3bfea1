/*
 * Holds one log row of profSaludAsignaId, interconsultaId, usuarioRegistro and fechaRegistro as
 * getter and setter pairs with no checks, so unset fields read back as null.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CoreBitacoraAsignaInterconDTO {

	private Integer profSaludAsignaId;
	/**
	 * fechaRegistro keeps the caller's Date object, so a later setTime on that object changes this
	 * row too.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer interconsultaId;

	public Integer getProfSaludAsignaId() {
		return profSaludAsignaId;
	}

	public void setProfSaludAsignaId(Integer profSaludAsignaId) {
		this.profSaludAsignaId = profSaludAsignaId;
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

	public Integer getInterconsultaId() {
		return interconsultaId;
	}

	public void setInterconsultaId(Integer interconsultaId) {
		this.interconsultaId = interconsultaId;
	}
}
