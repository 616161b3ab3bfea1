/*
 * Holds twelve values in private fields behind get/set pairs that store and return them unchanged;
 * no constructor is declared, so every field starts null. The Integer ids tipoPrestacion3Id,
 * tipoPrestacion2Id and hospitalId sit beside the Strings nombreP3 and hospital, and no method
 * fills the text from the ids, so each getter returns only what its own setter received.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatPrestacion2DTO {

	private Integer tipoPrestacion3Id;
	/**
	 * Integer, so null is distinct from 0 and unboxing a null throws NullPointerException.
	 */
	private Integer estatus;
	private String cve;
	private String nombre;
	private String descripcion;
	private Integer valorDefault;
	/**
	 * hospitalId is an Integer and hospital a String; changing one leaves the other as it was.
	 */
	private Integer hospitalId;
	private Integer tipoPrestacion2Id;
	private Date fechaRegistro;
	private String usuarioCve;
	private String nombreP3;
	private String hospital;

	public Integer getTipoPrestacion3Id() {
		return tipoPrestacion3Id;
	}

	public void setTipoPrestacion3Id(Integer tipoPrestacion3Id) {
		this.tipoPrestacion3Id = tipoPrestacion3Id;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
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

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getTipoPrestacion2Id() {
		return tipoPrestacion2Id;
	}

	public void setTipoPrestacion2Id(Integer tipoPrestacion2Id) {
		this.tipoPrestacion2Id = tipoPrestacion2Id;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Keeps the caller's Date object, so mutating it afterwards changes this field.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioCve() {
		return usuarioCve;
	}

	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}

	public String getNombreP3() {
		return nombreP3;
	}

	public void setNombreP3(String nombreP3) {
		this.nombreP3 = nombreP3;
	}

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

}
