/*
 * Carries a person's identifiers (personalId, usuarioId, username) and name parts; nombreCompleto
 * is a separate stored value, not built from nombre, pApellido and sApellido, so it can disagree
 * with them.
 */
package com.talvemex.his.mdb.dto.adm;

public class UserDTO {

	private Integer personalId;
	private String nombre;
	private String pApellido;
	private String sApellido;
	private String username;
	private Integer usuarioId;
	private String nombreCompleto;

	public Integer getPersonalId() {
		return personalId;
	}
	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	/**
	 * These accessors keep a lowercase letter right after get/set (getpApellido, setsApellido), so
	 * anything binding by accessor name must use exactly that spelling.
	 */
	public String getpApellido() {
		return pApellido;
	}
	public void setpApellido(String pApellido) {
		this.pApellido = pApellido;
	}
	public String getsApellido() {
		return sApellido;
	}
	public void setsApellido(String sApellido) {
		this.sApellido = sApellido;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public Integer getUsuarioId() {
		return usuarioId;
	}
	public void setUsuarioId(Integer usuarioId) {
		this.usuarioId = usuarioId;
	}
	public String getNombreCompleto() {
		return nombreCompleto;
	}
	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

}
