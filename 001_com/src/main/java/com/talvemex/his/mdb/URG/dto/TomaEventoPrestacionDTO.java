/*
 * Links a tomaId to an eventoPrestacionId under its own tomaEventoPrestacionId key, with the
 * registering user and date. The user field is named usuarioRegistra, not usuarioRegistro as in
 * the other DTOs here, so its accessors are getUsuarioRegistra and setUsuarioRegistra, and code
 * that maps by property name must use that spelling.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class TomaEventoPrestacionDTO {

	private String usuarioRegistra;
	private Date fechaRegistro;
	private Integer eventoPrestacionId;
	private Integer tomaEventoPrestacionId;
	private Integer tomaId;

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getEventoPrestacionId() {
		return eventoPrestacionId;
	}

	public void setEventoPrestacionId(Integer eventoPrestacionId) {
		this.eventoPrestacionId = eventoPrestacionId;
	}

	public Integer getTomaEventoPrestacionId() {
		return tomaEventoPrestacionId;
	}

	public void setTomaEventoPrestacionId(Integer tomaEventoPrestacionId) {
		this.tomaEventoPrestacionId = tomaEventoPrestacionId;
	}

	public Integer getTomaId() {
		return tomaId;
	}

	public void setTomaId(Integer tomaId) {
		this.tomaId = tomaId;
	}
}
