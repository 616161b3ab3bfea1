/*
 * Holds one record as a mutable bean: each private field has a plain getter and setter, with no
 * constructor, validation or other logic, so every field starts null until its setter runs.
 * Numeric fields use Integer rather than int, so null can stand for an absent value.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class AdmCatTipoPrestacion3DTO {

	private String cve;
	private String nombre;
	private String descripcion;
	private Integer valorDefault;
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistra;
	private Integer hospitalId;
	private Integer tipoPrestacion3Id;
	/**
	 * hospitalId and hospital are separate fields, and setting one never updates the other, so a
	 * caller that fills both must keep them consistent itself.
	 */
	private String hospital;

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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Stores the given Date reference as is, so later changes the caller makes to that Date object
	 * show through getFechaRegistro.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getTipoPrestacion3Id() {
		return tipoPrestacion3Id;
	}

	public void setTipoPrestacion3Id(Integer tipoPrestacion3Id) {
		this.tipoPrestacion3Id = tipoPrestacion3Id;
	}

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

}
