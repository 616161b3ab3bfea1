/*
 * Carries one level's id, name, color and orden together with a list of AdminTriageDTO entries, so
 * a level and its questions travel as one object.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.List;

public class AdminNivelLstPregDTO {

	private Integer nivelId;
	private String nombreNivel;
	private String color;
	/**
	 * Integer here while AdminTriageDTO.orden is an int, so passing a null orden to its setter
	 * unboxes and throws NullPointerException.
	 */
	private Integer orden;
	private List<AdminTriageDTO> lstPreguntas;

	public Integer getNivelId() {
		return nivelId;
	}

	public void setNivelId(Integer nivelId) {
		this.nivelId = nivelId;
	}

	public String getNombreNivel() {
		return nombreNivel;
	}

	public void setNombreNivel(String nombreNivel) {
		this.nombreNivel = nombreNivel;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public Integer getOrden() {
		return orden;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}

	public List<AdminTriageDTO> getLstPreguntas() {
		return lstPreguntas;
	}

	public void setLstPreguntas(List<AdminTriageDTO> lstPreguntas) {
		this.lstPreguntas = lstPreguntas;
	}
}
