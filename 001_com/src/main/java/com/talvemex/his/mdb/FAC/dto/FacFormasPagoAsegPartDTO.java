/*
 * Carries one payment-method entry: registration date and user, payment method, currency, bank,
 * reference, exchange rate, amount and the id in abonoAsegParticularId. Every field is set and
 * read only through plain accessors, with no checks.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacFormasPagoAsegPartDTO {

	/**
	 * java.util.Date is mutable, and getFechaRegistro returns the stored object itself, so a
	 * caller that changes it changes this DTO too.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * All ids are boxed Integer, so null means not set; unboxing a null id into int throws
	 * NullPointerException.
	 */
	private Integer metodoPagoId;
	private Integer monedaId;
	private Integer bancoId;
	private String referenciaPago;
	private Float tipoCambio;
	private BigDecimal importe;
	private Integer abonoAsegParticularId;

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

	public Integer getBancoId() {
		return bancoId;
	}

	public void setBancoId(Integer bancoId) {
		this.bancoId = bancoId;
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

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public Integer getAbonoAsegParticularId() {
		return abonoAsegParticularId;
	}

	public void setAbonoAsegParticularId(Integer abonoAsegParticularId) {
		this.abonoAsegParticularId = abonoAsegParticularId;
	}
}
