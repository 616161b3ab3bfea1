/*
 * Pairs an Integer idEntidad with the entidad text as two mutable properties that start null and
 * are never checked.
 */
package com.talvemex.his.mdb.KIOSCO.dto;

public class EntidadCPDTO {

	private Integer idEntidad;
	private String entidad;

	public Integer getIdEntidad() {
		return idEntidad;
	}

	public void setIdEntidad(Integer idEntidad) {
		this.idEntidad = idEntidad;
	}

	public String getEntidad() {
		return entidad;
	}

	public void setEntidad(String entidad) {
		this.entidad = entidad;
	}
}
