/*
 * Holds eight mutable fields for one record behind plain get/set pairs with no logic or
 * validation. Every field starts null and each setter stores its argument unchanged, so callers
 * must handle null before unboxing the Integer fields.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CentroCostosDTO {

	private Integer centroCostoId;
	/**
	 * A plain Integer id; nothing here loads or checks the related record it refers to.
	 */
	private Integer hospitalId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * An Integer, so any int or null is accepted; no allowed values are enforced here.
	 */
	private Integer estatus;
	/**
	 * The setter keeps the caller's Date instance, so later mutation of it shows through
	 * getFechaRegistro.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Integer getCentroCostoId() {
		return centroCostoId;
	}
	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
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
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

}
