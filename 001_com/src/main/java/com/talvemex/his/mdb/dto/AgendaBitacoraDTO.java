/*
 * Mutable bean that carries the fields of one agenda log entry: the agenda it belongs to, the
 * hospital, specialty, staff member, equipment and consultation type ids, the consultation and
 * break time windows, the slot settings and the registration stamp. Every member is a private
 * wrapper-typed field reached through a plain getter and setter with no validation, so any field
 * can be null and none is filled in automatically. Several fields match AgendaDTO in meaning but
 * differ in name or type (fechaConsultaInicio against consultaInicio, numPacientes against
 * nPaciente, requiereConfirmar against requiereConfirmacion). Copying between the two therefore
 * has to map each field explicitly.
 */
package com.talvemex.his.mdb.dto;

import java.sql.Timestamp;

public class AgendaBitacoraDTO {

	/**
	 * These two fields start with a capital letter, unlike the rest, but their accessors follow
	 * the usual getAgendaBitacoraId and getAgendaId naming.
	 */
	private Integer AgendaBitacoraId;
	private Integer AgendaId;
	private Integer hospitalId;
	private Integer servEspecialidadId;
	private Integer personalId;
	private Integer equipoId;
	private Integer tipoConsultaId;
	private Integer peticionExpedienteId;
	private String nombre;
	private Integer tipoAgenda;
	/**
	 * Timestamps are stored and returned by reference, so mutating a returned Timestamp changes
	 * this object too; no check keeps start before end.
	 */
	private Timestamp fechaConsultaInicio;
	private Timestamp fechaConsultaFin;
	private Timestamp descansoInicio;
	private Timestamp descansoFin;
	private Integer duracion;
	private Integer numPacientes;
	/**
	 * These Boolean wrappers have three states: true, false and null when a caller never set them.
	 */
	private Boolean extensible;
	private Boolean diasFestivos;
	private Boolean facturable;
	/**
	 * Kept as one raw String; nothing here parses or checks its format.
	 */
	private String dias;
	private Integer limiteCupoExtra;
	/**
	 * Held as an Integer, not a Boolean, so any integer value passes through unchanged.
	 */
	private Integer requiereConfirmar;
	private String claveCupoExtra;
	private Timestamp fechaRegistro;
	private String usuarioRegistro;

	public Integer getAgendaBitacoraId() {
		return AgendaBitacoraId;
	}

	/**
	 * The parameter name differs from the field only in case, so the plain assignment writes the
	 * field without needing this.
	 */
	public void setAgendaBitacoraId(Integer agendaBitacoraId) {
		AgendaBitacoraId = agendaBitacoraId;
	}

	public Integer getAgendaId() {
		return AgendaId;
	}

	/**
	 * Same case difference as the setter above: the assignment reaches the capitalized field
	 * directly.
	 */
	public void setAgendaId(Integer agendaId) {
		AgendaId = agendaId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public Integer getEquipoId() {
		return equipoId;
	}

	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}

	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}

	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}

	public Integer getPeticionExpedienteId() {
		return peticionExpedienteId;
	}

	public void setPeticionExpedienteId(Integer peticionExpedienteId) {
		this.peticionExpedienteId = peticionExpedienteId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getTipoAgenda() {
		return tipoAgenda;
	}

	public void setTipoAgenda(Integer tipoAgenda) {
		this.tipoAgenda = tipoAgenda;
	}

	public Timestamp getFechaConsultaInicio() {
		return fechaConsultaInicio;
	}

	public void setFechaConsultaInicio(Timestamp fechaConsultaInicio) {
		this.fechaConsultaInicio = fechaConsultaInicio;
	}

	public Timestamp getFechaConsultaFin() {
		return fechaConsultaFin;
	}

	public void setFechaConsultaFin(Timestamp fechaConsultaFin) {
		this.fechaConsultaFin = fechaConsultaFin;
	}

	public Timestamp getDescansoInicio() {
		return descansoInicio;
	}

	public void setDescansoInicio(Timestamp descansoInicio) {
		this.descansoInicio = descansoInicio;
	}

	public Timestamp getDescansoFin() {
		return descansoFin;
	}

	public void setDescansoFin(Timestamp descansoFin) {
		this.descansoFin = descansoFin;
	}

	public Integer getDuracion() {
		return duracion;
	}

	public void setDuracion(Integer duracion) {
		this.duracion = duracion;
	}

	public Integer getNumPacientes() {
		return numPacientes;
	}

	public void setNumPacientes(Integer numPacientes) {
		this.numPacientes = numPacientes;
	}

	public Boolean getExtensible() {
		return extensible;
	}

	public void setExtensible(Boolean extensible) {
		this.extensible = extensible;
	}

	public Boolean getDiasFestivos() {
		return diasFestivos;
	}

	public void setDiasFestivos(Boolean diasFestivos) {
		this.diasFestivos = diasFestivos;
	}

	public Boolean getFacturable() {
		return facturable;
	}

	public void setFacturable(Boolean facturable) {
		this.facturable = facturable;
	}

	public String getDias() {
		return dias;
	}

	public void setDias(String dias) {
		this.dias = dias;
	}

	public Integer getLimiteCupoExtra() {
		return limiteCupoExtra;
	}

	public void setLimiteCupoExtra(Integer limiteCupoExtra) {
		this.limiteCupoExtra = limiteCupoExtra;
	}

	public Integer getRequiereConfirmar() {
		return requiereConfirmar;
	}

	public void setRequiereConfirmar(Integer requiereConfirmar) {
		this.requiereConfirmar = requiereConfirmar;
	}

	public String getClaveCupoExtra() {
		return claveCupoExtra;
	}

	public void setClaveCupoExtra(String claveCupoExtra) {
		this.claveCupoExtra = claveCupoExtra;
	}

	public Timestamp getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Timestamp fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

}
