/*
 * Carries a tipoExpedienteId with its cve, name, description, status and indicaDefault values,
 * plus a date and a user text. No field is checked or derived, so any may be null and every number
 * is stored exactly as given.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class TipoExpedienteDTO {

	private Integer tipoExpedienteId;
	private String cve;
	private String nombre;
	private String descripcion;
	private Integer status;
	/**
	 * Integer rather than boolean, so null, 0 and any other value stay distinct; nothing here
	 * limits it to particular values.
	 */
	private Integer indicaDefault;
	/**
	 * The Date is kept by reference, not copied: changing the object passed to setFecha or
	 * returned by getFecha changes this holder too.
	 */
	private Date fecha;
	private String usuario;

	public Integer getTipoExpedienteId() {
		return tipoExpedienteId;
	}
	public void setTipoExpedienteId(Integer tipoExpedienteId) {
		this.tipoExpedienteId = tipoExpedienteId;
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
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getIndicaDefault() {
		return indicaDefault;
	}
	public void setIndicaDefault(Integer indicaDefault) {
		this.indicaDefault = indicaDefault;
	}
	public Date getFecha() {
		return fecha;
	}
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

}
