/*
 * A plain bean holding cie10Id plus three independent strings. letra is stored on its own and is
 * never derived from clave or nombre.
 */
package com.talvemex.his.mdb.dto;

public class NomCatCie10DTO {

	/**
	 * A boxed Integer, so null means unset.
	 */
	private Integer cie10Id;
	private String nombre;
	private String clave;
	private String letra;

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public String getLetra() {
		return letra;
	}

	public void setLetra(String letra) {
		this.letra = letra;
	}

}
