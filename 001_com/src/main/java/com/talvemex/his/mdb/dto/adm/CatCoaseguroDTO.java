/*
 * Holds nine mutable fields for one record behind plain get/set pairs, with no logic or checks
 * between them. Every field starts null and each setter stores whatever it receives, null
 * included, so callers must guard before unboxing the Integer values.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CatCoaseguroDTO {

	private Integer coaseguroId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * valorDefault and estatus are plain Integers, so any int or null is accepted; no allowed
	 * range is enforced here.
	 */
	private Integer valorDefault;
	private Integer estatus;
	/**
	 * Kept by reference in both directions, so mutating the Date passed in also changes what
	 * getFechaRegistro returns.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Holds just the Integer id; nothing here loads or resolves a linked object from it.
	 */
	private Integer idiomaAppId;

	public Integer getCoaseguroId() {
		return coaseguroId;
	}
	public void setCoaseguroId(Integer coaseguroId) {
		this.coaseguroId = coaseguroId;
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
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}
	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}

}
