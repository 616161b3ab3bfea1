/*
 * Represents one catalog entry of eight fields: an Integer paisId, a code, description,
 * codOficial, default indicator, status, user code and registration date. No accessor reads or
 * changes anything beyond its own field.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatPaisesDTO {

	private Integer paisId;
	private String cve;
	private String descripcion;
	/**
	 * codOficial and cve are separate Strings. Nothing derives one from the other or keeps them
	 * consistent.
	 */
	private String codOficial;
	private Integer indicaDefault;
	private Integer status;
	private String usuarioCve;
	private Date fechaRegistro;

	/**
	 * Returns null until setPaisId has been called, since no default is assigned.
	 */
	public Integer getPaisId() {
		return paisId;
	}
	public void setPaisId(Integer paisId) {
		this.paisId = paisId;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getCodOficial() {
		return codOficial;
	}
	public void setCodOficial(String codOficial) {
		this.codOficial = codOficial;
	}
	public Integer getIndicaDefault() {
		return indicaDefault;
	}
	public void setIndicaDefault(Integer indicaDefault) {
		this.indicaDefault = indicaDefault;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	/**
	 * Stores the caller's Date reference, so both sides see any later mutation.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

}
