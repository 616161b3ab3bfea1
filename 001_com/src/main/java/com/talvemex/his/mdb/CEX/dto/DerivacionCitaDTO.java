/*
 * Holds a derivación record as three nullable Integer ids, a registration Date and the registering
 * user's name. Each sits behind a plain getter and setter with no checks.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class DerivacionCitaDTO {

	private Integer derivacionId;
	private Integer tipoDerivacionId;
	private Integer citaPacienteId;
	private Date fechaRegistro;
	/**
	 * The accessors keep this spelling, which gives the bean property usaurioRegistra.
	 */
	private String usaurioRegistra;

	
	public Integer getDerivacionId() {
		return derivacionId;
	}
	public void setDerivacionId(Integer derivacionId) {
		this.derivacionId = derivacionId;
	}
	public Integer getTipoDerivacionId() {
		return tipoDerivacionId;
	}
	public void setTipoDerivacionId(Integer tipoDerivacionId) {
		this.tipoDerivacionId = tipoDerivacionId;
	}
	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}
	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}
	
	/**
	 * Returns the held Date itself, so a caller's changes reach this DTO.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsaurioRegistra() {
		return usaurioRegistra;
	}
	public void setUsaurioRegistra(String usaurioRegistra) {
		this.usaurioRegistra = usaurioRegistra;
	}

	
	
}
