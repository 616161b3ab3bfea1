/*
 * Holds nine mutable fields for one record behind plain get/set pairs with no logic or checks.
 * Each field is null until set, and each setter stores its argument unchanged.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CatUnMedidaDTO {

	private Integer unMedidaId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * valorDefault and status are Integers; any int or null is accepted, with no range enforced
	 * here.
	 */
	private Integer valorDefault;
	private Integer status;
	/**
	 * The setter keeps the caller's Date object, so mutating it afterwards changes this DTO's
	 * value too.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * A plain Integer id; nothing here resolves it to a related object.
	 */
	private Integer idiomaAppId;

	public Integer getUnMedidaId() {
		return unMedidaId;
	}
	public void setUnMedidaId(Integer unMedidaId) {
		this.unMedidaId = unMedidaId;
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
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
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
