/*
 * Carries a form id, a tipoFormato string and a creation date. The Date is mutable and returned as
 * stored, so changing it changes this bean.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.util.Date;

public class DatosNotaEvolucionDTO {

	private Integer formatoId;
	private String tipoFormato;
	private Date fechaCreacion;

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public String getTipoFormato() {
		return tipoFormato;
	}

	public void setTipoFormato(String tipoFormato) {
		this.tipoFormato = tipoFormato;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}
}
