/*
 * Carries the settings of one model record: nombre, descripcion, validity dates, sobrecupo
 * options, several Integer flags and limits, and the hospital, actor and agent type it belongs to.
 * It is a mutable holder with no validation, and every field may be null. cupoExtra can be reached
 * through two accessor pairs, getCupoExtra/setCupoExtra and the unprefixed
 * cupoExtra()/cupoExtra(Integer), and both pairs read and write the same field.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ModeloDTO {
	
	private String nombre;
	private String descripcion;
	/**
	 * fechaInicio and fechaFin are stored as given; the class never compares them, so any ordering
	 * rule lies with callers.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	private String cveSobrecupo;
	/**
	 * These Integer flags and limits carry no boolean or range meaning here; any number or null is
	 * accepted.
	 */
	private Integer autorizaSobrecupo;
	private Integer extensible;
	private Integer facturable;
	private Integer diasFestivos;
	private Integer maxPrestaciones;
	private Integer cupoExtra;
	private Integer hospitalId;
	private Integer actorId;
	
	private Integer agendaModeloId;
	private Integer tipoAgenteId;
	private Integer status;
	/**
	 * nombreHospital is display text set separately from hospitalId; neither updates the other.
	 */
	private String nombreHospital;
	
	
	public Integer getCupoExtra() {
		return cupoExtra;
	}
	public void setCupoExtra(Integer cupoExtra) {
		this.cupoExtra = cupoExtra;
	}
	public String getNombreHospital() {
		return nombreHospital;
	}
	public void setNombreHospital(String nombreHospital) {
		this.nombreHospital = nombreHospital;
	}
	/**
	 * Only the getter sits here; the matching setter is at the end of the class.
	 */
	public Integer getTipoAgenteId() {
		return tipoAgenteId;
	}
	public Integer getAgendaModeloId() {
		return agendaModeloId;
	}
	public void setAgendaModeloId(Integer agendaModeloId) {
		this.agendaModeloId = agendaModeloId;
	}
	
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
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
	public Date getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public Date getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
	public String getCveSobrecupo() {
		return cveSobrecupo;
	}
	public void setCveSobrecupo(String cveSobrecupo) {
		this.cveSobrecupo = cveSobrecupo;
	}
	public Integer getAutorizaSobrecupo() {
		return autorizaSobrecupo;
	}
	public void setAutorizaSobrecupo(Integer autorizaSobrecupo) {
		this.autorizaSobrecupo = autorizaSobrecupo;
	}
	public Integer getExtensible() {
		return extensible;
	}
	public void setExtensible(Integer extensible) {
		this.extensible = extensible;
	}
	public Integer getFacturable() {
		return facturable;
	}
	public void setFacturable(Integer facturable) {
		this.facturable = facturable;
	}
	public Integer getDiasFestivos() {
		return diasFestivos;
	}
	public void setDiasFestivos(Integer diasFestivos) {
		this.diasFestivos = diasFestivos;
	}
	public Integer getMaxPrestaciones() {
		return maxPrestaciones;
	}
	public void setMaxPrestaciones(Integer maxPrestaciones) {
		this.maxPrestaciones = maxPrestaciones;
	}
	/**
	 * Reads the same field as getCupoExtra; because the name lacks the get prefix, JavaBeans
	 * introspection does not treat it as a property getter.
	 */
	public Integer cupoExtra() {
		return cupoExtra;
	}
	/**
	 * Writes the same field as setCupoExtra, so whichever of the two runs last determines the
	 * value.
	 */
	public void cupoExtra(Integer cupoExtra) {
		this.cupoExtra = cupoExtra;
	}
	public Integer getActorId() {
		return actorId;
	}
	public void setActorId(Integer actorId) {
		this.actorId = actorId;
	}
	public void setTipoAgenteId(Integer tipoAgenteId) {
		this.tipoAgenteId = tipoAgenteId;
	}

}
