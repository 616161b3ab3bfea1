/*
 * Carries the filter for a report query: a hospital id plus start and end dates. Nothing checks
 * that fechaInicio comes before fechaFin, or that any field has been set.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class ReporteHojaDTO {

	private Integer hospitalId;
	private Date fechaInicio;
	private Date fechaFin;

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
}
