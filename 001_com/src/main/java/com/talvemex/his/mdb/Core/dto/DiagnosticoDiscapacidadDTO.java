/*
 * Carries one disability diagnosis record for an event, coded by idCif, with the year, type, grade
 * and origin of the difficulty plus observations, as a getter-and-setter bean. Type, grade and
 * origin are free Strings and anioDiagnostico is a bare Integer. No range, code list or format is
 * checked here, so whatever the caller sets comes back unchanged.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class DiagnosticoDiscapacidadDTO {
	
	private Integer pacDiagnosticoCifId;
	private Integer idCif;
	private Integer eventoId;
	/**
	 * estatus, fechaRegistro and usuarioRegistro hold registration data. The setter keeps the same
	 * mutable Date reference it receives, so later changes to that Date object show through the
	 * getter.
	 */
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer anioDiagnostico;
	private String tipoDificultad;
	private String gradoDificultad;
	private String origenDificultad;
	private String observaciones;
	
	public Integer getAnioDiagnostico() {
		return anioDiagnostico;
	}
	public void setAnioDiagnostico(Integer anioDiagnostico) {
		this.anioDiagnostico = anioDiagnostico;
	}
	public String getTipoDificultad() {
		return tipoDificultad;
	}
	public void setTipoDificultad(String tipoDificultad) {
		this.tipoDificultad = tipoDificultad;
	}
	public String getGradoDificultad() {
		return gradoDificultad;
	}
	public void setGradoDificultad(String gradoDificultad) {
		this.gradoDificultad = gradoDificultad;
	}
	public String getOrigenDificultad() {
		return origenDificultad;
	}
	public void setOrigenDificultad(String origenDificultad) {
		this.origenDificultad = origenDificultad;
	}
	public String getObservaciones() {
		return observaciones;
	}
	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}
	
	public Integer getPacDiagnosticoCifId() {
		return pacDiagnosticoCifId;
	}
	public void setPacDiagnosticoCifId(Integer pacDiagnosticoCifId) {
		this.pacDiagnosticoCifId = pacDiagnosticoCifId;
	}
	public Integer getIdCif() {
		return idCif;
	}
	public void setIdCif(Integer idCif) {
		this.idCif = idCif;
	}
	public Integer getEventoId() {
		return eventoId;
	}
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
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
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	
}
