/*
 * Holds one catalog entry with an Integer key, cve, nombre, descripcion and valorDefault Strings,
 * an Integer status, and the registration user and date. Its fields are declared in a different
 * order from the similar Edas and Iras DTOs, but each getter and setter still maps one field
 * directly, with no checks and null as the starting value.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class NomCatMotivoAnulacionTriageDTO {

	private String descripcion;
	private Integer motivoAnulaTriageId;
	private String cve;
	private String nombre;
	private String valorDefault;
	private Integer estatus;
	private String usuarioRegistro;
	private Date fechaRegistro;

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getMotivoAnulaTriageId() {
		return motivoAnulaTriageId;
	}

	public void setMotivoAnulaTriageId(Integer motivoAnulaTriageId) {
		this.motivoAnulaTriageId = motivoAnulaTriageId;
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

	public String getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(String valorDefault) {
		this.valorDefault = valorDefault;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * The Date passed in is kept by reference, not copied, so later changes to that object show
	 * through the getter.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
}
