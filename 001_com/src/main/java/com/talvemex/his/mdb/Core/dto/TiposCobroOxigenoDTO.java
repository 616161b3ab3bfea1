/*
 * Plain mutable bean for one catalogue row with a numeric productoPrestacionId and text nombre,
 * clave and tipoPrestacion1. Its accessors only read and write these four fields.
 */
package com.talvemex.his.mdb.Core.dto;

public class TiposCobroOxigenoDTO {

	private Integer productoPrestacionId;
	private String nombre;
	private String clave;
	/**
	 * tipoPrestacion1 is text, not a code number, and no allowed values are checked.
	 */
	private String tipoPrestacion1;

	public Integer getProductoPrestacionId() {
		return productoPrestacionId;
	}

	public void setProductoPrestacionId(Integer productoPrestacionId) {
		this.productoPrestacionId = productoPrestacionId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public String getTipoPrestacion1() {
		return tipoPrestacion1;
	}

	public void setTipoPrestacion1(String tipoPrestacion1) {
		this.tipoPrestacion1 = tipoPrestacion1;
	}
}
