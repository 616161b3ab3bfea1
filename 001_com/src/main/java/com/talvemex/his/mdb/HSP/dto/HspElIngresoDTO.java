/*
 * Holds one record of Integer ids, three Integer riesgo values, free-text Strings and two Dates,
 * each behind a getter that returns the field and a setter that overwrites it. No method
 * validates, defaults or derives a value, so every field is null until set. Fields that look
 * related, such as the pre-ingreso and ingreso status ids, the two event ids, and the solicitante
 * and sugerido pairs, are stored independently, and the caller decides which to fill.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class HspElIngresoDTO {

	/**
	 * The three riesgo fields are Integer, not int, so an unset value reads as null. A test like
	 * dto.getRiesgoCaida() == 1 unboxes that null and throws NullPointerException, so callers must
	 * check for null first.
	 */
	private Integer riesgoCaida;
	private Integer riesgoAlergia;
	private Integer riesgoInfeccion;
	private String observaciones;
	/**
	 * fechaPrevista and fechaRegistro are Date objects held by reference. The getters return the
	 * stored instance, so changing a returned Date changes this object's value.
	 */
	private Date fechaPrevista;
	/**
	 * servEspecialidadExterno and personalTratanteExterno are free-text Strings. The sugerido
	 * fields further down are Integer ids, and the class holds both kinds without relating them.
	 */
	private String servEspecialidadExterno;
	private String personalTratanteExterno;
	/**
	 * eventoCexId and eventoId are two separate Integers, and setting one never fills the other.
	 */
	private Integer eventoCexId;
	private Integer eventoId;
	private Integer preIngresoPrioridadId;
	private Integer motivoIngresoId;
	private Integer tipoIngresoHospId;
	private Integer hspProcedenciaId;
	/**
	 * estatusPreIngresoId and estatusIngresoId are distinct fields. No code moves a value between
	 * them, so a caller expecting both must set both.
	 */
	private Integer estatusPreIngresoId;
	private Integer servEspecialidadTratanteSugeridoId;
	private Integer personalTratanteSugeridoId;
	/**
	 * cie10Id is a bare Integer with no lookup or range check, so any value, including null or
	 * negative numbers, is kept.
	 */
	private Integer cie10Id;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * ingresoId starts null like every field here. Nothing inside the class assigns it, so it
	 * holds only what a caller sets.
	 */
	private Integer ingresoId;
	private Integer estatusIngresoId;
	/**
	 * The two solicitante ids are independent of the sugerido ids above. Setting
	 * personalSolicitanteId to 3 leaves personalTratanteSugeridoId unchanged.
	 */
	private Integer personalSolicitanteId;
	private Integer servEspecialidadSolicitanteId;

	public Integer getRiesgoCaida() {
		return riesgoCaida;
	}

	public void setRiesgoCaida(Integer riesgoCaida) {
		this.riesgoCaida = riesgoCaida;
	}

	public Integer getRiesgoAlergia() {
		return riesgoAlergia;
	}

	public void setRiesgoAlergia(Integer riesgoAlergia) {
		this.riesgoAlergia = riesgoAlergia;
	}

	public Integer getRiesgoInfeccion() {
		return riesgoInfeccion;
	}

	public void setRiesgoInfeccion(Integer riesgoInfeccion) {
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

	public void setFechaPrevista(Date fechaPrevista) {
		this.fechaPrevista = fechaPrevista;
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

	public Integer getEventoCexId() {
		return eventoCexId;
	}

	public void setEventoCexId(Integer eventoCexId) {
		this.eventoCexId = eventoCexId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getPreIngresoPrioridadId() {
		return preIngresoPrioridadId;
	}

	public void setPreIngresoPrioridadId(Integer preIngresoPrioridadId) {
		this.preIngresoPrioridadId = preIngresoPrioridadId;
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

	public Integer getEstatusPreIngresoId() {
		return estatusPreIngresoId;
	}

	public void setEstatusPreIngresoId(Integer estatusPreIngresoId) {
		this.estatusPreIngresoId = estatusPreIngresoId;
	}

	public Integer getServEspecialidadTratanteSugeridoId() {
		return servEspecialidadTratanteSugeridoId;
	}

	public void setServEspecialidadTratanteSugeridoId(Integer servEspecialidadTratanteSugeridoId) {
		this.servEspecialidadTratanteSugeridoId = servEspecialidadTratanteSugeridoId;
	}

	public Integer getPersonalTratanteSugeridoId() {
		return personalTratanteSugeridoId;
	}

	public void setPersonalTratanteSugeridoId(Integer personalTratanteSugeridoId) {
		this.personalTratanteSugeridoId = personalTratanteSugeridoId;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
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

	public Integer getIngresoId() {
		return ingresoId;
	}

	public void setIngresoId(Integer ingresoId) {
		this.ingresoId = ingresoId;
	}

	public Integer getEstatusIngresoId() {
		return estatusIngresoId;
	}

	public void setEstatusIngresoId(Integer estatusIngresoId) {
		this.estatusIngresoId = estatusIngresoId;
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
}
