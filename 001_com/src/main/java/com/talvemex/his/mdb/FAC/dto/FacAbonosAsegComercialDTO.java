/*
 * Holds one record's values as a mutable JavaBean, where each getter returns and each setter
 * stores its field unchanged. Amounts mix BigDecimal (importe, subtotal) with Float (tipoCambio,
 * iva). No total is computed or checked, so the consistency of importe, subtotal and iva rests
 * entirely with the caller.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacAbonosAsegComercialDTO {

	private Integer abonoAsegComercialId;
	private Integer pacienteId;
	private Integer bancoId;
	/**
	 * This is a Boolean wrapper with three states: true, false, or null when never set. Code like
	 * if (dto.getConciliado()) throws NullPointerException on the null case.
	 */
	private Boolean conciliado;
	private Integer eventoId;
	private Date fechaRegistro;
	/**
	 * Because this is a BigDecimal, equals compares scale: 100.0 and 100.00 are not equal. Use
	 * compareTo when checking amounts.
	 */
	private BigDecimal importe;
	private Integer metodoPagoId;
	private String referenciaPago;
	private BigDecimal subtotal;
	/**
	 * tipoCambio is a Float, so it holds binary approximations. For example, 0.1f widens to
	 * 0.10000000149011612, and BigDecimal.valueOf(tipoCambio) carries that error into exact
	 * arithmetic.
	 */
	private Float tipoCambio;
	private String usuarioRegistro;
	private Integer convenioAseguradoraId;
	/**
	 * iva is a Float here but a BigDecimal in FacAbonosAsegParticularDTO, so copying between the
	 * two needs an explicit conversion.
	 */
	private Float iva;
	private Integer monedaId;

	public Integer getAbonoAsegComercialId() {
		return abonoAsegComercialId;
	}

	public void setAbonoAsegComercialId(Integer abonoAsegComercialId) {
		this.abonoAsegComercialId = abonoAsegComercialId;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getBancoId() {
		return bancoId;
	}

	public void setBancoId(Integer bancoId) {
		this.bancoId = bancoId;
	}

	public Boolean getConciliado() {
		return conciliado;
	}

	public void setConciliado(Boolean conciliado) {
		this.conciliado = conciliado;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public Integer getMetodoPagoId() {
		return metodoPagoId;
	}

	public void setMetodoPagoId(Integer metodoPagoId) {
		this.metodoPagoId = metodoPagoId;
	}

	public String getReferenciaPago() {
		return referenciaPago;
	}

	public void setReferenciaPago(String referenciaPago) {
		this.referenciaPago = referenciaPago;
	}

	public BigDecimal getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public Float getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(Float tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}

	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

	public Float getIva() {
		return iva;
	}

	public void setIva(Float iva) {
		this.iva = iva;
	}

	public Integer getMonedaId() {
		return monedaId;
	}

	public void setMonedaId(Integer monedaId) {
		this.monedaId = monedaId;
	}
}
