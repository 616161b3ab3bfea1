/*
 * One line of the list held in KitCirugiaDTO: an Integer line id, a Float quantity, and the id and
 * name of the referenced item, each with a plain get/set pair.
 */
package com.talvemex.his.mdb.BQR.dto;

public class KitPrestacionDTO {

	private Integer kitPrestacionId;
	/**
	 * A Float allows fractional quantities such as 0.5; null means not set.
	 */
	private Float cantidad;
	private Integer prductoPrestacionId;
	private String nomPrductoPrestacion;

	public Integer getKitPrestacionId() {
		return kitPrestacionId;
	}

	public void setKitPrestacionId(Integer kitPrestacionId) {
		this.kitPrestacionId = kitPrestacionId;
	}

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public Integer getPrductoPrestacionId() {
		return prductoPrestacionId;
	}

	public void setPrductoPrestacionId(Integer prductoPrestacionId) {
		this.prductoPrestacionId = prductoPrestacionId;
	}

	public String getNomPrductoPrestacion() {
		return nomPrductoPrestacion;
	}

	public void setNomPrductoPrestacion(String nomPrductoPrestacion) {
		this.nomPrductoPrestacion = nomPrductoPrestacion;
	}
}
