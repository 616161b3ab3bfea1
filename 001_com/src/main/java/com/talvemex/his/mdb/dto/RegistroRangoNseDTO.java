/*
 * Holds one range entry as mutable properties: registering user and date, a default marker,
 * agreement and hospital ids, description, status, name, cve and two limits. Getters and setters
 * pass values through without checks, so a lower limit above the upper one is kept as given.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

/**
 * Built with the implicit no-argument constructor, so every field starts null.
 */
public class RegistroRangoNseDTO {

	private String usuarioRegistro;
	private Date fechaRegistro;
	/**
	 * defaultNse is an Integer, not a Boolean, so the default entry is marked by a numeric value
	 * the callers agree on. It is null until set.
	 */
	private Integer defaultNse;
	private Integer convenioAseguradoraId;
	private String descripcionNse;
	private String estatusNse;
	/**
	 * Both limits are Strings. Compared as text, "10" orders before "9", so numeric range checks
	 * must parse them first, and a null or non-numeric limit fails that parse.
	 */
	private String limiteSuperior;
	private String limiteInferior;
	private Integer registroRangoNseId;
	private Integer hospitalId;
	private String nombre;
	private String cve;

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getDefaultNse() {
		return defaultNse;
	}

	public void setDefaultNse(Integer defaultNse) {
		this.defaultNse = defaultNse;
	}

	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}

	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

	public String getDescripcionNse() {
		return descripcionNse;
	}

	public void setDescripcionNse(String descripcionNse) {
		this.descripcionNse = descripcionNse;
	}

	public String getEstatusNse() {
		return estatusNse;
	}

	public void setEstatusNse(String estatusNse) {
		this.estatusNse = estatusNse;
	}

	public String getLimiteSuperior() {
		return limiteSuperior;
	}

	public void setLimiteSuperior(String limiteSuperior) {
		this.limiteSuperior = limiteSuperior;
	}

	public String getLimiteInferior() {
		return limiteInferior;
	}

	public void setLimiteInferior(String limiteInferior) {
		this.limiteInferior = limiteInferior;
	}

	public Integer getRegistroRangoNseId() {
		return registroRangoNseId;
	}

	public void setRegistroRangoNseId(Integer registroRangoNseId) {
		this.registroRangoNseId = registroRangoNseId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

}
