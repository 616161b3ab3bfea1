/*
 * Describes one logo entry for a hospital as a mutable bean. Every field starts null, and the
 * setters accept any value.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmLogosDTO {

	private String nombre;
	/**
	 * imagen is held as a String exactly as given; no decoding or size check happens here.
	 */
	private String imagen;
	/**
	 * posicion is a boxed Integer with no range or uniqueness enforced within a hospital.
	 */
	private Integer posicion;
	private Integer estatus;
	private Integer hospitalId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer logosId;

	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getImagen() {
		return imagen;
	}
	public void setImagen(String imagen) {
		this.imagen = imagen;
	}
	public Integer getPosicion() {
		return posicion;
	}
	public void setPosicion(Integer posicion) {
		this.posicion = posicion;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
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
	public Integer getLogosId() {
		return logosId;
	}
	public void setLogosId(Integer logosId) {
		this.logosId = logosId;
	}

}
