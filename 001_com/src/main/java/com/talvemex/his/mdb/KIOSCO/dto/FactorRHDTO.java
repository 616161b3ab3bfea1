/*
 * Holds idFactorRH, cveFactorRH and descripcion as plain mutable properties that start null.
 * Nothing here ties the id to either string or checks their content.
 */
package com.talvemex.his.mdb.KIOSCO.dto;

public class FactorRHDTO {

	private Integer idFactorRH;
	private String cveFactorRH;
	private String descripcion;

	public Integer getIdFactorRH() {
		return idFactorRH;
	}

	public void setIdFactorRH(Integer idFactorRH) {
		this.idFactorRH = idFactorRH;
	}

	public String getCveFactorRH() {
		return cveFactorRH;
	}

	public void setCveFactorRH(String cveFactorRH) {
		this.cveFactorRH = cveFactorRH;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
