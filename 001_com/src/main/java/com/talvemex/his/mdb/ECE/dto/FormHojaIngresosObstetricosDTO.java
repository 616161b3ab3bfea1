/*
 * Carries fifteen values of one record behind getter and setter pairs with no logic. The field
 * names and types are the same as in FormHojaIngresosDTO, only declared in another order, and the
 * two classes share no supertype.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;

/**
 * Object's equals and hashCode are inherited, so equality is by identity, not by field values.
 */
public class FormHojaIngresosObstetricosDTO {

	/**
	 * All fields start null since none has an initializer, so getEpisodioId() on a fresh instance
	 * returns null.
	 */
	private String episodioId;
	private String eventoId;
	private String hospitalId;
	private String pacienteId;
	/**
	 * Both Timestamp fields keep the caller's mutable object rather than a copy.
	 */
	private Timestamp tsCreacion;
	private Timestamp tsEliminacion;
	private String usCreacion;
	private String usEliminacion;
	private Integer formatoId;
	private String datos;
	private String firma;
	private String condiciones;
	/**
	 * An Integer, so it can be null; unboxing a null value into an int throws
	 * NullPointerException.
	 */
	private Integer motivoAnulacionId;
	private String notaAclaratoria;
	private Integer formatoEstatusId;

	public String getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(String episodioId) {
		this.episodioId = episodioId;
	}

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

	public Timestamp getTsCreacion() {
		return tsCreacion;
	}

	public void setTsCreacion(Timestamp tsCreacion) {
		this.tsCreacion = tsCreacion;
	}

	public Timestamp getTsEliminacion() {
		return tsEliminacion;
	}

	public void setTsEliminacion(Timestamp tsEliminacion) {
		this.tsEliminacion = tsEliminacion;
	}

	public String getUsCreacion() {
		return usCreacion;
	}

	public void setUsCreacion(String usCreacion) {
		this.usCreacion = usCreacion;
	}

	public String getUsEliminacion() {
		return usEliminacion;
	}

	public void setUsEliminacion(String usEliminacion) {
		this.usEliminacion = usEliminacion;
	}

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public String getDatos() {
		return datos;
	}

	public void setDatos(String datos) {
		this.datos = datos;
	}

	public String getFirma() {
		return firma;
	}

	public void setFirma(String firma) {
		this.firma = firma;
	}

	public String getCondiciones() {
		return condiciones;
	}

	public void setCondiciones(String condiciones) {
		this.condiciones = condiciones;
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

	public Integer getFormatoEstatusId() {
		return formatoEstatusId;
	}

	/**
	 * Setters check nothing and accept null.
	 */
	public void setFormatoEstatusId(Integer formatoEstatusId) {
		this.formatoEstatusId = formatoEstatusId;
	}
}
