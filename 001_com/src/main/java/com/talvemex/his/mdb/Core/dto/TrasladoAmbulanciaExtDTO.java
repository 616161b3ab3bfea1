/*
 * Plain mutable bean for a transfer tied to a referenciasExternasId, holding fechaSalida,
 * fechaRegreso and observaciones, with no patient id and no validation.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class TrasladoAmbulanciaExtDTO {

	private Integer referenciasExternasId;
	private String observaciones;
	/**
	 * Both dates keep the caller's Date objects, and no ordering between them is checked.
	 */
	private Date fechaSalida;
	private Date fechaRegreso;

	public Integer getReferenciasExternasId() {
		return referenciasExternasId;
	}

	public void setReferenciasExternasId(Integer referenciasExternasId) {
		this.referenciasExternasId = referenciasExternasId;
	}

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
}
