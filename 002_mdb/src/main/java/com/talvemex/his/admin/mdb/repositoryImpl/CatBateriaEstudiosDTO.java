/*
 * Holds one catalogue entry for a study battery type, made of its id, key and name, as a plain
 * mutable bean.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

public class CatBateriaEstudiosDTO {

	private Integer tipoBateriaId;
	private String cve;
	private String nombre;

	public Integer getTipoBateriaId() {
		return tipoBateriaId;
	}

	public void setTipoBateriaId(Integer tipoBateriaId) {
		this.tipoBateriaId = tipoBateriaId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

}
