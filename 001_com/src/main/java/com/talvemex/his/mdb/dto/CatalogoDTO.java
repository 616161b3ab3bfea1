/*
 * A generic catalog holder with eleven nullable fields and plain accessors. It carries overlapping
 * pairs such as name and nombre, and cve and clave, so a reader must use whichever field the
 * writer filled. No accessor copies values between them.
 */
package com.talvemex.his.mdb.dto;

public class CatalogoDTO {

	/**
	 * id and idOpcion are two independent Integer fields. Setting one leaves the other null.
	 */
	private Integer id;
	private Integer idOpcion;
	/**
	 * name and nombre are separate Strings. For example, after setNombre("x"), getName() still
	 * returns null.
	 */
	private String name;
	private String indicaDefault;
	/**
	 * idCatPostal is only an Integer key, with no related object held.
	 */
	private Integer idCatPostal;
	private String descripcion;
	private String nombre;
	private Integer estatus;
	/**
	 * cve and clave are stored independently and are never merged or compared here.
	 */
	private String cve;
	private String clave;
	/**
	 * medico is a plain String with no identifier paired to it.
	 */
	private String medico;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getIdOpcion() {
		return idOpcion;
	}

	public void setIdOpcion(Integer idOpcion) {
		this.idOpcion = idOpcion;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIndicaDefault() {
		return indicaDefault;
	}

	public void setIndicaDefault(String indicaDefault) {
		this.indicaDefault = indicaDefault;
	}

	public Integer getIdCatPostal() {
		return idCatPostal;
	}

	public void setIdCatPostal(Integer idCatPostal) {
		this.idCatPostal = idCatPostal;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public String getMedico() {
		return medico;
	}

	public void setMedico(String medico) {
		this.medico = medico;
	}

}
