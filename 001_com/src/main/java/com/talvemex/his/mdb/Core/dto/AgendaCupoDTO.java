/*
 * Gathers 27 values for one scheduling record in a mutable bean: each field has a plain getter and
 * setter with no checks or derived values. Most fields are boxed types that read as null until
 * set, while flex is a primitive boolean that reads false until set. Some names come in
 * near-identical pairs, and the class does not keep such pairs in step.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class AgendaCupoDTO {

	private Integer agendaId;
	private Integer consultorioId;
	private Integer personalId;
	private Integer turnos;
	/**
	 * fechaInicio and fechaFin are stored as given: nothing here checks that the start comes
	 * before the end, and the Date objects are shared with the caller rather than copied.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	private Integer pacienteId;
	private Integer consId;
	/**
	 * cupoExtra is a Boolean, so it has three states: true, false, and null when never set.
	 * Unboxing it in an if statement while it is null throws NullPointerException.
	 */
	private Boolean cupoExtra;
	private Integer tipoConsultaId;
	/**
	 * servEspecialidadId is a separate field from servicioEspecialidadId further down; setting one
	 * does not change the other, so a caller must read the same one that was filled.
	 */
	private Integer servEspecialidadId;
	private Integer peticionExpedienteId;
	private String agenda;
	private Boolean servicio;
	/**
	 * flex is a primitive boolean, so it defaults to false and cannot be null; its getter uses the
	 * JavaBeans is prefix, while the Boolean fields cupoExtra and servicio use get.
	 */
	private boolean flex;
	private Integer lcExtra;
	private String clave;
	/**
	 * AgendaBitacoraId and AgendaCupoId start with a capital letter, but their accessors make the
	 * bean properties agendaBitacoraId and agendaCupoId; tools that map by field name see the
	 * capitalised form.
	 */
	private Integer AgendaBitacoraId;
	private Integer AgendaCupoId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Confirmation and deletion each pair a Date with a user text, and the bean does not require
	 * both halves of a pair to be set together.
	 */
	private Date fechaConfirmacionAsistencia;
	private String usuarioConfirmacionAsistencia;
	private Date fechaEliminacion;
	private String usuarioEliminacion;
	private Integer servicioEspecialidadId;
	/**
	 * cupoId is independent of AgendaCupoId above; this class never copies one into the other.
	 */
	private Integer cupoId;

	public Integer getAgendaId() {
		return agendaId;
	}

	public void setAgendaId(Integer agendaId) {
		this.agendaId = agendaId;
	}

	public Integer getConsultorioId() {
		return consultorioId;
	}

	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public Integer getTurnos() {
		return turnos;
	}

	public void setTurnos(Integer turnos) {
		this.turnos = turnos;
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

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getConsId() {
		return consId;
	}

	public void setConsId(Integer consId) {
		this.consId = consId;
	}

	public Boolean getCupoExtra() {
		return cupoExtra;
	}

	public void setCupoExtra(Boolean cupoExtra) {
		this.cupoExtra = cupoExtra;
	}

	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}

	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getPeticionExpedienteId() {
		return peticionExpedienteId;
	}

	public void setPeticionExpedienteId(Integer peticionExpedienteId) {
		this.peticionExpedienteId = peticionExpedienteId;
	}

	public String getAgenda() {
		return agenda;
	}

	public void setAgenda(String agenda) {
		this.agenda = agenda;
	}

	public Boolean getServicio() {
		return servicio;
	}

	public void setServicio(Boolean servicio) {
		this.servicio = servicio;
	}

	public boolean isFlex() {
		return flex;
	}

	public void setFlex(boolean flex) {
		this.flex = flex;
	}

	public Integer getLcExtra() {
		return lcExtra;
	}

	public void setLcExtra(Integer lcExtra) {
		this.lcExtra = lcExtra;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public Integer getAgendaBitacoraId() {
		return AgendaBitacoraId;
	}

	public void setAgendaBitacoraId(Integer AgendaBitacoraId) {
		this.AgendaBitacoraId = AgendaBitacoraId;
	}

	public Integer getAgendaCupoId() {
		return AgendaCupoId;
	}

	public void setAgendaCupoId(Integer AgendaCupoId) {
		this.AgendaCupoId = AgendaCupoId;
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

	public Date getFechaConfirmacionAsistencia() {
		return fechaConfirmacionAsistencia;
	}

	public void setFechaConfirmacionAsistencia(Date fechaConfirmacionAsistencia) {
		this.fechaConfirmacionAsistencia = fechaConfirmacionAsistencia;
	}

	public String getUsuarioConfirmacionAsistencia() {
		return usuarioConfirmacionAsistencia;
	}

	public void setUsuarioConfirmacionAsistencia(String usuarioConfirmacionAsistencia) {
		this.usuarioConfirmacionAsistencia = usuarioConfirmacionAsistencia;
	}

	public Date getFechaEliminacion() {
		return fechaEliminacion;
	}

	public void setFechaEliminacion(Date fechaEliminacion) {
		this.fechaEliminacion = fechaEliminacion;
	}

	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}

	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}

	public Integer getServicioEspecialidadId() {
		return servicioEspecialidadId;
	}

	public void setServicioEspecialidadId(Integer servicioEspecialidadId) {
		this.servicioEspecialidadId = servicioEspecialidadId;
	}

	public Integer getCupoId() {
		return cupoId;
	}

	public void setCupoId(Integer cupoId) {
		this.cupoId = cupoId;
	}
}
