/*
 * Plain mutable bean describing one transfer by a referenciaId and idPaciente, with fechaSalida,
 * fechaRegreso and free-text observaciones.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class TrasladoAmbulanciaDTO {

	private String observaciones;
	/**
	 * Nothing here requires fechaRegreso to follow fechaSalida or to be set at all, and both
	 * setters keep the caller's Date object itself.
	 */
	private Date fechaSalida;
	private Date fechaRegreso;
	private Integer referenciaId;
	/**
	 * idPaciente is null until set. The referral and patient ids are the only keys this bean
	 * carries.
	 */
	private Integer idPaciente;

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

	public Integer getReferenciaId() {
		return referenciaId;
	}

	public void setReferenciaId(Integer referenciaId) {
		this.referenciaId = referenciaId;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}
}
