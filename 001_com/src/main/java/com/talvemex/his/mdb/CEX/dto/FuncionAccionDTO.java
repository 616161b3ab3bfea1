/*
 * Holds four primitive int ids behind plain getters and setters.
 */
package com.talvemex.his.mdb.CEX.dto;

public class FuncionAccionDTO {
	
	/**
	 * These are primitive ints, so an unset field reads as 0, never null, and 0 cannot be told
	 * apart from a missing value.
	 */
	private int profesionalId;
	private int rolId;
	private int gusAccionId;
	private int gusFuncionId;
	
	public int getProfesionalId() {
		return profesionalId;
	}
	public void setProfesionalId(int profesionalId) {
		this.profesionalId = profesionalId;
	}
	public int getRolId() {
		return rolId;
	}
	public void setRolId(int rolId) {
		this.rolId = rolId;
	}
	public int getGusAccionId() {
		return gusAccionId;
	}
	public void setGusAccionId(int gusAccionId) {
		this.gusAccionId = gusAccionId;
	}
	public int getGusFuncionId() {
		return gusFuncionId;
	}
	public void setGusFuncionId(int gusFuncionId) {
		this.gusFuncionId = gusFuncionId;
	}

}
