/*
 * A small bean with four strings: an id, a CLUES code, an institution name and an address. It has
 * an empty constructor and one plain getter and setter for each field.
 */
package com.talvemex.his.mdb.dto;

public class SmallCluesDTO {
	
	/**
	 * Unlike most ids in these DTOs, idClues is a String, so it is compared with equals, not ==.
	 */
	private String idClues;	
	private String clues;	
	private String nombreInstitucionSalud;
	private String domicilio;
	
	/**
	 * The explicit no-argument constructor leaves all four fields null.
	 */
	public SmallCluesDTO() {}

	public String getIdClues() {
		return idClues;
	}

	public void setIdClues(String idClues) {
		this.idClues = idClues;
	}

	public String getClues() {
		return clues;
	}

	public void setClues(String clues) {
		this.clues = clues;
	}

	public String getNombreInstitucionSalud() {
		return nombreInstitucionSalud;
	}

	public void setNombreInstitucionSalud(String nombreInstitucionSalud) {
		this.nombreInstitucionSalud = nombreInstitucionSalud;
	}

	public String getDomicilio() {
		return domicilio;
	}

	public void setDomicilio(String domicilio) {
		this.domicilio = domicilio;
	}
}
