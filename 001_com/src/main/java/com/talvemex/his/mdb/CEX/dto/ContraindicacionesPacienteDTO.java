/*
 * Holds six values for one patient-linked row: three Integer ids, two java.util.Date bounds and a
 * name String. Each getter returns its field and each setter overwrites it, with no checks, so
 * every field starts null and stays null until it is set.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class ContraindicacionesPacienteDTO {

	private Integer idPaciente;
	private Integer principioActivoId;
	private Integer contraindicacionPacienteId;
	/**
	 * fechaInicial and fechaFinal are stored on their own; nothing here checks that one comes
	 * before the other, and a null in either one is kept.
	 */
	private Date fechaInicial;
	private Date fechaFinal;
	private String nombre;

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getPrincipioActivoId() {
		return principioActivoId;
	}

	public void setPrincipioActivoId(Integer principioActivoId) {
		this.principioActivoId = principioActivoId;
	}

	public Integer getContraindicacionPacienteId() {
		return contraindicacionPacienteId;
	}

	public void setContraindicacionPacienteId(Integer contraindicacionPacienteId) {
		this.contraindicacionPacienteId = contraindicacionPacienteId;
	}

	public Date getFechaInicial() {
		return fechaInicial;
	}

	public void setFechaInicial(Date fechaInicial) {
		this.fechaInicial = fechaInicial;
	}

	public Date getFechaFinal() {
		return fechaFinal;
	}

	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
