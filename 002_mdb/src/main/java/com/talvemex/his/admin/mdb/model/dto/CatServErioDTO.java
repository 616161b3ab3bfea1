/*
 * Data carrier for one erioId entry that ties a servBasicoId and a servEspecialidadId to a
 * hospitalId, keeping the two service names beside their ids. It also has fields for registration,
 * estatus and removal. It has no logic, so the names are whatever the caller sets and are never
 * checked against the ids.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.util.Date;

public class CatServErioDTO {

	
	private Integer erioId;
	private Integer servBasicoId;
	private Integer servEspecialidadId;
	private Integer hospitalId;
	private String nombreServicioBasico;
	private String nombreServicioEspecialidad;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Kept as a raw Integer; this class defines no meaning for its values.
	 */
	private Integer estatus;
	/**
	 * Held as a String, whereas the us_eliminacion columns in the mapped superclasses are Long, so
	 * moving a value between them needs a conversion such as Long.parseLong, which throws
	 * NumberFormatException on non-numeric text.
	 */
	private String usEliminacion;
	/**
	 * Null until set; nothing here fills it when usEliminacion is set.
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

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getNombreServicioBasico() {
		return nombreServicioBasico;
	}

	public void setNombreServicioBasico(String nombreServicioBasico) {
		this.nombreServicioBasico = nombreServicioBasico;
	}

	public String getNombreServicioEspecialidad() {
		return nombreServicioEspecialidad;
	}

	public void setNombreServicioEspecialidad(String nombreServicioEspecialidad) {
		this.nombreServicioEspecialidad = nombreServicioEspecialidad;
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
