/*
 * Pairs a health professional id with a full name that is already built. Both fields start null,
 * and the class never builds or splits the name itself.
 */
package com.talvemex.his.mdb.CEX.dto;

public class ProfSaludNombreCompletoDTO {

	private Integer admProfSaludGralId;
	private String nombreCompleto;

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}
}
