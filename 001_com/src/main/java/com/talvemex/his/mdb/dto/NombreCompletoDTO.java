/*
 * Mutable bean with one Integer field and six String fields, each read and written only through a
 * plain getter and setter, with no validation and no derived values. Every field starts as null.
 * nombreCompleto is stored on its own and is never built from nombre, paterno and materno.
 */
package com.talvemex.his.mdb.dto;

public class NombreCompletoDTO {

	private Integer opcionId;
	private String nombreCompleto;
	private String nombre;
	private String paterno;
	private String materno;
	/**
	 * Separate from materno: setting one leaves the other unchanged, so code must read the one it
	 * wrote.
	 */
	private String materino;
	private String noExpediente;

	public Integer getOpcionId() {
		return opcionId;
	}

	public void setOpcionId(Integer opcionId) {
		this.opcionId = opcionId;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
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

	public String getMaterino() {
		return materino;
	}

	public void setMaterino(String materino) {
		this.materino = materino;
	}

	public String getNoExpediente() {
		return noExpediente;
	}

	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}

}
