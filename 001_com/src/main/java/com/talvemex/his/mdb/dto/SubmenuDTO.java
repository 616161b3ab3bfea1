/*
 * Holds one submenu entry: its name, url and an Integer orden. Because orden may be null, any
 * comparison on it must handle null before unboxing.
 */
package com.talvemex.his.mdb.dto;

public class SubmenuDTO {

	private String nombre;
	private String url;
	private Integer orden;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getOrden() {
		return orden;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}

}
