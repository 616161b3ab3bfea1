/*
 * Data carrier linking an admAgendaId to a consultorioId, with its own admAgendaEspacioId and a
 * fechaRegistro/usuarioRegistro stamp. It has no behavior beyond getters and setters over boxed
 * fields that start null.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.sql.Timestamp;

public class AdmAgendaEspacioDTO {

	private Integer admAgendaEspacioId;
	private Integer admAgendaId;
	private Integer consultorioId;
	/**
	 * The Timestamp is kept by reference, so changing the passed or returned object through
	 * setTime also changes this DTO.
	 */
	private Timestamp fechaRegistro;
	private String usuarioRegistro;
	
	
	
	
	
	
	public Integer getAdmAgendaEspacioId() {
		return admAgendaEspacioId;
	}
	public void setAdmAgendaEspacioId(Integer admAgendaEspacioId) {
		this.admAgendaEspacioId = admAgendaEspacioId;
	}
	public Integer getAdmAgendaId() {
		return admAgendaId;
	}
	public void setAdmAgendaId(Integer admAgendaId) {
		this.admAgendaId = admAgendaId;
	}
	public Integer getConsultorioId() {
		return consultorioId;
	}
	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}
	public Timestamp getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Timestamp fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	
	
}
