/*
 * Mutable bean with nine nullable fields: two pairs of Integer ids with the second member of each
 * pair suffixed 2, a status, a hospital id, a user and a date. Each accessor pair stores and
 * returns its value unchanged. Nothing checks that the members of a pair differ or that both are
 * set. The Date is kept by reference.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PermisosCitasDTO {

	private Integer permisosCitasId;
	/**
	 * This field and its suffixed twin below are two separate Integers; the setters never copy one
	 * into the other.
	 */
	private Integer admProfSaludGralByAdmProfSaludGralId;
	/**
	 * Integer here, while the field of the same name in PermisosDTO is a String, so values cannot
	 * be passed between the two beans without conversion.
	 */
	private Integer catServEspecialidadByServEspecialidadId;
	private Integer admProfSaludGralByAdmProfSaludGralId2;
	private Integer catServEspecialidadByServEspecialidadId2;
	private String usuarioRegistro;
	private Date fechaRegistro;
	/**
	 * Nullable Integer: null, zero and any other value are stored as given.
	 */
	private Integer estatus;
	/**
	 * Independent of all other ids in this bean.
	 */
	private Integer hospitalId;

	public Integer getPermisosCitasId() {
		return permisosCitasId;
	}

	public void setPermisosCitasId(Integer permisosCitasId) {
		this.permisosCitasId = permisosCitasId;
	}

	public Integer getAdmProfSaludGralByAdmProfSaludGralId() {
		return admProfSaludGralByAdmProfSaludGralId;
	}

	public void setAdmProfSaludGralByAdmProfSaludGralId(Integer admProfSaludGralByAdmProfSaludGralId) {
		this.admProfSaludGralByAdmProfSaludGralId = admProfSaludGralByAdmProfSaludGralId;
	}

	public Integer getCatServEspecialidadByServEspecialidadId() {
		return catServEspecialidadByServEspecialidadId;
	}

	public void setCatServEspecialidadByServEspecialidadId(Integer catServEspecialidadByServEspecialidadId) {
		this.catServEspecialidadByServEspecialidadId = catServEspecialidadByServEspecialidadId;
	}

	public Integer getAdmProfSaludGralByAdmProfSaludGralId2() {
		return admProfSaludGralByAdmProfSaludGralId2;
	}

	public void setAdmProfSaludGralByAdmProfSaludGralId2(Integer admProfSaludGralByAdmProfSaludGralId2) {
		this.admProfSaludGralByAdmProfSaludGralId2 = admProfSaludGralByAdmProfSaludGralId2;
	}

	public Integer getCatServEspecialidadByServEspecialidadId2() {
		return catServEspecialidadByServEspecialidadId2;
	}

	public void setCatServEspecialidadByServEspecialidadId2(Integer catServEspecialidadByServEspecialidadId2) {
		this.catServEspecialidadByServEspecialidadId2 = catServEspecialidadByServEspecialidadId2;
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

}
