/*
 * Carries a permission record that ties an admin user to a hospital. The whole permission set is
 * held as a single String, along with who registered it and when. It is a mutable bean with no
 * logic beyond its getters and setters.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import java.util.Date;

public class AdminPermisosDTO {

	/**
	 * One String for all permissions, so any meaning per permission comes from whoever reads it,
	 * not from this class.
	 */
	private String permisos;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The record's own id, separate from usuarioAdminId and hospitalId, which point outside it.
	 */
	private Integer adminPermisosAdminId;
	private Integer hospitalId;
	private Integer usuarioAdminId;

	public String getPermisos() {
		return permisos;
	}

	public void setPermisos(String permisos) {
		this.permisos = permisos;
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

	public Integer getAdminPermisosAdminId() {
		return adminPermisosAdminId;
	}

	public void setAdminPermisosAdminId(Integer adminPermisosAdminId) {
		this.adminPermisosAdminId = adminPermisosAdminId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getUsuarioAdminId() {
		return usuarioAdminId;
	}

	public void setUsuarioAdminId(Integer usuarioAdminId) {
		this.usuarioAdminId = usuarioAdminId;
	}

}
