/*
 * A two-field bean holding an Integer identifier and a cve string. Both are null until set and are
 * returned unchanged.
 */
package com.talvemex.his.mdb.dto;

public class NomCatTipoFoliadorDTO {

	private Integer tipoFoliadorId;
	private String cve;

	public Integer getTipoFoliadorId() {
		return tipoFoliadorId;
	}

	public void setTipoFoliadorId(Integer tipoFoliadorId) {
		this.tipoFoliadorId = tipoFoliadorId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

}
