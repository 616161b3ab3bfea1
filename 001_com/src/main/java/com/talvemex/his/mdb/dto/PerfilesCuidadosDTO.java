/*
 * Mutable bean with twelve nullable fields: two dates, four user and name Strings, four Integer
 * ids and three further Strings. Each field has a getter and setter that store the value
 * unchanged. No field is derived from or checked against another. Dates are kept by reference.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PerfilesCuidadosDTO {

	private String perfilNombre;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Not ordered against fechaRegistro here.
	 */
	private Date fechaModificacion;
	private String usuarioModificacion;
	/**
	 * Nullable Integer; the ByHospitalId suffix is only part of its name, and the field holds a
	 * bare value, not an object.
	 */
	private Integer admHospitalByHospitalId;
	/**
	 * The three Integer ids from here on are independent and may all be null at once.
	 */
	private Integer perfilId;
	private Integer cuidadoClinicoId;
	private Integer perfilCuidadosDetalleId;
	/**
	 * The text fields from here on are separate from perfilNombre and are never filled from the
	 * ids.
	 */
	private String cuidadoNombre;
	private String cuidadoCve;
	private String nombreTipo;

	public String getPerfilNombre() {
		return perfilNombre;
	}

	public void setPerfilNombre(String perfilNombre) {
		this.perfilNombre = perfilNombre;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public Integer getAdmHospitalByHospitalId() {
		return admHospitalByHospitalId;
	}

	public void setAdmHospitalByHospitalId(Integer admHospitalByHospitalId) {
		this.admHospitalByHospitalId = admHospitalByHospitalId;
	}

	public Integer getPerfilId() {
		return perfilId;
	}

	public void setPerfilId(Integer perfilId) {
		this.perfilId = perfilId;
	}

	public Integer getCuidadoClinicoId() {
		return cuidadoClinicoId;
	}

	public void setCuidadoClinicoId(Integer cuidadoClinicoId) {
		this.cuidadoClinicoId = cuidadoClinicoId;
	}

	public Integer getPerfilCuidadosDetalleId() {
		return perfilCuidadosDetalleId;
	}

	public void setPerfilCuidadosDetalleId(Integer perfilCuidadosDetalleId) {
		this.perfilCuidadosDetalleId = perfilCuidadosDetalleId;
	}

	public String getCuidadoNombre() {
		return cuidadoNombre;
	}

	public void setCuidadoNombre(String cuidadoNombre) {
		this.cuidadoNombre = cuidadoNombre;
	}

	public String getCuidadoCve() {
		return cuidadoCve;
	}

	public void setCuidadoCve(String cuidadoCve) {
		this.cuidadoCve = cuidadoCve;
	}

	public String getNombreTipo() {
		return nombreTipo;
	}

	public void setNombreTipo(String nombreTipo) {
		this.nombreTipo = nombreTipo;
	}

}
