/*
 * Gathers one contact's personal fields (name parts, birth date, a curp string and status) with
 * links to five catalogs, plus Integer ids for a patient, address, document, mail, phone and agent
 * address. Each catalog appears three ways: a nested DTO, a numeric id and a display-name string.
 * The class keeps no link between these, so a caller that changes one must update the others
 * itself. Accessors are plain field reads and writes with no checks.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ContactoDTO {

	/**
	 * This is the record's identifier, and it stays null until assigned because the class sets no
	 * default.
	 */
	private Integer contactoId;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	/**
	 * The stored Date is the caller's own object, not a copy, so mutating it afterwards alters
	 * this contact's birth date.
	 */
	private Date fechaNacimiento;
	private String respLegal;
	/**
	 * Kept as free text; the class does not check its length or format.
	 */
	private String curp;
	/**
	 * Any Integer value, including null, is accepted, because no range is enforced here.
	 */
	private Integer status;
	/**
	 * These name strings sit beside the nested catalog objects and id fields below. The class
	 * fills none of them from the others, so a null name says nothing about the nested object.
	 */
	private String nombreEstadoCivil;
	private String descripcionSexo;
	private String nombreEscolaridad;
	private String nombreOcupacion;
	private String nombreParentesco;
	/**
	 * Nested catalog objects are held by reference, and getters return the same instance, so edits
	 * through a returned object change this contact.
	 */
	private NomCatSexoDTO nomCatSexo;
	private NomCatParentescoDTO nomCatParentesco;
	private NomCatEstadoCivilDTO nomCatEstadoCivil;
	private NomCatEscolaridadDTO nomCatEscolaridad;
	private NomCatOcupacionDTO nomCatOcupacion;
	/**
	 * These are bare catalog keys. Setting sexoId does not update nomCatSexo or descripcionSexo,
	 * and the reverse holds too.
	 */
	private Integer sexoId;
	private Integer parentescoId;
	private Integer estadoCivilId;
	private Integer escolaridadId;
	private Integer ocupacionId;
	/**
	 * These plain Integer ids are kept alongside the contact data; each is independent and may
	 * stay null.
	 */
	private Integer idPaciente;
	private Integer idDireccion;
	private Integer idDocumento;
	private Integer idCorreo;
	private Integer idTelefono;
	/**
	 * Distinct from idDireccion; the class holds both values without relating them.
	 */
	private Integer agenteDireccionId;

	public Integer getContactoId() {
		return contactoId;
	}
	public void setContactoId(Integer contactoId) {
		this.contactoId = contactoId;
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
	public String getRespLegal() {
		return respLegal;
	}
	public void setRespLegal(String respLegal) {
		this.respLegal = respLegal;
	}
	public String getCurp() {
		return curp;
	}
	public void setCurp(String curp) {
		this.curp = curp;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getNombreEstadoCivil() {
		return nombreEstadoCivil;
	}
	public void setNombreEstadoCivil(String nombreEstadoCivil) {
		this.nombreEstadoCivil = nombreEstadoCivil;
	}
	public String getDescripcionSexo() {
		return descripcionSexo;
	}
	public void setDescripcionSexo(String descripcionSexo) {
		this.descripcionSexo = descripcionSexo;
	}
	public String getNombreEscolaridad() {
		return nombreEscolaridad;
	}
	public void setNombreEscolaridad(String nombreEscolaridad) {
		this.nombreEscolaridad = nombreEscolaridad;
	}
	public String getNombreOcupacion() {
		return nombreOcupacion;
	}
	public void setNombreOcupacion(String nombreOcupacion) {
		this.nombreOcupacion = nombreOcupacion;
	}
	public String getNombreParentesco() {
		return nombreParentesco;
	}
	public void setNombreParentesco(String nombreParentesco) {
		this.nombreParentesco = nombreParentesco;
	}
	public NomCatSexoDTO getNomCatSexo() {
		return nomCatSexo;
	}
	public void setNomCatSexo(NomCatSexoDTO nomCatSexo) {
		this.nomCatSexo = nomCatSexo;
	}
	public NomCatParentescoDTO getNomCatParentesco() {
		return nomCatParentesco;
	}
	public void setNomCatParentesco(NomCatParentescoDTO nomCatParentesco) {
		this.nomCatParentesco = nomCatParentesco;
	}
	public NomCatEstadoCivilDTO getNomCatEstadoCivil() {
		return nomCatEstadoCivil;
	}
	public void setNomCatEstadoCivil(NomCatEstadoCivilDTO nomCatEstadoCivil) {
		this.nomCatEstadoCivil = nomCatEstadoCivil;
	}
	public NomCatEscolaridadDTO getNomCatEscolaridad() {
		return nomCatEscolaridad;
	}
	public void setNomCatEscolaridad(NomCatEscolaridadDTO nomCatEscolaridad) {
		this.nomCatEscolaridad = nomCatEscolaridad;
	}
	public NomCatOcupacionDTO getNomCatOcupacion() {
		return nomCatOcupacion;
	}
	public void setNomCatOcupacion(NomCatOcupacionDTO nomCatOcupacion) {
		this.nomCatOcupacion = nomCatOcupacion;
	}
	public Integer getSexoId() {
		return sexoId;
	}
	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}
	public Integer getParentescoId() {
		return parentescoId;
	}
	public void setParentescoId(Integer parentescoId) {
		this.parentescoId = parentescoId;
	}
	public Integer getEstadoCivilId() {
		return estadoCivilId;
	}
	public void setEstadoCivilId(Integer estadoCivilId) {
		this.estadoCivilId = estadoCivilId;
	}
	public Integer getEscolaridadId() {
		return escolaridadId;
	}
	public void setEscolaridadId(Integer escolaridadId) {
		this.escolaridadId = escolaridadId;
	}
	public Integer getOcupacionId() {
		return ocupacionId;
	}
	public void setOcupacionId(Integer ocupacionId) {
		this.ocupacionId = ocupacionId;
	}
	public Integer getIdPaciente() {
		return idPaciente;
	}
	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}
	public Integer getIdDireccion() {
		return idDireccion;
	}
	public void setIdDireccion(Integer idDireccion) {
		this.idDireccion = idDireccion;
	}
	public Integer getIdDocumento() {
		return idDocumento;
	}
	public void setIdDocumento(Integer idDocumento) {
		this.idDocumento = idDocumento;
	}
	public Integer getIdCorreo() {
		return idCorreo;
	}
	public void setIdCorreo(Integer idCorreo) {
		this.idCorreo = idCorreo;
	}
	public Integer getIdTelefono() {
		return idTelefono;
	}
	public void setIdTelefono(Integer idTelefono) {
		this.idTelefono = idTelefono;
	}
	public Integer getAgenteDireccionId() {
		return agenteDireccionId;
	}
	public void setAgenteDireccionId(Integer agenteDireccionId) {
		this.agenteDireccionId = agenteDireccionId;
	}

}
