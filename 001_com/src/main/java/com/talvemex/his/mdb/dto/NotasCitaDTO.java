/*
 * Holds one note tied to a citaPacienteId, with its text and the user and date that registered it,
 * through plain accessors.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class NotasCitaDTO {

	/**
	 * A primitive int, so a new instance reports 0 here, while the Integer citaPacienteId reports
	 * null until it is set.
	 */
	private int notasId;
	private Integer citaPacienteId;
	private String nota;
	private String usuarioRegistra;
	private Date fechaRegistro;
	
	
	public int getNotasId() {
		return notasId;
	}
	public void setNotasId(int notasId) {
		this.notasId = notasId;
	}
	
	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}
	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}
	
	
	public String getNota() {
		return nota;
	}
	public void setNota(String nota) {
		this.nota = nota;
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
