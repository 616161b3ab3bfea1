/*
 * Records one take for a cirugia, with its tomaId and, in fechaHoraToma, when it happened, kept
 * separate from when it was registered.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrTomaDTO {

	/**
	 * One Date holds both the day and the time of the take, whereas BqrSvTomaDTO keeps the time as
	 * a String.
	 */
	private Date fechaHoraToma;
	private Integer tomaId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer cirugiaId;

	public Date getFechaHoraToma() {
		return fechaHoraToma;
	}

	public void setFechaHoraToma(Date fechaHoraToma) {
		this.fechaHoraToma = fechaHoraToma;
	}

	public Integer getTomaId() {
		return tomaId;
	}

	public void setTomaId(Integer tomaId) {
		this.tomaId = tomaId;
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

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}
}
