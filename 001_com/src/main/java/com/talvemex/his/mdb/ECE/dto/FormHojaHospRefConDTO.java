/*
 * Carries a java.util.Date and two Strings through plain getters and setters; all start null, and
 * the Date is kept by reference, not copied.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.util.Date;

public class FormHojaHospRefConDTO {

	private Date fechaRef;
	private String clues;
	private String unidad;

	public Date getFechaRef() {
		return fechaRef;
	}

	public void setFechaRef(Date fechaRef) {
		this.fechaRef = fechaRef;
	}

	public String getClues() {
		return clues;
	}

	public void setClues(String clues) {
		this.clues = clues;
	}

	public String getUnidad() {
		return unidad;
	}

	public void setUnidad(String unidad) {
		this.unidad = unidad;
	}
}
