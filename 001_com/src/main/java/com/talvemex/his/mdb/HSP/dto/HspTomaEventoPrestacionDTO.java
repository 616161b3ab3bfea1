/*
 * Holds two Integer ids with a registration Date and user in four fields. Each field has a plain
 * getter/setter pair with no checks.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class HspTomaEventoPrestacionDTO {

	/**
	 * This field is spelled usuarioRegistra, not usuarioRegistro as in the other classes, so
	 * property-based mappings must use this name.
	 */
	private String usuarioRegistra;
	private Date fechaRegistro;
	private Integer eventoPrestacionId;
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

	public Integer getTomaId() {
		return tomaId;
	}

	public void setTomaId(Integer tomaId) {
		this.tomaId = tomaId;
	}
}
