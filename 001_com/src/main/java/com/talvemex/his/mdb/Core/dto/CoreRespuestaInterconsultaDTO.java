/*
 * Carries one reply to an interconsultation as a plain mutable bean: getter and setter pairs only,
 * with no logic, validation or copying. Callers fill it field by field and read it back, and
 * nothing here enforces which fields must be set or in what order.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CoreRespuestaInterconsultaDTO {

	private Integer respuestaInterconsultaId;
	private String comentarios;

	public Integer getRespuestaInterconsultaId() {
		return respuestaInterconsultaId;
	}

	public void setRespuestaInterconsultaId(Integer respuestaInterconsultaId) {
		this.respuestaInterconsultaId = respuestaInterconsultaId;
	}

	public String getComentarios() {
		return comentarios;
	}

	public void setComentarios(String comentarios) {
		this.comentarios = comentarios;
	}

	/**
	 * These accessors come before the fechaRegistro and usuarioRegistro declarations, which Java
	 * allows because field order inside a class does not limit member access.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(Integer usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	private Date fechaRegistro;
	/**
	 * The registering user is an Integer here, while other DTOs in this package keep
	 * usuarioRegistro as a String.
	 */
	private Integer usuarioRegistro;

	/**
	 * idCie10 and idInterConsulta are primitive int, so they read 0 rather than null when never
	 * set; estatus is an Integer and reads null instead.
	 */
	private int idCie10;
	private String descCie10;
	private String cveCie10;
	private int idInterConsulta;
	private Integer estatus;

	public int getIdCie10() {
		return idCie10;
	}
	public void setIdCie10(int idCie10) {
		this.idCie10 = idCie10;
	}
	public String getDescCie10() {
		return descCie10;
	}
	public void setDescCie10(String descCie10) {
		this.descCie10 = descCie10;
	}
	public int getIdInterConsulta() {
		return idInterConsulta;
	}
	public void setIdInterConsulta(int idInterConsulta) {
		this.idInterConsulta = idInterConsulta;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getCveCie10() {
		return cveCie10;
	}
	public void setCveCie10(String cveCie10) {
		this.cveCie10 = cveCie10;
	}
	
	private String medico;
	public String getMedico() {
		return medico;
	}
	public void setMedico(String medico) {
		this.medico = medico;
	}
	
	/**
	 * Kept apart from comentarios; the class never copies one into the other.
	 */
	private String comentariosGral;
	public String getComentariosGral() {
		return comentariosGral;
	}
	public void setComentariosGral(String comentariosGral) {
		this.comentariosGral = comentariosGral;
	}
}
