/*
 * Holds one record's values as a mutable JavaBean, with accessor pairs that store and return
 * values as given. Monetary fields are all Float, and cobertura is an Integer. No price, discount,
 * tax or total is derived or validated here, so each must be set explicitly.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.util.Date;

public class FacBitCargosAsegComercialDTO {

	/**
	 * This is an Integer, stored as given and independent of every other field.
	 */
	private Integer catMotivoAnulacionPrestByMotivoCancelacionCargoId;
	private Integer eventoId;
	private Date fechaCancela;
	private Date fechaRegistro;
	private String usuarioCancela;
	private String usuarioRegistro;
	private Integer cargoAsegComercialId;
	private Integer idPaciente;
	private Integer episodioId;
	private Integer convenioDetalleEventoId;
	/**
	 * cobertura is an Integer here but a BigDecimal in FacBitCargosAsegParticularDTO. A value such
	 * as 12.5 fits there but must be rounded or truncated to fit here.
	 */
	private Integer cobertura;
	/**
	 * precio, descuento, iva, importe and impuesto are Float. For example, 0.1f widens to
	 * 0.10000000149011612, so sums built from these fields can differ from exact decimal results.
	 */
	private Float precio;
	private Float descuento;
	/**
	 * iva and impuesto are separate properties; setting one leaves the other, and importe,
	 * unchanged.
	 */
	private Float iva;
	private Float importe;
	/**
	 * This is a Boolean wrapper that can also be null. Unboxing it in a condition throws
	 * NullPointerException when it was never set.
	 */
	private Boolean pagado;
	private Float impuesto;
	private Integer separacionCuentaId;
	private Integer productoPrestacionId;

	/**
	 * Returns the stored Integer, which may be null.
	 */
	public Integer getCatMotivoAnulacionPrestByMotivoCancelacionCargoId() {
		return catMotivoAnulacionPrestByMotivoCancelacionCargoId;
	}

	public void setCatMotivoAnulacionPrestByMotivoCancelacionCargoId(Integer catMotivoAnulacionPrestByMotivoCancelacionCargoId) {
		this.catMotivoAnulacionPrestByMotivoCancelacionCargoId = catMotivoAnulacionPrestByMotivoCancelacionCargoId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaCancela() {
		return fechaCancela;
	}

	public void setFechaCancela(Date fechaCancela) {
		this.fechaCancela = fechaCancela;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioCancela() {
		return usuarioCancela;
	}

	public void setUsuarioCancela(String usuarioCancela) {
		this.usuarioCancela = usuarioCancela;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getCargoAsegComercialId() {
		return cargoAsegComercialId;
	}

	public void setCargoAsegComercialId(Integer cargoAsegComercialId) {
		this.cargoAsegComercialId = cargoAsegComercialId;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}

	public Integer getConvenioDetalleEventoId() {
		return convenioDetalleEventoId;
	}

	public void setConvenioDetalleEventoId(Integer convenioDetalleEventoId) {
		this.convenioDetalleEventoId = convenioDetalleEventoId;
	}

	public Integer getCobertura() {
		return cobertura;
	}

	public void setCobertura(Integer cobertura) {
		this.cobertura = cobertura;
	}

	public Float getPrecio() {
		return precio;
	}

	public void setPrecio(Float precio) {
		this.precio = precio;
	}

	public Float getDescuento() {
		return descuento;
	}

	public void setDescuento(Float descuento) {
		this.descuento = descuento;
	}

	public Float getIva() {
		return iva;
	}

	public void setIva(Float iva) {
		this.iva = iva;
	}

	public Float getImporte() {
		return importe;
	}

	public void setImporte(Float importe) {
		this.importe = importe;
	}

	public Boolean getPagado() {
		return pagado;
	}

	public void setPagado(Boolean pagado) {
		this.pagado = pagado;
	}

	public Float getImpuesto() {
		return impuesto;
	}

	public void setImpuesto(Float impuesto) {
		this.impuesto = impuesto;
	}

	public Integer getSeparacionCuentaId() {
		return separacionCuentaId;
	}

	public void setSeparacionCuentaId(Integer separacionCuentaId) {
		this.separacionCuentaId = separacionCuentaId;
	}

	public Integer getProductoPrestacionId() {
		return productoPrestacionId;
	}

	public void setProductoPrestacionId(Integer productoPrestacionId) {
		this.productoPrestacionId = productoPrestacionId;
	}
}
