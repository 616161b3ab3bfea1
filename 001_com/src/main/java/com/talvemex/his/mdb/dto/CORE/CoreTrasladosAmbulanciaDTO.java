/*
 * Holds one record with observaciones, fechaSalida, fechaRegreso, registration data and Integer
 * ids for a coreReferencia and a pacPaciente, as a mutable bean with no logic.
 */
package com.talvemex.his.mdb.dto.CORE;

import java.util.Date;

public class CoreTrasladosAmbulanciaDTO {

	private String observaciones;
	/**
	 * No check keeps fechaRegreso after fechaSalida; either may be null, and both are stored by
	 * reference.
	 */
	private Date fechaSalida;
	private Date fechaRegreso;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * coreReferencia and pacPaciente are bare Integer ids, so null means the link is absent, and
	 * nothing here loads the referenced records.
	 */
	private Integer coreReferencia;
	private Integer pacPaciente;

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Date getFechaSalida() {
		return fechaSalida;
	}

	public void setFechaSalida(Date fechaSalida) {
		this.fechaSalida = fechaSalida;
	}

	public Date getFechaRegreso() {
		return fechaRegreso;
	}

	public void setFechaRegreso(Date fechaRegreso) {
		this.fechaRegreso = fechaRegreso;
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

	public Integer getCoreReferencia() {
		return coreReferencia;
	}

	public void setCoreReferencia(Integer coreReferencia) {
		this.coreReferencia = coreReferencia;
	}

	public Integer getPacPaciente() {
		return pacPaciente;
	}

	public void setPacPaciente(Integer pacPaciente) {
		this.pacPaciente = pacPaciente;
	}

}
