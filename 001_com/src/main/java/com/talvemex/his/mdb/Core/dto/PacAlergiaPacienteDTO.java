/*
 * Mutable bean linking a patient id to an allergy id, with start, end and registration dates, the
 * registering user and free-text observations. Each property has a plain getter and setter, and
 * nothing is validated.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class PacAlergiaPacienteDTO {

	private Date fechaInicial;
	private Date fechaRegistro;
	/**
	 * The accessors copy this field's spelling exactly (getUsaurioRegistro, setUsaurioRegistro),
	 * so any name-based property mapping must use that spelling.
	 */
	private String usaurioRegistro;
	private Integer idPaciente;
	private Integer alergiaId;
	/**
	 * Nothing checks that this date falls after fechaInicial, and either may be null.
	 */
	private Date fechaFinal;
	private String observaciones;

	public Date getFechaInicial() {
		return fechaInicial;
	}

	public void setFechaInicial(Date fechaInicial) {
		this.fechaInicial = fechaInicial;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsaurioRegistro() {
		return usaurioRegistro;
	}

	public void setUsaurioRegistro(String usaurioRegistro) {
		this.usaurioRegistro = usaurioRegistro;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getAlergiaId() {
		return alergiaId;
	}

	public void setAlergiaId(Integer alergiaId) {
		this.alergiaId = alergiaId;
	}

	public Date getFechaFinal() {
		return fechaFinal;
	}

	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}
}
