/*
 * Holds seven values of one record as mutable properties with no logic or validation: an id, two
 * texts, a registration date, two Integer markers and noUsuario.
 */
package com.talvemex.his.mdb.KIOSCO.dto;

import java.util.Date;

public class NomCatGeneroDTO {

	private Integer generoId;
	private String descripcion;
	private String genero;
	/**
	 * Stored and returned by reference, so changing the returned Date changes this field too.
	 */
	private Date fechaRegistro;
	/**
	 * indicaDefault and estatus are Integer, so null stays distinct from any number. This class
	 * gives them no fixed set of values.
	 */
	private Integer indicaDefault;
	private Integer estatus;
	private String noUsuario;

	public Integer getGeneroId() {
		return generoId;
	}

	public void setGeneroId(Integer generoId) {
		this.generoId = generoId;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getGenero() {
		return genero;
	}

	public void setGenero(String genero) {
		this.genero = genero;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getIndicaDefault() {
		return indicaDefault;
	}

	public void setIndicaDefault(Integer indicaDefault) {
		this.indicaDefault = indicaDefault;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getNoUsuario() {
		return noUsuario;
	}

	public void setNoUsuario(String noUsuario) {
		this.noUsuario = noUsuario;
	}
}
