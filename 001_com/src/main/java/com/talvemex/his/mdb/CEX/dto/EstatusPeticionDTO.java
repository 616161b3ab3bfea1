/*
 * Pairs a nullable estatus id with a list of CambioEstadoDTO entries, each naming a
 * peticionArchClinicoId.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.List;

public class EstatusPeticionDTO {
	private Integer estatusPeticionId;
	private List<CambioEstadoDTO> cambioEstado;
	
	public Integer getEstatusPeticionId() {
		return estatusPeticionId;
	}
	public void setEstatusPeticionId(Integer estatusPeticionId) {
		this.estatusPeticionId = estatusPeticionId;
	}

	/**
	 * Returns the stored list itself, or null if it was never set.
	 */
	public List<CambioEstadoDTO> getCambioEstado() {
		return cambioEstado;
	}
	public void setCambioEstado(List<CambioEstadoDTO> cambioEstado) {
		this.cambioEstado = cambioEstado;
	}


	
	
}
