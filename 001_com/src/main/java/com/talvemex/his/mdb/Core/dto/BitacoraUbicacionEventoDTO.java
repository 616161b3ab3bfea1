/*
 * Carries one log entry of where an event was placed: the staff member, service specialty, bed,
 * consultorio, earBqrId, earUrgId and transfer reason, plus the event and audit fields. It has no
 * logic, only accessors.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class BitacoraUbicacionEventoDTO {

	private Integer bitacoraUbicacionEventoId;
	private Integer personalId;
	private Integer servEspecialidadId;
	/**
	 * Every location id is a nullable Integer, and the class does not require any one of them to
	 * be set.
	 */
	private Integer camaId;
	private Integer earBqrId;
	private Integer earUrgId;
	private Integer consultorioId;
	private Integer motivoTrasladoId;
	/**
	 * The getter returns this same Date reference, so changes made by a caller show up here.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;	
	/**
	 * Links the entry to its event; like the other ids, it stays null until a caller sets it.
	 */
	private Integer eventoId;
	
	
	

	public Integer getEventoId() {
		return eventoId;
	}
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
	public Integer getBitacoraUbicacionEventoId() {
		return bitacoraUbicacionEventoId;
	}
	public void setBitacoraUbicacionEventoId(Integer bitacoraUbicacionEventoId) {
		this.bitacoraUbicacionEventoId = bitacoraUbicacionEventoId;
	}
	
	public Integer getPersonalId() {
		return personalId;
	}
	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}
	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}
	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}
	public Integer getCamaId() {
		return camaId;
	}
	public void setCamaId(Integer camaId) {
		this.camaId = camaId;
	}
	public Integer getEarBqrId() {
		return earBqrId;
	}
	public void setEarBqrId(Integer earBqrId) {
		this.earBqrId = earBqrId;
	}
	public Integer getEarUrgId() {
		return earUrgId;
	}
	public void setEarUrgId(Integer earUrgId) {
		this.earUrgId = earUrgId;
	}
	public Integer getConsultorioId() {
		return consultorioId;
	}
	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}
	public Integer getMotivoTrasladoId() {
		return motivoTrasladoId;
	}
	public void setMotivoTrasladoId(Integer motivoTrasladoId) {
		this.motivoTrasladoId = motivoTrasladoId;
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

}
