/*
 * Carries one record's values as a mutable bean. Each private field has a plain getter and setter
 * that store or return the value unchanged, with no validation, defaults or derived state. All
 * fields start as null, including the numeric ones, because they are boxed types, so a caller can
 * tell an unset identifier from a zero. Nothing ties one field to another, so setters may be
 * called in any order and any subset of fields may stay null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class HspIngresoDTO {

	/**
	 * Arbitrary text kept alongside the other values. The class never builds or inspects it, so
	 * whatever string a caller sets is returned exactly as given.
	 */
	private String sql;
	/**
	 * Identifier fields are Integer rather than int, so null means not set. Unboxing a null one
	 * into an int throws NullPointerException.
	 */
	private Integer estatusIngresoId;
	private Integer ingresoId;
	private Integer eventoId;
	private Integer ingresoPrioridadId;
	private Integer motivoIngresoId;
	private Integer tipoIngresoHospId;
	private Integer hspProcedenciaId;
	private Integer cie10Id;
	/**
	 * The three risk values are kept as strings, so the class accepts any text for them, including
	 * empty or null. Which values are allowed is left to the code that fills and reads them.
	 */
	private String riesgoCaida;
	private String riesgoAlergia;
	private String riesgoInfeccion;
	private String observaciones;
	/**
	 * Both dates are java.util.Date, which is mutable. The getters return the stored object
	 * itself, so changing the returned Date also changes this DTO's value.
	 */
	private Date fechaPrevista;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * These two String fields are separate from the numeric personal and specialty identifier
	 * fields below. Setting one form never fills or clears the other.
	 */
	private String servEspecialidadExterno;
	private String personalTratanteExterno;
	private Integer pacEventoCEXId;
	/**
	 * The requesting and suggested personal and specialty identifiers are four independent fields.
	 * No pairing between a person and a specialty is enforced here.
	 */
	private Integer personalSolicitanteId;
	private Integer servEspecialidadSolicitanteId;
	private Integer personalTratanteSugeridoId;
	private Integer servEspecialidadTratanteSugeridoId;

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public Integer getEstatusIngresoId() {
		return estatusIngresoId;
	}

	public void setEstatusIngresoId(Integer estatusIngresoId) {
		this.estatusIngresoId = estatusIngresoId;
	}

	public Integer getIngresoId() {
		return ingresoId;
	}

	public void setIngresoId(Integer ingresoId) {
		this.ingresoId = ingresoId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getIngresoPrioridadId() {
		return ingresoPrioridadId;
	}

	public void setIngresoPrioridadId(Integer ingresoPrioridadId) {
		this.ingresoPrioridadId = ingresoPrioridadId;
	}

	public Integer getMotivoIngresoId() {
		return motivoIngresoId;
	}

	public void setMotivoIngresoId(Integer motivoIngresoId) {
		this.motivoIngresoId = motivoIngresoId;
	}

	public Integer getTipoIngresoHospId() {
		return tipoIngresoHospId;
	}

	public void setTipoIngresoHospId(Integer tipoIngresoHospId) {
		this.tipoIngresoHospId = tipoIngresoHospId;
	}

	public Integer getHspProcedenciaId() {
		return hspProcedenciaId;
	}

	public void setHspProcedenciaId(Integer hspProcedenciaId) {
		this.hspProcedenciaId = hspProcedenciaId;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public String getRiesgoCaida() {
		return riesgoCaida;
	}

	public void setRiesgoCaida(String riesgoCaida) {
		this.riesgoCaida = riesgoCaida;
	}

	public String getRiesgoAlergia() {
		return riesgoAlergia;
	}

	public void setRiesgoAlergia(String riesgoAlergia) {
		this.riesgoAlergia = riesgoAlergia;
	}

	public String getRiesgoInfeccion() {
		return riesgoInfeccion;
	}

	public void setRiesgoInfeccion(String riesgoInfeccion) {
		this.riesgoInfeccion = riesgoInfeccion;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Date getFechaPrevista() {
		return fechaPrevista;
	}

	/**
	 * Keeps the caller's own Date instance, so later changes the caller makes to that object show
	 * up here too.
	 */
	public void setFechaPrevista(Date fechaPrevista) {
		this.fechaPrevista = fechaPrevista;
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

	public String getServEspecialidadExterno() {
		return servEspecialidadExterno;
	}

	public void setServEspecialidadExterno(String servEspecialidadExterno) {
		this.servEspecialidadExterno = servEspecialidadExterno;
	}

	public String getPersonalTratanteExterno() {
		return personalTratanteExterno;
	}

	public void setPersonalTratanteExterno(String personalTratanteExterno) {
		this.personalTratanteExterno = personalTratanteExterno;
	}

	public Integer getPacEventoCEXId() {
		return pacEventoCEXId;
	}

	public void setPacEventoCEXId(Integer pacEventoCEXId) {
		this.pacEventoCEXId = pacEventoCEXId;
	}

	public Integer getPersonalSolicitanteId() {
		return personalSolicitanteId;
	}

	public void setPersonalSolicitanteId(Integer personalSolicitanteId) {
		this.personalSolicitanteId = personalSolicitanteId;
	}

	public Integer getServEspecialidadSolicitanteId() {
		return servEspecialidadSolicitanteId;
	}

	public void setServEspecialidadSolicitanteId(Integer servEspecialidadSolicitanteId) {
		this.servEspecialidadSolicitanteId = servEspecialidadSolicitanteId;
	}

	public Integer getPersonalTratanteSugeridoId() {
		return personalTratanteSugeridoId;
	}

	public void setPersonalTratanteSugeridoId(Integer personalTratanteSugeridoId) {
		this.personalTratanteSugeridoId = personalTratanteSugeridoId;
	}

	public Integer getServEspecialidadTratanteSugeridoId() {
		return servEspecialidadTratanteSugeridoId;
	}

	public void setServEspecialidadTratanteSugeridoId(Integer servEspecialidadTratanteSugeridoId) {
		this.servEspecialidadTratanteSugeridoId = servEspecialidadTratanteSugeridoId;
	}

}
