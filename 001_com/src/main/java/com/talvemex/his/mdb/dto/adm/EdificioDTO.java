/*
 * Holds one building row tied to a hospital by an Integer id, with a name, an Integer status and
 * audit fields, all set and read through plain accessors with no validation.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class EdificioDTO {

	private Integer edificioId;
	/**
	 * hospitalId is a bare Integer and may be null. No hospital object is held, so callers resolve
	 * the id themselves.
	 */
	private Integer hospitalId;
	private String nombre;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;

	public Integer getEdificioId() {
		return edificioId;
	}
	public void setEdificioId(Integer edificioId) {
		this.edificioId = edificioId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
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

}
