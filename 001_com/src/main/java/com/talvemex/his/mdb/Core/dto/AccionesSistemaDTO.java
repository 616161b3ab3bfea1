/*
 * Holds ten values for one record as a mutable bean whose getters and setters read and write the
 * fields directly, with no validation or derived state; an unset field reads as null.
 */
package com.talvemex.his.mdb.Core.dto;

public class AccionesSistemaDTO {

	private Integer gusAccionId;
	private String nombre;
	private String descripcion;
	private Integer gusModuloId;
	private String ruta;
	private String url;
	/**
	 * Held as a String, not a Boolean, so whatever text the caller sets is kept unchanged; code
	 * that reads it decides what the values mean.
	 */
	private String asignable;
	private String claveAccion;
	private Integer estatus;
	/**
	 * modulo is a text value kept beside the numeric gusModuloId; they are separate fields, and
	 * setting one leaves the other untouched.
	 */
	private String modulo;

	public Integer getGusAccionId() {
		return gusAccionId;
	}

	public void setGusAccionId(Integer gusAccionId) {
		this.gusAccionId = gusAccionId;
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

	public Integer getGusModuloId() {
		return gusModuloId;
	}

	public void setGusModuloId(Integer gusModuloId) {
		this.gusModuloId = gusModuloId;
	}

	public String getRuta() {
		return ruta;
	}

	public void setRuta(String ruta) {
		this.ruta = ruta;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAsignable() {
		return asignable;
	}

	public void setAsignable(String asignable) {
		this.asignable = asignable;
	}

	public String getClaveAccion() {
		return claveAccion;
	}

	public void setClaveAccion(String claveAccion) {
		this.claveAccion = claveAccion;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getModulo() {
		return modulo;
	}

	public void setModulo(String modulo) {
		this.modulo = modulo;
	}
}
