/*
 * Carries five values, two Integers, two Strings and a Date, in private fields with plain get/set
 * pairs and no other behaviour; every field starts null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatFormaFarmaceuticaDTO {

	private Integer formaFarmaceuticaId;
	/**
	 * A String with no format check; empty and null are both stored as given.
	 */
	private String defaults;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer idiomaAppId;

	public Integer getFormaFarmaceuticaId() {
		return formaFarmaceuticaId;
	}

	public void setFormaFarmaceuticaId(Integer formaFarmaceuticaId) {
		this.formaFarmaceuticaId = formaFarmaceuticaId;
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
	 * Stores the Date reference it receives, not a copy.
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
