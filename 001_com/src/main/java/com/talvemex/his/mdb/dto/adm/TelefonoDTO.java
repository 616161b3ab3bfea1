/*
 * Holds one telephone entry: telefono, a tipoTelefonoId, a nested CatTipoTelefonoDTO object, cve,
 * status, nombre and registration data. Each field has its own getter and setter, and nothing is
 * validated. The phone text keeps whatever characters it is given.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class TelefonoDTO {

	private Integer tipoTelefonoId;
	private String telefono;
	private Integer status;
	private String cve;
	private String usuarioCve;
	private Date fechaRegistro;
	private Integer telefonoId;
	/**
	 * The getter returns this same CatTipoTelefonoDTO object. It is not kept in step with
	 * tipoTelefonoId, which callers must set separately.
	 */
	private CatTipoTelefonoDTO catTipoTelefono;
	private String nombre;

	public Integer getTipoTelefonoId() {
		return tipoTelefonoId;
	}
	public void setTipoTelefonoId(Integer tipoTelefonoId) {
		this.tipoTelefonoId = tipoTelefonoId;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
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
	public Integer getTelefonoId() {
		return telefonoId;
	}
	public void setTelefonoId(Integer telefonoId) {
		this.telefonoId = telefonoId;
	}
	public CatTipoTelefonoDTO getCatTipoTelefono() {
		return catTipoTelefono;
	}
	public void setCatTipoTelefono(CatTipoTelefonoDTO catTipoTelefono) {
		this.catTipoTelefono = catTipoTelefono;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

}
