/*
 * Carries fourteen fields: three Dates, registration and annulment user Strings, and nine Integer
 * ids or status values. Each getter and setter works on one field directly, nothing is validated
 * or derived, and the annulment pair is not tied to estatus or estatusIngresoId in any way.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class UrgAltaMedicaDTO {

	/**
	 * Each Date field holds the object reference it was given, so a caller that later calls
	 * setTime on that Date also changes the value read back here.
	 */
	private Date fechaAltaMedica;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer estatus;
	private Integer admProfSaludGralId;
	/**
	 * cie10Id is an Integer with no range check: null means unset, and any integer, including 0 or
	 * a negative, is accepted.
	 */
	private Integer cie10Id;
	/**
	 * destinoEgresoUrgId and motivoEgresoId are independent values, and choosing one does not
	 * constrain the other within this class.
	 */
	private Integer destinoEgresoUrgId;
	private Integer estatusIngresoId;
	private Integer eventoId;
	private Date fechaAnulacion;
	private Integer motivoEgresoId;
	private Integer pronosticoSalidaId;
	private Integer servEspecialidadId;
	/**
	 * usuarioAnulacion and fechaAnulacion are set only by their own setters, so an instance that
	 * reads both as null has simply had neither setter called.
	 */
	private String usuarioAnulacion;

	public Date getFechaAltaMedica() {
		return fechaAltaMedica;
	}

	public void setFechaAltaMedica(Date fechaAltaMedica) {
		this.fechaAltaMedica = fechaAltaMedica;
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public Integer getDestinoEgresoUrgId() {
		return destinoEgresoUrgId;
	}

	public void setDestinoEgresoUrgId(Integer destinoEgresoUrgId) {
		this.destinoEgresoUrgId = destinoEgresoUrgId;
	}

	public Integer getEstatusIngresoId() {
		return estatusIngresoId;
	}

	public void setEstatusIngresoId(Integer estatusIngresoId) {
		this.estatusIngresoId = estatusIngresoId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public Integer getMotivoEgresoId() {
		return motivoEgresoId;
	}

	public void setMotivoEgresoId(Integer motivoEgresoId) {
		this.motivoEgresoId = motivoEgresoId;
	}

	public Integer getPronosticoSalidaId() {
		return pronosticoSalidaId;
	}

	public void setPronosticoSalidaId(Integer pronosticoSalidaId) {
		this.pronosticoSalidaId = pronosticoSalidaId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}
}
