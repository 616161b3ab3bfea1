/*
 * Holds one observation text tied to a citaPacienteId, with the registering user and date, through
 * plain accessors; it has the same shape as NotasCitaDTO.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class ObservacionesDTO {

	/**
	 * Primitive int: it defaults to 0 and cannot hold null, unlike citaPacienteId, which is an
	 * Integer and starts null.
	 */
	private int  observacionId;
	private Integer citaPacienteId;
	private String observacion;
	private String usuarioRegistra;
	private Date fechaRegistro;
	
	public int getObservacionId() {
		return observacionId;
	}
	public void setObservacionId(int observacionId) {
		this.observacionId = observacionId;
	}
	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}
	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}
	public String getObservacion() {
		return observacion;
	}
	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	
	
}
