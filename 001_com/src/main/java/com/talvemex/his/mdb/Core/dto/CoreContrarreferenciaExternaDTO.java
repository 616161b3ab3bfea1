/*
 * Holds one record with contrarreferenciaExternaId and referenciaExternaId, its anulacion and
 * registro stamps, further ids and free text, as getter and setter pairs with no logic. Each of
 * its fields has a field of the same name and type in Contra_ReferenciaDTO, which adds display
 * text on top. Neither class refers to the other, so moving data between them is a field-by-field
 * copy.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CoreContrarreferenciaExternaDTO {

	/**
	 * usuarioAnulacion and fechaAnulacion are set by separate calls, so one can be present while
	 * the other is null.
	 */
	private String usuarioAnulacion;
	private Date fechaAnulacion;
	/**
	 * contrarreferenciaExternaId is an Integer, so a record built without one holds null rather
	 * than 0.
	 */
	private Integer contrarreferenciaExternaId;
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Integer tipoTrasladoReferenciaId;
	private Integer referenciaExternaId;
	/**
	 * urgente is a Boolean, the same type as in Contra_ReferenciaDTO, so it copies across
	 * directly. Unboxing a null value throws NullPointerException.
	 */
	private Boolean urgente;
	private String diagnostico;
	/**
	 * cie10Id, motivoEnvioReferenciaId, admProfSaludGralId and servEspecialidadId are held as keys
	 * only, and this class has no text fields for them.
	 */
	private Integer cie10Id;
	private Integer motivoEnvioReferenciaId;
	private Integer admProfSaludGralId;
	private Integer servEspecialidadId;
	/**
	 * motivoDescripcion, resumenClinico, observaciones and cedula accept any String, including
	 * empty or null, with no check here.
	 */
	private String motivoDescripcion;
	private String resumenClinico;
	private String observaciones;
	private String cedula;

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public Integer getContrarreferenciaExternaId() {
		return contrarreferenciaExternaId;
	}

	public void setContrarreferenciaExternaId(Integer contrarreferenciaExternaId) {
		this.contrarreferenciaExternaId = contrarreferenciaExternaId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getTipoTrasladoReferenciaId() {
		return tipoTrasladoReferenciaId;
	}

	public void setTipoTrasladoReferenciaId(Integer tipoTrasladoReferenciaId) {
		this.tipoTrasladoReferenciaId = tipoTrasladoReferenciaId;
	}

	public Integer getReferenciaExternaId() {
		return referenciaExternaId;
	}

	public void setReferenciaExternaId(Integer referenciaExternaId) {
		this.referenciaExternaId = referenciaExternaId;
	}

	public Boolean getUrgente() {
		return urgente;
	}

	public void setUrgente(Boolean urgente) {
		this.urgente = urgente;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public Integer getMotivoEnvioReferenciaId() {
		return motivoEnvioReferenciaId;
	}

	public void setMotivoEnvioReferenciaId(Integer motivoEnvioReferenciaId) {
		this.motivoEnvioReferenciaId = motivoEnvioReferenciaId;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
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

	public String getCedula() {
		return cedula;
	}

	public void setCedula(String cedula) {
		this.cedula = cedula;
	}
}
