/*
 * Carries a professional-specialty link: servEspecialidadId and its description, tipoEventoId, the
 * link keys profSaludEspecialidadesId and admProfSaludDataprofId, audit fields, and a hospital id
 * with its name. Every member is a direct getter or setter, so values pass through untouched and
 * unset fields read as null. Ids and their matching display texts are separate fields that callers
 * fill together.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ProfEspecialidadesDTO {

	/**
	 * servEspecialidadId and descEspecialidad are set independently, and the class keeps no link
	 * between an id and its text.
	 */
	private Integer servEspecialidadId;
	private String descEspecialidad;
	private Integer tipoEventoId;
	private String nombre;
	private Integer profSaludEspecialidadesId;
	private Integer admProfSaludDataprofId;
	private String cve;
	/**
	 * status is a nullable Integer, so comparing it to a number needs a null check or equals,
	 * since unboxing null throws.
	 */
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	/**
	 * hospitalId and nombreHospital likewise travel side by side, with no check that they match.
	 */
	private Integer hospitalId;
	private String nombreHospital;

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}
	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}
	public String getDescEspecialidad() {
		return descEspecialidad;
	}
	public void setDescEspecialidad(String descEspecialidad) {
		this.descEspecialidad = descEspecialidad;
	}
	public Integer getTipoEventoId() {
		return tipoEventoId;
	}
	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Integer getProfSaludEspecialidadesId() {
		return profSaludEspecialidadesId;
	}
	public void setProfSaludEspecialidadesId(Integer profSaludEspecialidadesId) {
		this.profSaludEspecialidadesId = profSaludEspecialidadesId;
	}
	public Integer getAdmProfSaludDataprofId() {
		return admProfSaludDataprofId;
	}
	public void setAdmProfSaludDataprofId(Integer admProfSaludDataprofId) {
		this.admProfSaludDataprofId = admProfSaludDataprofId;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getNombreHospital() {
		return nombreHospital;
	}
	public void setNombreHospital(String nombreHospital) {
		this.nombreHospital = nombreHospital;
	}

}
