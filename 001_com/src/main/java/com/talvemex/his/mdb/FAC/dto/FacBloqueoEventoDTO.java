/*
 * Holds one record's values as a mutable JavaBean with block and unblock dates and users plus a
 * status flag. The accessors only read and write fields, so no rule ties estatus to the dates.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.util.Date;

public class FacBloqueoEventoDTO {

	private Integer bloqueoEventoId;
	/**
	 * This is a Boolean wrapper, so it can be null as well as true or false. Unboxing it in a
	 * condition while null throws NullPointerException.
	 */
	private Boolean estatus;
	private Integer eventoId;
	private Date fechaBloqueo;
	private Date fechaDesbloqueo;
	private String usuarioBloqueo;
	private String usuarioDesbloqueo;

	public Integer getBloqueoEventoId() {
		return bloqueoEventoId;
	}

	public void setBloqueoEventoId(Integer bloqueoEventoId) {
		this.bloqueoEventoId = bloqueoEventoId;
	}

	public Boolean getEstatus() {
		return estatus;
	}

	public void setEstatus(Boolean estatus) {
		this.estatus = estatus;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaBloqueo() {
		return fechaBloqueo;
	}

	public void setFechaBloqueo(Date fechaBloqueo) {
		this.fechaBloqueo = fechaBloqueo;
	}

	public Date getFechaDesbloqueo() {
		return fechaDesbloqueo;
	}

	public void setFechaDesbloqueo(Date fechaDesbloqueo) {
		this.fechaDesbloqueo = fechaDesbloqueo;
	}

	public String getUsuarioBloqueo() {
		return usuarioBloqueo;
	}

	public void setUsuarioBloqueo(String usuarioBloqueo) {
		this.usuarioBloqueo = usuarioBloqueo;
	}

	public String getUsuarioDesbloqueo() {
		return usuarioDesbloqueo;
	}

	public void setUsuarioDesbloqueo(String usuarioDesbloqueo) {
		this.usuarioDesbloqueo = usuarioDesbloqueo;
	}
}
