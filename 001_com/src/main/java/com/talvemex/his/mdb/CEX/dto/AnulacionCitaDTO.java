/*
 * Holds five nullable Integer ids plus a registration Date and a user name. Each sits behind a
 * plain getter and setter, so any unset field reads as null.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class AnulacionCitaDTO {

	private Integer anulacionId;
	private Integer equipoId;
	private Integer motivoAnulaCitaId;
	private Integer citaPacienteId;
	private Integer peticionId;
	private Date fechaRegistro;
	/**
	 * The accessors keep this spelling, so a bean-property mapper must use the name
	 * usaurioRegistra.
	 */
	private String usaurioRegistra;

	
	public Integer getAnulacionId() {
		return anulacionId;
	}
	public void setAnulacionId(Integer anulacionId) {
		this.anulacionId = anulacionId;
	}
	public Integer getMotivoAnulaCitaId() {
		return motivoAnulaCitaId;
	}
	public void setMotivoAnulaCitaId(Integer motivoAnulaCitaId) {
		this.motivoAnulaCitaId = motivoAnulaCitaId;
	}
	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}
	/**
	 * Returns the stored Date object itself, so any change a caller makes to it also changes this
	 * DTO.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}
	public String getUsaurioRegistra() {
		return usaurioRegistra;
	}
	public void setUsaurioRegistra(String usaurioRegistra) {
		this.usaurioRegistra = usaurioRegistra;
	}
	public Integer getEquipoId() {
		return equipoId;
	}
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}
	public Integer getPeticionId() {
		return peticionId;
	}
	public void setPeticionId(Integer peticionId) {
		this.peticionId = peticionId;
	}

	
	
}
