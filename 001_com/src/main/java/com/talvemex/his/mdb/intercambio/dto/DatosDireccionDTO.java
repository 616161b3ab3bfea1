/*
 * Carries a direccionId with a name split into nombre, primerApellido and segundoApellido, a
 * responsableLegal text, and one email and one phone, each as an id plus its value.
 */
package com.talvemex.his.mdb.intercambio.dto;

public class DatosDireccionDTO {

	private Integer direccionId;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	private String responsableLegal;
	/**
	 * Each contact value has its own id field; setting correo does not touch correoId (the same
	 * holds for telefono), so an id and a value can come from different rows.
	 */
	private Integer correoId;
	private String correo;
	private Integer telefonoId;
	/**
	 * telefono is a String, so any formatting such as spaces or leading zeros is kept exactly as
	 * given.
	 */
	private String telefono;

	public Integer getDireccionId() {
		return direccionId;
	}

	public void setDireccionId(Integer direccionId) {
		this.direccionId = direccionId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public String getResponsableLegal() {
		return responsableLegal;
	}

	public void setResponsableLegal(String responsableLegal) {
		this.responsableLegal = responsableLegal;
	}

	public Integer getCorreoId() {
		return correoId;
	}

	public void setCorreoId(Integer correoId) {
		this.correoId = correoId;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public Integer getTelefonoId() {
		return telefonoId;
	}

	public void setTelefonoId(Integer telefonoId) {
		this.telefonoId = telefonoId;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
}
