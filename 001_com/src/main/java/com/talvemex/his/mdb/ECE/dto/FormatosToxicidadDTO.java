/*
 * Plain bean pairing a formatoId with a tipoFormatoId; both are boxed Integers that stay null
 * until their setters run.
 */
package com.talvemex.his.mdb.ECE.dto;

public class FormatosToxicidadDTO {

	private Integer formatoId;
	private Integer tipoFormatoId;

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public Integer getTipoFormatoId() {
		return tipoFormatoId;
	}

	public void setTipoFormatoId(Integer tipoFormatoId) {
		this.tipoFormatoId = tipoFormatoId;
	}
}
