/*
 * Holds thirteen fields in a mutable bean, eight Integers, three Dates and two Strings, with a
 * plain getter and setter for each and no checks. It shares six reference fields with
 * AltaMedicaDTO by name but has no link to it; nothing in either class copies one into the other.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrAltaMedicaDTO {

	private Integer estatus;
	/**
	 * Held by reference like the other two Dates; a caller that changes the Date after setting it
	 * changes this field too.
	 */
	private Date fechaAltaMedica;
	private Date fechaAnulacion;
	private Date fechaRegistro;
	private String usuarioAnulacion;
	private String usuarioRegistro;
	/**
	 * Unlike AltaMedicaDTO, this bean has its own altaMedicaId and no cirugiaId or tipoEventoId,
	 * so those two values are lost in any field-by-field copy into it.
	 */
	private Integer altaMedicaId;
	private Integer admProfSaludGralId;
	private Integer servEspecialidadId;
	private Integer cie10Id;
	private Integer motivoEgresoId;
	private Integer pronosticoSalidaId;
	/**
	 * A bare Integer reference; nothing here checks that it points to anything.
	 */
	private Integer eventoId;

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFechaAltaMedica() {
		return fechaAltaMedica;
	}

	public void setFechaAltaMedica(Date fechaAltaMedica) {
		this.fechaAltaMedica = fechaAltaMedica;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getAltaMedicaId() {
		return altaMedicaId;
	}

	public void setAltaMedicaId(Integer altaMedicaId) {
		this.altaMedicaId = altaMedicaId;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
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

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
}
