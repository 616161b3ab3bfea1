/*
 * Holds one agenda entry keyed by agendaQuirofanoId: the quirofano id and name, the linked
 * cirugiaId, a start and end Date, status, cancellation and block reason ids, and the cancelling
 * user and Date. It stores what callers set, checks nothing, and returns each Date as the same
 * object it received.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class QuirofanoDTO {

	private Integer agendaQuirofanoId;
	private Integer cirugiaId;
	/**
	 * fechaFin and fechaInicio are independent, and nothing here requires fechaInicio to come
	 * before fechaFin.
	 */
	private Date fechaFin;
	private Date fechaInicio;
	/**
	 * motivoAnulacionId and motivoBloqueoId are independent nullable ids, so a row can carry
	 * either, both or neither.
	 */
	private Integer motivoAnulacionId;
	private Integer motivoBloqueoId;
	private Integer quirofanoId;
	private String quirofano;
	private Integer estatus;
	/**
	 * fechaAnulacion and usuarioAnulacion are set separately from motivoAnulacionId, so setting
	 * one leaves the others as they were.
	 */
	private Date fechaAnulacion;
	private String usuarioAnulacion;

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

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Integer getMotivoAnulacionId() {
		return motivoAnulacionId;
	}

	public void setMotivoAnulacionId(Integer motivoAnulacionId) {
		this.motivoAnulacionId = motivoAnulacionId;
	}

	public Integer getMotivoBloqueoId() {
		return motivoBloqueoId;
	}

	public void setMotivoBloqueoId(Integer motivoBloqueoId) {
		this.motivoBloqueoId = motivoBloqueoId;
	}

	public Integer getQuirofanoId() {
		return quirofanoId;
	}

	public void setQuirofanoId(Integer quirofanoId) {
		this.quirofanoId = quirofanoId;
	}

	public String getQuirofano() {
		return quirofano;
	}

	public void setQuirofano(String quirofano) {
		this.quirofano = quirofano;
	}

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

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}
}
