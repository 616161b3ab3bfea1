/*
 * Mutable bean with two Strings and one Integer, each set and read without checks.
 */
package com.talvemex.his.mdb.dto;

public class PacPagadorAsociadoDTO {

	private String nombre;
	/**
	 * The lowercase p makes the property idpaciente, with accessors getIdpaciente and
	 * setIdpaciente.
	 */
	private Integer idpaciente;
	private String razonSocial;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getIdpaciente() {
		return idpaciente;
	}

	public void setIdpaciente(Integer idpaciente) {
		this.idpaciente = idpaciente;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

}
