/*
 * Holds an idParentesco, cve, nombre and descripcion as plain mutable properties with no logic or
 * validation; all four start null.
 */
package com.talvemex.his.mdb.KIOSCO.dto;

public class CatParentescoDTO {

	/**
	 * Integer rather than int, so an unset id stays null instead of reading as 0.
	 */
	private Integer idParentesco;
	private String cve;
	private String nombre;
	private String descripcion;

	public Integer getIdParentesco() {
		return idParentesco;
	}

	public void setIdParentesco(Integer idParentesco) {
		this.idParentesco = idParentesco;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
