/*
 * Holds one flat record mixing level fields, question fields and registration data as mutable
 * properties with no logic. Every field except orden starts null.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class AdminTriageDTO {

	/**
	 * nivelId, nivelDefaultId and preguntaNivelId are three independent level ids; nothing here
	 * keeps them equal or related.
	 */
	private Integer nivelId;
	private String nombre;
	private String color;
	/**
	 * A primitive int, so an unset orden reads as 0 and cannot be told from an explicit 0. Sorted
	 * ascending, entries left unset come before any orden of 1 or more.
	 */
	private int orden;
	private Integer hospitalId;
	private Integer grupoId;
	private Integer estatus;
	private Integer nivelDefaultId;
	/**
	 * valorDefault and estatus are Integer with no fixed set of values in this class, so null
	 * stays distinct from 0.
	 */
	private Integer valorDefault;
	/**
	 * Kept as text and never parsed or checked here.
	 */
	private String tmpoEspera;
	/**
	 * Date is stored and returned by reference, so changing the returned object changes this
	 * field.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer preguntaId;
	private Integer preguntaNivelId;
	private String cve;
	/**
	 * nombreNivel is separate from nombre; this class does not fill one from the other.
	 */
	private String nombreNivel;
	private String descripcion;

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

	public int getOrden() {
		return orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getGrupoId() {
		return grupoId;
	}

	public void setGrupoId(Integer grupoId) {
		this.grupoId = grupoId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getNivelDefaultId() {
		return nivelDefaultId;
	}

	public void setNivelDefaultId(Integer nivelDefaultId) {
		this.nivelDefaultId = nivelDefaultId;
	}

	public Integer getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}

	public String getTmpoEspera() {
		return tmpoEspera;
	}

	public void setTmpoEspera(String tmpoEspera) {
		this.tmpoEspera = tmpoEspera;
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

	public Integer getPreguntaId() {
		return preguntaId;
	}

	public void setPreguntaId(Integer preguntaId) {
		this.preguntaId = preguntaId;
	}

	public Integer getPreguntaNivelId() {
		return preguntaNivelId;
	}

	public void setPreguntaNivelId(Integer preguntaNivelId) {
		this.preguntaNivelId = preguntaNivelId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getNombreNivel() {
		return nombreNivel;
	}

	public void setNombreNivel(String nombreNivel) {
		this.nombreNivel = nombreNivel;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
