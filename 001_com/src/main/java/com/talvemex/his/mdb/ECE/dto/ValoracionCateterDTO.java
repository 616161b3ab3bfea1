/*
 * Holds one record's values as a mutable JavaBean whose getters and setters only read and write
 * private fields, with no validation, defaulting or copying. All fields start null under the
 * implicit no-argument constructor. Identifiers are a mix of Integer and String types, and
 * timestamps a mix of java.sql.Timestamp and java.util.Date, so whoever fills or reads an instance
 * must convert to the declared type of each property.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;
import java.util.Date;

public class ValoracionCateterDTO {

	private String condiciones;
	private String datos;
	private Integer especialidadId;
	private Integer eventoId;
	private Date fechaFin;
	private Date fechaInicio;
	private String firma;
	private Integer formatoId;
	/**
	 * hospitalsId (Integer) and hospitalId (String) are two independent properties. Setting one
	 * leaves the other untouched, and a name-based copy pairs each only with a property of exactly
	 * the same name.
	 */
	private Integer hospitalsId;
	private Integer motivoAnulacionId;
	private String noEvento;
	private String nombreRol;
	private String notaAclaratoria;
	private Integer profesionalId;
	/**
	 * This field is typed java.sql.Timestamp, unlike the Date fields around it. A plain Date must
	 * first be converted, e.g. new Timestamp(date.getTime()), and fractional-second precision is
	 * kept only here.
	 */
	private Timestamp tsCreacion;
	/**
	 * This field is a plain java.util.Date, so it accepts a Timestamp too (a subclass). However,
	 * Timestamp.equals returns false when compared with a non-Timestamp Date holding the same
	 * instant.
	 */
	private Date tsEliminacion;
	private String usCreacion;
	private String usEliminacion;
	/**
	 * episodioId and pacienteId are Strings here, while other DTOs in the program hold the same
	 * names as Integer. A value like "0042" keeps its leading zeros here but becomes 42 after
	 * Integer.valueOf.
	 */
	private String episodioId;
	private String hospitalId;
	private String pacienteId;
	/**
	 * This is an Integer code stored as given; no range or allowed set is enforced, and null means
	 * it has not been set.
	 */
	private Integer formatoEstatusId;
	private String username;
	/**
	 * nombreU, escolaridadP, cedulaP, nombreE, nombreR and curpU are independent String slots.
	 * They are set and read only through their own accessors and are not derived from username or
	 * profesionalId.
	 */
	private String nombreU;
	private String escolaridadP;
	private String cedulaP;
	private String nombreE;
	private String nombreR;
	private String curpU;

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

	public Integer getEspecialidadId() {
		return especialidadId;
	}

	public void setEspecialidadId(Integer especialidadId) {
		this.especialidadId = especialidadId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public String getFirma() {
		return firma;
	}

	public void setFirma(String firma) {
		this.firma = firma;
	}

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public Integer getHospitalsId() {
		return hospitalsId;
	}

	public void setHospitalsId(Integer hospitalsId) {
		this.hospitalsId = hospitalsId;
	}

	public Integer getMotivoAnulacionId() {
		return motivoAnulacionId;
	}

	public void setMotivoAnulacionId(Integer motivoAnulacionId) {
		this.motivoAnulacionId = motivoAnulacionId;
	}

	public String getNoEvento() {
		return noEvento;
	}

	public void setNoEvento(String noEvento) {
		this.noEvento = noEvento;
	}

	public String getNombreRol() {
		return nombreRol;
	}

	public void setNombreRol(String nombreRol) {
		this.nombreRol = nombreRol;
	}

	public String getNotaAclaratoria() {
		return notaAclaratoria;
	}

	public void setNotaAclaratoria(String notaAclaratoria) {
		this.notaAclaratoria = notaAclaratoria;
	}

	public Integer getProfesionalId() {
		return profesionalId;
	}

	public void setProfesionalId(Integer profesionalId) {
		this.profesionalId = profesionalId;
	}

	/**
	 * Returns the stored Timestamp instance itself, so mutating it through setTime or setNanos
	 * alters this object.
	 */
	public Timestamp getTsCreacion() {
		return tsCreacion;
	}

	public void setTsCreacion(Timestamp tsCreacion) {
		this.tsCreacion = tsCreacion;
	}

	public Date getTsEliminacion() {
		return tsEliminacion;
	}

	public void setTsEliminacion(Date tsEliminacion) {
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

	public String getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(String episodioId) {
		this.episodioId = episodioId;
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

	public Integer getFormatoEstatusId() {
		return formatoEstatusId;
	}

	public void setFormatoEstatusId(Integer formatoEstatusId) {
		this.formatoEstatusId = formatoEstatusId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNombreU() {
		return nombreU;
	}

	public void setNombreU(String nombreU) {
		this.nombreU = nombreU;
	}

	public String getEscolaridadP() {
		return escolaridadP;
	}

	public void setEscolaridadP(String escolaridadP) {
		this.escolaridadP = escolaridadP;
	}

	public String getCedulaP() {
		return cedulaP;
	}

	public void setCedulaP(String cedulaP) {
		this.cedulaP = cedulaP;
	}

	public String getNombreE() {
		return nombreE;
	}

	public void setNombreE(String nombreE) {
		this.nombreE = nombreE;
	}

	public String getNombreR() {
		return nombreR;
	}

	public void setNombreR(String nombreR) {
		this.nombreR = nombreR;
	}

	public String getCurpU() {
		return curpU;
	}

	public void setCurpU(String curpU) {
		this.curpU = curpU;
	}
}
