/*
 * Groups a portal's id, name and icono with its list of modulos.
 */
package com.talvemex.his.mdb.dto.menu;

import java.util.List;

public class PortalListaDTO {

	private Integer portalId;
	private String portal;
	private String icono;
	/**
	 * The list is stored and returned by reference and stays null until setModulos is called, so
	 * callers must null-check before iterating.
	 */
	private List<ModuloListaDTO> modulos;

	public Integer getPortalId() {
		return portalId;
	}

	public void setPortalId(Integer portalId) {
		this.portalId = portalId;
	}

	public String getPortal() {
		return portal;
	}

	public void setPortal(String portal) {
		this.portal = portal;
	}

	public String getIcono() {
		return icono;
	}

	public void setIcono(String icono) {
		this.icono = icono;
	}

	public List<ModuloListaDTO> getModulos() {
		return modulos;
	}

	public void setModulos(List<ModuloListaDTO> modulos) {
		this.modulos = modulos;
	}

}
