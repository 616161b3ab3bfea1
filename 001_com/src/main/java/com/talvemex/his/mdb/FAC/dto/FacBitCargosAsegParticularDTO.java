/*
 * Holds one record's values as a mutable JavaBean in which every getter and setter passes values
 * through unchanged. All amounts are BigDecimal, the flags are Boolean wrappers, and every
 * property starts null. No field is computed from another, so a caller that changes precio,
 * descuento or iva must also set importe itself if the two are meant to agree.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacBitCargosAsegParticularDTO {

	/**
	 * Both this and motivoCancelacionCargoId are stored as separate Integers. Setting one leaves
	 * the other null or at its old value.
	 */
	private Integer catMotivoAnulacionPrestByMotivoCancelacionCargoId;
	private Integer eventoId;
	private Date fechaCancela;
	private Date fechaRegistro;
	/**
	 * This is a Boolean wrapper, so it can be null as well as true or false; nothing here sets it
	 * when amounts change.
	 */
	private Boolean modificacionManual;
	private Integer motivoCancelacionCargoId;
	private String usuarioCancela;
	private String usuarioRegistro;
	private Integer cargoAsegParticularId;
	private Integer idPaciente;
	private Integer episodioId;
	/**
	 * cobertura is a BigDecimal here, so fractional values such as 12.5 are kept exactly, unlike
	 * the Integer cobertura of FacBitCargosAsegComercialDTO.
	 */
	private BigDecimal cobertura;
	private BigDecimal precio;
	private BigDecimal descuento;
	private BigDecimal iva;
	/**
	 * Because this is a BigDecimal, equals depends on scale: 200.0 and 200.00 are unequal under
	 * equals but equal under compareTo.
	 */
	private BigDecimal importe;
	private Boolean pagado;
	private Integer convenioDetalleEventoId;
	private BigDecimal impuesto;
	/**
	 * This is an Integer stored as given; no allowed set of values is checked here.
	 */
	private Integer tipoCargoId;
	private Integer separacionCuentaId;
	/**
	 * The field has the same name and Integer type as the one in FacBitCargosAsegComercialDTO, so
	 * it copies between the two without conversion.
	 */
	private Integer productoPrestacionId;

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

	public Boolean getModificacionManual() {
		return modificacionManual;
	}

	public void setModificacionManual(Boolean modificacionManual) {
		this.modificacionManual = modificacionManual;
	}

	public Integer getMotivoCancelacionCargoId() {
		return motivoCancelacionCargoId;
	}

	public void setMotivoCancelacionCargoId(Integer motivoCancelacionCargoId) {
		this.motivoCancelacionCargoId = motivoCancelacionCargoId;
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

	public Integer getCargoAsegParticularId() {
		return cargoAsegParticularId;
	}

	public void setCargoAsegParticularId(Integer cargoAsegParticularId) {
		this.cargoAsegParticularId = cargoAsegParticularId;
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

	public BigDecimal getCobertura() {
		return cobertura;
	}

	public void setCobertura(BigDecimal cobertura) {
		this.cobertura = cobertura;
	}

	public BigDecimal getPrecio() {
		return precio;
	}

	public void setPrecio(BigDecimal precio) {
		this.precio = precio;
	}

	public BigDecimal getDescuento() {
		return descuento;
	}

	public void setDescuento(BigDecimal descuento) {
		this.descuento = descuento;
	}

	public BigDecimal getIva() {
		return iva;
	}

	public void setIva(BigDecimal iva) {
		this.iva = iva;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public Boolean getPagado() {
		return pagado;
	}

	public void setPagado(Boolean pagado) {
		this.pagado = pagado;
	}

	public Integer getConvenioDetalleEventoId() {
		return convenioDetalleEventoId;
	}

	public void setConvenioDetalleEventoId(Integer convenioDetalleEventoId) {
		this.convenioDetalleEventoId = convenioDetalleEventoId;
	}

	public BigDecimal getImpuesto() {
		return impuesto;
	}

	public void setImpuesto(BigDecimal impuesto) {
		this.impuesto = impuesto;
	}

	public Integer getTipoCargoId() {
		return tipoCargoId;
	}

	public void setTipoCargoId(Integer tipoCargoId) {
		this.tipoCargoId = tipoCargoId;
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
