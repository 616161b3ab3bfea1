/*
 * A two-field bean pairing an Integer tipoRegistroId with a descripcion string. Both are null
 * until set, and the class carries no logic.
 */
package com.talvemex.his.mdb.dto;

public class NomCatTipoRegistroDTO {

	private Integer tipoRegistroId;
	private String descripcion;

	public Integer getTipoRegistroId() {
		return tipoRegistroId;
	}

	public void setTipoRegistroId(Integer tipoRegistroId) {
		this.tipoRegistroId = tipoRegistroId;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
