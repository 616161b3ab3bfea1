/*
 * Holds one payment-method line (bank, amount, method, currency, reference and exchange rate) with
 * plain accessors; FacPagosDTO keeps a list of these in facFormasPago.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;

public class FacFormasPagoDTO {

	private Integer bancoId;
	private BigDecimal importe;
	private Integer metodoPagoId;
	/**
	 * This field is named monedasId here but monedaId in FacFormasPagoAsegPartDTO, so copying
	 * between the two types needs the names matched by hand.
	 */
	private Integer monedasId;
	private String referenciaPago;
	private Float tipoCambio;

	public Integer getBancoId() {
		return bancoId;
	}

	public void setBancoId(Integer bancoId) {
		this.bancoId = bancoId;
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

	public Integer getMonedasId() {
		return monedasId;
	}

	public void setMonedasId(Integer monedasId) {
		this.monedasId = monedasId;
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
}
