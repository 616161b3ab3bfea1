/*
 * Carries eight values through private fields and matching get/set pairs; setters neither check
 * nor transform their input, and all fields are null after construction.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatMotivoAnulacionPrestDTO {

	private Integer motivoAnulacionPrestId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * defaults is a String while estatus is an Integer; nothing here converts one kind to the
	 * other.
	 */
	private String defaults;
	private Integer estatus;
	private Date fechaRegistro;
	/**
	 * The user field is named usuario, so its accessors are getUsuario and setUsuario, unlike the
	 * usuarioRegistro accessors of several neighbouring classes.
	 */
	private String usuario;

	public Integer getMotivoAnulacionPrestId() {
		return motivoAnulacionPrestId;
	}

	public void setMotivoAnulacionPrestId(Integer motivoAnulacionPrestId) {
		this.motivoAnulacionPrestId = motivoAnulacionPrestId;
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

	public String getDefaults() {
		return defaults;
	}

	public void setDefaults(String defaults) {
		this.defaults = defaults;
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

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

}
