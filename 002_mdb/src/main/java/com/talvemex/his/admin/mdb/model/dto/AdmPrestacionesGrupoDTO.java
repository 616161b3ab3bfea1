/*
 * Mutable carrier with no logic that bundles two product-prestacion keys, a quantity, a status,
 * the registering user and date, and the group and product ids. Every field is a boxed type or
 * reference, so null means not set.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.util.Date;

public class AdmPrestacionesGrupoDTO {

	/**
	 * This field and the next both hold plain Integer values; nothing in the class derives them
	 * from, or checks them against, productoPrestacionId.
	 */
	private Integer nomPrductoPrestacionByProductoPrestacionIdG;
	private Integer nomPrductoPrestacionByProductoPrestacionId;
	/**
	 * Unboxing a null, as in int c = dto.getCantidad(), throws NullPointerException.
	 */
	private Integer cantidad;
	private Integer estatus;
	/**
	 * The getter and setter hand over the same Date instance, so changing the returned Date
	 * changes this object too.
	 */
	private Date fechaRegistro;
	private String usuarioRegistra;
	private Integer prestacionGrupoId;
	private Integer productoPrestacionId;

	public Integer getNomPrductoPrestacionByProductoPrestacionIdG() {
		return nomPrductoPrestacionByProductoPrestacionIdG;
	}

	public void setNomPrductoPrestacionByProductoPrestacionIdG(Integer nomPrductoPrestacionByProductoPrestacionIdG) {
		this.nomPrductoPrestacionByProductoPrestacionIdG = nomPrductoPrestacionByProductoPrestacionIdG;
	}

	public Integer getNomPrductoPrestacionByProductoPrestacionId() {
		return nomPrductoPrestacionByProductoPrestacionId;
	}

	public void setNomPrductoPrestacionByProductoPrestacionId(Integer nomPrductoPrestacionByProductoPrestacionId) {
		this.nomPrductoPrestacionByProductoPrestacionId = nomPrductoPrestacionByProductoPrestacionId;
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

	public Integer getPrestacionGrupoId() {
		return prestacionGrupoId;
	}

	public void setPrestacionGrupoId(Integer prestacionGrupoId) {
		this.prestacionGrupoId = prestacionGrupoId;
	}

	public Integer getProductoPrestacionId() {
		return productoPrestacionId;
	}

	public void setProductoPrestacionId(Integer productoPrestacionId) {
		this.productoPrestacionId = productoPrestacionId;
	}

}
