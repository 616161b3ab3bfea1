/*
 * Carries one consultation-type catalog entry as a mutable bean whose getters and setters each map
 * to a single field, with no validation. A new instance has every field null, because no
 * constructor or initializer assigns them.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmCatTipoConsultaDTO {

	private Integer tipoConsultaId;
	private String cve;
	private String nombre;
	private String descripcion;
	private Integer valorDefault;
	private Integer estatus;
	private Date fechaRegistro;
	private String usuario;
	/**
	 * Both tipoVisitaId and hospitalId are plain foreign-key values; setting them loads or checks
	 * nothing.
	 */
	private Integer tipoVisitaId;
	private Integer hospitalId;
	/**
	 * nombreTipoConsulta is stored separately from nombre, so setting one leaves the other
	 * unchanged and they can differ.
	 */
	private String nombreTipoConsulta;
	/**
	 * clave and cve are two separate fields; nothing copies a value from one to the other.
	 */
	private String clave;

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
	public Integer getTipoVisitaId() {
		return tipoVisitaId;
	}
	public void setTipoVisitaId(Integer tipoVisitaId) {
		this.tipoVisitaId = tipoVisitaId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getNombreTipoConsulta() {
		return nombreTipoConsulta;
	}
	public void setNombreTipoConsulta(String nombreTipoConsulta) {
		this.nombreTipoConsulta = nombreTipoConsulta;
	}
	public String getClave() {
		return clave;
	}
	public void setClave(String clave) {
		this.clave = clave;
	}

}
