/*
 * Holds one record with text fields for urgente, resumenClinico and observaciones, registration
 * and elaboration dates, a profesionalExterno name, and Integer ids for catEstatusPeticion,
 * nomCatCie10 and coreReferencia. It is a mutable bean with a getter and setter per field and no
 * validation.
 */
package com.talvemex.his.mdb.dto.CORE;

import java.util.Date;

public class CoreContrarreferenciaDTO {

	/**
	 * urgente is a String, not a Boolean, and no allowed values are enforced here.
	 */
	private String urgente;
	private String resumenClinico;
	private String observaciones;
	/**
	 * fechaRegistro and fechaElaboracion are independent Dates; nothing orders them or fills one
	 * from the other, and each is stored by reference.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String profesionalExterno;
	private Date fechaElaboracion;
	private Integer catEstatusPeticion;
	private Integer nomCatCie10;
	/**
	 * coreReferencia holds only an Integer id, not a CoreReferenciaDTO object, so loading the
	 * referenced record is left to the caller.
	 */
	private Integer coreReferencia;

	public String getUrgente() {
		return urgente;
	}

	public void setUrgente(String urgente) {
		this.urgente = urgente;
	}

	public String getResumenClinico() {
		return resumenClinico;
	}

	public void setResumenClinico(String resumenClinico) {
		this.resumenClinico = resumenClinico;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getProfesionalExterno() {
		return profesionalExterno;
	}

	public void setProfesionalExterno(String profesionalExterno) {
		this.profesionalExterno = profesionalExterno;
	}

	public Date getFechaElaboracion() {
		return fechaElaboracion;
	}

	public void setFechaElaboracion(Date fechaElaboracion) {
		this.fechaElaboracion = fechaElaboracion;
	}

	public Integer getCatEstatusPeticion() {
		return catEstatusPeticion;
	}

	public void setCatEstatusPeticion(Integer catEstatusPeticion) {
		this.catEstatusPeticion = catEstatusPeticion;
	}

	public Integer getNomCatCie10() {
		return nomCatCie10;
	}

	public void setNomCatCie10(Integer nomCatCie10) {
		this.nomCatCie10 = nomCatCie10;
	}

	public Integer getCoreReferencia() {
		return coreReferencia;
	}

	public void setCoreReferencia(Integer coreReferencia) {
		this.coreReferencia = coreReferencia;
	}

}
