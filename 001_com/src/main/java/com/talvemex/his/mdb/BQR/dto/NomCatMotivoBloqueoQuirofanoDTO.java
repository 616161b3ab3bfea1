/*
 * A catalogue row of id, cve code, name, description, default value, status and registration
 * audit, stored exactly as given with no checks.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class NomCatMotivoBloqueoQuirofanoDTO {

	/**
	 * Null until set; unboxing it to int while null throws NullPointerException.
	 */
	private Integer motivoBloqueoQuirofanoId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * An Integer here, whereas CatUnidadMedidaDosisDTO keeps valorDefault as a String, so code
	 * copying between the two needs a conversion.
	 */
	private Integer valorDefault;
	private Integer estatus;
	/**
	 * Returned as the same Date object that was set, so edits through the getter reach this row.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Integer getMotivoBloqueoQuirofanoId() {
		return motivoBloqueoQuirofanoId;
	}

	public void setMotivoBloqueoQuirofanoId(Integer motivoBloqueoQuirofanoId) {
		this.motivoBloqueoQuirofanoId = motivoBloqueoQuirofanoId;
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

	public Integer getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
}
