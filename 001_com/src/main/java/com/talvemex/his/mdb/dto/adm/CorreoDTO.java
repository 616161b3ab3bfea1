/*
 * Holds one e-mail address entry with its key strings, status, registering user and date; the
 * accessors only copy references in and out.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CorreoDTO {

	/**
	 * Stored exactly as given; nothing here trims, lowercases or checks the address format.
	 */
	private String correo;
	private Integer status;
	private String cve;
	private String usuarioCve;
	private Date fechaRegistro;
	/**
	 * Null until set; the class assigns no id itself.
	 */
	private Integer correoId;

	public String getCorreo() {
		return correo;
	}
	public void setCorreo(String correo) {
		this.correo = correo;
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
	public Integer getCorreoId() {
		return correoId;
	}
	public void setCorreoId(Integer correoId) {
		this.correoId = correoId;
	}

}
