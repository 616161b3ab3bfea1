/*
 * Mutable bean describing one contact together with their address. It holds three free-form
 * address lines, the same address broken into street, number, settlement and region parts, contact
 * details, and the ids for the contact, agent address and address. Every property is a private
 * field with a plain getter and setter, none is checked or defaulted, and all read null until set.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class ListaContactosDTO {

	/**
	 * direccion1 to direccion3 are independent of the structured fields such as calle, noExt and
	 * colonia. Setting one group never fills or updates the other.
	 */
	private String direccion1;
	private String direccion2;
	private String direccion3;
	private String parentesco;
	private String correo;
	private String telefono;
	private String nombreCompleto;
	/**
	 * contactoId, agenteDireccionId and direccionId are separate Integer ids, and nothing here
	 * ties one to another.
	 */
	private Integer contactoId;
	private Integer agenteDireccionId;
	private String respLegal;
	/**
	 * A mutable java.util.Date kept by reference, so later changes to the passed instance show
	 * here.
	 */
	private Date fechaNacimiento;
	private String nombre;
	private String calle;
	/**
	 * The house numbers and their letter suffixes are Strings, so values with letters or leading
	 * zeros pass through unchanged, and no numeric parsing happens here.
	 */
	private String noExt;
	private String noExtLetra;
	private String noInt;
	private String noIntLetra;
	private String tipoVialidad;
	private String vialidad;
	private String tipoAsentamiento;
	private String colonia;
	private Integer direccionId;
	private String pais;
	private String estado;
	private String municipio;
	private String localidad;
	/**
	 * Held as a String, so zero-padded codes keep their leading zeros. Length and format are not
	 * checked.
	 */
	private String codigoPostal;
	/**
	 * No format or length check is applied.
	 */
	private String curp;
	private String asentamiento;

	public String getDireccion1() {
		return direccion1;
	}

	public void setDireccion1(String direccion1) {
		this.direccion1 = direccion1;
	}

	public String getDireccion2() {
		return direccion2;
	}

	public void setDireccion2(String direccion2) {
		this.direccion2 = direccion2;
	}

	public String getDireccion3() {
		return direccion3;
	}

	public void setDireccion3(String direccion3) {
		this.direccion3 = direccion3;
	}

	public String getParentesco() {
		return parentesco;
	}

	public void setParentesco(String parentesco) {
		this.parentesco = parentesco;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

	public Integer getContactoId() {
		return contactoId;
	}

	public void setContactoId(Integer contactoId) {
		this.contactoId = contactoId;
	}

	public Integer getAgenteDireccionId() {
		return agenteDireccionId;
	}

	public void setAgenteDireccionId(Integer agenteDireccionId) {
		this.agenteDireccionId = agenteDireccionId;
	}

	public String getRespLegal() {
		return respLegal;
	}

	public void setRespLegal(String respLegal) {
		this.respLegal = respLegal;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getNoExt() {
		return noExt;
	}

	public void setNoExt(String noExt) {
		this.noExt = noExt;
	}

	public String getNoExtLetra() {
		return noExtLetra;
	}

	public void setNoExtLetra(String noExtLetra) {
		this.noExtLetra = noExtLetra;
	}

	public String getNoInt() {
		return noInt;
	}

	public void setNoInt(String noInt) {
		this.noInt = noInt;
	}

	public String getNoIntLetra() {
		return noIntLetra;
	}

	public void setNoIntLetra(String noIntLetra) {
		this.noIntLetra = noIntLetra;
	}

	public String getTipoVialidad() {
		return tipoVialidad;
	}

	public void setTipoVialidad(String tipoVialidad) {
		this.tipoVialidad = tipoVialidad;
	}

	public String getVialidad() {
		return vialidad;
	}

	public void setVialidad(String vialidad) {
		this.vialidad = vialidad;
	}

	public String getTipoAsentamiento() {
		return tipoAsentamiento;
	}

	public void setTipoAsentamiento(String tipoAsentamiento) {
		this.tipoAsentamiento = tipoAsentamiento;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public Integer getDireccionId() {
		return direccionId;
	}

	public void setDireccionId(Integer direccionId) {
		this.direccionId = direccionId;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public String getLocalidad() {
		return localidad;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getAsentamiento() {
		return asentamiento;
	}

	public void setAsentamiento(String asentamiento) {
		this.asentamiento = asentamiento;
	}
}
