/*
 * Records one emergency admission: its own urgIngresoId, the eventoId it belongs to, several
 * numeric identifiers, three risk flags and free-text fields. All fields are wrapper types with
 * plain accessors and no logic, so each starts null and keeps whatever the caller sets. The reason
 * appears both as motivoUrgId and as the text motivoUrg, and the class does not keep them in step.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class UrgIngresoDTO {

	private Integer estatusIngresoId;
	private Integer eventoId;
	/**
	 * fechaInicioAtencion and fechaRegistro are independent Dates; nothing checks their order, and
	 * both are shared with callers by reference.
	 */
	private Date fechaInicioAtencion;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer urgIngresoId;
	/**
	 * edasUrg and irasUrg are Integers rather than Booleans, so they can carry any number, or null
	 * when unset.
	 */
	private Integer edasUrg;
	private Integer irasUrg;
	/**
	 * motivoUrgId, tipoUrgId, procedenciaUrgId, cie9Id and transEnId are stored as given, with no
	 * check that they match any existing entry.
	 */
	private Integer motivoUrgId;
	private Integer tipoUrgId;
	private Integer procedenciaUrgId;
	private Integer cie9Id;
	private Integer transEnId;
	/**
	 * A String, so the values that mark a readmission are not fixed by this class; null and an
	 * empty string remain different states.
	 */
	private String reingreso;
	/**
	 * Each Boolean wrapper has three states: true, false, and null for not recorded; using one in
	 * an if or with ! while it is null throws NullPointerException.
	 */
	private Boolean riesgoCaida;
	private Boolean riesgoAlergia;
	private Boolean riesgoInfeccion;
	private String motivoUrg;

	public Integer getEstatusIngresoId() {
		return estatusIngresoId;
	}

	public void setEstatusIngresoId(Integer estatusIngresoId) {
		this.estatusIngresoId = estatusIngresoId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaInicioAtencion() {
		return fechaInicioAtencion;
	}

	public void setFechaInicioAtencion(Date fechaInicioAtencion) {
		this.fechaInicioAtencion = fechaInicioAtencion;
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

	public Integer getUrgIngresoId() {
		return urgIngresoId;
	}

	public void setUrgIngresoId(Integer urgIngresoId) {
		this.urgIngresoId = urgIngresoId;
	}

	public Integer getEdasUrg() {
		return edasUrg;
	}

	public void setEdasUrg(Integer edasUrg) {
		this.edasUrg = edasUrg;
	}

	public Integer getIrasUrg() {
		return irasUrg;
	}

	public void setIrasUrg(Integer irasUrg) {
		this.irasUrg = irasUrg;
	}

	public Integer getMotivoUrgId() {
		return motivoUrgId;
	}

	public void setMotivoUrgId(Integer motivoUrgId) {
		this.motivoUrgId = motivoUrgId;
	}

	public Integer getTipoUrgId() {
		return tipoUrgId;
	}

	public void setTipoUrgId(Integer tipoUrgId) {
		this.tipoUrgId = tipoUrgId;
	}

	public Integer getProcedenciaUrgId() {
		return procedenciaUrgId;
	}

	public void setProcedenciaUrgId(Integer procedenciaUrgId) {
		this.procedenciaUrgId = procedenciaUrgId;
	}

	public Integer getCie9Id() {
		return cie9Id;
	}

	public void setCie9Id(Integer cie9Id) {
		this.cie9Id = cie9Id;
	}

	public Integer getTransEnId() {
		return transEnId;
	}

	public void setTransEnId(Integer transEnId) {
		this.transEnId = transEnId;
	}

	public String getReingreso() {
		return reingreso;
	}

	public void setReingreso(String reingreso) {
		this.reingreso = reingreso;
	}

	public Boolean getRiesgoCaida() {
		return riesgoCaida;
	}

	public void setRiesgoCaida(Boolean riesgoCaida) {
		this.riesgoCaida = riesgoCaida;
	}

	public Boolean getRiesgoAlergia() {
		return riesgoAlergia;
	}

	public void setRiesgoAlergia(Boolean riesgoAlergia) {
		this.riesgoAlergia = riesgoAlergia;
	}

	public Boolean getRiesgoInfeccion() {
		return riesgoInfeccion;
	}

	public void setRiesgoInfeccion(Boolean riesgoInfeccion) {
		this.riesgoInfeccion = riesgoInfeccion;
	}

	public String getMotivoUrg() {
		return motivoUrg;
	}

	public void setMotivoUrg(String motivoUrg) {
		this.motivoUrg = motivoUrg;
	}
}
