/*
 * Holds sixteen values in private fields, each behind a get/set pair that stores and returns it
 * unchanged, and all start null. Integer ids such as tipoPrestacion2Id and tipoPrestacion1Id sit
 * beside the Strings nombreP2 and nombreP3; no method derives one from another, so each getter
 * returns only what its own setter received.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatPrestaciones1DTO {

	private Integer tipoPrestacion2Id;
	private String cve;
	private String nombre;
	private String descripcion;
	private Integer estatus;
	/**
	 * gabinete and laboratorio are independent Strings; no setter checks their content or keeps
	 * them consistent with each other.
	 */
	private String gabinete;
	private String laboratorio;
	/**
	 * Integer wrappers, so null is possible and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer valorDefault;
	private Integer hospitalId;
	private Integer tipoPrestacion1Id;
	private Integer idiomaAppId;
	/**
	 * A bare Integer; this class holds no CatClasePrestacionDTO object and looks nothing up from
	 * the id.
	 */
	private Integer clasePrestacionId;
	private Date fechaRegistro;
	/**
	 * usuarioCve is a String kept exactly as set, with no trimming or case change.
	 */
	private String usuarioCve;
	private String nombreP2;
	private String nombreP3;

	public Integer getTipoPrestacion2Id() {
		return tipoPrestacion2Id;
	}

	public void setTipoPrestacion2Id(Integer tipoPrestacion2Id) {
		this.tipoPrestacion2Id = tipoPrestacion2Id;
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getGabinete() {
		return gabinete;
	}

	public void setGabinete(String gabinete) {
		this.gabinete = gabinete;
	}

	public String getLaboratorio() {
		return laboratorio;
	}

	public void setLaboratorio(String laboratorio) {
		this.laboratorio = laboratorio;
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

	public Integer getTipoPrestacion1Id() {
		return tipoPrestacion1Id;
	}

	public void setTipoPrestacion1Id(Integer tipoPrestacion1Id) {
		this.tipoPrestacion1Id = tipoPrestacion1Id;
	}

	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}

	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}

	public Integer getClasePrestacionId() {
		return clasePrestacionId;
	}

	public void setClasePrestacionId(Integer clasePrestacionId) {
		this.clasePrestacionId = clasePrestacionId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Stores the Date reference it is given; later changes to that object show through
	 * getFechaRegistro.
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

	public String getNombreP2() {
		return nombreP2;
	}

	public void setNombreP2(String nombreP2) {
		this.nombreP2 = nombreP2;
	}

	public String getNombreP3() {
		return nombreP3;
	}

	public void setNombreP3(String nombreP3) {
		this.nombreP3 = nombreP3;
	}

}
