/*
 * Carries one row of values whose names end in ConvenioDetEvento, together with related Integer
 * ids, as a plain mutable bean. Its fields mix Float, Double, Integer and Date, unlike the
 * BigDecimal amounts in the cargo DTOs, so moving values between them needs explicit conversion.
 * All fields start null and no method validates or derives anything.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.util.Date;

public class FacDatosConvenioDTO {

	/**
	 * Integer, whereas FacDatosPrestacionesDTO keeps cantidad as Float; copying across needs
	 * floatValue(), and whole numbers above 16777216 may not survive exactly as float.
	 */
	private Integer cantidadConvenioDetEvento;
	/**
	 * Float while descuento and precio here are Double; all are binary floating point. For
	 * example, 0.1f widened to double is 0.10000000149011612, so BigDecimal.valueOf(0.1f) gives
	 * that value, whereas new BigDecimal(Float.toString(0.1f)) gives 0.1.
	 */
	private Float coberturaConvenioDetEvento;
	private Integer convenioDetEventoId;
	/**
	 * Double; BigDecimal.valueOf(double) uses the shortest decimal string, so 0.1 becomes 0.1,
	 * while new BigDecimal(0.1) gives the exact binary expansion with many digits.
	 */
	private Double descuentoConvenioDetEvento;
	private Integer detalleConvenioId;
	/**
	 * Integer rather than Boolean; this class attaches no meaning to its values, and it may be
	 * null.
	 */
	private Integer facturableConvenioDetEvento;
	/**
	 * Kept as the caller's Date object; nothing here checks that it falls after
	 * fechaInicioConvenioDetEvento, and either date may be null.
	 */
	private Date fechaFinConvenioDetEvento;
	private Date fechaInicioConvenioDetEvento;
	/**
	 * Double, unlike the BigDecimal precio in the cargo DTOs and the Float precio in
	 * FacDatosPrestacionesDTO, so each copy between them is an explicit conversion.
	 */
	private Double precioConvenioDetEvento;
	private Integer productoPrestacionId;
	private Integer convenioAseguradoraId;
	private Integer tipoEventoConvenioDetEvento;
	/**
	 * Integer flag-like field with no meaning defined here; unboxing it while null throws
	 * NullPointerException.
	 */
	private Integer activoConvenioDetEvento;

	public Integer getCantidadConvenioDetEvento() {
		return cantidadConvenioDetEvento;
	}

	public void setCantidadConvenioDetEvento(Integer cantidadConvenioDetEvento) {
		this.cantidadConvenioDetEvento = cantidadConvenioDetEvento;
	}

	public Float getCoberturaConvenioDetEvento() {
		return coberturaConvenioDetEvento;
	}

	public void setCoberturaConvenioDetEvento(Float coberturaConvenioDetEvento) {
		this.coberturaConvenioDetEvento = coberturaConvenioDetEvento;
	}

	public Integer getConvenioDetEventoId() {
		return convenioDetEventoId;
	}

	public void setConvenioDetEventoId(Integer convenioDetEventoId) {
		this.convenioDetEventoId = convenioDetEventoId;
	}

	public Double getDescuentoConvenioDetEvento() {
		return descuentoConvenioDetEvento;
	}

	public void setDescuentoConvenioDetEvento(Double descuentoConvenioDetEvento) {
		this.descuentoConvenioDetEvento = descuentoConvenioDetEvento;
	}

	public Integer getDetalleConvenioId() {
		return detalleConvenioId;
	}

	public void setDetalleConvenioId(Integer detalleConvenioId) {
		this.detalleConvenioId = detalleConvenioId;
	}

	public Integer getFacturableConvenioDetEvento() {
		return facturableConvenioDetEvento;
	}

	public void setFacturableConvenioDetEvento(Integer facturableConvenioDetEvento) {
		this.facturableConvenioDetEvento = facturableConvenioDetEvento;
	}

	public Date getFechaFinConvenioDetEvento() {
		return fechaFinConvenioDetEvento;
	}

	public void setFechaFinConvenioDetEvento(Date fechaFinConvenioDetEvento) {
		this.fechaFinConvenioDetEvento = fechaFinConvenioDetEvento;
	}

	public Date getFechaInicioConvenioDetEvento() {
		return fechaInicioConvenioDetEvento;
	}

	public void setFechaInicioConvenioDetEvento(Date fechaInicioConvenioDetEvento) {
		this.fechaInicioConvenioDetEvento = fechaInicioConvenioDetEvento;
	}

	public Double getPrecioConvenioDetEvento() {
		return precioConvenioDetEvento;
	}

	public void setPrecioConvenioDetEvento(Double precioConvenioDetEvento) {
		this.precioConvenioDetEvento = precioConvenioDetEvento;
	}

	public Integer getProductoPrestacionId() {
		return productoPrestacionId;
	}

	public void setProductoPrestacionId(Integer productoPrestacionId) {
		this.productoPrestacionId = productoPrestacionId;
	}

	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}

	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

	public Integer getTipoEventoConvenioDetEvento() {
		return tipoEventoConvenioDetEvento;
	}

	public void setTipoEventoConvenioDetEvento(Integer tipoEventoConvenioDetEvento) {
		this.tipoEventoConvenioDetEvento = tipoEventoConvenioDetEvento;
	}

	public Integer getActivoConvenioDetEvento() {
		return activoConvenioDetEvento;
	}

	public void setActivoConvenioDetEvento(Integer activoConvenioDetEvento) {
		this.activoConvenioDetEvento = activoConvenioDetEvento;
	}
}
