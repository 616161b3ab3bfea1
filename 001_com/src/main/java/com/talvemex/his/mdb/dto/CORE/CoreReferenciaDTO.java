/*
 * Holds one record with text fields such as urgente, direccion, motivoDescripcion, resumenClinico
 * and observaciones, data on an external hospital and servicioEspecialidad, registration data, and
 * Integer ids for pacEvento, catEstatusPeticion, catServEspecialidad, admPersonal,
 * catTipoUnidadReferencia, catTipoTrasladoReferencia, catMotivoEnvioReferencia and nomCatCie10. It
 * is a mutable bean: one getter and one setter per field, no constructor, no validation and no
 * derived values, so every field starts null.
 */
package com.talvemex.his.mdb.dto.CORE;

import java.util.Date;

public class CoreReferenciaDTO {

	/**
	 * urgente is stored as a String; no allowed values or Boolean conversion exist here.
	 */
	private String urgente;
	private String direccion;
	private String motivoDescripcion;
	private String resumenClinico;
	private String observaciones;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The external-hospital and external-specialty fields are free text, kept apart from the
	 * Integer catServEspecialidad id; a caller may fill either side, both or neither.
	 */
	private String nombreHospitalExterno;
	/**
	 * telefonoHospitalExterno is a String, so leading zeros and symbols are kept, and no phone
	 * format is checked.
	 */
	private String telefonoHospitalExterno;
	private String servicioEspecialidadExterna;
	/**
	 * Each link from here on is an Integer id, not a nested object, so callers must resolve the
	 * referenced records themselves, and null means no link.
	 */
	private Integer pacEvento;
	private Integer catEstatusPeticion;
	private Integer catServEspecialidad;
	private Integer admPersonal;
	private Integer catTipoUnidadReferencia;
	private Integer catTipoTrasladoReferencia;
	private Integer catMotivoEnvioReferencia;
	/**
	 * nomCatCie10 has the same name and Integer type as the field in CoreContrarreferenciaDTO, but
	 * the two beans share no code or state.
	 */
	private Integer nomCatCie10;

	public String getUrgente() {
		return urgente;
	}

	public void setUrgente(String urgente) {
		this.urgente = urgente;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getMotivoDescripcion() {
		return motivoDescripcion;
	}

	public void setMotivoDescripcion(String motivoDescripcion) {
		this.motivoDescripcion = motivoDescripcion;
	}

	public String getResumenClinico() {
		return resumenClinico;
	}

	public void setResumenClinico(String resumenClinico) {
		this.resumenClinico = resumenClinico;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * The Date reference is stored as given, so mutating the passed object later changes this
	 * record.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getNombreHospitalExterno() {
		return nombreHospitalExterno;
	}

	public void setNombreHospitalExterno(String nombreHospitalExterno) {
		this.nombreHospitalExterno = nombreHospitalExterno;
	}

	public String getTelefonoHospitalExterno() {
		return telefonoHospitalExterno;
	}

	public void setTelefonoHospitalExterno(String telefonoHospitalExterno) {
		this.telefonoHospitalExterno = telefonoHospitalExterno;
	}

	public String getServicioEspecialidadExterna() {
		return servicioEspecialidadExterna;
	}

	public void setServicioEspecialidadExterna(String servicioEspecialidadExterna) {
		this.servicioEspecialidadExterna = servicioEspecialidadExterna;
	}

	public Integer getPacEvento() {
		return pacEvento;
	}

	public void setPacEvento(Integer pacEvento) {
		this.pacEvento = pacEvento;
	}

	public Integer getCatEstatusPeticion() {
		return catEstatusPeticion;
	}

	public void setCatEstatusPeticion(Integer catEstatusPeticion) {
		this.catEstatusPeticion = catEstatusPeticion;
	}

	public Integer getCatServEspecialidad() {
		return catServEspecialidad;
	}

	public void setCatServEspecialidad(Integer catServEspecialidad) {
		this.catServEspecialidad = catServEspecialidad;
	}

	public Integer getAdmPersonal() {
		return admPersonal;
	}

	public void setAdmPersonal(Integer admPersonal) {
		this.admPersonal = admPersonal;
	}

	public Integer getCatTipoUnidadReferencia() {
		return catTipoUnidadReferencia;
	}

	public void setCatTipoUnidadReferencia(Integer catTipoUnidadReferencia) {
		this.catTipoUnidadReferencia = catTipoUnidadReferencia;
	}

	public Integer getCatTipoTrasladoReferencia() {
		return catTipoTrasladoReferencia;
	}

	public void setCatTipoTrasladoReferencia(Integer catTipoTrasladoReferencia) {
		this.catTipoTrasladoReferencia = catTipoTrasladoReferencia;
	}

	public Integer getCatMotivoEnvioReferencia() {
		return catMotivoEnvioReferencia;
	}

	public void setCatMotivoEnvioReferencia(Integer catMotivoEnvioReferencia) {
		this.catMotivoEnvioReferencia = catMotivoEnvioReferencia;
	}

	public Integer getNomCatCie10() {
		return nomCatCie10;
	}

	public void setNomCatCie10(Integer nomCatCie10) {
		this.nomCatCie10 = nomCatCie10;
	}

}
