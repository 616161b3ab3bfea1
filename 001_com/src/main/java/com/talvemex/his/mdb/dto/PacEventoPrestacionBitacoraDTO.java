/*
 * Holds one log entry as a mutable bean of plain getter and setter pairs with no checks. It
 * carries a Float amount, two dates, a registering user, an int movement type and several Integer
 * ids. Pairs such as eventoId and pacEventoByEventoId, or prductoPrestacionId and
 * nomPrductoPrestacionByProductoPrestacionId, are separate fields that nothing keeps equal.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacEventoPrestacionBitacoraDTO {
	
	/**
	 * eventoPrestacionBitacoraId and tipoMovimiento are primitive int, unlike the Integer ids.
	 * They read 0 until set and cannot hold null.
	 */
	private int eventoPrestacionBitacoraId;
	/**
	 * This is Float rather than float, so the amount can be null. A caller that unboxes an unset
	 * value gets a NullPointerException.
	 */
	private Float cantidad;
	/**
	 * Both Date fields are stored and returned by reference, so mutating a Date after setting it
	 * also changes this entry.
	 */
	private Date fechaCarga;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private int tipoMovimiento;
	private Integer pacEventoByEventoId;
	private Integer eventoId;
	private Integer nomPrductoPrestacionByProductoPrestacionId;
	private Integer prductoPrestacionId;
	/**
	 * catMotivoAnulacionPrestByMotivoAnulacionPrestId and motivoAnulacionPrestId are set
	 * independently, and either may stay null.
	 */
	private Integer catMotivoAnulacionPrestByMotivoAnulacionPrestId;
	private Integer motivoAnulacionPrestId;
	
	
	public Integer getPacEventoByEventoId() {
		return pacEventoByEventoId;
	}

	public void setPacEventoByEventoId(Integer pacEventoByEventoId) {
		this.pacEventoByEventoId = pacEventoByEventoId;
	}

	public Integer getNomPrductoPrestacionByProductoPrestacionId() {
		return nomPrductoPrestacionByProductoPrestacionId;
	}

	public void setNomPrductoPrestacionByProductoPrestacionId(Integer nomPrductoPrestacionByProductoPrestacionId) {
		this.nomPrductoPrestacionByProductoPrestacionId = nomPrductoPrestacionByProductoPrestacionId;
	}

	public Integer getCatMotivoAnulacionPrestByMotivoAnulacionPrestId() {
		return catMotivoAnulacionPrestByMotivoAnulacionPrestId;
	}

	public void setCatMotivoAnulacionPrestByMotivoAnulacionPrestId(
			Integer catMotivoAnulacionPrestByMotivoAnulacionPrestId) {
		this.catMotivoAnulacionPrestByMotivoAnulacionPrestId = catMotivoAnulacionPrestByMotivoAnulacionPrestId;
	}

	public int getEventoPrestacionBitacoraId() {
		return eventoPrestacionBitacoraId;
	}

	public void setEventoPrestacionBitacoraId(int eventoPrestacionBitacoraId) {
		this.eventoPrestacionBitacoraId = eventoPrestacionBitacoraId;
	}

	public Integer getMotivoAnulacionPrestId() {
		return motivoAnulacionPrestId;
	}

	public void setMotivoAnulacionPrestId(Integer motivoAnulacionPrestId) {
		this.motivoAnulacionPrestId = motivoAnulacionPrestId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getPrductoPrestacionId() {
		return prductoPrestacionId;
	}

	public void setPrductoPrestacionId(Integer prductoPrestacionId) {
		this.prductoPrestacionId = prductoPrestacionId;
	}

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public Date getFechaCarga() {
		return fechaCarga;
	}

	public void setFechaCarga(Date fechaCarga) {
		this.fechaCarga = fechaCarga;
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

	public int getTipoMovimiento() {
		return tipoMovimiento;
	}

	public void setTipoMovimiento(int tipoMovimiento) {
		this.tipoMovimiento = tipoMovimiento;
	}

}
