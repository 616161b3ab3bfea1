/*
 * Records one appointment cancellation: its own id, a motive id, the registration date, the user,
 * the appointment id, and optional nested NomCatMotivoAnulaCitaDTO and CexCitaPacienteDTO objects.
 * Ids and nested objects are set independently, so motivoAnulaId and citaPacienteId need not match
 * the ids inside the nested objects. Every field stays null until set.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CexMotivoAnulacionDTO {
	
	private Integer anulacionId;
	private Integer motivoAnulaId;
	private Date fechaRegistro;
	private String usuario;
	private Integer citaPacienteId;
	
	private NomCatMotivoAnulaCitaDTO  nomCatMotivoAnulaCita;
	private CexCitaPacienteDTO cexCitaPaciente;
	
	
	public Integer getAnulacionId() {
		return anulacionId;
	}
	public void setAnulacionId(Integer anulacionId) {
		this.anulacionId = anulacionId;
	}
	public Integer getMotivoAnulaId() {
		return motivoAnulaId;
	}
	public void setMotivoAnulaId(Integer motivoAnulaId) {
		this.motivoAnulaId = motivoAnulaId;
	}
	/**
	 * Returns the stored Date object itself, so changes made through the result also affect this
	 * record.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}
	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}
	
	public NomCatMotivoAnulaCitaDTO getNomCatMotivoAnulaCita() {
		return nomCatMotivoAnulaCita;
	}
	public void setNomCatMotivoAnulaCita(
			NomCatMotivoAnulaCitaDTO nomCatMotivoAnulaCita) {
		this.nomCatMotivoAnulaCita = nomCatMotivoAnulaCita;
	}
	public CexCitaPacienteDTO getCexCitaPaciente() {
		return cexCitaPaciente;
	}
	public void setCexCitaPaciente(CexCitaPacienteDTO cexCitaPaciente) {
		this.cexCitaPaciente = cexCitaPaciente;
	}
	
	
}
