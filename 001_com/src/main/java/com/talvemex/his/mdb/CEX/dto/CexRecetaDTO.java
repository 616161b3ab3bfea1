/*
 * Plain data holder for a receta: five nullable Integer fields, two Strings and a Date, each
 * exposed through a getter and setter that make no checks.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class CexRecetaDTO {
	
	private Integer recetaId;
	private Integer eventoId;
	/**
	 * It is kept as a String, so any leading zeros or letters in a receta number survive.
	 */
	private String noReceta;
	/**
	 * It is an Integer rather than an int, so an unset estatus is null instead of 0.
	 */
	private Integer estatus;
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Integer sysModuloId;
	private Integer admProfSaludCedulaId;
	
	public Integer getRecetaId() {
		return recetaId;
	}
	public void setRecetaId(Integer recetaId) {
		this.recetaId = recetaId;
	}
	public Integer getEventoId() {
		return eventoId;
	}
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
	public String getNoReceta() {
		return noReceta;
	}
	public void setNoReceta(String noReceta) {
		this.noReceta = noReceta;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	/**
	 * Returns the same Date instance it holds, not a copy.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getSysModuloId() {
		return sysModuloId;
	}
	public void setSysModuloId(Integer sysModuloId) {
		this.sysModuloId = sysModuloId;
	}
	public Integer getAdmProfSaludCedulaId() {
		return admProfSaludCedulaId;
	}
	public void setAdmProfSaludCedulaId(Integer admProfSaludCedulaId) {
		this.admProfSaludCedulaId = admProfSaludCedulaId;
	}
}
