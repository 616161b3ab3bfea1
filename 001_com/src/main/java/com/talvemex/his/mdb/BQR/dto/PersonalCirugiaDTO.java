/*
 * Ties one staff row to a surgery through cirugiaId, carrying Integer ids for the person, role,
 * specialty and hospital and a String label for each. The fields are set independently, so ids and
 * labels agree only if the filler sets both.
 */
package com.talvemex.his.mdb.BQR.dto;

public class PersonalCirugiaDTO {

	/**
	 * cirugiaId has the same name as CirugiaDTO's key field, while cirugiaPersonalId is a separate
	 * id kept on this row.
	 */
	private Integer cirugiaId;
	private Integer cirugiaPersonalId;
	private Integer hospitalId;
	private Integer personalId;
	private Integer rolId;
	private Integer servEspecialidadId;
	/**
	 * personal, servEspecialidad, hospital and rol are display text paired with the ids above;
	 * changing an id does not refresh its label.
	 */
	private String personal;
	private String servEspecialidad;
	private String hospital;
	private String rol;

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getCirugiaPersonalId() {
		return cirugiaPersonalId;
	}

	public void setCirugiaPersonalId(Integer cirugiaPersonalId) {
		this.cirugiaPersonalId = cirugiaPersonalId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public Integer getRolId() {
		return rolId;
	}

	public void setRolId(Integer rolId) {
		this.rolId = rolId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public String getPersonal() {
		return personal;
	}

	public void setPersonal(String personal) {
		this.personal = personal;
	}

	public String getServEspecialidad() {
		return servEspecialidad;
	}

	public void setServEspecialidad(String servEspecialidad) {
		this.servEspecialidad = servEspecialidad;
	}

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public String getRol() {
		return rol;
	}

	public void setRol(String rol) {
		this.rol = rol;
	}
}
