/*
 * Holds one nullable Integer, peticionArchClinicoId, behind a plain getter and setter;
 * EstatusPeticionDTO keeps a list of these.
 */
package com.talvemex.his.mdb.CEX.dto;

public class CambioEstadoDTO {
	private Integer peticionArchClinicoId;

	public Integer getPeticionArchClinicoId() {
		return peticionArchClinicoId;
	}

	public void setPeticionArchClinicoId(Integer peticionArchClinicoId) {
		this.peticionArchClinicoId = peticionArchClinicoId;
	}
	
	

}
