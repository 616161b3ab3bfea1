/*
 * Links a rol with a portal, modulo and accion by their ids, and carries the rol's name.
 */
package com.talvemex.his.mdb.dto.adm;

public class RolAccionDTO {

	private Integer rolId;
	private Integer portalId;
	private Integer moduloId;
	private Integer accionId;
	private String nombreRol;
	
	
	public Integer getRolId() {
		return rolId;
	}
	/**
	 * Exposes nombreRol under the property name nombre, so bean-based binding reads and writes it
	 * as nombre.
	 */
	public String getNombre() {
		return nombreRol;
	}
	public void setNombre(String nombreRol) {
		this.nombreRol = nombreRol;
	}
	public void setRolId(Integer rolId) {
		this.rolId = rolId;
	}
	public Integer getPortalId() {
		return portalId;
	}
	public void setPortalId(Integer portalId) {
		this.portalId = portalId;
	}
	public Integer getModuloId() {
		return moduloId;
	}
	public void setModuloId(Integer moduloId) {
		this.moduloId = moduloId;
	}
	public Integer getAccionId() {
		return accionId;
	}
	public void setAccionId(Integer accionId) {
		this.accionId = accionId;
	}
	
}
