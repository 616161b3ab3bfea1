/*
 * Holds twenty-two values of one record behind plain getter and setter pairs. Beyond the fifteen
 * fields it shares with FormHojaIngresosDTO it adds two java.util.Date values, a text field beside
 * motivoAnulacionId, two name strings and two Integers, estatus and evento; nothing relates these
 * extra fields to the shared ones.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;
import java.util.Date;

/**
 * No equals or hashCode override, so instances compare by identity.
 */
public class FormHojaHospitalizacionDTO {

	private String condiciones;
	private String datos;
	/**
	 * eventoId is a String while evento below is an Integer; the two are separate fields and
	 * setting one leaves the other unchanged.
	 */
	private String eventoId;
	private String firma;
	/**
	 * formatoEstatusId and estatus are independent Integers; each reads null until its own setter
	 * runs, and unboxing a null one throws NullPointerException.
	 */
	private Integer formatoEstatusId;
	private Integer formatoId;
	private String hospitalId;
	private Integer motivoAnulacionId;
	private String notaAclaratoria;
	private String pacienteId;
	private String episodioId;
	/**
	 * Timestamp and java.util.Date fields are all mutable and kept by reference, so changing the
	 * caller's object after setting it changes what the getter returns.
	 */
	private Timestamp tsCreacion;
	private Timestamp tsEliminacion;
	private String usCreacion;
	private String usEliminacion;
	/**
	 * Timestamp extends java.util.Date, so a Timestamp can be passed to setFechaApertura, but the
	 * field's declared type is Date.
	 */
	private Date fechaApertura;
	private Date fechaCierre;
	/**
	 * This text and motivoAnulacionId are stored apart; nothing checks that they agree.
	 */
	private String motivoAnulacion;
	private String nombreCompletoUC;
	private String nombreCompletoUE;
	private Integer estatus;
	private Integer evento;

	public String getCondiciones() {
		return condiciones;
	}

	public void setCondiciones(String condiciones) {
		this.condiciones = condiciones;
	}

	public String getDatos() {
		return datos;
	}

	public void setDatos(String datos) {
		this.datos = datos;
	}

	public String getEventoId() {
		return eventoId;
	}

	public void setEventoId(String eventoId) {
		this.eventoId = eventoId;
	}

	public String getFirma() {
		return firma;
	}

	public void setFirma(String firma) {
		this.firma = firma;
	}

	public Integer getFormatoEstatusId() {
		return formatoEstatusId;
	}

	public void setFormatoEstatusId(Integer formatoEstatusId) {
		this.formatoEstatusId = formatoEstatusId;
	}

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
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

	public String getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(String episodioId) {
		this.episodioId = episodioId;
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

	public Date getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(Date fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public Date getFechaCierre() {
		return fechaCierre;
	}

	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	public String getMotivoAnulacion() {
		return motivoAnulacion;
	}

	public void setMotivoAnulacion(String motivoAnulacion) {
		this.motivoAnulacion = motivoAnulacion;
	}

	public String getNombreCompletoUC() {
		return nombreCompletoUC;
	}

	public void setNombreCompletoUC(String nombreCompletoUC) {
		this.nombreCompletoUC = nombreCompletoUC;
	}

	public String getNombreCompletoUE() {
		return nombreCompletoUE;
	}

	public void setNombreCompletoUE(String nombreCompletoUE) {
		this.nombreCompletoUE = nombreCompletoUE;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getEvento() {
		return evento;
	}

	/**
	 * Accepts null, which returns evento to its unset state.
	 */
	public void setEvento(Integer evento) {
		this.evento = evento;
	}
}
