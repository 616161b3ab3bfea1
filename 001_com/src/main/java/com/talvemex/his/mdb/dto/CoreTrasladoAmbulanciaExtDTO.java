/*
 * Mutable bean holding observaciones, departure, return and registration dates, the registering
 * user and a referenciaExternaId. Accessors store and return references without copying, so the
 * three Date objects stay shared with the caller.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CoreTrasladoAmbulanciaExtDTO {

	private String observaciones;
	/**
	 * Nothing ties fechaSalida to fechaRegreso; a return date earlier than the departure is stored
	 * as given.
	 */
	private Date fechaSalida;
	private Date fechaRegreso;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Nullable Integer; unboxing null into an int throws NullPointerException.
	 */
	private Integer referenciaExternaId;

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

	public Integer getReferenciaExternaId() {
		return referenciaExternaId;
	}

	public void setReferenciaExternaId(Integer referenciaExternaId) {
		this.referenciaExternaId = referenciaExternaId;
	}

}
