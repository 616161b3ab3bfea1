/*
 * Mutable bean for one toma of a prescription. It holds three lifecycle stamps side by side:
 * registration, confirmation and annulment, each as a user String plus a Date. Every field is
 * nullable and the accessors do no checks, so whoever builds the bean decides which stamps are
 * filled and in what order.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class UrgPrescripcionesTomasDTO {

	private String usuarioRegistro;
	private Date fechaRegistro;
	private Integer prescripcionId;
	private Integer estatus;
	private Integer tipoPrescripcionId;
	/**
	 * cantidad is a Float, so a value such as 0.1 is stored in binary single precision and may not
	 * print back exactly, and sums over many tomas can drift.
	 */
	private Float cantidad;
	/**
	 * fecha and fechaFin are separate nullable Dates, and nothing here checks that fechaFin comes
	 * after fecha.
	 */
	private Date fecha;
	private Date fechaFin;
	private String usuarioConfirmacion;
	private Date fechaConfirmacion;
	private Integer prescripcionTomaId;
	/**
	 * motivoAnulacionId, fechaAnulacion and usuarioAnulacion are set one at a time, and the bean
	 * does not require them to be set together.
	 */
	private Integer motivoAnulacionId;
	private Date fechaAnulacion;
	private String usuarioAnulacion;
	/**
	 * svTomaId is an Integer reference held as given, with no lookup here.
	 */
	private Integer svTomaId;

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

	public Integer getPrescripcionId() {
		return prescripcionId;
	}

	public void setPrescripcionId(Integer prescripcionId) {
		this.prescripcionId = prescripcionId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getTipoPrescripcionId() {
		return tipoPrescripcionId;
	}

	public void setTipoPrescripcionId(Integer tipoPrescripcionId) {
		this.tipoPrescripcionId = tipoPrescripcionId;
	}

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public String getUsuarioConfirmacion() {
		return usuarioConfirmacion;
	}

	public void setUsuarioConfirmacion(String usuarioConfirmacion) {
		this.usuarioConfirmacion = usuarioConfirmacion;
	}

	public Date getFechaConfirmacion() {
		return fechaConfirmacion;
	}

	public void setFechaConfirmacion(Date fechaConfirmacion) {
		this.fechaConfirmacion = fechaConfirmacion;
	}

	public Integer getPrescripcionTomaId() {
		return prescripcionTomaId;
	}

	public void setPrescripcionTomaId(Integer prescripcionTomaId) {
		this.prescripcionTomaId = prescripcionTomaId;
	}

	public Integer getMotivoAnulacionId() {
		return motivoAnulacionId;
	}

	public void setMotivoAnulacionId(Integer motivoAnulacionId) {
		this.motivoAnulacionId = motivoAnulacionId;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public Integer getSvTomaId() {
		return svTomaId;
	}

	public void setSvTomaId(Integer svTomaId) {
		this.svTomaId = svTomaId;
	}
}
