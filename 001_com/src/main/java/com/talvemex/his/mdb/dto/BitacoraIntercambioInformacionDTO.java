/*
 * Records one information-exchange log entry: a patient, a hospital, a format type and subtype,
 * plus when and by whom it was registered. The only constructor fills all of these at once, taking
 * the time from the clock and the user from the Spring security context, while bitacoraId stays
 * null until a setter assigns it. Setters still allow any field to be overwritten afterwards.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

import org.springframework.security.core.context.SecurityContextHolder;

public class BitacoraIntercambioInformacionDTO {

	private Integer bitacoraId;
	private Integer pacienteId;
	private Integer hospitalId;
	private String tipoFormato;
	private String subtipoFormato;
	private Date fechaRegistro;
	private String usuarioRegistro;
	
	/**
	 * Must run on a thread whose SecurityContextHolder holds an Authentication; if
	 * getAuthentication() returns null, the getName call throws a NullPointerException.
	 * fechaRegistro is set to the moment of construction, not to when the entry is saved.
	 */
	public BitacoraIntercambioInformacionDTO(Integer pacienteId, Integer hospitalId, String tipoFormato, String subtipoFormato) {
		this.pacienteId = pacienteId;
		this.hospitalId = hospitalId;
		this.tipoFormato = tipoFormato;
		this.subtipoFormato = subtipoFormato;
		this.fechaRegistro = new Date();
		// Stores the authenticated principal's name as the registering user, so callers never pass
		// it in.
		this.usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
	}

	public Integer getBitacoraId() {
		return bitacoraId;
	}

	public void setBitacoraId(Integer bitacoraId) {
		this.bitacoraId = bitacoraId;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getTipoFormato() {
		return tipoFormato;
	}

	public void setTipoFormato(String tipoFormato) {
		this.tipoFormato = tipoFormato;
	}

	public String getSubtipoFormato() {
		return subtipoFormato;
	}

	public void setSubtipoFormato(String subtipoFormato) {
		this.subtipoFormato = subtipoFormato;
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
}
