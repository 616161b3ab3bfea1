/*
 * Links an equipment record to a service specialty by id as a mutable bean, and also carries
 * display names for both sides. Every field starts null, and no accessor validates anything.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmEquipoServEspecialidadDTO {

	private Integer equipoId;
	private Integer servEspecialidadId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer equipoServEspId;
	/**
	 * nombreServEsp and nombreEquipo are stored independently of servEspecialidadId and equipoId,
	 * so a name can be left stale after an id changes.
	 */
	private String nombreServEsp;
	private String nombreEquipo;

	public Integer getEquipoId() {
		return equipoId;
	}
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}
	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}
	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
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
	public Integer getEquipoServEspId() {
		return equipoServEspId;
	}
	public void setEquipoServEspId(Integer equipoServEspId) {
		this.equipoServEspId = equipoServEspId;
	}
	public String getNombreServEsp() {
		return nombreServEsp;
	}
	public void setNombreServEsp(String nombreServEsp) {
		this.nombreServEsp = nombreServEsp;
	}
	public String getNombreEquipo() {
		return nombreEquipo;
	}
	public void setNombreEquipo(String nombreEquipo) {
		this.nombreEquipo = nombreEquipo;
	}

}
