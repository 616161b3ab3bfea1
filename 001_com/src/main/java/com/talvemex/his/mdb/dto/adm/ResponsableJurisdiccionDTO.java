/*
 * Records a responsable assignment identified by responsableJurisdiccionId, carrying estadoId,
 * rissId, usuarioId, the user's names and audit fields. The members are getters and setters with
 * no logic, so an unset field reads as null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ResponsableJurisdiccionDTO {

	private Integer estadoId;
	private Integer usuarioId;
	private Integer responsableJurisdiccionId;
	/**
	 * rissId is stored alongside estadoId, with no check that the two belong together.
	 */
	private Integer rissId;
	private String nombreCompleto;
	private String username;
	private String usuarioRegistro;
	/**
	 * The getter hands out the stored Date reference, so changes to it are visible here.
	 */
	private Date fechaRegistro;

	public Integer getEstadoId() {
		return estadoId;
	}
	public void setEstadoId(Integer estadoId) {
		this.estadoId = estadoId;
	}
	public Integer getUsuarioId() {
		return usuarioId;
	}
	public void setUsuarioId(Integer usuarioId) {
		this.usuarioId = usuarioId;
	}
	public Integer getResponsableJurisdiccionId() {
		return responsableJurisdiccionId;
	}
	public void setResponsableJurisdiccionId(Integer responsableJurisdiccionId) {
		this.responsableJurisdiccionId = responsableJurisdiccionId;
	}
	public Integer getRissId() {
		return rissId;
	}
	public void setRissId(Integer rissId) {
		this.rissId = rissId;
	}
	public String getNombreCompleto() {
		return nombreCompleto;
	}
	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

}
