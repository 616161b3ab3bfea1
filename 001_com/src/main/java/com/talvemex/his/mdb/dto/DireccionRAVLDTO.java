/*
 * Mutable bean holding four address text fields, calle, entidad, municipio and localidad, with
 * plain get/set pairs; every field stays null until set and none is validated.
 */
package com.talvemex.his.mdb.dto;

public class DireccionRAVLDTO {

	private String calle;
	private String entidad;
	private String municipio;
	private String localidad;

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getEntidad() {
		return entidad;
	}

	public void setEntidad(String entidad) {
		this.entidad = entidad;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public String getLocalidad() {
		return localidad;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

}
