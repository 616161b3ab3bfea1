/*
 * Holds one record's values as a mutable bean whose private fields start null and pass through
 * their getters and setters unchanged. Its two time fields are java.util.Date rather than
 * java.sql.Timestamp. It keeps estatus as an Integer next to the usAnulacion and tsAnulacion pair.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so every field stays null until its setter
 * runs.
 */
public class FormPACEDTO {

	private String eventoId;
	private String hospitalId;
	private String pacienteId;
	private Integer estatus;
	private Integer formatoId;
	/**
	 * The Date reference is stored and returned as given, so a caller that mutates it afterwards
	 * changes this bean too.
	 */
	private Date tsAnulacion;
	private Date tsCreacion;
	private String usAnulacion;
	private String usCreacion;
	/**
	 * expediente, resumen and paciente are free Strings. Nothing here limits their length or
	 * content, and an empty String is kept as it is.
	 */
	private String expediente;
	private Integer motivoAnulacionId;
	private String notaAclaratoria;
	private String resumen;
	private String paciente;

	public String getEventoId() {
		return eventoId;
	}

	public void setEventoId(String eventoId) {
		this.eventoId = eventoId;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public Date getTsAnulacion() {
		return tsAnulacion;
	}

	public void setTsAnulacion(Date tsAnulacion) {
		this.tsAnulacion = tsAnulacion;
	}

	public Date getTsCreacion() {
		return tsCreacion;
	}

	public void setTsCreacion(Date tsCreacion) {
		this.tsCreacion = tsCreacion;
	}

	public String getUsAnulacion() {
		return usAnulacion;
	}

	public void setUsAnulacion(String usAnulacion) {
		this.usAnulacion = usAnulacion;
	}

	public String getUsCreacion() {
		return usCreacion;
	}

	public void setUsCreacion(String usCreacion) {
		this.usCreacion = usCreacion;
	}

	public String getExpediente() {
		return expediente;
	}

	public void setExpediente(String expediente) {
		this.expediente = expediente;
	}

	public Integer getMotivoAnulacionId() {
		return motivoAnulacionId;
	}

	public void setMotivoAnulacionId(Integer motivoAnulacionId) {
		this.motivoAnulacionId = motivoAnulacionId;
	}

	public String getNotaAclaratoria() {
		return notaAclaratoria;
	}

	public void setNotaAclaratoria(String notaAclaratoria) {
		this.notaAclaratoria = notaAclaratoria;
	}

	public String getResumen() {
		return resumen;
	}

	public void setResumen(String resumen) {
		this.resumen = resumen;
	}

	public String getPaciente() {
		return paciente;
	}

	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}
}
