/*
 * Holds a schedule model header: id, status, name, description, a date span, overbooking key and
 * authorisation, extensibility, billing and holiday values, a maximum count, actor and agent type
 * ids, extra capacity and hospital. All members are pass-through properties with no checks, so a
 * fechaFin earlier than fechaInicio is kept as set.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmAgendaModeloDTO {

	private Integer agendaModeloId;
	private Integer status;
	private String nombre;
	private String descripcion;
	private Date fechaInicio;
	private Date fechaFin;
	/**
	 * cveSobrecupo is text and autorizaSobrecupo is an Integer. These are separate fields, and
	 * nothing here ties one to the other.
	 */
	private String cveSobrecupo;
	private Integer autorizaSobrecupo;
	/**
	 * extensible is a Boolean object, unlike the Integer values beside it. It is null until set,
	 * so a test like if (getExtensible()) throws NullPointerException on an unset model.
	 */
	private Boolean extensible;
	private Integer facturable;
	private Integer diasFestivos;
	/**
	 * maxPrestaciones and cupoExtra are plain Integers with no bounds, and either may be null.
	 */
	private Integer maxPrestaciones;
	private Integer actorId;
	private Integer cupoExtra;
	private Integer tipoAgenteId;
	private Integer hospitalId;

	public Integer getAgendaModeloId() {
		return agendaModeloId;
	}
	public void setAgendaModeloId(Integer agendaModeloId) {
		this.agendaModeloId = agendaModeloId;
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
	public Boolean getExtensible() {
		return extensible;
	}
	public void setExtensible(Boolean extensible) {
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
	public Integer getActorId() {
		return actorId;
	}
	public void setActorId(Integer actorId) {
		this.actorId = actorId;
	}
	public Integer getCupoExtra() {
		return cupoExtra;
	}
	public void setCupoExtra(Integer cupoExtra) {
		this.cupoExtra = cupoExtra;
	}
	public Integer getTipoAgenteId() {
		return tipoAgenteId;
	}
	public void setTipoAgenteId(Integer tipoAgenteId) {
		this.tipoAgenteId = tipoAgenteId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

}
