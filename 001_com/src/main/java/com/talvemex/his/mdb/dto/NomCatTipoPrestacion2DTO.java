/*
 * A mutable bean with an Integer identifier, an Integer link field nomCatTipoPrestacion3 and
 * catalog text, carrying no logic. Its tipoPrestacion2Id has the same name and type as the field
 * of that name in NomCatTipoPrestacion1DTO, so values can be copied across directly.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class NomCatTipoPrestacion2DTO {

	private Integer tipoPrestacion2Id;
	/**
	 * Only an Integer is stored here, not a nested object, so nothing checks that the referenced
	 * record exists.
	 */
	private Integer nomCatTipoPrestacion3;
	/**
	 * estatus and valorDefault are Integers and may be null; unboxing a null one throws
	 * NullPointerException.
	 */
	private Integer estatus;
	private String cve;
	private String nombre;
	private String descripcion;
	private Integer valorDefault;
	/**
	 * The getter and setter share the same Date object with the caller.
	 */
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer hospitalId;
	private Integer catIdiomaApp;

	public Integer getTipoPrestacion2Id() {
		return tipoPrestacion2Id;
	}

	public void setTipoPrestacion2Id(Integer tipoPrestacion2Id) {
		this.tipoPrestacion2Id = tipoPrestacion2Id;
	}

	public Integer getNomCatTipoPrestacion3() {
		return nomCatTipoPrestacion3;
	}

	public void setNomCatTipoPrestacion3(Integer nomCatTipoPrestacion3) {
		this.nomCatTipoPrestacion3 = nomCatTipoPrestacion3;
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

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioCve() {
		return usuarioCve;
	}

	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getCatIdiomaApp() {
		return catIdiomaApp;
	}

	public void setCatIdiomaApp(Integer catIdiomaApp) {
		this.catIdiomaApp = catIdiomaApp;
	}

}
