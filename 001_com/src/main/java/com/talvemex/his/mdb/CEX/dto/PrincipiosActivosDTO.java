/*
 * Holds one active-ingredient catalogue record as a plain bean: nine private fields with paired
 * getters and setters and no other behaviour. Each field starts as null, and each setter stores
 * exactly what it is given.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class PrincipiosActivosDTO {

	private String descripcion;
	private Integer principioActivoId;
	private String cve;
	private String nombre;
	/**
	 * valorDefault is always kept as text, whatever kind of value it describes. No conversion
	 * happens here.
	 */
	private String valorDefault;
	/**
	 * estatus is a plain Integer, and no range or set of allowed codes is enforced on it.
	 */
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer genericoId;

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getPrincipioActivoId() {
		return principioActivoId;
	}

	public void setPrincipioActivoId(Integer principioActivoId) {
		this.principioActivoId = principioActivoId;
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

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * The caller's Date reference is stored as is, so mutating it afterwards also changes what
	 * getFechaRegistro returns.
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

	public Integer getGenericoId() {
		return genericoId;
	}

	public void setGenericoId(Integer genericoId) {
		this.genericoId = genericoId;
	}
}
