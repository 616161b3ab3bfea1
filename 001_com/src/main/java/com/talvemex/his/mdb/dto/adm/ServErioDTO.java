/*
 * Carries one record linking a servBasicoId to a servEspecialidadId for a hospitalId, with both
 * names kept next to the ids, plus the registering user and date. Accessors only store and return
 * values; no code here keeps ids and names in step or fills the elimination fields.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ServErioDTO  {
	private Integer erioId;
	private Integer servBasicoId;
	private String nombreServicioBasico;
	private Integer servEspecialidadId;
	private String nombreServicioEspecialidad;
	private Integer hospitalId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * estatus, usEliminacion and tsEliminacion are independent fields: changing estatus fills
	 * neither of the other two, so code that sets one of them is responsible for any of the others
	 * it needs.
	 */
	private Integer estatus;
	private String usEliminacion;
	/**
	 * Like fechaRegistro, the setter keeps the Date reference given, so mutating that Date later
	 * changes what getTsEliminacion returns.
	 */
	private Date tsEliminacion;
	
	public Integer getErioId() {
		return erioId;
	}
	public void setErioId(Integer erioId) {
		this.erioId = erioId;
	}
	public Integer getServBasicoId() {
		return servBasicoId;
	}
	public void setServBasicoId(Integer servBasicoId) {
		this.servBasicoId = servBasicoId;
	}
	public String getNombreServicioBasico() {
		return nombreServicioBasico;
	}
	public void setNombreServicioBasico(String nombreServicioBasico) {
		this.nombreServicioBasico = nombreServicioBasico;
	}
	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}
	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}
	public String getNombreServicioEspecialidad() {
		return nombreServicioEspecialidad;
	}
	public void setNombreServicioEspecialidad(String nombreServicioEspecialidad) {
		this.nombreServicioEspecialidad = nombreServicioEspecialidad;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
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
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getUsEliminacion() {
		return usEliminacion;
	}
	public void setUsEliminacion(String usEliminacion) {
		this.usEliminacion = usEliminacion;
	}
	public Date getTsEliminacion() {
		return tsEliminacion;
	}
	public void setTsEliminacion(Date tsEliminacion) {
		this.tsEliminacion = tsEliminacion;
	}
	
	
}
