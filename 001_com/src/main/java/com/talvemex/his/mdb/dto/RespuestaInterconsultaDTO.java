/*
 * Holds the reply to an interconsulta: when it was received and answered, a clinical summary, who
 * registered it, and the answering specialty and professional ids. The owning interconsulta is
 * referenced by interconsultaId. Each accessor reads or writes one field with no checks, so every
 * value stays null until it is set.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class RespuestaInterconsultaDTO {
	private Integer respuestaInterconsultaId;
	
	/**
	 * fechaRecepcion, fechaRespuesta and fechaRegistro are independent. No ordering between them
	 * is enforced, so a reply dated before its reception is accepted as is.
	 */
	private Date fechaRecepcion;
	
	private Date fechaRespuesta;
	
	private String resumenClinico;
	
	private Date fechaRegistro;
	
	private String usuarioRegistro;
	
	/**
	 * servEspecialidadRespuesta and profesionalRespuesta hold integer ids, not objects, even
	 * though their names lack an "Id" suffix.
	 */
	private Integer servEspecialidadRespuesta;
	
	private Integer profesionalRespuesta;
	
	/**
	 * This is the only field that points back to the interconsulta being answered, so leaving it
	 * null produces a reply with no owner in this object.
	 */
	private Integer interconsultaId;

	public Integer getRespuestaInterconsultaId() {
		return respuestaInterconsultaId;
	}

	public void setRespuestaInterconsultaId(Integer respuestaInterconsultaId) {
		this.respuestaInterconsultaId = respuestaInterconsultaId;
	}

	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	public Date getFechaRespuesta() {
		return fechaRespuesta;
	}

	public void setFechaRespuesta(Date fechaRespuesta) {
		this.fechaRespuesta = fechaRespuesta;
	}

	public String getResumenClinico() {
		return resumenClinico;
	}

	public void setResumenClinico(String resumenClinico) {
		this.resumenClinico = resumenClinico;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getServEspecialidadRespuesta() {
		return servEspecialidadRespuesta;
	}

	public void setServEspecialidadRespuesta(Integer servEspecialidadRespuesta) {
		this.servEspecialidadRespuesta = servEspecialidadRespuesta;
	}

	public Integer getProfesionalRespuesta() {
		return profesionalRespuesta;
	}

	public void setProfesionalRespuesta(Integer profesionalRespuesta) {
		this.profesionalRespuesta = profesionalRespuesta;
	}

	public Integer getInterconsultaId() {
		return interconsultaId;
	}

	public void setInterconsultaId(Integer interconsultaId) {
		this.interconsultaId = interconsultaId;
	}
	
	

}
