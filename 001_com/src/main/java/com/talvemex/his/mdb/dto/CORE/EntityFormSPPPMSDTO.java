/*
 * Holds fifteen values in private fields behind matching get/set pairs and does nothing else: each
 * setter stores its argument as given and each getter returns the stored reference. With no
 * declared constructor, the implicit no-arg one leaves every field null, and the setters may be
 * called in any order.
 */
package com.talvemex.his.mdb.dto.CORE;

import java.sql.Timestamp;
import java.util.Date;

public class EntityFormSPPPMSDTO {

	private String notaAclaratoria;
	/**
	 * Integer rather than int throughout, so null can mean not set; unboxing a null from any of
	 * these getters into an int throws NullPointerException.
	 */
	private Integer motivoAnulacionId;
	private String usEliminacion;
	/**
	 * A java.sql.Timestamp, while tsCreacion is a plain java.util.Date; Timestamp.equals returns
	 * false against a non-Timestamp Date, so comparing the two with equals can fail even for the
	 * same instant.
	 */
	private Timestamp tsEliminacion;
	private Integer formatoId;
	private String condiciones;
	private String datos;
	private Integer episodioId;
	private Integer eventoId;
	private String firma;
	private Integer formatoEstatusId;
	private Integer hospitalId;
	private Integer pacienteId;
	private Date tsCreacion;
	private String usCreacion;

	public String getNotaAclaratoria() {
		return notaAclaratoria;
	}

	public void setNotaAclaratoria(String notaAclaratoria) {
		this.notaAclaratoria = notaAclaratoria;
	}

	public Integer getMotivoAnulacionId() {
		return motivoAnulacionId;
	}

	public void setMotivoAnulacionId(Integer motivoAnulacionId) {
		this.motivoAnulacionId = motivoAnulacionId;
	}

	public String getUsEliminacion() {
		return usEliminacion;
	}

	public void setUsEliminacion(String usEliminacion) {
		this.usEliminacion = usEliminacion;
	}

	public Timestamp getTsEliminacion() {
		return tsEliminacion;
	}

	/**
	 * Keeps the caller's object rather than a copy, so a later setTime or setNanos on it changes
	 * what getTsEliminacion returns.
	 */
	public void setTsEliminacion(Timestamp tsEliminacion) {
		this.tsEliminacion = tsEliminacion;
	}

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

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

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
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

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Date getTsCreacion() {
		return tsCreacion;
	}

	public void setTsCreacion(Date tsCreacion) {
		this.tsCreacion = tsCreacion;
	}

	public String getUsCreacion() {
		return usCreacion;
	}

	public void setUsCreacion(String usCreacion) {
		this.usCreacion = usCreacion;
	}

}
