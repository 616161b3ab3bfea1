/*
 * Holds one test of a study battery, with its name, unit of measure and group order, as a plain
 * mutable bean.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

public class CatBateriaPruebaDTO {

	private Integer bateriaPruebaId;
	private String nombre;
	private String unidadMedicion;
	/**
	 * Same name and type as the id field of CatBateriaEstudiosDTO, which lets a test be matched to
	 * its battery type.
	 */
	private Integer tipoBateriaId;
	/**
	 * A String, so any sorting on it is textual: for example "10" comes before "9".
	 */
	private String ordenGrupo;

	public Integer getBateriaPruebaId() {
		return bateriaPruebaId;
	}

	public void setBateriaPruebaId(Integer bateriaPruebaId) {
		this.bateriaPruebaId = bateriaPruebaId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getUnidadMedicion() {
		return unidadMedicion;
	}

	public void setUnidadMedicion(String unidadMedicion) {
		this.unidadMedicion = unidadMedicion;
	}

	public Integer getTipoBateriaId() {
		return tipoBateriaId;
	}

	public void setTipoBateriaId(Integer tipoBateriaId) {
		this.tipoBateriaId = tipoBateriaId;
	}

	public String getOrdenGrupo() {
		return ordenGrupo;
	}

	public void setOrdenGrupo(String ordenGrupo) {
		this.ordenGrupo = ordenGrupo;
	}

}
