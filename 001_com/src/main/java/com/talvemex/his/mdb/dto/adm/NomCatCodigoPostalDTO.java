/*
 * Carries one catalog entry with eleven independent fields. These include two Integer ids
 * (catCodigoPostalId and codigoPostalId), the strings CEstado and CMunicipio, a code, default
 * indicator, status, user code and registration date. Every accessor touches only its own field.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatCodigoPostalDTO {

	private Integer catCodigoPostalId;
	private String nombre;
	private String descripcion;
	/**
	 * These field names start with two capitals. Under JavaBeans introspection, getCEstado yields
	 * property name "CEstado", not "cEstado", because decapitalize leaves a name alone when its
	 * first two letters are both uppercase.
	 */
	private String CEstado;
	private String CMunicipio;
	private String cve;
	private Integer indicaDefault;
	private Integer status;
	private String usuarioCve;
	private Date fechaRegistro;
	/**
	 * This id is independent of catCodigoPostalId, and nothing in the class keeps the two equal.
	 */
	private Integer codigoPostalId;

	public Integer getCatCodigoPostalId() {
		return catCodigoPostalId;
	}
	public void setCatCodigoPostalId(Integer catCodigoPostalId) {
		this.catCodigoPostalId = catCodigoPostalId;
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
	public String getCEstado() {
		return CEstado;
	}
	public void setCEstado(String CEstado) {
		this.CEstado = CEstado;
	}
	public String getCMunicipio() {
		return CMunicipio;
	}
	public void setCMunicipio(String CMunicipio) {
		this.CMunicipio = CMunicipio;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public Integer getIndicaDefault() {
		return indicaDefault;
	}
	public void setIndicaDefault(Integer indicaDefault) {
		this.indicaDefault = indicaDefault;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getCodigoPostalId() {
		return codigoPostalId;
	}
	/**
	 * Setting this id leaves catCodigoPostalId untouched. Each id has to be set explicitly if both
	 * are needed.
	 */
	public void setCodigoPostalId(Integer codigoPostalId) {
		this.codigoPostalId = codigoPostalId;
	}

}
