/*
 * Holds fourteen values in private fields, each behind a get/set pair that stores and returns it
 * unchanged, and every field starts null. Some values exist in two forms, such as estatus as an
 * Integer and estatusEstPeticionClinica as a String, or cve and claveEstatusPeticionClinica; no
 * method copies or converts between them, so each getter returns only what its own setter
 * received.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatEstatusPeticionClinicaDTO {

	private Integer estatusPeticionClinicaId;
	private Integer estatus;
	private String nombre;
	private String descripcion;
	/**
	 * valorDefault is an Integer here but defaultEstPeticonClinica is a String, so a check on one
	 * says nothing about the other.
	 */
	private Integer valorDefault;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * idomaAppId is an Integer; unboxing it while null throws NullPointerException.
	 */
	private Integer idomaAppId;
	private String cve;
	private String nomEstatusPeticionClinica;
	private String descEstatusPeticionClinica;
	private String defaultEstPeticonClinica;
	private String estatusEstPeticionClinica;
	private String claveEstatusPeticionClinica;

	public Integer getEstatusPeticionClinicaId() {
		return estatusPeticionClinicaId;
	}

	public void setEstatusPeticionClinicaId(Integer estatusPeticionClinicaId) {
		this.estatusPeticionClinicaId = estatusPeticionClinicaId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Keeps the caller's Date object rather than a copy; a later setTime on it changes this value.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getIdomaAppId() {
		return idomaAppId;
	}

	public void setIdomaAppId(Integer idomaAppId) {
		this.idomaAppId = idomaAppId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getNomEstatusPeticionClinica() {
		return nomEstatusPeticionClinica;
	}

	public void setNomEstatusPeticionClinica(String nomEstatusPeticionClinica) {
		this.nomEstatusPeticionClinica = nomEstatusPeticionClinica;
	}

	public String getDescEstatusPeticionClinica() {
		return descEstatusPeticionClinica;
	}

	public void setDescEstatusPeticionClinica(String descEstatusPeticionClinica) {
		this.descEstatusPeticionClinica = descEstatusPeticionClinica;
	}

	public String getDefaultEstPeticonClinica() {
		return defaultEstPeticonClinica;
	}

	/**
	 * The accessor keeps the field's spelling, getDefaultEstPeticonClinica, which property-name
	 * binding has to match exactly.
	 */
	public void setDefaultEstPeticonClinica(String defaultEstPeticonClinica) {
		this.defaultEstPeticonClinica = defaultEstPeticonClinica;
	}

	public String getEstatusEstPeticionClinica() {
		return estatusEstPeticionClinica;
	}

	public void setEstatusEstPeticionClinica(String estatusEstPeticionClinica) {
		this.estatusEstPeticionClinica = estatusEstPeticionClinica;
	}

	public String getClaveEstatusPeticionClinica() {
		return claveEstatusPeticionClinica;
	}

	public void setClaveEstatusPeticionClinica(String claveEstatusPeticionClinica) {
		this.claveEstatusPeticionClinica = claveEstatusPeticionClinica;
	}

}
