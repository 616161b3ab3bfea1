/*
 * Holds five nullable fields for a CatViaAdministracion entry, with plain accessors and no logic.
 * Unlike the other catalog DTOs, it has no name, description or status field.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatViaAdministracionDTO {

	private Integer viaAdministracionId;
	/**
	 * valorDefault is an Integer, so null stays distinct from 0.
	 */
	private Integer valorDefault;
	/**
	 * The setter keeps the caller's Date object rather than a copy.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer idiomaAppId;

	public Integer getViaAdministracionId() {
		return viaAdministracionId;
	}

	public void setViaAdministracionId(Integer viaAdministracionId) {
		this.viaAdministracionId = viaAdministracionId;
	}

	public Integer getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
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
