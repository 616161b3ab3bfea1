/*
 * Links a gusFuncionId to a rolId, with its own funcionRolId and the registering date and user, as
 * a plain mutable bean with no validation; unset fields stay null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class AdmFuncionesRolDTO {

	private Integer gusFuncionId;
	private Integer rolId;
	private Date fechaRegistro;
	private String usuarioRegistra;
	private Integer funcionRolId;

	public Integer getGusFuncionId() {
		return gusFuncionId;
	}

	public void setGusFuncionId(Integer gusFuncionId) {
		this.gusFuncionId = gusFuncionId;
	}

	public Integer getRolId() {
		return rolId;
	}

	public void setRolId(Integer rolId) {
		this.rolId = rolId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * The Date is kept by reference, so a caller that reuses and mutates it after this call also
	 * changes the stored value.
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

	public Integer getFuncionRolId() {
		return funcionRolId;
	}

	public void setFuncionRolId(Integer funcionRolId) {
		this.funcionRolId = funcionRolId;
	}

}
