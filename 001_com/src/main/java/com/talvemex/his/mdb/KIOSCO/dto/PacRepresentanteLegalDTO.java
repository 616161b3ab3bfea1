/*
 * Gathers one person's data as mutable properties with no logic or validation: names, birth date,
 * curp, sex and kinship ids, contact ids, nationality and place ids, postal code and a photo
 * field. Every field starts null.
 */
package com.talvemex.his.mdb.KIOSCO.dto;

import java.util.Date;

public class PacRepresentanteLegalDTO {

	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	/**
	 * Date is stored and returned by reference, so changing the returned object changes this
	 * field.
	 */
	private Date fechaNacimiento;
	/**
	 * Stored as given; no length, case or format check is made here.
	 */
	private String curp;
	private Integer sexoId;
	/**
	 * A Boolean wrapper, so it has three states: null, true and false. Unboxing a null in an if
	 * test throws NullPointerException.
	 */
	private Boolean banValidacion;
	/**
	 * These ids hold only Integer keys, not the related records, and nothing here checks that they
	 * exist.
	 */
	private Integer parentescoId;
	private Integer telefonoId;
	private Integer correoId;
	private Integer nacionalidadId;
	private Integer entidadId;
	/**
	 * Kept as text so leading zeros survive: "01000" stays five characters, where an Integer would
	 * hold 1000.
	 */
	private String codigoPostal;
	/**
	 * municipioNacId and catMunicipioId are independent fields; setting one never fills the other.
	 */
	private Integer municipioNacId;
	private Integer catMunicipioId;
	/**
	 * A String; this class stores whatever text it is given.
	 */
	private String fotoRepresentante;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}

	public Boolean getBanValidacion() {
		return banValidacion;
	}

	public void setBanValidacion(Boolean banValidacion) {
		this.banValidacion = banValidacion;
	}

	public Integer getParentescoId() {
		return parentescoId;
	}

	public void setParentescoId(Integer parentescoId) {
		this.parentescoId = parentescoId;
	}

	public Integer getTelefonoId() {
		return telefonoId;
	}

	public void setTelefonoId(Integer telefonoId) {
		this.telefonoId = telefonoId;
	}

	public Integer getCorreoId() {
		return correoId;
	}

	public void setCorreoId(Integer correoId) {
		this.correoId = correoId;
	}

	public Integer getNacionalidadId() {
		return nacionalidadId;
	}

	public void setNacionalidadId(Integer nacionalidadId) {
		this.nacionalidadId = nacionalidadId;
	}

	public Integer getEntidadId() {
		return entidadId;
	}

	public void setEntidadId(Integer entidadId) {
		this.entidadId = entidadId;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public Integer getMunicipioNacId() {
		return municipioNacId;
	}

	public void setMunicipioNacId(Integer municipioNacId) {
		this.municipioNacId = municipioNacId;
	}

	public Integer getCatMunicipioId() {
		return catMunicipioId;
	}

	public void setCatMunicipioId(Integer catMunicipioId) {
		this.catMunicipioId = catMunicipioId;
	}

	public String getFotoRepresentante() {
		return fotoRepresentante;
	}

	public void setFotoRepresentante(String fotoRepresentante) {
		this.fotoRepresentante = fotoRepresentante;
	}
}
