package com.talvemex.his.mdb.dto;

/**
 * One row of nom_cat_idioma_app as CatPrestaciones2DAOMyBatis.obtenerIdiomaId reads it (SELECT *):
 * the columns whose names are property names.
 */
public class CatIdiomaAppDTO {

	private String cve;
	private String nombre;
	private String descripcion;
	private Integer estatus;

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

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

}
