/*
 * Describes one professional licence entry for a staff member as a mutable bean with one field
 * behind each accessor. Every field starts null, and none of the setters validate or normalize
 * their input.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmPersonalCedulaDTO {

	private Integer admProfSaludCedulaId;
	private String cedulaProf;
	private Integer servEspecialidadId;
	private String escolaridad;
	/**
	 * tituloProf is an Integer rather than a String, and no allowed values are checked here.
	 */
	private Integer tituloProf;
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioCve;
	/**
	 * admProfSaludDataprofId is stored independently of the embedded admPersonalDatosDTO, so the
	 * id and the nested object can refer to different records.
	 */
	private Integer admProfSaludDataprofId;
	private String tipoPersonal;
	/**
	 * The nested DTO is held by reference, so changes made through the getter's result are visible
	 * from this object.
	 */
	private AdmPersonalDatosDTO admPersonalDatosDTO;

	public Integer getAdmProfSaludCedulaId() {
		return admProfSaludCedulaId;
	}
	public void setAdmProfSaludCedulaId(Integer admProfSaludCedulaId) {
		this.admProfSaludCedulaId = admProfSaludCedulaId;
	}
	public String getCedulaProf() {
		return cedulaProf;
	}
	public void setCedulaProf(String cedulaProf) {
		this.cedulaProf = cedulaProf;
	}
	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}
	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}
	public String getEscolaridad() {
		return escolaridad;
	}
	public void setEscolaridad(String escolaridad) {
		this.escolaridad = escolaridad;
	}
	public Integer getTituloProf() {
		return tituloProf;
	}
	public void setTituloProf(Integer tituloProf) {
		this.tituloProf = tituloProf;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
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
	public Integer getAdmProfSaludDataprofId() {
		return admProfSaludDataprofId;
	}
	public void setAdmProfSaludDataprofId(Integer admProfSaludDataprofId) {
		this.admProfSaludDataprofId = admProfSaludDataprofId;
	}
	public String getTipoPersonal() {
		return tipoPersonal;
	}
	public void setTipoPersonal(String tipoPersonal) {
		this.tipoPersonal = tipoPersonal;
	}
	public AdmPersonalDatosDTO getAdmPersonalDatosDTO() {
		return admPersonalDatosDTO;
	}
	public void setAdmPersonalDatosDTO(AdmPersonalDatosDTO admPersonalDatosDTO) {
		this.admPersonalDatosDTO = admPersonalDatosDTO;
	}

}
