/*
 * Mutable bean with twenty-three nullable fields: a person's or company's names, a tax id, a
 * street address, four place ids with their text forms, and several keys. Each field has a getter
 * and setter that store the value unchanged. No field is derived from, checked against or cleared
 * by another. The one Date is kept as the caller's own object.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacPagadorAsociadoPacienteDTO {

	private Date fechaRegistro;
	private String usuarioRegistra;
	/**
	 * Separate from pagadorAsociadoPacienteId and detalleFiscalPagadorAsoId further down; each of
	 * the three keys is set on its own.
	 */
	private Integer pagadorAsociadoId;
	/**
	 * Plain String; no format or length check is made here.
	 */
	private String rfc;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	/**
	 * Held alongside nombre and both apellidos; nothing requires only one of the two forms to be
	 * filled.
	 */
	private String razonSocial;
	private String calle;
	/**
	 * noInt and noExt are Strings, so values such as letters or ranges are kept exactly as given.
	 */
	private String noInt;
	private String noExt;
	private String colonia;
	/**
	 * Each of these four id fields has a text counterpart (entidad, municipio, codigoPostal, pais)
	 * further down. Setting an id never fills its text, and the reverse is also true.
	 */
	private Integer entidadId;
	private Integer municipioId;
	/**
	 * Integer here, while codigoPostal below is a String, so the two cannot be assigned to each
	 * other without conversion.
	 */
	private Integer codigoPostalId;
	private Integer paisId;
	/**
	 * The lowercase p makes the property idpaciente, with accessors getIdpaciente and
	 * setIdpaciente.
	 */
	private Integer idpaciente;
	private Integer detalleFiscalPagadorAsoId;
	private String pais;
	private String entidad;
	private String codigoPostal;
	/**
	 * Independent of pagadorAsociadoId; both may be null at the same time.
	 */
	private Integer pagadorAsociadoPacienteId;
	/**
	 * Text form of municipioId, stored and returned as given.
	 */
	private String municipio;

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}

	public Integer getPagadorAsociadoId() {
		return pagadorAsociadoId;
	}

	public void setPagadorAsociadoId(Integer pagadorAsociadoId) {
		this.pagadorAsociadoId = pagadorAsociadoId;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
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

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getNoInt() {
		return noInt;
	}

	public void setNoInt(String noInt) {
		this.noInt = noInt;
	}

	public String getNoExt() {
		return noExt;
	}

	public void setNoExt(String noExt) {
		this.noExt = noExt;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public Integer getEntidadId() {
		return entidadId;
	}

	public void setEntidadId(Integer entidadId) {
		this.entidadId = entidadId;
	}

	public Integer getMunicipioId() {
		return municipioId;
	}

	public void setMunicipioId(Integer municipioId) {
		this.municipioId = municipioId;
	}

	public Integer getCodigoPostalId() {
		return codigoPostalId;
	}

	public void setCodigoPostalId(Integer codigoPostalId) {
		this.codigoPostalId = codigoPostalId;
	}

	public Integer getPaisId() {
		return paisId;
	}

	public void setPaisId(Integer paisId) {
		this.paisId = paisId;
	}

	public Integer getIdpaciente() {
		return idpaciente;
	}

	public void setIdpaciente(Integer idpaciente) {
		this.idpaciente = idpaciente;
	}

	public Integer getDetalleFiscalPagadorAsoId() {
		return detalleFiscalPagadorAsoId;
	}

	public void setDetalleFiscalPagadorAsoId(Integer detalleFiscalPagadorAsoId) {
		this.detalleFiscalPagadorAsoId = detalleFiscalPagadorAsoId;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getEntidad() {
		return entidad;
	}

	public void setEntidad(String entidad) {
		this.entidad = entidad;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public Integer getPagadorAsociadoPacienteId() {
		return pagadorAsociadoPacienteId;
	}

	public void setPagadorAsociadoPacienteId(Integer pagadorAsociadoPacienteId) {
		this.pagadorAsociadoPacienteId = pagadorAsociadoPacienteId;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

}
