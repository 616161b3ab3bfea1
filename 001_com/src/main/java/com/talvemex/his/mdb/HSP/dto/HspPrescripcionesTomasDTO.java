/*
 * Holds one record of Integer ids, a Float cantidad, several Dates and user Strings, each behind a
 * getter/setter pair that stores values as given. The Dates are kept by reference, and none of the
 * setters checks order, range or null. Groups of fields that read as one step, such as
 * fechaConfirmacion with usuarioConfirmacion and the three anulacion fields, are filled
 * independently, so a caller must set every member of a group it uses.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class HspPrescripcionesTomasDTO {

	/**
	 * estatus is a boxed Integer, so it reads null when unset and throws NullPointerException if
	 * unboxed to int.
	 */
	private Integer estatus;
	private Integer tipoPrescripcionId;
	private Integer prescripcionId;
	/**
	 * fecha, fechaRegistro, fechaConfirmacion, fechaFin and fechaAnulacion have no ordering
	 * enforced. fechaFin may be earlier than fecha, and every one may be null.
	 */
	private Date fecha;
	private String motivoAtraso;
	/**
	 * cantidad is a boxed Float. Unboxing a null value throws NullPointerException, and decimal
	 * inputs are kept as the nearest binary float, so 0.1f is not exactly 0.1.
	 */
	private Float cantidad;
	private String usuarioRegistro;
	/**
	 * usuarioConfirmacion and fechaConfirmacion have separate setters, so setting one leaves the
	 * other as it was.
	 */
	private String usuarioConfirmacion;
	private Date fechaRegistro;
	private Date fechaConfirmacion;
	private Date fechaFin;
	private Integer prescripcionTomaId;
	/**
	 * motivoAnulacionId, fechaAnulacion and usuarioAnulacion are three separate fields. Setting
	 * one does not fill the others or change estatus.
	 */
	private Integer motivoAnulacionId;
	private Date fechaAnulacion;
	private String usuarioAnulacion;
	/**
	 * svTomaId is a plain Integer that is not linked to prescripcionTomaId or prescripcionId.
	 */
	private Integer svTomaId;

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

	public Integer getPrescripcionId() {
		return prescripcionId;
	}

	public void setPrescripcionId(Integer prescripcionId) {
		this.prescripcionId = prescripcionId;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getMotivoAtraso() {
		return motivoAtraso;
	}

	public void setMotivoAtraso(String motivoAtraso) {
		this.motivoAtraso = motivoAtraso;
	}

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getUsuarioConfirmacion() {
		return usuarioConfirmacion;
	}

	public void setUsuarioConfirmacion(String usuarioConfirmacion) {
		this.usuarioConfirmacion = usuarioConfirmacion;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Date getFechaConfirmacion() {
		return fechaConfirmacion;
	}

	public void setFechaConfirmacion(Date fechaConfirmacion) {
		this.fechaConfirmacion = fechaConfirmacion;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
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
