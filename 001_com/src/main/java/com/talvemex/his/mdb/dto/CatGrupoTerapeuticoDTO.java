/*
 * Stores five values in private fields and exposes each through a get/set pair with no validation
 * or computation; the implicit constructor leaves all of them null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatGrupoTerapeuticoDTO {

	/**
	 * grupoTerapeuticoId and idiomaAppId are Integers, so null can reach callers that unbox them,
	 * which then throw NullPointerException.
	 */
	private Integer grupoTerapeuticoId;
	private String defaults;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer idiomaAppId;

	public Integer getGrupoTerapeuticoId() {
		return grupoTerapeuticoId;
	}

	public void setGrupoTerapeuticoId(Integer grupoTerapeuticoId) {
		this.grupoTerapeuticoId = grupoTerapeuticoId;
	}

	public String getDefaults() {
		return defaults;
	}

	public void setDefaults(String defaults) {
		this.defaults = defaults;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Holds the caller's Date object itself, so later changes to it show here.
	 */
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
