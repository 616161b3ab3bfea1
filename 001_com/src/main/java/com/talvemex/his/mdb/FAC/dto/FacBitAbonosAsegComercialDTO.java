/*
 * Holds one log record for a payment made by a commercial insurer. It carries the cancellation
 * data (reason, user, date), the payment's own data (patient, event, agreement, amounts, payment
 * method, currency, bank, exchange rate) and registration and conciliation fields. It is a plain
 * holder with no validation or logic.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.util.Date;

public class FacBitAbonosAsegComercialDTO {

	/**
	 * Every field is a boxed type and starts as null, so a record built field by field can lack
	 * any value until its setter is called.
	 */
	private Integer bitAbonoAsegComercialId;
	/**
	 * The cancellation reason, user and date are separate fields, and nothing here requires them
	 * to be set together.
	 */
	private Integer motivoCancelacionAbonoId;
	private String usuarioCancela;
	private Date fechaCancela;
	private Integer abonoAsegComercialId;
	private Integer idPaciente;
	private Integer eventoId;
	private Integer convenioAseguradoraId;
	/**
	 * The subtotal, iva and importe amounts are Integer, so they hold whole numbers only and
	 * cannot carry cents, while tipoCambio is a Double.
	 */
	private Integer subtotal;
	private Integer iva;
	private Integer importe;
	private Integer metodoPagoId;
	private Integer monedaId;
	private String referenciaPago;
	private Integer bancoId;
	/**
	 * As a binary floating-point value, an exchange rate such as 0.1 cannot be stored exactly, so
	 * products computed from it may drift in the last digits.
	 */
	private Double tipoCambio;
	/**
	 * The Date instances passed to the setters are kept and returned as they are, so changing one
	 * from outside changes this record.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * conciliado is an Integer, and this class gives no meaning to any particular value.
	 */
	private Integer conciliado;

	public Integer getBitAbonoAsegComercialId() {
		return bitAbonoAsegComercialId;
	}

	public void setBitAbonoAsegComercialId(Integer bitAbonoAsegComercialId) {
		this.bitAbonoAsegComercialId = bitAbonoAsegComercialId;
	}

	public Integer getMotivoCancelacionAbonoId() {
		return motivoCancelacionAbonoId;
	}

	public void setMotivoCancelacionAbonoId(Integer motivoCancelacionAbonoId) {
		this.motivoCancelacionAbonoId = motivoCancelacionAbonoId;
	}

	public String getUsuarioCancela() {
		return usuarioCancela;
	}

	public void setUsuarioCancela(String usuarioCancela) {
		this.usuarioCancela = usuarioCancela;
	}

	public Date getFechaCancela() {
		return fechaCancela;
	}

	public void setFechaCancela(Date fechaCancela) {
		this.fechaCancela = fechaCancela;
	}

	public Integer getAbonoAsegComercialId() {
		return abonoAsegComercialId;
	}

	public void setAbonoAsegComercialId(Integer abonoAsegComercialId) {
		this.abonoAsegComercialId = abonoAsegComercialId;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}

	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

	public Integer getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(Integer subtotal) {
		this.subtotal = subtotal;
	}

	public Integer getIva() {
		return iva;
	}

	public void setIva(Integer iva) {
		this.iva = iva;
	}

	public Integer getImporte() {
		return importe;
	}

	public void setImporte(Integer importe) {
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

	public String getReferenciaPago() {
		return referenciaPago;
	}

	public void setReferenciaPago(String referenciaPago) {
		this.referenciaPago = referenciaPago;
	}

	public Integer getBancoId() {
		return bancoId;
	}

	public void setBancoId(Integer bancoId) {
		this.bancoId = bancoId;
	}

	public Double getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(Double tipoCambio) {
		this.tipoCambio = tipoCambio;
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

	public Integer getConciliado() {
		return conciliado;
	}

	public void setConciliado(Integer conciliado) {
		this.conciliado = conciliado;
	}
}
