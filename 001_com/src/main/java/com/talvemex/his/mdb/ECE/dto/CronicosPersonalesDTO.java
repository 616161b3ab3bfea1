/*
 * Pairs a form id with one cronicos string. Both stay null until set, and the setters store their
 * arguments unchecked.
 */
package com.talvemex.his.mdb.ECE.dto;

public class CronicosPersonalesDTO {

	private Integer formatoId;
	private String cronicos;

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public String getCronicos() {
		return cronicos;
	}

	public void setCronicos(String cronicos) {
		this.cronicos = cronicos;
	}
}
