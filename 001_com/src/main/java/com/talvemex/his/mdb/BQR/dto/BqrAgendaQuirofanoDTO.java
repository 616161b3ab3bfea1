/*
 * Carries twelve fields in a mutable bean, six Integers, four Dates and two Strings, each behind a
 * plain getter and setter; nothing checks them or relates one to another.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrAgendaQuirofanoDTO {

	private Integer estatus;
	/**
	 * Dates are held by reference, not copied, so later changes to a passed-in Date show through
	 * the getter.
	 */
	private Date fechaAnulacion;
	private Date fechaRegistro;
	private String usuarioAnulacion;
	private String usuarioRegistro;
	private Integer agendaQuirofanoId;
	private Integer cirugiaId;
	private Integer quirofanoId;
	/**
	 * fechaInicio and fechaFin are independent: the setters do not require fechaFin to be after
	 * fechaInicio, so a caller wanting an ordered interval must check it itself, e.g. with
	 * fechaFin.after(fechaInicio).
	 */
	private Date fechaInicio;
	private Date fechaFin;
	/**
	 * Both motivo fields are nullable Integers set separately; the bean enforces no rule about
	 * which may be set together, or together with estatus.
	 */
	private Integer motivoBloqueoId;
	private Integer motivoAnulacionId;

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getAgendaQuirofanoId() {
		return agendaQuirofanoId;
	}

	public void setAgendaQuirofanoId(Integer agendaQuirofanoId) {
		this.agendaQuirofanoId = agendaQuirofanoId;
	}

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getQuirofanoId() {
		return quirofanoId;
	}

	public void setQuirofanoId(Integer quirofanoId) {
		this.quirofanoId = quirofanoId;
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

	public Integer getMotivoBloqueoId() {
		return motivoBloqueoId;
	}

	public void setMotivoBloqueoId(Integer motivoBloqueoId) {
		this.motivoBloqueoId = motivoBloqueoId;
	}

	public Integer getMotivoAnulacionId() {
		return motivoAnulacionId;
	}

	public void setMotivoAnulacionId(Integer motivoAnulacionId) {
		this.motivoAnulacionId = motivoAnulacionId;
	}
}
