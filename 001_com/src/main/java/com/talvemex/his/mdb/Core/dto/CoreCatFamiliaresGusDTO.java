/*
 * Holds one catalog entry of coreCatFamiliaresId, cve, cve_nom_cat_familiares, nombre and
 * descripcion as getter and setter pairs with no checks or derived values.
 */
package com.talvemex.his.mdb.Core.dto;

public class CoreCatFamiliaresGusDTO {

	private Integer coreCatFamiliaresId;
	private String cve;
	/**
	 * Bean introspection derives the property name cve_nom_cat_familiares from
	 * getCve_nom_cat_familiares, so tools that map by property name see the underscores as
	 * written.
	 */
	private String cve_nom_cat_familiares;
	private String nombre;
	private String descripcion;

	public Integer getCoreCatFamiliaresId() {
		return coreCatFamiliaresId;
	}

	public void setCoreCatFamiliaresId(Integer coreCatFamiliaresId) {
		this.coreCatFamiliaresId = coreCatFamiliaresId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getCve_nom_cat_familiares() {
		return cve_nom_cat_familiares;
	}

	public void setCve_nom_cat_familiares(String cve_nom_cat_familiares) {
		this.cve_nom_cat_familiares = cve_nom_cat_familiares;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
