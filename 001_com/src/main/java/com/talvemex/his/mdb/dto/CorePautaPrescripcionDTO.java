/*
 * Mutable bean linking a tipoPrescripcionId to a pauta, with cve, nombre, descripcion and defaults
 * text, estatus, bandera, audit fields and two ids. Each accessor reads or writes one field with
 * no checks or copies, so the CorePautaDTO and both Date values are shared with the caller.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CorePautaPrescripcionDTO {

	private Integer tipoPrescripcionId;
	/**
	 * A CorePautaDTO may also list this object in its corePautaPrescripcionDTO; with both links
	 * set, the graph is cyclic.
	 */
	private CorePautaDTO corePauta;
	/**
	 * fechaRegistro and fechaResgistro are two independent fields with their own accessors;
	 * writing one leaves the other unchanged, so writer and reader must use the same one.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Nullable Integer; nothing in this class gives its values a meaning or limits them.
	 */
	private Integer bandera;
	/**
	 * Kept apart from corePauta: setting corePauta does not fill pautaId.
	 */
	private Integer pautaId;
	private Integer pautaPrescripcionId;
	private String descripcion;
	private String cve;
	private String nombre;
	/**
	 * A String, unlike the Integer valorDefault in CorePautaDTO; no conversion happens here.
	 */
	private String defaults;
	private Integer estatus;
	private Date fechaResgistro;

	public Integer getTipoPrescripcionId() {
		return tipoPrescripcionId;
	}

	public void setTipoPrescripcionId(Integer tipoPrescripcionId) {
		this.tipoPrescripcionId = tipoPrescripcionId;
	}

	public CorePautaDTO getCorePauta() {
		return corePauta;
	}

	public void setCorePauta(CorePautaDTO corePauta) {
		this.corePauta = corePauta;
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

	public Integer getBandera() {
		return bandera;
	}

	public void setBandera(Integer bandera) {
		this.bandera = bandera;
	}

	public Integer getPautaId() {
		return pautaId;
	}

	public void setPautaId(Integer pautaId) {
		this.pautaId = pautaId;
	}

	public Integer getPautaPrescripcionId() {
		return pautaPrescripcionId;
	}

	public void setPautaPrescripcionId(Integer pautaPrescripcionId) {
		this.pautaPrescripcionId = pautaPrescripcionId;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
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

	public String getDefaults() {
		return defaults;
	}

	public void setDefaults(String defaults) {
		this.defaults = defaults;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFechaResgistro() {
		return fechaResgistro;
	}

	public void setFechaResgistro(Date fechaResgistro) {
		this.fechaResgistro = fechaResgistro;
	}

}
