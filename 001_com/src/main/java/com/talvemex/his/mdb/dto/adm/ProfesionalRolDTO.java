/*
 * Describes one assignment of a role to a professional within a hospital. It holds ids next to
 * their display names for hospital, perfil and rol, plus idProfesional, idProfesionalRol,
 * idUserProfesional and audit data. The fields are read and written only through their getters and
 * setters, which neither copy nor validate, so each id and its name must be kept consistent by
 * whoever fills the object.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ProfesionalRolDTO {

	/**
	 * Each id here is paired with a name field (idHospital with nombreHospital, idPerfil with
	 * nombrePerfil, idRol with nombreRol), and setting one never updates its partner.
	 */
	private Integer idHospital;
	private String nombreHospital;
	private Integer idProfesional;
	private Integer idProfesionalRol;
	private Integer idPerfil;
	private String nombrePerfil;
	private Integer idRol;
	private String nombreRol;
	/**
	 * The getter returns the stored Date reference, so mutating it alters this object's state.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer idUserProfesional;

	public Integer getIdHospital() {
		return idHospital;
	}
	public void setIdHospital(Integer idHospital) {
		this.idHospital = idHospital;
	}
	public String getNombreHospital() {
		return nombreHospital;
	}
	public void setNombreHospital(String nombreHospital) {
		this.nombreHospital = nombreHospital;
	}
	public Integer getIdProfesional() {
		return idProfesional;
	}
	public void setIdProfesional(Integer idProfesional) {
		this.idProfesional = idProfesional;
	}
	public Integer getIdProfesionalRol() {
		return idProfesionalRol;
	}
	public void setIdProfesionalRol(Integer idProfesionalRol) {
		this.idProfesionalRol = idProfesionalRol;
	}
	public Integer getIdPerfil() {
		return idPerfil;
	}
	public void setIdPerfil(Integer idPerfil) {
		this.idPerfil = idPerfil;
	}
	public String getNombrePerfil() {
		return nombrePerfil;
	}
	public void setNombrePerfil(String nombrePerfil) {
		this.nombrePerfil = nombrePerfil;
	}
	public Integer getIdRol() {
		return idRol;
	}
	public void setIdRol(Integer idRol) {
		this.idRol = idRol;
	}
	public String getNombreRol() {
		return nombreRol;
	}
	public void setNombreRol(String nombreRol) {
		this.nombreRol = nombreRol;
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
	public Integer getIdUserProfesional() {
		return idUserProfesional;
	}
	public void setIdUserProfesional(Integer idUserProfesional) {
		this.idUserProfesional = idUserProfesional;
	}

}
