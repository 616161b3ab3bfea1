/*
 * Pairs an Integer pruebaId with a String nombreEstudio; both start null and change only through
 * their setters.
 */
package com.talvemex.his.mdb.dto;

public class NombreEstudioLaboratorioDTO {

	
	private Integer pruebaId;

	private String nombreEstudio;

	public Integer getPruebaId() {
		return pruebaId;
	}

	public void setPruebaId(Integer pruebaId) {
		this.pruebaId = pruebaId;
	}

	public String getNombreEstudio() {
		return nombreEstudio;
	}

	public void setNombreEstudio(String nombreEstudio) {
		this.nombreEstudio = nombreEstudio;
	}
	
	
}
