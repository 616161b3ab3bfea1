/*
 * Carries one client record as plain mutable state: each setter stores its argument unchanged and
 * each getter returns it, with no validation, defaults or derived values. Every field is a
 * reference type, so any of them may be null until set.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ClientDTO {

	/**
	 * Kept separate from idClient; the class never links or checks the two identifiers against
	 * each other.
	 */
	private Integer idClientHsp;
	private Integer idClient;
	private String nameClient;
	private Integer hospitalId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The role name and roleId are set independently, and nothing here keeps them describing the
	 * same role.
	 */
	private String nameRole;
	private Integer roleId;

	public Integer getIdClientHsp() {
		return idClientHsp;
	}
	public void setIdClientHsp(Integer idClientHsp) {
		this.idClientHsp = idClientHsp;
	}
	public Integer getIdClient() {
		return idClient;
	}
	public void setIdClient(Integer idClient) {
		this.idClient = idClient;
	}
	public String getNameClient() {
		return nameClient;
	}
	public void setNameClient(String nameClient) {
		this.nameClient = nameClient;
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
	public String getNameRole() {
		return nameRole;
	}
	public void setNameRole(String nameRole) {
		this.nameRole = nameRole;
	}
	public Integer getRoleId() {
		return roleId;
	}
	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

}
