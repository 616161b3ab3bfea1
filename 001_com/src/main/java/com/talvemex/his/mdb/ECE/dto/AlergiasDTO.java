/*
 * Pairs a form id with one alergias string. Both fields are null until set, and the setters store
 * whatever they receive.
 */
package com.talvemex.his.mdb.ECE.dto;

public class AlergiasDTO {

	private Integer formatoId;
	private String alergias;

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public String getAlergias() {
		return alergias;
	}

	public void setAlergias(String alergias) {
		this.alergias = alergias;
	}
}
