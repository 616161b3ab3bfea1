/*
 * Holds one row linking an svId to a catModuloId under its own svModuloId, together with its
 * registration date and user. Each accessor only reads or writes its field with no check. Every
 * field starts as null because only the implicit constructor exists.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmSvModuloDTO {
	
	private Integer svModuloId;
	private Integer catModuloId;
	private Integer svId;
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
