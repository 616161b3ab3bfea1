/*
 * Mutable bean with fourteen nullable fields: a record id, a status, two people's names split into
 * three Strings each, two professional ids, and two service descriptions with their ids. Each
 * accessor pair stores and returns its value unchanged. No name is joined, and no id is tied to
 * its text.
 */
package com.talvemex.his.mdb.dto;

public class PermisosDTO {

	private Integer permisosCitasId;
	private Integer estatus;
	/**
	 * These three user name parts are kept separate from the three professional name parts that
	 * follow.
	 */
	private String nombreUsuario;
	private String paternoUsuario;
	private String maternoUsuario;
	/**
	 * profId and prof2Id are separate Integers, and no check makes them differ.
	 */
	private Integer profId;
	private String nombreProf;
	private String paternoProf;
	private String maternoProf;
	private Integer prof2Id;
	/**
	 * A String here, although PermisosCitasDTO holds a field of the same name as an Integer. The
	 * matching id is the separate servId.
	 */
	private String catServEspecialidadByServEspecialidadId;
	private Integer servId;
	/**
	 * Text form paired by name with serv2Id; setting one never sets the other.
	 */
	private String catServEspecialidadByServEspecialidadId2;
	private Integer serv2Id;

	public Integer getPermisosCitasId() {
		return permisosCitasId;
	}

	public void setPermisosCitasId(Integer permisosCitasId) {
		this.permisosCitasId = permisosCitasId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getNombreUsuario() {
		return nombreUsuario;
	}

	public void setNombreUsuario(String nombreUsuario) {
		this.nombreUsuario = nombreUsuario;
	}

	public String getPaternoUsuario() {
		return paternoUsuario;
	}

	public void setPaternoUsuario(String paternoUsuario) {
		this.paternoUsuario = paternoUsuario;
	}

	public String getMaternoUsuario() {
		return maternoUsuario;
	}

	public void setMaternoUsuario(String maternoUsuario) {
		this.maternoUsuario = maternoUsuario;
	}

	public Integer getProfId() {
		return profId;
	}

	public void setProfId(Integer profId) {
		this.profId = profId;
	}

	public String getNombreProf() {
		return nombreProf;
	}

	public void setNombreProf(String nombreProf) {
		this.nombreProf = nombreProf;
	}

	public String getPaternoProf() {
		return paternoProf;
	}

	public void setPaternoProf(String paternoProf) {
		this.paternoProf = paternoProf;
	}

	public String getMaternoProf() {
		return maternoProf;
	}

	public void setMaternoProf(String maternoProf) {
		this.maternoProf = maternoProf;
	}

	public Integer getProf2Id() {
		return prof2Id;
	}

	public void setProf2Id(Integer prof2Id) {
		this.prof2Id = prof2Id;
	}

	public String getCatServEspecialidadByServEspecialidadId() {
		return catServEspecialidadByServEspecialidadId;
	}

	public void setCatServEspecialidadByServEspecialidadId(String catServEspecialidadByServEspecialidadId) {
		this.catServEspecialidadByServEspecialidadId = catServEspecialidadByServEspecialidadId;
	}

	public Integer getServId() {
		return servId;
	}

	public void setServId(Integer servId) {
		this.servId = servId;
	}

	public String getCatServEspecialidadByServEspecialidadId2() {
		return catServEspecialidadByServEspecialidadId2;
	}

	public void setCatServEspecialidadByServEspecialidadId2(String catServEspecialidadByServEspecialidadId2) {
		this.catServEspecialidadByServEspecialidadId2 = catServEspecialidadByServEspecialidadId2;
	}

	public Integer getServ2Id() {
		return serv2Id;
	}

	/**
	 * Stores the value as given, null included.
	 */
	public void setServ2Id(Integer serv2Id) {
		this.serv2Id = serv2Id;
	}

}
