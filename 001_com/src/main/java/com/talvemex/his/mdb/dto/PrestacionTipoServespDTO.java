/*
 * A mutable bean that ties a prestación product, a hospital, a service specialty and a type
 * together by integer ids, with a registration date and user. For most of these ids it also
 * carries text fields, and the class never links them to the ids. Every accessor is a plain read
 * or write with no checks, so every field starts as null and stays null until set.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

/**
 * DTO para la entidad PrestacionTipoServesp
 * 
 */
public class PrestacionTipoServespDTO {
	private Integer prestacionTipoServespId;

	/**
	 * The getter and setter keep the same spelling as this field, even though the setter's
	 * parameter is named productoPrestacionId; a caller looking up the accessor by name must use
	 * "Prducto".
	 */
	private Integer prductoPrestacionId;
	
	/**
	 * This text and the key below are kept apart from prductoPrestacionId, and nothing syncs them,
	 * so a caller that changes the id must also set these or they will describe the old product.
	 */
	private String nomPrductoPrestacion;
	
	private String cvePrductoPrestacion;
	
	private Integer hospitalId;
	
	private String nomHospital;
	
	private Integer servEspecialidadId;
	
	private String nomServEspecialidad;
	
	/**
	 * The name and key below belong with this id in the same way, and setting one does not update
	 * the others.
	 */
	private Integer tipoPrestacion1Id;
	
	private String nomTipoPrestacion1;
	
	private String cveTipoPrestacion1;

	/**
	 * The setter stores the caller's Date reference, not a copy, so changing that Date later also
	 * changes this DTO's value.
	 */
	private Date fechaRegistro;

	private String usuarioRegistro;

	public Integer getPrestacionTipoServespId() {
		return prestacionTipoServespId;
	}

	public void setPrestacionTipoServespId(Integer prestacionTipoServespId) {
		this.prestacionTipoServespId = prestacionTipoServespId;
	}

	public Integer getPrductoPrestacionId() {
		return prductoPrestacionId;
	}

	public void setPrductoPrestacionId(Integer productoPrestacionId) {
		this.prductoPrestacionId = productoPrestacionId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getTipoPrestacion1Id() {
		return tipoPrestacion1Id;
	}

	public void setTipoPrestacion1Id(Integer tipoPrestacion1Id) {
		this.tipoPrestacion1Id = tipoPrestacion1Id;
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

	public String getNomPrductoPrestacion() {
		return nomPrductoPrestacion;
	}

	public void setNomPrductoPrestacion(String nomPrductoPrestacion) {
		this.nomPrductoPrestacion = nomPrductoPrestacion;
	}

	public String getNomHospital() {
		return nomHospital;
	}

	public void setNomHospital(String nomHospital) {
		this.nomHospital = nomHospital;
	}

	public String getNomServEspecialidad() {
		return nomServEspecialidad;
	}

	public void setNomServEspecialidad(String nomServEspecialidad) {
		this.nomServEspecialidad = nomServEspecialidad;
	}

	public String getNomTipoPrestacion1() {
		return nomTipoPrestacion1;
	}

	public void setNomTipoPrestacion1(String nomTipoPrestacion1) {
		this.nomTipoPrestacion1 = nomTipoPrestacion1;
	}

	public String getCvePrductoPrestacion() {
		return cvePrductoPrestacion;
	}

	public void setCvePrductoPrestacion(String cvePrductoPrestacion) {
		this.cvePrductoPrestacion = cvePrductoPrestacion;
	}

	public String getCveTipoPrestacion1() {
		return cveTipoPrestacion1;
	}

	public void setCveTipoPrestacion1(String cveTipoPrestacion1) {
		this.cveTipoPrestacion1 = cveTipoPrestacion1;
	}
	
	
}
