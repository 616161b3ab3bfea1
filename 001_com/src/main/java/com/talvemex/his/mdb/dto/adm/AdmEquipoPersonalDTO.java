/*
 * Links one equipment record to one staff record by their ids as a mutable bean. Every field
 * starts null, and the setters store values without checks.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmEquipoPersonalDTO {

	private Integer equipoId;
	private Integer personalId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * equipoPersonalId is a separate identifier from the equipoId and personalId pair; nothing
	 * here derives it from them.
	 */
	private Integer equipoPersonalId;

	public Integer getEquipoId() {
		return equipoId;
	}
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}
	public Integer getPersonalId() {
		return personalId;
	}
	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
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
	public Integer getEquipoPersonalId() {
		return equipoPersonalId;
	}
	public void setEquipoPersonalId(Integer equipoPersonalId) {
		this.equipoPersonalId = equipoPersonalId;
	}

}
