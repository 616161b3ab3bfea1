/*
 * Holds the registration data and the outbound and return timestamps tied to one
 * contrarreferenciaExternaId as a plain mutable bean. All six fields start null and have no checks
 * between them.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CoreTrasladoAmbulanciaContraExternaDTO {

	private String usuarioRegistro;
	private Date fechaRegistro;
	/**
	 * The only id in this class. Unlike CoreTrasladoAmbulanciaExternaDTO, it does not carry
	 * referenciaExternaId.
	 */
	private Integer contrarreferenciaExternaId;
	/**
	 * fechaRegreso and fechaSalida are not compared here, so a return time before the departure
	 * time is stored as given.
	 */
	private Date fechaRegreso;
	private Date fechaSalida;
	private String observaciones;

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

	public Integer getContrarreferenciaExternaId() {
		return contrarreferenciaExternaId;
	}

	public void setContrarreferenciaExternaId(Integer contrarreferenciaExternaId) {
		this.contrarreferenciaExternaId = contrarreferenciaExternaId;
	}

	public Date getFechaRegreso() {
		return fechaRegreso;
	}

	/**
	 * The Date is kept by reference, so later changes to the caller's object show through
	 * getFechaRegreso.
	 */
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
}
