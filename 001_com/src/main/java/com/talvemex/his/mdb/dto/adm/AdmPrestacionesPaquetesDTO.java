/*
 * Holds one row of package and service data as plain mutable properties, each read and written
 * only through its own getter and setter. No method computes, validates or links one field to
 * another, so whoever fills the object owns every value and keeps them consistent. Every field is
 * a wrapper or reference type, so each starts as null until it is set.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmPrestacionesPaquetesDTO {

	/**
	 * productoPrestacionIdP and productoPrestacionId are two distinct properties; setting one
	 * leaves the other unchanged, so a mapper or caller must fill each by its own name.
	 */
	private Integer productoPrestacionIdP;
	private Integer productoPrestacionId;
	private Date fechaRegistro;
	private String usuarioRegistra;
	/**
	 * cantidad and cantidadTotal are stored independently: nothing here sums or multiplies them,
	 * so cantidadTotal stays null unless it is set, even when cantidad is 5.
	 */
	private Integer cantidad;
	private Integer estatus;
	private Integer prestacionPaqueteId;
	private String nombrePaquete;
	private String cve;
	private String prestacion;
	private String grupoPrestacion;
	private String nombreP1;
	private String nombreP2;
	private String nombreUnidadMedida;
	/**
	 * precio and precioPaq are Double wrappers; reading a null one into a primitive double throws
	 * NullPointerException, and no rounding is applied to any stored value.
	 */
	private Double precio;
	private Double precioPaq;
	private Integer prestacionGrupoId;
	private Integer cantidadTotal;

	public Integer getProductoPrestacionIdP() {
		return productoPrestacionIdP;
	}
	public void setProductoPrestacionIdP(Integer productoPrestacionIdP) {
		this.productoPrestacionIdP = productoPrestacionIdP;
	}
	public Integer getProductoPrestacionId() {
		return productoPrestacionId;
	}
	public void setProductoPrestacionId(Integer productoPrestacionId) {
		this.productoPrestacionId = productoPrestacionId;
	}
	/**
	 * Returns the same Date object the setter received, so changing that object afterwards changes
	 * what this instance holds.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	public Integer getCantidad() {
		return cantidad;
	}
	public void setCantidad(Integer cantidad) {
		this.cantidad = cantidad;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public Integer getPrestacionPaqueteId() {
		return prestacionPaqueteId;
	}
	public void setPrestacionPaqueteId(Integer prestacionPaqueteId) {
		this.prestacionPaqueteId = prestacionPaqueteId;
	}
	public String getNombrePaquete() {
		return nombrePaquete;
	}
	public void setNombrePaquete(String nombrePaquete) {
		this.nombrePaquete = nombrePaquete;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getPrestacion() {
		return prestacion;
	}
	public void setPrestacion(String prestacion) {
		this.prestacion = prestacion;
	}
	public String getGrupoPrestacion() {
		return grupoPrestacion;
	}
	public void setGrupoPrestacion(String grupoPrestacion) {
		this.grupoPrestacion = grupoPrestacion;
	}
	public String getNombreP1() {
		return nombreP1;
	}
	public void setNombreP1(String nombreP1) {
		this.nombreP1 = nombreP1;
	}
	public String getNombreP2() {
		return nombreP2;
	}
	public void setNombreP2(String nombreP2) {
		this.nombreP2 = nombreP2;
	}
	public String getNombreUnidadMedida() {
		return nombreUnidadMedida;
	}
	public void setNombreUnidadMedida(String nombreUnidadMedida) {
		this.nombreUnidadMedida = nombreUnidadMedida;
	}
	public Double getPrecio() {
		return precio;
	}
	public void setPrecio(Double precio) {
		this.precio = precio;
	}
	public Double getPrecioPaq() {
		return precioPaq;
	}
	public void setPrecioPaq(Double precioPaq) {
		this.precioPaq = precioPaq;
	}
	public Integer getPrestacionGrupoId() {
		return prestacionGrupoId;
	}
	public void setPrestacionGrupoId(Integer prestacionGrupoId) {
		this.prestacionGrupoId = prestacionGrupoId;
	}
	public Integer getCantidadTotal() {
		return cantidadTotal;
	}
	public void setCantidadTotal(Integer cantidadTotal) {
		this.cantidadTotal = cantidadTotal;
	}

}
