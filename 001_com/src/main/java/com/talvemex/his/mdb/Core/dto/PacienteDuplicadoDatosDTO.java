/*
 * Mutable bean holding a patient's demographic data: name parts, birth date, identity code,
 * weight, height, a deceased flag and a set of catalogue ids. Each property is a private field
 * with a plain getter and setter, with no checks, so any value, null included, is accepted as is.
 * The ids keep an underscore in their names, and the generated accessors such as getSexo_id keep
 * it too.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class PacienteDuplicadoDatosDTO {

	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	private Date fechaNacimiento;
	private String curp;
	/**
	 * peso and talla are Float, so fractional values fit but are held in single precision. A null
	 * one throws NullPointerException if unboxed to a primitive float.
	 */
	private Float peso;
	private Float talla;
	/**
	 * An Integer flag with no allowed range enforced here.
	 */
	private Integer fallecido;
	/**
	 * Because of the underscore, the accessor names are getNacionalidad_id and setNacionalidad_id.
	 * Any mapping by bean-property name therefore sees nacionalidad_id, not a camel-case form.
	 */
	private Integer nacionalidad_id;
	private Integer entidadNacimiento_id;
	private Integer municipioNacimiento_id;
	private Integer sexo_id;
	/**
	 * Unlike every other _id field in this class, this one is a String, so callers must pass and
	 * expect text, not an Integer.
	 */
	private String religion_id;
	/**
	 * The _id fields from here to tipoExpediente_id are all Integer and all default to null.
	 */
	private Integer tipoSangre_id;
	private Integer procedencia_id;
	private Integer estadoCivil_id;
	private Integer escolaridad_id;
	private Integer indigena_id;
	private Integer hablaIndigena_id;
	private Integer hablaEspanol_id;
	private Integer trabajaActualmente_id;
	private Integer tipoLenguaIndigena_id;
	private Integer ocupacion_id;
	private Integer tipoExpediente_id;
	/**
	 * Declared last, though its accessors come first in the class; the declaration order of fields
	 * and methods has no effect on behaviour.
	 */
	private Integer idPaciente;

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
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

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public Float getPeso() {
		return peso;
	}

	public void setPeso(Float peso) {
		this.peso = peso;
	}

	public Float getTalla() {
		return talla;
	}

	public void setTalla(Float talla) {
		this.talla = talla;
	}

	public Integer getFallecido() {
		return fallecido;
	}

	public void setFallecido(Integer fallecido) {
		this.fallecido = fallecido;
	}

	public Integer getNacionalidad_id() {
		return nacionalidad_id;
	}

	public void setNacionalidad_id(Integer nacionalidad_id) {
		this.nacionalidad_id = nacionalidad_id;
	}

	public Integer getEntidadNacimiento_id() {
		return entidadNacimiento_id;
	}

	public void setEntidadNacimiento_id(Integer entidadNacimiento_id) {
		this.entidadNacimiento_id = entidadNacimiento_id;
	}

	public Integer getMunicipioNacimiento_id() {
		return municipioNacimiento_id;
	}

	public void setMunicipioNacimiento_id(Integer municipioNacimiento_id) {
		this.municipioNacimiento_id = municipioNacimiento_id;
	}

	public Integer getSexo_id() {
		return sexo_id;
	}

	public void setSexo_id(Integer sexo_id) {
		this.sexo_id = sexo_id;
	}

	public String getReligion_id() {
		return religion_id;
	}

	public void setReligion_id(String religion_id) {
		this.religion_id = religion_id;
	}

	public Integer getTipoSangre_id() {
		return tipoSangre_id;
	}

	public void setTipoSangre_id(Integer tipoSangre_id) {
		this.tipoSangre_id = tipoSangre_id;
	}

	public Integer getProcedencia_id() {
		return procedencia_id;
	}

	public void setProcedencia_id(Integer procedencia_id) {
		this.procedencia_id = procedencia_id;
	}

	public Integer getEstadoCivil_id() {
		return estadoCivil_id;
	}

	public void setEstadoCivil_id(Integer estadoCivil_id) {
		this.estadoCivil_id = estadoCivil_id;
	}

	public Integer getEscolaridad_id() {
		return escolaridad_id;
	}

	public void setEscolaridad_id(Integer escolaridad_id) {
		this.escolaridad_id = escolaridad_id;
	}

	public Integer getIndigena_id() {
		return indigena_id;
	}

	public void setIndigena_id(Integer indigena_id) {
		this.indigena_id = indigena_id;
	}

	public Integer getHablaIndigena_id() {
		return hablaIndigena_id;
	}

	public void setHablaIndigena_id(Integer hablaIndigena_id) {
		this.hablaIndigena_id = hablaIndigena_id;
	}

	public Integer getHablaEspanol_id() {
		return hablaEspanol_id;
	}

	public void setHablaEspanol_id(Integer hablaEspanol_id) {
		this.hablaEspanol_id = hablaEspanol_id;
	}

	public Integer getTrabajaActualmente_id() {
		return trabajaActualmente_id;
	}

	public void setTrabajaActualmente_id(Integer trabajaActualmente_id) {
		this.trabajaActualmente_id = trabajaActualmente_id;
	}

	public Integer getTipoLenguaIndigena_id() {
		return tipoLenguaIndigena_id;
	}

	public void setTipoLenguaIndigena_id(Integer tipoLenguaIndigena_id) {
		this.tipoLenguaIndigena_id = tipoLenguaIndigena_id;
	}

	public Integer getOcupacion_id() {
		return ocupacion_id;
	}

	public void setOcupacion_id(Integer ocupacion_id) {
		this.ocupacion_id = ocupacion_id;
	}

	public Integer getTipoExpediente_id() {
		return tipoExpediente_id;
	}

	public void setTipoExpediente_id(Integer tipoExpediente_id) {
		this.tipoExpediente_id = tipoExpediente_id;
	}
}
