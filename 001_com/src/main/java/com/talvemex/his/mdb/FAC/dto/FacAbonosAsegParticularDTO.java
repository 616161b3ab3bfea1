/*
 * Holds one record's values as a mutable JavaBean, with accessor pairs that pass values through
 * unchanged and no derived or checked fields. All amounts are BigDecimal, except tipoCambio, which
 * is a Float. Every property starts null until a setter is called, so callers must fill the
 * instance themselves before reading it.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacAbonosAsegParticularDTO {

	private Integer abonoAsegParticularId;
	private Integer pacienteId;
	/**
	 * This is stored independently of importe and conciliado; nothing here recomputes it when
	 * those change.
	 */
	private BigDecimal pendienteConciliacion;
	private Integer bancoId;
	private Boolean conciliado;
	/**
	 * episodioId is an Integer here, while ValoracionCateterDTO keeps an episodioId as a String,
	 * so values must be parsed or formatted when passed between them.
	 */
	private Integer episodioId;
	private Date fechaRegistro;
	private BigDecimal importe;
	private Integer metodoPagoId;
	private Integer monedaId;
	private Integer pagadorAsociadoId;
	private String referenciaPago;
	private Float tipoCambio;
	private Integer tipoTransaccionId;
	private String usuarioRegistro;
	/**
	 * This is an Integer, not a Boolean, so any int value or null can be stored; no allowed set of
	 * values is enforced here.
	 */
	private Integer variosFormasPago;
	/**
	 * subtotal, iva, importe and importeTransaccion are set independently. For example, setting
	 * subtotal to 100.00 and iva to 16.00 leaves importe at whatever was last set, not 116.00.
	 */
	private BigDecimal subtotal;
	private BigDecimal iva;
	/**
	 * This is separate from importe: both can be set to different amounts, and neither setter
	 * touches the other.
	 */
	private BigDecimal importeTransaccion;
	/**
	 * transaccionId and tipoTransaccionId are independent Integers; setting one does not fill in
	 * the other.
	 */
	private Integer transaccionId;

	public Integer getAbonoAsegParticularId() {
		return abonoAsegParticularId;
	}

	public void setAbonoAsegParticularId(Integer abonoAsegParticularId) {
		this.abonoAsegParticularId = abonoAsegParticularId;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public BigDecimal getPendienteConciliacion() {
		return pendienteConciliacion;
	}

	public void setPendienteConciliacion(BigDecimal pendienteConciliacion) {
		this.pendienteConciliacion = pendienteConciliacion;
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

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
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

	public Integer getMonedaId() {
		return monedaId;
	}

	public void setMonedaId(Integer monedaId) {
		this.monedaId = monedaId;
	}

	public Integer getPagadorAsociadoId() {
		return pagadorAsociadoId;
	}

	public void setPagadorAsociadoId(Integer pagadorAsociadoId) {
		this.pagadorAsociadoId = pagadorAsociadoId;
	}

	public String getReferenciaPago() {
		return referenciaPago;
	}

	public void setReferenciaPago(String referenciaPago) {
		this.referenciaPago = referenciaPago;
	}

	public Float getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(Float tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	public Integer getTipoTransaccionId() {
		return tipoTransaccionId;
	}

	public void setTipoTransaccionId(Integer tipoTransaccionId) {
		this.tipoTransaccionId = tipoTransaccionId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getVariosFormasPago() {
		return variosFormasPago;
	}

	public void setVariosFormasPago(Integer variosFormasPago) {
		this.variosFormasPago = variosFormasPago;
	}

	public BigDecimal getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public BigDecimal getIva() {
		return iva;
	}

	public void setIva(BigDecimal iva) {
		this.iva = iva;
	}

	public BigDecimal getImporteTransaccion() {
		return importeTransaccion;
	}

	public void setImporteTransaccion(BigDecimal importeTransaccion) {
		this.importeTransaccion = importeTransaccion;
	}

	public Integer getTransaccionId() {
		return transaccionId;
	}

	public void setTransaccionId(Integer transaccionId) {
		this.transaccionId = transaccionId;
	}
}
