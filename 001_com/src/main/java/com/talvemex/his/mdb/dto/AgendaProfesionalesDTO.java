/*
 * Carries three name parts, nombre, paterno and materno, plus an admProfSaludGralId as a mutable
 * bean; the parts are stored separately, and nothing here joins them into one string.
 */
package com.talvemex.his.mdb.dto;

public class AgendaProfesionalesDTO {

	private String nombre;
	private String paterno;
	private String materno;
	private Integer admProfSaludGralId;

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

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

}
