/*
 * Carries a text value together with a start and an end Date, storing them as given with no check
 * on their order or on the text.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CentroReportesQueryDTO {

	private Date fechaInicio;
	private Date fechaFin;
	private String sql;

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

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}
}
