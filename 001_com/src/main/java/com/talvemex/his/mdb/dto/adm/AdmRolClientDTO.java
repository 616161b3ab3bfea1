/*
 * Carries role and client integer keys with a name, a description and registration data as
 * independent mutable properties. Getters return exactly what setters stored, with no checks, so
 * any field may be null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmRolClientDTO {

	private Integer idRolClient;
	private Integer rolKeycloakId;
	private String nameRol;
	private String description;
	/**
	 * composite and clientRole are Integer, not boolean, so callers must agree on which numbers
	 * mean what; null is also allowed, and unboxing it throws NullPointerException.
	 */
	private Integer composite;
	private Integer clientRole;
	private Integer clientId;
	/**
	 * The Date is kept by reference: the setter stores the caller's object without copying it.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Integer getIdRolClient() {
		return idRolClient;
	}
	public void setIdRolClient(Integer idRolClient) {
		this.idRolClient = idRolClient;
	}
	public Integer getRolKeycloakId() {
		return rolKeycloakId;
	}
	public void setRolKeycloakId(Integer rolKeycloakId) {
		this.rolKeycloakId = rolKeycloakId;
	}
	public String getNameRol() {
		return nameRol;
	}
	public void setNameRol(String nameRol) {
		this.nameRol = nameRol;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Integer getComposite() {
		return composite;
	}
	public void setComposite(Integer composite) {
		this.composite = composite;
	}
	public Integer getClientRole() {
		return clientRole;
	}
	public void setClientRole(Integer clientRole) {
		this.clientRole = clientRole;
	}
	public Integer getClientId() {
		return clientId;
	}
	public void setClientId(Integer clientId) {
		this.clientId = clientId;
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

}
