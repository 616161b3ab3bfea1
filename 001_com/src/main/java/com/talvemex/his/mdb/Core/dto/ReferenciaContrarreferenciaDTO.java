/*
 * Plain mutable bean for one referral record linked to an event. It mixes free-text clinical
 * content (motivoDescripcion, resumenClinico, observaciones), typed-in details for an external
 * hospital and professional, and integer catalogue ids such as estatusPeticionId,
 * servEspecialidadId and cie10Id. referenciaId identifies the record itself and fechaElaboracion
 * dates it. The class only stores and returns values and performs no validation, lookup or
 * conversion.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class ReferenciaContrarreferenciaDTO {

	/**
	 * urgente is a String here, whereas ReferenciasExternasDTO holds its urgente as an Integer, so
	 * moving a value between the two classes needs an explicit conversion.
	 */
	private String urgente;
	private String direccion;
	private String motivoDescripcion;
	private String resumenClinico;
	private String observaciones;
	/**
	 * The external hospital is kept as name and phone text rather than an id, so nothing ties it
	 * to a catalogue entry.
	 */
	private String nombreHospitalExterno;
	private String telefonoHospitalExterno;
	private String servicioEspecialidadExterna;
	/**
	 * The id fields are boxed Integers. An unselected catalogue value is null, and code that
	 * unboxes one must check it first.
	 */
	private Integer eventoId;
	private Integer estatusPeticionId;
	private Integer servEspecialidadId;
	private Integer admProfSaludGralId;
	private Integer tipoUnidadReferenciaId;
	private Integer tipoTrasladoReferenciaId;
	private Integer motivoEnvioReferenciaId;
	private Integer cie10Id;
	/**
	 * profecionalExterno is free text, held apart from the numeric admProfSaludGralId.
	 */
	private String profecionalExterno;
	/**
	 * The setter keeps the caller's Date object, so mutating that object later also changes
	 * fechaElaboracion here.
	 */
	private Date fechaElaboracion;
	/**
	 * Nothing in this class assigns referenciaId, so it is null until a caller sets it.
	 */
	private Integer referenciaId;

	public String getUrgente() {
		return urgente;
	}

	public void setUrgente(String urgente) {
		this.urgente = urgente;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getMotivoDescripcion() {
		return motivoDescripcion;
	}

	public void setMotivoDescripcion(String motivoDescripcion) {
		this.motivoDescripcion = motivoDescripcion;
	}

	public String getResumenClinico() {
		return resumenClinico;
	}

	public void setResumenClinico(String resumenClinico) {
		this.resumenClinico = resumenClinico;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getNombreHospitalExterno() {
		return nombreHospitalExterno;
	}

	public void setNombreHospitalExterno(String nombreHospitalExterno) {
		this.nombreHospitalExterno = nombreHospitalExterno;
	}

	public String getTelefonoHospitalExterno() {
		return telefonoHospitalExterno;
	}

	public void setTelefonoHospitalExterno(String telefonoHospitalExterno) {
		this.telefonoHospitalExterno = telefonoHospitalExterno;
	}

	public String getServicioEspecialidadExterna() {
		return servicioEspecialidadExterna;
	}

	public void setServicioEspecialidadExterna(String servicioEspecialidadExterna) {
		this.servicioEspecialidadExterna = servicioEspecialidadExterna;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getEstatusPeticionId() {
		return estatusPeticionId;
	}

	public void setEstatusPeticionId(Integer estatusPeticionId) {
		this.estatusPeticionId = estatusPeticionId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public Integer getTipoUnidadReferenciaId() {
		return tipoUnidadReferenciaId;
	}

	public void setTipoUnidadReferenciaId(Integer tipoUnidadReferenciaId) {
		this.tipoUnidadReferenciaId = tipoUnidadReferenciaId;
	}

	public Integer getTipoTrasladoReferenciaId() {
		return tipoTrasladoReferenciaId;
	}

	public void setTipoTrasladoReferenciaId(Integer tipoTrasladoReferenciaId) {
		this.tipoTrasladoReferenciaId = tipoTrasladoReferenciaId;
	}

	public Integer getMotivoEnvioReferenciaId() {
		return motivoEnvioReferenciaId;
	}

	public void setMotivoEnvioReferenciaId(Integer motivoEnvioReferenciaId) {
		this.motivoEnvioReferenciaId = motivoEnvioReferenciaId;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public String getProfecionalExterno() {
		return profecionalExterno;
	}

	public void setProfecionalExterno(String profecionalExterno) {
		this.profecionalExterno = profecionalExterno;
	}

	public Date getFechaElaboracion() {
		return fechaElaboracion;
	}

	public void setFechaElaboracion(Date fechaElaboracion) {
		this.fechaElaboracion = fechaElaboracion;
	}

	public Integer getReferenciaId() {
		return referenciaId;
	}

	public void setReferenciaId(Integer referenciaId) {
		this.referenciaId = referenciaId;
	}
}
