/*
 * Data carrier that pairs a consultorioId with both an admAgendaId and an admAgendaBitacoraId,
 * plus a registration stamp. It mirrors AdmAgendaEspacioDTO with the extra admAgendaBitacoraId
 * field. Fields start null and are set and read back unchanged through the accessors.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.sql.Timestamp;

public class AdmAgendaEspacioBitacoraDTO {

	private Integer admAgendaEspacioBitacoraId;
	private Integer admAgendaId;
	/**
	 * Holds the same kind of key as AdmAgendaBitacoraDTO.admAgendaBitacoraId, so entries can be
	 * grouped under one such record.
	 */
	private Integer admAgendaBitacoraId;
	private Integer consultorioId;
	private Timestamp fechaRegistro;
	private String usuarioRegistro;
	
	
	
	
	public Integer getAdmAgendaId() {
		return admAgendaId;
	}
	public void setAdmAgendaId(Integer admAgendaId) {
		this.admAgendaId = admAgendaId;
	}
	public Integer getAdmAgendaEspacioBitacoraId() {
		return admAgendaEspacioBitacoraId;
	}
	public void setAdmAgendaEspacioBitacoraId(Integer admAgendaEspacioBitacoraId) {
		this.admAgendaEspacioBitacoraId = admAgendaEspacioBitacoraId;
	}
	public Integer getAdmAgendaBitacoraId() {
		return admAgendaBitacoraId;
	}
	public void setAdmAgendaBitacoraId(Integer admAgendaBitacoraId) {
		this.admAgendaBitacoraId = admAgendaBitacoraId;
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
