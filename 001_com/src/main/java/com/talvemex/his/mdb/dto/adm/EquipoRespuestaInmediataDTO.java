/*
 * Pairs one person, given by an Integer id, a name and a cedula string, with one role described by
 * an Integer id and two text fields, using plain accessors that store values unchecked.
 */
package com.talvemex.his.mdb.dto.adm;

public class EquipoRespuestaInmediataDTO {

	private Integer admProfGralId;
	private String nombre;
	private String cedula;
	/**
	 * The three role fields are set separately, so catRolNombre and catRolDescripcion are not
	 * derived from catRolId.
	 */
	private Integer catRolId;
	private String catRolDescripcion;
	private String catRolNombre;

	public Integer getAdmProfGralId() {
		return admProfGralId;
	}
	public void setAdmProfGralId(Integer admProfGralId) {
		this.admProfGralId = admProfGralId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getCedula() {
		return cedula;
	}
	public void setCedula(String cedula) {
		this.cedula = cedula;
	}
	public Integer getCatRolId() {
		return catRolId;
	}
	public void setCatRolId(Integer catRolId) {
		this.catRolId = catRolId;
	}
	public String getCatRolDescripcion() {
		return catRolDescripcion;
	}
	public void setCatRolDescripcion(String catRolDescripcion) {
		this.catRolDescripcion = catRolDescripcion;
	}
	public String getCatRolNombre() {
		return catRolNombre;
	}
	public void setCatRolNombre(String catRolNombre) {
		this.catRolNombre = catRolNombre;
	}

}
