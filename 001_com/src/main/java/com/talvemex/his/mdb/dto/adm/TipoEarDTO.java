/*
 * Mutable holder of an id, a name and a triage type id; each field is boxed or a String and stays
 * null until set.
 */
package com.talvemex.his.mdb.dto.adm;

public class TipoEarDTO {

	private Integer id;
	private String nombre;
	private Integer tipoTriageId;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Integer getTipoTriageId() {
		return tipoTriageId;
	}
	public void setTipoTriageId(Integer tipoTriageId) {
		this.tipoTriageId = tipoTriageId;
	}

}
