/*
 * Carries one tipoConsulta entry and its associations: cve, names, descripcion, default and status
 * flags, registration data, hospitalId, a tipoVisita given by id and name, and a professional
 * given by admProfSaludGralId and nombrePersonal. Every member is a direct getter or setter, so
 * fields stay null until set, and values are never derived or checked. Each id and its display
 * name form a pair the caller must fill consistently.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class TipoConsultaDTO {

	private Integer tipoConsultaId;
	private String cve;
	private String nombre;
	/**
	 * nombre and nombreTipoConsulta are separate String fields, and setting one does not copy into
	 * the other.
	 */
	private String nombreTipoConsulta;
	private String descripcion;
	private Integer valorDefault;
	/**
	 * valorDefault and estatus may be null, so unboxing them to int without a check throws a
	 * NullPointerException.
	 */
	private Integer estatus;
	private Date fechaRegistro;
	private String usuario;
	private Integer hospitalId;
	/**
	 * tipoVisitaId and nombreTipoVisita are independent, and nothing links the id to the name.
	 */
	private Integer tipoVisitaId;
	private String nombreTipoVisita;
	/**
	 * admProfSaludGralId and nombrePersonal likewise carry no consistency check between id and
	 * name.
	 */
	private Integer admProfSaludGralId;
	private String nombrePersonal;

	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}
	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getNombreTipoConsulta() {
		return nombreTipoConsulta;
	}
	public void setNombreTipoConsulta(String nombreTipoConsulta) {
		this.nombreTipoConsulta = nombreTipoConsulta;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getValorDefault() {
		return valorDefault;
	}
	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getTipoVisitaId() {
		return tipoVisitaId;
	}
	public void setTipoVisitaId(Integer tipoVisitaId) {
		this.tipoVisitaId = tipoVisitaId;
	}
	public String getNombreTipoVisita() {
		return nombreTipoVisita;
	}
	public void setNombreTipoVisita(String nombreTipoVisita) {
		this.nombreTipoVisita = nombreTipoVisita;
	}
	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}
	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}
	public String getNombrePersonal() {
		return nombrePersonal;
	}
	public void setNombrePersonal(String nombrePersonal) {
		this.nombrePersonal = nombrePersonal;
	}

}
