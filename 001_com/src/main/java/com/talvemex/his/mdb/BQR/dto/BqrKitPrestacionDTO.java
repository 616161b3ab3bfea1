/*
 * Lists one product line inside a kit: which kit, which product, how much, and who registered it.
 * It is a plain bean.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrKitPrestacionDTO {

	/**
	 * Points at its kit by kitCirugiaId, the same id that BqrKitCirugiaDTO carries.
	 */
	private Integer kitCirugiaId;
	private Integer kitPrestacionId;
	private Integer prductoPrestacionId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * A Float like the cirugia-level cantidad, so a kit amount can be copied into a
	 * BqrCirugiaPrestacionDTO quantity without conversion.
	 */
	private Float cantidad;

	public Integer getKitCirugiaId() {
		return kitCirugiaId;
	}

	public void setKitCirugiaId(Integer kitCirugiaId) {
		this.kitCirugiaId = kitCirugiaId;
	}

	public Integer getKitPrestacionId() {
		return kitPrestacionId;
	}

	public void setKitPrestacionId(Integer kitPrestacionId) {
		this.kitPrestacionId = kitPrestacionId;
	}

	public Integer getPrductoPrestacionId() {
		return prductoPrestacionId;
	}

	public void setPrductoPrestacionId(Integer prductoPrestacionId) {
		this.prductoPrestacionId = prductoPrestacionId;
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

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}
}
