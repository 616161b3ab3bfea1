/*
 * Links one svId to one catModuloId under its own svModuloId, carrying catModuloNombre and the
 * registering user and date alongside. All fields are boxed and start null, and the accessors
 * store and return them unchanged.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class SvModuloDTO {
	private Integer svModuloId;
	private Integer catModuloId;
	/**
	 * Integer here but int in SignosVitalesDTO, so passing a null value from this getter to
	 * SignosVitalesDTO.setSvId throws NullPointerException on unboxing.
	 */
	private Integer svId;
	private String catModuloNombre;
	
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Integer getSvModuloId() {
		return svModuloId;
	}
	public void setSvModuloId(Integer svModuloId) {
		this.svModuloId = svModuloId;
	}
	public Integer getCatModuloId() {
		return catModuloId;
	}
	public void setCatModuloId(Integer catModuloId) {
		this.catModuloId = catModuloId;
	}
	public Integer getSvId() {
		return svId;
	}
	public void setSvId(Integer svId) {
		this.svId = svId;
	}
	public String getCatModuloNombre() {
		return catModuloNombre;
	}
	public void setCatModuloNombre(String catModuloNombre) {
		this.catModuloNombre = catModuloNombre;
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
	

}
