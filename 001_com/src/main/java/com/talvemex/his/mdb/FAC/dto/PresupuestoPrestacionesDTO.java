/*
 * Describes one prestacion line for PresupuestoConsultaDTO: id, text name, type, quantity, unit
 * price, total, and discount and IVA rates with their amounts. The accessors only store and return
 * values. So precioTotal, montoDescuento and montoIva hold whatever the caller last set, not
 * results worked out here.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;

public class PresupuestoPrestacionesDTO {

	private Integer cantidad;
	/**
	 * cantidadTemp is a second quantity kept beside cantidad. Neither setter touches the other
	 * field, so the two can differ.
	 */
	private Integer cantidadTemp;
	/**
	 * BigDecimal fields compare scale in equals, so 16 and 16.00 are not equal; use compareTo to
	 * test rates or amounts for the same value.
	 */
	private BigDecimal descuento;
	private BigDecimal iva;
	private BigDecimal montoDescuento;
	private BigDecimal montoIva;
	private BigDecimal precioTotal;
	private BigDecimal precioUnitario;
	private String prestacion;
	private Integer prestacionId;
	private String tipoPrestacion;

	public Integer getCantidad() {
		return cantidad;
	}

	public void setCantidad(Integer cantidad) {
		this.cantidad = cantidad;
	}

	public Integer getCantidadTemp() {
		return cantidadTemp;
	}

	public void setCantidadTemp(Integer cantidadTemp) {
		this.cantidadTemp = cantidadTemp;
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

	public BigDecimal getMontoDescuento() {
		return montoDescuento;
	}

	public void setMontoDescuento(BigDecimal montoDescuento) {
		this.montoDescuento = montoDescuento;
	}

	public BigDecimal getMontoIva() {
		return montoIva;
	}

	public void setMontoIva(BigDecimal montoIva) {
		this.montoIva = montoIva;
	}

	public BigDecimal getPrecioTotal() {
		return precioTotal;
	}

	public void setPrecioTotal(BigDecimal precioTotal) {
		this.precioTotal = precioTotal;
	}

	public BigDecimal getPrecioUnitario() {
		return precioUnitario;
	}

	public void setPrecioUnitario(BigDecimal precioUnitario) {
		this.precioUnitario = precioUnitario;
	}

	public String getPrestacion() {
		return prestacion;
	}

	public void setPrestacion(String prestacion) {
		this.prestacion = prestacion;
	}

	public Integer getPrestacionId() {
		return prestacionId;
	}

	public void setPrestacionId(Integer prestacionId) {
		this.prestacionId = prestacionId;
	}

	public String getTipoPrestacion() {
		return tipoPrestacion;
	}

	public void setTipoPrestacion(String tipoPrestacion) {
		this.tipoPrestacion = tipoPrestacion;
	}
}
