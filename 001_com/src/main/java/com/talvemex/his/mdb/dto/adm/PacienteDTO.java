/*
 * Stores one set of patient-related values and hands them back unchanged through paired getters
 * and setters, with no logic of its own. Every field is an Integer or a String, so each one starts
 * as null and stays null until its setter is called. Nothing is checked or converted on the way in
 * or out.
 */
package com.talvemex.his.mdb.dto.adm;

public class PacienteDTO {

	/**
	 * This text is only stored and returned. No method here builds, parses or runs it, so whatever
	 * calls setSql decides its content.
	 */
	private String sql;
	private Integer idPaciente;
	private Integer nacionalidad;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	/**
	 * sexoId and nacionalidad are nullable Integers, so reading code must test for null before
	 * unboxing to int, or a NullPointerException follows.
	 */
	private Integer sexoId;
	private String telefono;
	private String tipoTel;
	private String fotoPaciente;
	private String valorSmym;

	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	public Integer getIdPaciente() {
		return idPaciente;
	}
	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}
	public Integer getNacionalidad() {
		return nacionalidad;
	}
	public void setNacionalidad(Integer nacionalidad) {
		this.nacionalidad = nacionalidad;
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
	public Integer getSexoId() {
		return sexoId;
	}
	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public String getTipoTel() {
		return tipoTel;
	}
	public void setTipoTel(String tipoTel) {
		this.tipoTel = tipoTel;
	}
	public String getFotoPaciente() {
		return fotoPaciente;
	}
	public void setFotoPaciente(String fotoPaciente) {
		this.fotoPaciente = fotoPaciente;
	}
	public String getValorSmym() {
		return valorSmym;
	}
	public void setValorSmym(String valorSmym) {
		this.valorSmym = valorSmym;
	}

}
