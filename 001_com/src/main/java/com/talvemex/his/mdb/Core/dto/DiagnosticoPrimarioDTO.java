/*
 * Carries a primary diagnosis as a cie10Id with its nombrecie10 text, tied to an event and a
 * patient, plus a tipoId and a registration date. All fields are wrapper types that read null
 * until set, and the class neither looks up the name from the id nor checks that the two match.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class DiagnosticoPrimarioDTO {
	
	private Integer cie10Id;
	private Integer eventoId;
	private String nombrecie10;
	private Date fechaRegistro;
	private Integer pacienteId;
	private Integer tipoId;
	
	public Integer getCie10Id() {
		return cie10Id;
	}
	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}
	public String getNombrecie10() {
		return nombrecie10;
	}
	public void setNombrecie10(String nombrecie10) {
		this.nombrecie10 = nombrecie10;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}
	public Integer getTipoId() {
		return tipoId;
	}
	public void setTipoId(Integer tipoId) {
		this.tipoId = tipoId;
	}
	public Integer getEventoId() {
		return eventoId;
	}
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
	
}
