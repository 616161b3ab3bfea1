/*
 * Plain mutable bean for one external referral row. It carries its own referenciasExternasId and
 * folio, audit fields for creation and last change, free-text clinical content, and integer ids
 * for hospital, status, specialty, professional, unit type, transfer type, reason and catCie10Id.
 * Unlike ReferenciaContrarreferenciaDTO, it holds the external hospital as an id rather than name
 * and phone text, and urgente as an Integer. No accessor validates or transforms its value.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class ReferenciasExternasDTO {

	/**
	 * Boxed Integer fields stay null until set, and unboxing a null one throws
	 * NullPointerException.
	 */
	private Integer eventoId;
	/**
	 * fechaRegistro with usuarioRegistro records creation, and fechaModificacion with
	 * usuarioModificacion records the last change; this class fills neither pair itself.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String folio;
	/**
	 * A field with the same name and type appears in TrasladoAmbulanciaExtDTO and
	 * TrasladoAmbulanciaExternaDTO.
	 */
	private Integer referenciasExternasId;
	/**
	 * tipo is unconstrained text, and no set of allowed values is enforced here.
	 */
	private String tipo;
	/**
	 * urgente is an Integer code, unlike the String urgente in ReferenciaContrarreferenciaDTO, so
	 * values copied between them need conversion.
	 */
	private Integer urgente;
	private String motivoDescripcion;
	private String resumenClinico;
	private String observaciones;
	/**
	 * ReferenciaContrarreferenciaDTO keeps the external hospital as name and phone text, while
	 * this class has only the integer hospitalExternoId.
	 */
	private Integer hospitalExternoId;
	private Integer estatusPeticionClinicaId;
	private Integer servEspecialidadId;
	private Integer profSaludGralId;
	private Integer tipoUnidadReferenciaId;
	private Integer tipoTrasladoReferenciaId;
	private Integer motivoEnvioReferenciaId;
	private Integer catCie10Id;
	/**
	 * The audit Date fields keep the caller's object rather than a copy.
	 */
	private Date fechaModificacion;
	private String usuarioModificacion;

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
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

	public String getFolio() {
		return folio;
	}

	public void setFolio(String folio) {
		this.folio = folio;
	}

	public Integer getReferenciasExternasId() {
		return referenciasExternasId;
	}

	public void setReferenciasExternasId(Integer referenciasExternasId) {
		this.referenciasExternasId = referenciasExternasId;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public Integer getUrgente() {
		return urgente;
	}

	public void setUrgente(Integer urgente) {
		this.urgente = urgente;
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

	public Integer getHospitalExternoId() {
		return hospitalExternoId;
	}

	public void setHospitalExternoId(Integer hospitalExternoId) {
		this.hospitalExternoId = hospitalExternoId;
	}

	public Integer getEstatusPeticionClinicaId() {
		return estatusPeticionClinicaId;
	}

	public void setEstatusPeticionClinicaId(Integer estatusPeticionClinicaId) {
		this.estatusPeticionClinicaId = estatusPeticionClinicaId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getProfSaludGralId() {
		return profSaludGralId;
	}

	public void setProfSaludGralId(Integer profSaludGralId) {
		this.profSaludGralId = profSaludGralId;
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

	public Integer getCatCie10Id() {
		return catCie10Id;
	}

	public void setCatCie10Id(Integer catCie10Id) {
		this.catCie10Id = catCie10Id;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}
}
