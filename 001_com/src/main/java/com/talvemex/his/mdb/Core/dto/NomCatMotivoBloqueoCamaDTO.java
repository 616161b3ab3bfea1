/*
 * Mutable bean for one catalogue entry: an Integer id, short code, name, description, default
 * value, status, and registration date and user. Each property is a private field with a plain
 * getter and setter, and every value is null until set.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class NomCatMotivoBloqueoCamaDTO {

	private Integer motivoBloqueoCamaId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * A String, while estatus below is an Integer, so the two cannot be compared without a
	 * conversion by the caller.
	 */
	private String valorDefault;
	private Integer estatus;
	/**
	 * A mutable java.util.Date kept by reference, not copied.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Integer getMotivoBloqueoCamaId() {
		return motivoBloqueoCamaId;
	}

	public void setMotivoBloqueoCamaId(Integer motivoBloqueoCamaId) {
		this.motivoBloqueoCamaId = motivoBloqueoCamaId;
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
