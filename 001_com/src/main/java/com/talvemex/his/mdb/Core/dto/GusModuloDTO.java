/*
 * Holds an Integer id and two strings for one module as a mutable bean. All three fields start
 * null and have no checks.
 */
package com.talvemex.his.mdb.Core.dto;

public class GusModuloDTO {

	private Integer gusModuloId;
	private String nombre;
	private String cve;

	public Integer getGusModuloId() {
		return gusModuloId;
	}

	public void setGusModuloId(Integer gusModuloId) {
		this.gusModuloId = gusModuloId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}
}
