/*
 * Carries a lab request's identifiers and audit fields. These are its own id; battery, module,
 * event, patient, clinical-request and hospital ids; and the registration date and user. It is a
 * plain mutable bean with no logic or validation. Every field starts null and keeps whatever its
 * setter is given.
 */
package com.talvemex.his.mdb.Core;

import java.util.Date;

public class CoreSolicitudLabDTO {

	private Integer bateriaPruebaId;
	private Integer gusModulosId;
	/**
	 * id and the other Integer ids are held independently, and no code here checks them against
	 * one another.
	 */
	private Integer id;
	private Integer eventoId;
	private Date fechaRegistro;
	/**
	 * Any field may be left null; this class does not require pacienteId, eventoId or any other id
	 * to be present.
	 */
	private Integer pacienteId;
	private Integer peticionesClinicasId;
	private String usuarioRegistro;
	private Integer hospitalId;

	public Integer getBateriaPruebaId() {
		return bateriaPruebaId;
	}

	public void setBateriaPruebaId(Integer bateriaPruebaId) {
		this.bateriaPruebaId = bateriaPruebaId;
	}

	public Integer getGusModulosId() {
		return gusModulosId;
	}

	public void setGusModulosId(Integer gusModulosId) {
		this.gusModulosId = gusModulosId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * The caller's Date reference is stored directly, so later mutation of that object also
	 * changes getFechaRegistro.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getPeticionesClinicasId() {
		return peticionesClinicasId;
	}

	public void setPeticionesClinicasId(Integer peticionesClinicasId) {
		this.peticionesClinicasId = peticionesClinicasId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
}
