/*
 * Holds one item keyed by cuidadoClinicoId with cuidadoClinicoTipoId, hospitalId, nombre, cve,
 * descripcion, valorDefault, an Integer estatus and the registration user and date, as getter and
 * setter pairs with no logic. nombreCCTipo is text set beside cuidadoClinicoTipoId, and nothing
 * here keeps the two in step.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CoreCuidadosClinicosDTO {

	private Integer cuidadoClinicoTipoId;
	private Integer hospitalId;
	private String nombre;
	private String cve;
	private String descripcion;
	private Integer cuidadoClinicoId;
	/**
	 * estatus accepts any Integer or null with no range check, so code that branches on it handles
	 * null before unboxing.
	 */
	private Integer estatus;
	/**
	 * fechaRegistro keeps the caller's mutable Date object, so later changes to that object show
	 * through the getter.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * valorDefault is stored as a String, and no parsing or type check happens in this class.
	 */
	private String valorDefault;
	private String nombreCCTipo;

	public Integer getCuidadoClinicoTipoId() {
		return cuidadoClinicoTipoId;
	}

	public void setCuidadoClinicoTipoId(Integer cuidadoClinicoTipoId) {
		this.cuidadoClinicoTipoId = cuidadoClinicoTipoId;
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

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getCuidadoClinicoId() {
		return cuidadoClinicoId;
	}

	public void setCuidadoClinicoId(Integer cuidadoClinicoId) {
		this.cuidadoClinicoId = cuidadoClinicoId;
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

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(String valorDefault) {
		this.valorDefault = valorDefault;
	}

	public String getNombreCCTipo() {
		return nombreCCTipo;
	}

	public void setNombreCCTipo(String nombreCCTipo) {
		this.nombreCCTipo = nombreCCTipo;
	}
}
