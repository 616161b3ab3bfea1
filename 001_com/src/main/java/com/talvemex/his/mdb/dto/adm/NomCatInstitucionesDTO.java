/*
 * Represents one institution catalog entry: a catalog row id and an insId, plus insClave,
 * insNombreMay, insNombreMin, insAbreviatura, insOrden and insVigente. It also holds status, cve
 * and audit fields. It is a plain mutable holder with no logic, and every field starts null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatInstitucionesDTO {
	/**
	 * A static constant shared by all instances; no method in the class reads it.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * catInstitucionesId and insId are separate identifiers and are set independently.
	 */
	private Integer catInstitucionesId;
	private Integer insId;

	private String insClave;
	private String insNombreMay;
	private String insNombreMin;
	private String insAbreviatura;
	/**
	 * insOrden is an Integer, so any sort on it must handle null.
	 */
	private Integer insOrden;

	/**
	 * insVigente and status are distinct Integer fields; this class attaches no meaning to their
	 * values.
	 */
	private Integer insVigente;
	private Integer status;
	private String cve;
	private String usuarioCve;
	private Date fechaRegistro;

	public Integer getCatInstitucionesId() {
		return catInstitucionesId;
	}

	public void setCatInstitucionesId(Integer catInstitucionesId) {
		this.catInstitucionesId = catInstitucionesId;
	}

	public Integer getInsId() {
		return insId;
	}

	public void setInsId(Integer insId) {
		this.insId = insId;
	}

	public String getInsClave() {
		return insClave;
	}

	public void setInsClave(String insClave) {
		this.insClave = insClave;
	}

	public String getInsNombreMay() {
		return insNombreMay;
	}

	public void setInsNombreMay(String insNombreMay) {
		this.insNombreMay = insNombreMay;
	}

	public String getInsNombreMin() {
		return insNombreMin;
	}

	public void setInsNombreMin(String insNombreMin) {
		this.insNombreMin = insNombreMin;
	}

	public String getInsAbreviatura() {
		return insAbreviatura;
	}

	public void setInsAbreviatura(String insAbreviatura) {
		this.insAbreviatura = insAbreviatura;
	}

	public Integer getInsOrden() {
		return insOrden;
	}

	public void setInsOrden(Integer insOrden) {
		this.insOrden = insOrden;
	}

	public Integer getInsVigente() {
		return insVigente;
	}

	public void setInsVigente(Integer insVigente) {
		this.insVigente = insVigente;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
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

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

}
