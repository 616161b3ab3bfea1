/*
 * Mutable carrier for one logo record: hospital id, image string, name, position, status,
 * registration user and date, and the logo id; it holds data only.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.util.Date;

public class AdminLogosDTO {

	private Integer idHospital;
	/**
	 * imagen is a String kept exactly as set; no decoding or size check happens here.
	 */
	private String imagen;
	private String nombre;
	/**
	 * posicion has no range or uniqueness check here, and null is allowed.
	 */
	private Integer posicion;
	/**
	 * The Date reference is shared with callers, not copied.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer estatus;
	private Integer idLogos;

	public Integer getIdHospital() {
		return idHospital;
	}

	public void setIdHospital(Integer idHospital) {
		this.idHospital = idHospital;
	}

	public String getImagen() {
		return imagen;
	}

	public void setImagen(String imagen) {
		this.imagen = imagen;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getPosicion() {
		return posicion;
	}

	public void setPosicion(Integer posicion) {
		this.posicion = posicion;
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getIdLogos() {
		return idLogos;
	}

	public void setIdLogos(Integer idLogos) {
		this.idLogos = idLogos;
	}

}
