/*
 * Links one health-professional data record to a service-specialty catalog entry, with a key, a
 * status, registration data and a basic-service id and name. It is a plain bean: each field has a
 * getter and setter with no checks or defaults, so all fields start null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class ProfSaludEspecialidadesDTO {
	private Integer profSaludEspecialidadesId;
	
	private Integer profSaludDataprofId;
	
	/**
	 * The lowercase "id" at the end is carried into getCatServEspecialidadid and
	 * setCatServEspecialidadid.
	 */
	private Integer catServEspecialidadid;
	
	private String cve;
	
	/**
	 * status is a boxed Integer, so it can be null, and unboxing it into an int while it is unset
	 * throws NullPointerException.
	 */
	private Integer status;
	
	private Date fechaRegistro;
	
	private String usuarioCve;
	
	/**
	 * nombreSb and servBasicoId sit side by side, but setting one never fills in the other.
	 */
	private String nombreSb;
	
	private Integer servBasicoId;

	public Integer getProfSaludEspecialidadesId() {
		return profSaludEspecialidadesId;
	}

	public void setProfSaludEspecialidadesId(Integer profSaludEspecialidadesId) {
		this.profSaludEspecialidadesId = profSaludEspecialidadesId;
	}

	public Integer getProfSaludDataprofId() {
		return profSaludDataprofId;
	}

	public void setProfSaludDataprofId(Integer profSaludDataprofId) {
		this.profSaludDataprofId = profSaludDataprofId;
	}

	public Integer getCatServEspecialidadid() {
		return catServEspecialidadid;
	}

	public void setCatServEspecialidadid(Integer catServEspecialidadid) {
		this.catServEspecialidadid = catServEspecialidadid;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioCve() {
		return usuarioCve;
	}

	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}

	public Integer getServBasicoId() {
		return servBasicoId;
	}

	public void setServBasicoId(Integer servBasicoId) {
		this.servBasicoId = servBasicoId;
	}

	public String getNombreSb() {
		return nombreSb;
	}

	public void setNombreSb(String nombreSb) {
		this.nombreSb = nombreSb;
	}


	
	

}
