/*
 * Holds one servEspecialidad entry, linked to a servBasico and a tipoEvento by id and by display
 * name, plus hospitalId, flags and registration data. The getters and setters only store and
 * return values. Ids and their names, for example servBasicoId and nombreServBasico, are filled
 * separately, and the class never derives one from the other. All fourteen fields begin null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ServEspecialidadDTO {

	private Integer servEspecialidadId;
	private String clave;
	private String nombre;
	private String descripcion;
	/**
	 * servBasicoId and nombreServBasico are set independently, so a stale name can sit next to a
	 * new id unless both are updated.
	 */
	private Integer servBasicoId;
	private Integer tipoEventoId;
	private Integer status;
	private Date fechaRegistro;
	private Integer indicaDefault;
	private String usuarioCve;
	/**
	 * medico is a String here, while ServBasicoDTO declares it as an Integer, so values moving
	 * between the two types need converting.
	 */
	private String medico;
	private String nombreServBasico;
	/**
	 * nombreTipoEvento mirrors tipoEventoId only if the caller sets both, since no method keeps
	 * them aligned.
	 */
	private String nombreTipoEvento;
	private Integer hospitalId;

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}
	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}
	public String getClave() {
		return clave;
	}
	public void setClave(String clave) {
		this.clave = clave;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getServBasicoId() {
		return servBasicoId;
	}
	public void setServBasicoId(Integer servBasicoId) {
		this.servBasicoId = servBasicoId;
	}
	public Integer getTipoEventoId() {
		return tipoEventoId;
	}
	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getIndicaDefault() {
		return indicaDefault;
	}
	public void setIndicaDefault(Integer indicaDefault) {
		this.indicaDefault = indicaDefault;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public String getMedico() {
		return medico;
	}
	public void setMedico(String medico) {
		this.medico = medico;
	}
	public String getNombreServBasico() {
		return nombreServBasico;
	}
	public void setNombreServBasico(String nombreServBasico) {
		this.nombreServBasico = nombreServBasico;
	}
	public String getNombreTipoEvento() {
		return nombreTipoEvento;
	}
	public void setNombreTipoEvento(String nombreTipoEvento) {
		this.nombreTipoEvento = nombreTipoEvento;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

}
