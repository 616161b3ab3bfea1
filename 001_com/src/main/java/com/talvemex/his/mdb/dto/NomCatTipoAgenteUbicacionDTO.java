/*
 * A mutable bean for one catalog row, holding an Integer identifier, a name, a description, an
 * Integer estatus and registration data. It has no logic beyond accessors.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class NomCatTipoAgenteUbicacionDTO {

	private Integer tipoAgenteUbicacionId;
	private String nombre;
	private String descripcion;
	/**
	 * estatus is an Integer rather than a String or boolean, so null, zero and any other number
	 * are all accepted as they come.
	 */
	private Integer estatus;
	/**
	 * The getter returns the stored Date itself, not a copy.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Integer getTipoAgenteUbicacionId() {
		return tipoAgenteUbicacionId;
	}

	public void setTipoAgenteUbicacionId(Integer tipoAgenteUbicacionId) {
		this.tipoAgenteUbicacionId = tipoAgenteUbicacionId;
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
