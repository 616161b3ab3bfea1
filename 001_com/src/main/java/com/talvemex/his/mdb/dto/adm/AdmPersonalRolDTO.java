/*
 * Holds one link between a record identified by admProfSaludGralId and a role, carried both as the
 * numeric rolId and as a nested CatRolDTO, plus when and by whom it was registered. The id and
 * catRol are separate fields that no method keeps in step. Every accessor only reads or writes its
 * own field.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmPersonalRolDTO {
	
	private Integer profRolId;
	private Date fechaRegistro;
	private String usuarioRegistra;
	private Integer admProfSaludGralId;
	private Integer rolId;
	private CatRolDTO catRol;
	
	
	public CatRolDTO getCatRol() {
		return catRol;
	}
	public void setCatRol(CatRolDTO catRol) {
		this.catRol = catRol;
	}
	public Integer getProfRolId() {
		return profRolId;
	}
	public void setProfRolId(Integer profRolId) {
		this.profRolId = profRolId;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}
	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}
	public Integer getRolId() {
		return rolId;
	}
	public void setRolId(Integer rolId) {
		this.rolId = rolId;
	}
	
	

}
