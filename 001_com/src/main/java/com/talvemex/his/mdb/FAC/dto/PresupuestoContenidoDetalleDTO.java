/*
 * Describes one line: a count in cant, an id, and BigDecimal rates and amounts for discount, IVA,
 * package prices, total and unit price. PresupuestoContenidoDTO uses it for both its package list
 * and its prestaciones list. The class only stores values: nothing computes precioTotal from cant
 * and precioUnitario or checks that they agree.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;

public class PresupuestoContenidoDetalleDTO {

	/**
	 * cant is a boxed Integer; unboxing a null cant for arithmetic throws NullPointerException.
	 */
	private Integer cant;
	/**
	 * descuento and iva sit beside montoDescuento and montoIva, but the class keeps each pair
	 * apart and derives neither value from the other. A caller that changes one must update the
	 * other itself.
	 */
	private BigDecimal descuento;
	private Integer id;
	private BigDecimal iva;
	private BigDecimal montoDescuento;
	private BigDecimal montoIva;
	private BigDecimal precioGlobalPaquete;
	private BigDecimal precioIndividualPaquete;
	private BigDecimal precioPaquete;
	private BigDecimal precioTotal;
	private BigDecimal precioUnitario;

	public Integer getCant() {
		return cant;
	}

	public void setCant(Integer cant) {
		this.cant = cant;
	}

	public BigDecimal getDescuento() {
		return descuento;
	}

	public void setDescuento(BigDecimal descuento) {
		this.descuento = descuento;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public BigDecimal getPrecioGlobalPaquete() {
		return precioGlobalPaquete;
	}

	public void setPrecioGlobalPaquete(BigDecimal precioGlobalPaquete) {
		this.precioGlobalPaquete = precioGlobalPaquete;
	}

	public BigDecimal getPrecioIndividualPaquete() {
		return precioIndividualPaquete;
	}

	public void setPrecioIndividualPaquete(BigDecimal precioIndividualPaquete) {
		this.precioIndividualPaquete = precioIndividualPaquete;
	}

	public BigDecimal getPrecioPaquete() {
		return precioPaquete;
	}

	public void setPrecioPaquete(BigDecimal precioPaquete) {
		this.precioPaquete = precioPaquete;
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
}
