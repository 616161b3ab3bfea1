/*
 * Holds one person's listing data as a mutable bean of strings and two Integer ids or flags, all
 * null until set. No method formats, joins or validates the values.
 */
package com.talvemex.his.mdb.Core.dto;

/**
 * Only the implicit constructor exists, so all eleven fields start null.
 */
public class DirecctorioDTO {

	private String noEmpleado;
	/**
	 * nombre, paterno and materno are kept apart. No method joins them into a full name, so
	 * callers build any combined display themselves.
	 */
	private String nombre;
	private String paterno;
	private String materno;
	private Integer admProfGralId;
	private String tipoRecurso;
	/**
	 * Stored as raw text with no length or format check.
	 */
	private String curp;
	/**
	 * A String rather than a boolean, so its allowed values are whatever the producer writes. null
	 * means unset.
	 */
	private String personalInterno;
	private Integer estatus;
	/**
	 * A year held as a String, so it cannot be used in arithmetic without parsing.
	 */
	private String anioRecidencia;
	private String espRecidencia;

	public String getNoEmpleado() {
		return noEmpleado;
	}

	public void setNoEmpleado(String noEmpleado) {
		this.noEmpleado = noEmpleado;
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

	public Integer getAdmProfGralId() {
		return admProfGralId;
	}

	public void setAdmProfGralId(Integer admProfGralId) {
		this.admProfGralId = admProfGralId;
	}

	public String getTipoRecurso() {
		return tipoRecurso;
	}

	public void setTipoRecurso(String tipoRecurso) {
		this.tipoRecurso = tipoRecurso;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getPersonalInterno() {
		return personalInterno;
	}

	public void setPersonalInterno(String personalInterno) {
		this.personalInterno = personalInterno;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getAnioRecidencia() {
		return anioRecidencia;
	}

	public void setAnioRecidencia(String anioRecidencia) {
		this.anioRecidencia = anioRecidencia;
	}

	public String getEspRecidencia() {
		return espRecidencia;
	}

	public void setEspRecidencia(String espRecidencia) {
		this.espRecidencia = espRecidencia;
	}
}
