/*
 * Leaf of the questionnaire tree: one possible answer with its clave, its description and a Long
 * puntaje. The score is a nullable wrapper, and unboxing null throws NullPointerException, so code
 * that sums puntaje across answers must skip nulls or give them a default.
 */
package com.talvemex.his.mdb.Core.dto;

public class EstudioSocRespuestasDTO {

	private Integer trsRespuestasId;
	private String claveRespuesta;
	private String descripcionRespuesta;
	private Long puntaje;
	
	public Integer getTrsRespuestasId() {
		return trsRespuestasId;
	}
	public void setTrsRespuestasId(Integer trsRespuestasId) {
		this.trsRespuestasId = trsRespuestasId;
	}
	public String getClaveRespuesta() {
		return claveRespuesta;
	}
	public void setClaveRespuesta(String claveRespuesta) {
		this.claveRespuesta = claveRespuesta;
	}
	public String getDescripcionRespuesta() {
		return descripcionRespuesta;
	}
	public void setDescripcionRespuesta(String descripcionRespuesta) {
		this.descripcionRespuesta = descripcionRespuesta;
	}
	public Long getPuntaje() {
		return puntaje;
	}
	public void setPuntaje(Long puntaje) {
		this.puntaje = puntaje;
	}
	
}
