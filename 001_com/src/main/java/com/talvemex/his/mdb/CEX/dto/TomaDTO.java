/*
 * Holds one record tied to a surgery id, with a date, its own id, and a registration date and
 * user. It is a plain bean.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class TomaDTO {

	private Integer cirugiaId;
	/**
	 * fecha and fechaRegistro are separate Date fields. Nothing sets one from the other or checks
	 * their order.
	 */
	private Date fecha;
	private Integer tomaId;
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Date getFecha() {
		return fecha;
	}

	/**
	 * The Date passed in is kept by reference, so later changes to it also show through getFecha.
	 */
	public void setFecha(Date fecha) {
		this.fecha = fecha;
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
}
