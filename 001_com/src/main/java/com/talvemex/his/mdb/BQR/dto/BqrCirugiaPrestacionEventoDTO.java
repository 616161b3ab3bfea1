/*
 * Links a cirugia prestacion record to an event prestacion record, with the registering user and
 * date, as a plain bean with no logic.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrCirugiaPrestacionEventoDTO {

	/**
	 * Both ids are boxed and start as null, and neither setter rejects null, so a half-filled link
	 * can be built.
	 */
	private Integer eventoPrestacionId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer cirugiaPrestacionId;

	public Integer getEventoPrestacionId() {
		return eventoPrestacionId;
	}

	public void setEventoPrestacionId(Integer eventoPrestacionId) {
		this.eventoPrestacionId = eventoPrestacionId;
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

	public Integer getCirugiaPrestacionId() {
		return cirugiaPrestacionId;
	}

	public void setCirugiaPrestacionId(Integer cirugiaPrestacionId) {
		this.cirugiaPrestacionId = cirugiaPrestacionId;
	}
}
