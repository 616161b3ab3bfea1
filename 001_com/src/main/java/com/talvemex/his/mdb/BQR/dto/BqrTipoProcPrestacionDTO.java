/*
 * Links a tipoProcedimientoId to a product by prductoPrestacionId, with its own
 * tipoProcPrestacionId and registration data, as a plain bean.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrTipoProcPrestacionDTO {

	/**
	 * Nothing here stops two instances from linking the same procedure type to the same product,
	 * so keeping links unique is up to the caller.
	 */
	private Integer tipoProcPrestacionId;
	private Integer tipoProcedimientoId;
	private String usuarioRegistro;
	private Date fechaRegistro;
	/**
	 * The property name is prductoPrestacionId as spelled, matching the same field in the kit and
	 * cirugia prestacion DTOs.
	 */
	private Integer prductoPrestacionId;

	public Integer getTipoProcPrestacionId() {
		return tipoProcPrestacionId;
	}

	public void setTipoProcPrestacionId(Integer tipoProcPrestacionId) {
		this.tipoProcPrestacionId = tipoProcPrestacionId;
	}

	public Integer getTipoProcedimientoId() {
		return tipoProcedimientoId;
	}

	public void setTipoProcedimientoId(Integer tipoProcedimientoId) {
		this.tipoProcedimientoId = tipoProcedimientoId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getPrductoPrestacionId() {
		return prductoPrestacionId;
	}

	public void setPrductoPrestacionId(Integer prductoPrestacionId) {
		this.prductoPrestacionId = prductoPrestacionId;
	}
}
