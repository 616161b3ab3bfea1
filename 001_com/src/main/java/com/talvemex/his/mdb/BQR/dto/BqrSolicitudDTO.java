/*
 * Tracks one supply request for a cirugia through registration, delivery and return, each step
 * with its own date and user field, while estatusSolicitud holds a status code. The bean only
 * stores these values: nothing here advances the status or fills a date when a step happens.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrSolicitudDTO {

	private Integer cirugiaId;
	/**
	 * solicitudId is the record id and is distinct from numSolicitud; both are boxed and can be
	 * null.
	 */
	private Integer solicitudId;
	private Integer estatusSolicitud;
	/**
	 * Stays null until set, and the class does not check that fechaDevolucion follows fechaEntrega
	 * or that fechaEntrega follows fechaRegistro.
	 */
	private Date fechaDevolucion;
	private Date fechaEntrega;
	private Date fechaRegistro;
	private Integer numSolicitud;
	private String usuarioDevolucion;
	private String usuarioEntrega;
	private String usuarioRegistro;

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getSolicitudId() {
		return solicitudId;
	}

	public void setSolicitudId(Integer solicitudId) {
		this.solicitudId = solicitudId;
	}

	public Integer getEstatusSolicitud() {
		return estatusSolicitud;
	}

	public void setEstatusSolicitud(Integer estatusSolicitud) {
		this.estatusSolicitud = estatusSolicitud;
	}

	public Date getFechaDevolucion() {
		return fechaDevolucion;
	}

	public void setFechaDevolucion(Date fechaDevolucion) {
		this.fechaDevolucion = fechaDevolucion;
	}

	public Date getFechaEntrega() {
		return fechaEntrega;
	}

	public void setFechaEntrega(Date fechaEntrega) {
		this.fechaEntrega = fechaEntrega;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getNumSolicitud() {
		return numSolicitud;
	}

	public void setNumSolicitud(Integer numSolicitud) {
		this.numSolicitud = numSolicitud;
	}

	public String getUsuarioDevolucion() {
		return usuarioDevolucion;
	}

	public void setUsuarioDevolucion(String usuarioDevolucion) {
		this.usuarioDevolucion = usuarioDevolucion;
	}

	public String getUsuarioEntrega() {
		return usuarioEntrega;
	}

	public void setUsuarioEntrega(String usuarioEntrega) {
		this.usuarioEntrega = usuarioEntrega;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
}
