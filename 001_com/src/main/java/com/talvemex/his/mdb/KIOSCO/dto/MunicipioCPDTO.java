/*
 * Pairs an Integer idMunicipio with a nombre text as two mutable properties that start null and
 * are never checked.
 */
package com.talvemex.his.mdb.KIOSCO.dto;

public class MunicipioCPDTO {

	private Integer idMunicipio;
	private String nombre;

	public Integer getIdMunicipio() {
		return idMunicipio;
	}

	public void setIdMunicipio(Integer idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
