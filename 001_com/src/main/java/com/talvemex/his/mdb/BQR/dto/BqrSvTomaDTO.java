/*
 * Holds one vital-sign reading for display: its name, value and unit, and the date and time it was
 * registered.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrSvTomaDTO {

	private String nombre;
	private Float valor;
	private String unMedida;
	private Date fechaRegistro;
	/**
	 * The time is a String beside the Date fechaRegistro, so its format is whatever the caller
	 * puts in, and the two values are not kept in step.
	 */
	private String horaRegistro;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Float getValor() {
		return valor;
	}

	public void setValor(Float valor) {
		this.valor = valor;
	}

	public String getUnMedida() {
		return unMedida;
	}

	public void setUnMedida(String unMedida) {
		this.unMedida = unMedida;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getHoraRegistro() {
		return horaRegistro;
	}

	public void setHoraRegistro(String horaRegistro) {
		this.horaRegistro = horaRegistro;
	}
}
