/*
 * Carries one catalog entry of six fields: an Integer id, description, registration date, default
 * indicator, estatus and a noUsuario-style string. Every name is lower case after its first word,
 * unlike most sibling DTOs.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatReligionDTO {

	/**
	 * Introspection turns getReligionid into property "religionid". Code keyed on "religionId" or
	 * "fechaRegistro" will not match this class.
	 */
	private Integer religionid;
	private String descripcion;
	private Date fecharegistro;
	private Integer indicadefault;
	private Integer estatus;
	private String nousuario;

	public Integer getReligionid() {
		return religionid;
	}
	public void setReligionid(Integer religionid) {
		this.religionid = religionid;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Date getFecharegistro() {
		return fecharegistro;
	}
	public void setFecharegistro(Date fecharegistro) {
		this.fecharegistro = fecharegistro;
	}
	public Integer getIndicadefault() {
		return indicadefault;
	}
	public void setIndicadefault(Integer indicadefault) {
		this.indicadefault = indicadefault;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getNousuario() {
		return nousuario;
	}
	/**
	 * Any String, including null, is stored unchanged.
	 */
	public void setNousuario(String nousuario) {
		this.nousuario = nousuario;
	}

}
