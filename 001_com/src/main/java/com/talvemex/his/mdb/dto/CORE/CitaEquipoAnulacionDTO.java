/*
 * Holds one record tying a citaEquipo id to a nomCatMotivoAnulaCita id, with the registering
 * usuario and date, as a mutable bean; both ids are plain Integers rather than objects, and they
 * stay null until set.
 */
package com.talvemex.his.mdb.dto.CORE;

import java.util.Date;

public class CitaEquipoAnulacionDTO {

	private Integer citaEquipo;
	private Integer nomCatMotivoAnulaCita;
	private Date fechaRegistro;
	private String usuario;

	public Integer getCitaEquipo() {
		return citaEquipo;
	}

	public void setCitaEquipo(Integer citaEquipo) {
		this.citaEquipo = citaEquipo;
	}

	public Integer getNomCatMotivoAnulaCita() {
		return nomCatMotivoAnulaCita;
	}

	public void setNomCatMotivoAnulaCita(Integer nomCatMotivoAnulaCita) {
		this.nomCatMotivoAnulaCita = nomCatMotivoAnulaCita;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * The Date is kept by reference, not copied.
	 */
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
