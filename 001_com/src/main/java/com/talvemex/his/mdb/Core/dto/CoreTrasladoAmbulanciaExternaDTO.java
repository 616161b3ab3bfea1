/*
 * Holds the registration data, departure and return timestamps and notes tied to one
 * referenciaExternaId as a plain mutable bean. It has the same shape as
 * CoreTrasladoAmbulanciaContraExternaDTO except for the id field. All fields start null and are
 * never validated.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CoreTrasladoAmbulanciaExternaDTO {

	private String usuarioRegistro;
	private Date fechaRegistro;
	/**
	 * No ordering is enforced between fechaRegreso and fechaSalida. Either may also stay null
	 * while the other is set.
	 */
	private Date fechaRegreso;
	private Date fechaSalida;
	private String observaciones;
	private Integer referenciaExternaId;

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Date getFechaRegreso() {
		return fechaRegreso;
	}

	public void setFechaRegreso(Date fechaRegreso) {
		this.fechaRegreso = fechaRegreso;
	}

	public Date getFechaSalida() {
		return fechaSalida;
	}

	public void setFechaSalida(Date fechaSalida) {
		this.fechaSalida = fechaSalida;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Integer getReferenciaExternaId() {
		return referenciaExternaId;
	}

	/**
	 * Setting this id does not load or check any other field. The object stays a passive holder.
	 */
	public void setReferenciaExternaId(Integer referenciaExternaId) {
		this.referenciaExternaId = referenciaExternaId;
	}
}
