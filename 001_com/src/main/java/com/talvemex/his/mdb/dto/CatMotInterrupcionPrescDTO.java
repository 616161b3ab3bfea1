/*
 * Holds eight values in private fields with get/set pairs and no behaviour of its own; since
 * equals and hashCode are not overridden, two instances with equal field values count as different
 * keys in a HashMap or HashSet.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatMotInterrupcionPrescDTO {

	private Integer motivoInterrupcionPrescId;
	private String clave;
	/**
	 * valorDefault and estatus are Integers, so null is possible alongside 0 and other numbers,
	 * and unboxing a null throws NullPointerException.
	 */
	private Integer valorDefault;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String nombre;
	private String descripcion;
	private Integer estatus;

	public Integer getMotivoInterrupcionPrescId() {
		return motivoInterrupcionPrescId;
	}

	public void setMotivoInterrupcionPrescId(Integer motivoInterrupcionPrescId) {
		this.motivoInterrupcionPrescId = motivoInterrupcionPrescId;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public Integer getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Stores the given Date by reference, not as a copy.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

}
