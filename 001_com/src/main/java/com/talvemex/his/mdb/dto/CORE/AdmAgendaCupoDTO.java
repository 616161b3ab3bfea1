/*
 * Holds one record with its own admAgendaCupoId tied to an admAgendaId, a start and end date,
 * registration, deletion and attendance-confirmation data, and links to a tipoConsulta, a
 * servicioEspecialidad, a consultorio, a personal entry and an agendaBitacora entry. It is a
 * mutable bean: each field has a plain getter and setter, there is no constructor or validation,
 * and every field starts null.
 */
package com.talvemex.his.mdb.dto.CORE;

import java.util.Date;

public class AdmAgendaCupoDTO {

	/**
	 * fechaEliminacion and usuarioEliminacion are set independently; nothing here requires them to
	 * be set together or checks them against fechaRegistro.
	 */
	private Date fechaEliminacion;
	private String usuarioEliminacion;
	private Integer admAgendaCupoId;
	private Integer admAgendaId;
	/**
	 * No check ties fechaInicio to fechaFin, so an end date before the start date is stored as
	 * given.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	/**
	 * A Boolean wrapper, so the value has three states: true, false, and null when never set;
	 * callers that unbox it to boolean get a NullPointerException on null.
	 */
	private Boolean cupoExtra;
	private String usuarioRegistro;
	private Integer tipoConsultaId;
	private Integer servicioEspecialidadId;
	private Integer turno;
	private Integer consultorioId;
	private Date fechaRegistro;
	private Integer admAgendaBitacoraId;
	/**
	 * fechaConfirmacionAsistencia and usuarioConfirmacionAsistencia form a pair separate from the
	 * registration pair, and each setter changes only its own field.
	 */
	private Date fechaConfirmacionAsistencia;
	private String usuarioConfirmacionAsistencia;
	private Integer personalId;
	/**
	 * trial is a free String with no format enforced here.
	 */
	private String trial;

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

	public Integer getAdmAgendaCupoId() {
		return admAgendaCupoId;
	}

	public void setAdmAgendaCupoId(Integer admAgendaCupoId) {
		this.admAgendaCupoId = admAgendaCupoId;
	}

	public Integer getAdmAgendaId() {
		return admAgendaId;
	}

	public void setAdmAgendaId(Integer admAgendaId) {
		this.admAgendaId = admAgendaId;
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

	/**
	 * A getter named getCupoExtra, not isCupoExtra, is what java.beans uses as the read method for
	 * a Boolean wrapper property.
	 */
	public Boolean getCupoExtra() {
		return cupoExtra;
	}

	public void setCupoExtra(Boolean cupoExtra) {
		this.cupoExtra = cupoExtra;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}

	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}

	public Integer getServicioEspecialidadId() {
		return servicioEspecialidadId;
	}

	public void setServicioEspecialidadId(Integer servicioEspecialidadId) {
		this.servicioEspecialidadId = servicioEspecialidadId;
	}

	public Integer getTurno() {
		return turno;
	}

	public void setTurno(Integer turno) {
		this.turno = turno;
	}

	public Integer getConsultorioId() {
		return consultorioId;
	}

	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getAdmAgendaBitacoraId() {
		return admAgendaBitacoraId;
	}

	public void setAdmAgendaBitacoraId(Integer admAgendaBitacoraId) {
		this.admAgendaBitacoraId = admAgendaBitacoraId;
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

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public String getTrial() {
		return trial;
	}

	public void setTrial(String trial) {
		this.trial = trial;
	}

}
