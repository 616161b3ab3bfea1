/*
 * Holds one catalog entry with nine fields: an Integer id, a codigoPais string, a pais string, a
 * nationality code, default indicator, estatus, user code, registration date and a separate
 * status. Each accessor reads or writes only its own field.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatNacionalidadesDTO {

	private Integer nomCatNacionalidadesId;
	private String codigoPais;
	private String pais;
	private String cveNacionalidad;
	private Integer indicaDefault;
	/**
	 * Both estatus and status exist as independent Integer fields. Setting one leaves the other
	 * unchanged, so code must pick the one it means.
	 */
	private Integer estatus;
	private String usuarioCve;
	private Date fechaRegistro;
	/**
	 * Exposed through getStatus/setStatus, distinct from getEstatus/setEstatus. Both may be null.
	 */
	private Integer status;

	public Integer getNomCatNacionalidadesId() {
		return nomCatNacionalidadesId;
	}
	public void setNomCatNacionalidadesId(Integer nomCatNacionalidadesId) {
		this.nomCatNacionalidadesId = nomCatNacionalidadesId;
	}
	public String getCodigoPais() {
		return codigoPais;
	}
	public void setCodigoPais(String codigoPais) {
		this.codigoPais = codigoPais;
	}
	public String getPais() {
		return pais;
	}
	public void setPais(String pais) {
		this.pais = pais;
	}
	public String getCveNacionalidad() {
		return cveNacionalidad;
	}
	public void setCveNacionalidad(String cveNacionalidad) {
		this.cveNacionalidad = cveNacionalidad;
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
	 * The reference is kept directly, so later changes to the passed Date show up here.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}

}
