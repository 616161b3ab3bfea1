/*
 * Mutable bean for one aseguradora record as seen from a hospital: its identifiers and catalogue
 * data, plus display names for its type and currency next to their ids. Each getter and setter
 * stores or returns the value as given, with no validation, conversion or defaults, so unset
 * fields are null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class AdmCatAseguradoraDTO {

	private Integer aseguradoraId;
	private Integer hospitalId;
	/**
	 * A third identifier beside aseguradoraId and hospitalId; nothing derives it from them or
	 * keeps the three consistent, so each is set on its own.
	 */
	private Integer aseguradoraHospitalId;
	/**
	 * Carried next to tipoAseguradoraId and set separately, so changing the id leaves this name
	 * unchanged until it is set too.
	 */
	private String nomTipoAseguradora;
	/**
	 * Named fechaRegistra while the user field is usuarioRegistro; bean-property mapping goes by
	 * each accessor's exact spelling.
	 */
	private Date fechaRegistra;
	private String nombre;
	private Integer tipoAseguradoraId;
	/**
	 * Same pairing as the type name: nomTipoMoneda is not refreshed when tipoMonedaId changes.
	 */
	private String nomTipoMoneda;
	private Integer tipoMonedaId;
	private Integer clasificacionFiscalId;
	private String usuarioRegistro;
	/**
	 * Held as a String, so leading zeros or letters survive; no format check is made, as with
	 * fiscalId.
	 */
	private String cve;
	private String descripcion;
	private String telefono;
	private String fiscalId;
	private String deudor;
	private String cuentaAsociada;
	/**
	 * valorDefault and estatus are Integers, so an absent value stays null rather than 0; unboxing
	 * either into int without a null check throws NullPointerException.
	 */
	private Integer valorDefault;
	private Integer estatus;

	public Integer getAseguradoraId() {
		return aseguradoraId;
	}

	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getNomTipoAseguradora() {
		return nomTipoAseguradora;
	}

	public void setNomTipoAseguradora(String nomTipoAseguradora) {
		this.nomTipoAseguradora = nomTipoAseguradora;
	}

	public Date getFechaRegistra() {
		return fechaRegistra;
	}

	public void setFechaRegistra(Date fechaRegistra) {
		this.fechaRegistra = fechaRegistra;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getTipoAseguradoraId() {
		return tipoAseguradoraId;
	}

	public void setTipoAseguradoraId(Integer tipoAseguradoraId) {
		this.tipoAseguradoraId = tipoAseguradoraId;
	}

	public String getNomTipoMoneda() {
		return nomTipoMoneda;
	}

	public void setNomTipoMoneda(String nomTipoMoneda) {
		this.nomTipoMoneda = nomTipoMoneda;
	}

	public Integer getTipoMonedaId() {
		return tipoMonedaId;
	}

	public void setTipoMonedaId(Integer tipoMonedaId) {
		this.tipoMonedaId = tipoMonedaId;
	}

	public Integer getClasificacionFiscalId() {
		return clasificacionFiscalId;
	}

	public void setClasificacionFiscalId(Integer clasificacionFiscalId) {
		this.clasificacionFiscalId = clasificacionFiscalId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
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

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getFiscalId() {
		return fiscalId;
	}

	public void setFiscalId(String fiscalId) {
		this.fiscalId = fiscalId;
	}

	public String getDeudor() {
		return deudor;
	}

	public void setDeudor(String deudor) {
		this.deudor = deudor;
	}

	public String getCuentaAsociada() {
		return cuentaAsociada;
	}

	public void setCuentaAsociada(String cuentaAsociada) {
		this.cuentaAsociada = cuentaAsociada;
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

	/**
	 * Placed after the other accessors, out of field order; mapping goes by accessor names, so
	 * position has no effect.
	 */
	public Integer getAseguradoraHospitalId() {
		return aseguradoraHospitalId;
	}

	public void setAseguradoraHospitalId(Integer aseguradoraHospitalId) {
		this.aseguradoraHospitalId = aseguradoraHospitalId;
	}
}
