/*
 * Mutable bean for one row that links a consulting-room id to an agenda log entry, with a
 * registration time and user. Its four data fields and id are private wrappers with plain getters
 * and setters, so all of them may be null until set. One agenda log with several rooms gives one
 * instance per room.
 */
package com.talvemex.his.mdb.dto;

import java.sql.Timestamp;

public class AgendaEspacioBitacoraDTO {

	private Integer admAgendaEspacioBitacoraId;
	/**
	 * Holds the id of the agenda log entry this room row belongs to, the same kind of value as
	 * AgendaBitacoraDTO.getAgendaBitacoraId.
	 */
	private Integer admAgendaBitacoraId;
	private Integer consultorioId;
	private Timestamp fechaRegistro;
	private String usuarioRegistro;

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
