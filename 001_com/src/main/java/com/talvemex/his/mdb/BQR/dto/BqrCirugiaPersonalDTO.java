/*
 * Carries one staff assignment for a cirugia: the person, their service and hospital, and their
 * role, plus who registered it and when. It is a plain getter/setter bean with no logic, so
 * callers must fill each field they rely on.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrCirugiaPersonalDTO {

	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The ids are null until set, and no setter checks for null, zero or duplicates.
	 */
	private Integer cirugiaPersonalId;
	private Integer cirugiaId;
	private Integer personalId;
	private Integer servEspId;
	private Integer hospitalId;
	/**
	 * rolId is stored apart from personalId, and nothing here ties a role to a particular person.
	 */
	private Integer rolId;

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

	public Integer getCirugiaPersonalId() {
		return cirugiaPersonalId;
	}

	public void setCirugiaPersonalId(Integer cirugiaPersonalId) {
		this.cirugiaPersonalId = cirugiaPersonalId;
	}

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public Integer getServEspId() {
		return servEspId;
	}

	public void setServEspId(Integer servEspId) {
		this.servEspId = servEspId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getRolId() {
		return rolId;
	}

	public void setRolId(Integer rolId) {
		this.rolId = rolId;
	}
}
