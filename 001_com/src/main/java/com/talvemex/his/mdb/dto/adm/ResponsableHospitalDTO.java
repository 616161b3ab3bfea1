/*
 * Holds a responsable assignment for a hospital together with the estado, riss and jurisdiccion
 * ids that locate it, plus user identity and audit fields. Each field has one getter and one
 * setter that pass the value through as is. No method relates the location ids to each other, so
 * any combination, including nulls, can be stored.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ResponsableHospitalDTO {

	/**
	 * estadoId, rissId, jurisdiccionId and hospitalId are independent Integers, and nothing here
	 * checks that they describe the same place.
	 */
	private Integer estadoId;
	private Integer usuarioId;
	private Integer responsableHospitalId;
	private Integer rissId;
	private Integer hospitalId;
	/**
	 * idClues is the only identifier kept as a String, so comparisons should use equals rather
	 * than ==, and its text stays exactly as set.
	 */
	private String idClues;
	private Integer jurisdiccionId;
	private String nombreCompleto;
	private String username;
	private String usuarioRegistro;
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
	public Integer getResponsableHospitalId() {
		return responsableHospitalId;
	}
	public void setResponsableHospitalId(Integer responsableHospitalId) {
		this.responsableHospitalId = responsableHospitalId;
	}
	public Integer getRissId() {
		return rissId;
	}
	public void setRissId(Integer rissId) {
		this.rissId = rissId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getIdClues() {
		return idClues;
	}
	public void setIdClues(String idClues) {
		this.idClues = idClues;
	}
	public Integer getJurisdiccionId() {
		return jurisdiccionId;
	}
	public void setJurisdiccionId(Integer jurisdiccionId) {
		this.jurisdiccionId = jurisdiccionId;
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
