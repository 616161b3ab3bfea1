/*
 * Represents one row of a listing that combines paciente display values, dates, elapsed-time
 * counts, a ubicacion string, a record number, a status id and a color string. The class only
 * stores these values: nothing is computed or checked here, and a new instance has all thirteen
 * fields null.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class ListaIngresadosDTO {

	/**
	 * This key is an Integer here, while TurnosTriageDTO declares urgIngresoTriageId as Long, so
	 * equals between them is false even for equal numbers:
	 * Integer.valueOf(7).equals(Long.valueOf(7)) returns false. Compare through longValue()
	 * instead.
	 */
	private Integer urgIngresoTriageId;
	private String paciente;
	private Integer pacienteId;
	private String fotoPaciente;
	private Date fechaNacimiento;
	private Integer sexoId;
	private Date fechaRegistro;
	/**
	 * tiempoDias and tiempoHoras are stored values, not derived from fechaRegistro in this class,
	 * so changing the date leaves them as they were until a caller sets them again.
	 */
	private Integer tiempoDias;
	private Integer tiempoHoras;
	private String ubicacion;
	private String noExpediente;
	private Integer estatusIngresoId;
	private String color;

	public Integer getUrgIngresoTriageId() {
		return urgIngresoTriageId;
	}

	public void setUrgIngresoTriageId(Integer urgIngresoTriageId) {
		this.urgIngresoTriageId = urgIngresoTriageId;
	}

	public String getPaciente() {
		return paciente;
	}

	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getFotoPaciente() {
		return fotoPaciente;
	}

	public void setFotoPaciente(String fotoPaciente) {
		this.fotoPaciente = fotoPaciente;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getTiempoDias() {
		return tiempoDias;
	}

	public void setTiempoDias(Integer tiempoDias) {
		this.tiempoDias = tiempoDias;
	}

	public Integer getTiempoHoras() {
		return tiempoHoras;
	}

	public void setTiempoHoras(Integer tiempoHoras) {
		this.tiempoHoras = tiempoHoras;
	}

	public String getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}

	public String getNoExpediente() {
		return noExpediente;
	}

	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}

	public Integer getEstatusIngresoId() {
		return estatusIngresoId;
	}

	public void setEstatusIngresoId(Integer estatusIngresoId) {
		this.estatusIngresoId = estatusIngresoId;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
