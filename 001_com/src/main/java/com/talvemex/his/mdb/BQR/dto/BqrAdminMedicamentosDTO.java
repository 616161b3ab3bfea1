/*
 * Holds ten fields in a mutable bean, five Integers, three Dates and two Strings, each read and
 * written only through plain accessors with no validation, so unset fields read as null.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrAdminMedicamentosDTO {

	/**
	 * No range check: zero, negative or null amounts are all stored as given.
	 */
	private Integer cantidad;
	private Integer cirugiaId;
	private Integer cirugiaPrestacionId;
	private Integer estatus;
	/**
	 * The three Date fields are stored by reference, not copied: changing a Date after passing it
	 * to a setter changes what the matching getter returns, and the getter hands out that same
	 * mutable object.
	 */
	private Date fechaAnulacion;
	private Date fechaRegistro;
	private Date fechaToma;
	private String usuarioAnulacion;
	private String usuarioRegistro;
	/**
	 * Treated like the other fields: nothing here assigns or checks it, so a new instance carries
	 * null until a caller sets it.
	 */
	private Integer adminMedicamentosId;

	public Integer getCantidad() {
		return cantidad;
	}

	public void setCantidad(Integer cantidad) {
		this.cantidad = cantidad;
	}

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getCirugiaPrestacionId() {
		return cirugiaPrestacionId;
	}

	public void setCirugiaPrestacionId(Integer cirugiaPrestacionId) {
		this.cirugiaPrestacionId = cirugiaPrestacionId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Date getFechaToma() {
		return fechaToma;
	}

	public void setFechaToma(Date fechaToma) {
		this.fechaToma = fechaToma;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getAdminMedicamentosId() {
		return adminMedicamentosId;
	}

	public void setAdminMedicamentosId(Integer adminMedicamentosId) {
		this.adminMedicamentosId = adminMedicamentosId;
	}
}
