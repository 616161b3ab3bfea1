/*
 * Mutable bean grouping a module id, a portal id, the module's name text and its list of
 * AccionListaDTO entries, read and written only through plain getters and setters.
 */
package com.talvemex.his.mdb.dto.menu;

import java.util.List;

public class ModuloListaDTO {

	private int portalId;
	private int moduloId;
	private String modulo;
	private List<AccionListaDTO> acciones;

	public int getPortalId() {
		return portalId;
	}

	public void setPortalId(int portalId) {
		this.portalId = portalId;
	}

	public int getModuloId() {
		return moduloId;
	}

	public void setModuloId(int moduloId) {
		this.moduloId = moduloId;
	}

	public String getModulo() {
		return modulo;
	}

	public void setModulo(String modulo) {
		this.modulo = modulo;
	}

	public List<AccionListaDTO> getAcciones() {
		return acciones;
	}

	/**
	 * Stores the given list reference itself, not a copy, so later changes to that list show
	 * through getAcciones; null is accepted.
	 */
	public void setAcciones(List<AccionListaDTO> acciones) {
		this.acciones = acciones;
	}

}
