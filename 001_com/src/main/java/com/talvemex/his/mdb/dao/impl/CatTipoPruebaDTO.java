/*
 * Plain data holder for one row of a test-type catalogue. It carries an id, key, name,
 * description, an Integer default marker, status, and the registering date and user, plus
 * language, key and default-value fields. Every method only reads or replaces a single field, so
 * there is no validation and no shared state, and every field stays null until it is set.
 */
package com.talvemex.his.mdb.dao.impl;

import java.util.Date;

public class CatTipoPruebaDTO {
	private Integer tipoPruebaId;
	private String claveTipoPrueba;
	private String nombreTipoPrueba;
	private String descTipoPrueba;
	private Integer defaultTipoPrueba;
	private Integer estatus;
	/**
	 * The Date is held by reference: the getter and setter pass the same mutable object, so a
	 * caller that changes it also changes the value in this DTO.
	 */
	private java.util.Date fechaRegistro;
	private String usuarioRegistro;
	 
	
	
	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}
	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}
	public Integer getCve() {
		return cve;
	}
	public void setCve(Integer cve) {
		this.cve = cve;
	}
	public Integer getValorDefault() {
		return valorDefault;
	}
	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}
	/**
	 * These three fields are declared after their accessors, which Java allows because field
	 * position within a class does not matter, so those getters and setters behave like the
	 * others.
	 */
	private Integer idiomaAppId;
	private Integer cve;
	private Integer valorDefault;
	
	
	
	public Integer getTipoPruebaId() {
		return tipoPruebaId;
	}
	public void setTipoPruebaId(Integer tipoPruebaId) {
		this.tipoPruebaId = tipoPruebaId;
	}
	public String getClaveTipoPrueba() {
		return claveTipoPrueba;
	}
	public void setClaveTipoPrueba(String claveTipoPrueba) {
		this.claveTipoPrueba = claveTipoPrueba;
	}
	public String getNombreTipoPrueba() {
		return nombreTipoPrueba;
	}
	public void setNombreTipoPrueba(String nombreTipoPrueba) {
		this.nombreTipoPrueba = nombreTipoPrueba;
	}
	public String getDescTipoPrueba() {
		return descTipoPrueba;
	}
	public void setDescTipoPrueba(String descTipoPrueba) {
		this.descTipoPrueba = descTipoPrueba;
	}
	public Integer getDefaultTipoPrueba() {
		return defaultTipoPrueba;
	}
	public void setDefaultTipoPrueba(Integer defaultTipoPrueba) {
		this.defaultTipoPrueba = defaultTipoPrueba;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public java.util.Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(java.util.Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	
	
	
	
 
}
