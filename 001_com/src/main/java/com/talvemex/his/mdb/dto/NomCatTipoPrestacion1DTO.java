/*
 * A mutable bean whose fields are only stored and returned. NomProductoPrestacionDTO also holds an
 * instance of it by reference, so edits to a shared instance are seen by both holders.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class NomCatTipoPrestacion1DTO {

	private Integer tipoPrestacion1Id;
	/**
	 * nomCatTipoPrestacion2 and tipoPrestacion2Id are two separate Integer fields. Setting one
	 * leaves the other unchanged, so code reading either must know which one its source filled.
	 */
	private Integer nomCatTipoPrestacion2;
	/**
	 * cve and clave are likewise independent String fields, and nothing keeps them in sync.
	 */
	private String cve;
	private String nombre;
	private String descripcion;
	private Integer estatus;
	/**
	 * gabinete and laboratorio are Strings, so the class accepts any text for them, including
	 * empty or null.
	 */
	private String gabinete;
	private String laboratorio;
	/**
	 * valorDefault is an Integer, unlike the String indicaDefault fields elsewhere in this
	 * package, so a null value must be handled before unboxing.
	 */
	private Integer valorDefault;
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer hospitalId;
	/**
	 * catIdiomaApp holds a bare Integer that nothing here resolves.
	 */
	private Integer catIdiomaApp;
	private Integer tipoPrestacion2Id;
	private String clave;

	public Integer getTipoPrestacion1Id() {
		return tipoPrestacion1Id;
	}

	public void setTipoPrestacion1Id(Integer tipoPrestacion1Id) {
		this.tipoPrestacion1Id = tipoPrestacion1Id;
	}

	public Integer getNomCatTipoPrestacion2() {
		return nomCatTipoPrestacion2;
	}

	public void setNomCatTipoPrestacion2(Integer nomCatTipoPrestacion2) {
		this.nomCatTipoPrestacion2 = nomCatTipoPrestacion2;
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

	public Integer getTipoPrestacion2Id() {
		return tipoPrestacion2Id;
	}

	public void setTipoPrestacion2Id(Integer tipoPrestacion2Id) {
		this.tipoPrestacion2Id = tipoPrestacion2Id;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

}
