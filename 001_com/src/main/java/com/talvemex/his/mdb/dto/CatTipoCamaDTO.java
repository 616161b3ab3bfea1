/*
 * Holds one CatTipoCama catalog row as eight private fields, each behind a plain getter and
 * setter. No accessor checks, converts or defaults anything, so every field starts as null and
 * keeps whatever the caller last set.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatTipoCamaDTO {

	private Integer tipoCamaId;
	private String nombre;
	private String descripcion;
	/**
	 * indicadefault is a String, not a Boolean, and nothing here limits which text it may hold.
	 */
	private String indicadefault;
	private Integer estatus;
	/**
	 * The setter keeps the caller's Date object itself, so later changes to that object show
	 * through getFecharegistro.
	 */
	private Date fecharegistro;
	private String nousuario;
	private String clave;

	public Integer getTipoCamaId() {
		return tipoCamaId;
	}

	public void setTipoCamaId(Integer tipoCamaId) {
		this.tipoCamaId = tipoCamaId;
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

	public String getIndicadefault() {
		return indicadefault;
	}

	public void setIndicadefault(String indicadefault) {
		this.indicadefault = indicadefault;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFecharegistro() {
		return fecharegistro;
	}

	public void setFecharegistro(Date fecharegistro) {
		this.fecharegistro = fecharegistro;
	}

	public String getNousuario() {
		return nousuario;
	}

	public void setNousuario(String nousuario) {
		this.nousuario = nousuario;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

}
