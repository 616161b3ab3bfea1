/*
 * Describes one package entry: quantity, id, name, BigDecimal discount, IVA and price fields, and
 * the AdmPrestacionesPaquetesDTO items under prestaciones. PresupuestoConsultaDTO keeps a list of
 * these. It shares the discount, IVA and package price fields with PresupuestoContenidoDetalleDTO,
 * but names the count cantidad instead of cant. It also adds nombrePaquete and the item list, so
 * copying between the two types needs the fields mapped by hand.
 */
package com.talvemex.his.mdb.FAC.dto;

import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;

import java.math.BigDecimal;
import java.util.List;

public class PresupuestoPaquetesDTO {

	private Integer cantidad;
	private BigDecimal descuento;
	private Integer id;
	private BigDecimal iva;
	private BigDecimal montoDescuento;
	private BigDecimal montoIva;
	private String nombrePaquete;
	private BigDecimal precioGlobalPaquete;
	/**
	 * precioGlobalPaquete, precioIndividualPaquete and precioPaquete are three separate values; no
	 * method here derives one from another.
	 */
	private BigDecimal precioIndividualPaquete;
	private BigDecimal precioPaquete;
	/**
	 * getPrestaciones returns the stored list itself, so changes made through it are seen by every
	 * holder of this object. The list is null until set.
	 */
	private List<AdmPrestacionesPaquetesDTO> prestaciones;

	public Integer getCantidad() {
		return cantidad;
	}

	public void setCantidad(Integer cantidad) {
		this.cantidad = cantidad;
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

	public String getNombrePaquete() {
		return nombrePaquete;
	}

	public void setNombrePaquete(String nombrePaquete) {
		this.nombrePaquete = nombrePaquete;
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

	public List<AdmPrestacionesPaquetesDTO> getPrestaciones() {
		return prestaciones;
	}

	public void setPrestaciones(List<AdmPrestacionesPaquetesDTO> prestaciones) {
		this.prestaciones = prestaciones;
	}
}
