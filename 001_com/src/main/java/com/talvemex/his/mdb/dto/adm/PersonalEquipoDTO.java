/*
 * Holds personalId, perfilId, three name parts and the personalEquipoId and equipoId keys, each
 * exposed through a getter and setter that store and return the value unchanged. All seven fields
 * start null, and none is computed from another.
 */
package com.talvemex.his.mdb.dto.adm;

public class PersonalEquipoDTO {

	private Integer personalId;
	private String nombre;
	private String paterno;
	private String materno;
	private Integer perfilId;
	/**
	 * This key is independent of personalId and equipoId, and the class never checks that the
	 * three agree.
	 */
	private Integer personalEquipoId;
	private Integer equipoId;

	public Integer getPersonalId() {
		return personalId;
	}
	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getPaterno() {
		return paterno;
	}
	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}
	public String getMaterno() {
		return materno;
	}
	public void setMaterno(String materno) {
		this.materno = materno;
	}
	public Integer getPerfilId() {
		return perfilId;
	}
	public void setPerfilId(Integer perfilId) {
		this.perfilId = perfilId;
	}
	public Integer getPersonalEquipoId() {
		return personalEquipoId;
	}
	public void setPersonalEquipoId(Integer personalEquipoId) {
		this.personalEquipoId = personalEquipoId;
	}
	public Integer getEquipoId() {
		return equipoId;
	}
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}

}
