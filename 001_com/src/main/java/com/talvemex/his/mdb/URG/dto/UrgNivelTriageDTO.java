/*
 * Mutable bean that carries one triage level row. Every field is a wrapper type or a String with a
 * plain getter and setter, so an unset field reads as null and nothing is validated or defaulted.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class UrgNivelTriageDTO {

	private Integer valorDefault;
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer nivelId;
	private String nombre;
	private String color;
	/**
	 * tmpoEspera is a String, not a number, so a caller that compares or sorts waiting times must
	 * parse it first.
	 */
	private String tmpoEspera;
	private Integer grupoId;
	/**
	 * orden is an Integer with no default value, so any sort on it must handle null; this class
	 * never replaces a null.
	 */
	private Integer orden;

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

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getNivelId() {
		return nivelId;
	}

	public void setNivelId(Integer nivelId) {
		this.nivelId = nivelId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getTmpoEspera() {
		return tmpoEspera;
	}

	public void setTmpoEspera(String tmpoEspera) {
		this.tmpoEspera = tmpoEspera;
	}

	public Integer getGrupoId() {
		return grupoId;
	}

	public void setGrupoId(Integer grupoId) {
		this.grupoId = grupoId;
	}

	public Integer getOrden() {
		return orden;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}
}
