/*
 * Carries eight values through private fields and get/set pairs with no logic; the implicit
 * constructor leaves all of them null and no setter rejects any input.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatEstatusCamaDTO {

	private Integer estatusCamaid;
	private String clave;
	private String nombre;
	private String descripcion;
	/**
	 * indicadefault is a String, unlike estatus, which is an Integer; nothing here converts
	 * between them.
	 */
	private String indicadefault;
	private Integer estatus;
	private Date fecharegistro;
	private String nousuario;

	/**
	 * Accessor names follow the field spellings exactly, such as getEstatusCamaid and
	 * getFecharegistro, so any code that binds by property name has to use these spellings.
	 */
	public Integer getEstatusCamaid() {
		return estatusCamaid;
	}

	public void setEstatusCamaid(Integer estatusCamaid) {
		this.estatusCamaid = estatusCamaid;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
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

}
