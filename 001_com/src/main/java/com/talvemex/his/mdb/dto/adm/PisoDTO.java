/*
 * Holds pisoId, edificioId, nombre, a status and registration fields in one mutable bean, with a
 * getter and setter per field and no behaviour beyond storing. All six fields begin as null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class PisoDTO {

	/**
	 * edificioId only stores a number, and no method here looks it up or checks it.
	 */
	private Integer edificioId;
	private String nombre;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer pisoId;

	public Integer getEdificioId() {
		return edificioId;
	}
	public void setEdificioId(Integer edificioId) {
		this.edificioId = edificioId;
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
	public Integer getPisoId() {
		return pisoId;
	}
	public void setPisoId(Integer pisoId) {
		this.pisoId = pisoId;
	}

}
