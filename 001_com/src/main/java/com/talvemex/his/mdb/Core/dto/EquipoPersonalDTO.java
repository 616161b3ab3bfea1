/*
 * Pairs a personalId with one equipoId and its equipo text as a bare getter-and-setter bean; the
 * id and the text are set separately and never checked against each other.
 */
package com.talvemex.his.mdb.Core.dto;

public class EquipoPersonalDTO {
    
	
	private Integer personalId;
	private String equipo;
	private Integer equipoId;
	

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public String getEquipo() {
		return equipo;
	}

	public void setEquipo(String equipo) {
		this.equipo = equipo;
	}

	public Integer getEquipoId() {
		return equipoId;
	}

	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}

	
	
	
	
}
