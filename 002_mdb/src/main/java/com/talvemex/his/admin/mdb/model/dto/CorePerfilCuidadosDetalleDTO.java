/*
 * Data carrier for one perfilCuidadosDetalleId entry under a perfilId, with a registration stamp
 * and a nested CoreCuidadosClinicosDTO from another package.
 */
package com.talvemex.his.admin.mdb.model.dto;

import com.talvemex.his.mdb.Core.dto.CoreCuidadosClinicosDTO;

import java.util.Date;

public class CorePerfilCuidadosDetalleDTO {
	
	private Integer perfilCuidadosDetalleId;
	private Integer perfilId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Held by reference, so the getter returns the same nested object and edits to it show through
	 * this DTO. It stays null unless set, so callers must check it before reading through it.
	 */
	private CoreCuidadosClinicosDTO coreCuidadosClinicosDTO;
	
	
	public CoreCuidadosClinicosDTO getCoreCuidadosClinicosDTO() {
		return coreCuidadosClinicosDTO;
	}
	public void setCoreCuidadosClinicosDTO(CoreCuidadosClinicosDTO coreCuidadosClinicosDTO) {
		this.coreCuidadosClinicosDTO = coreCuidadosClinicosDTO;
	}
	public Integer getPerfilId() {
		return perfilId;
	}
	public void setPerfilId(Integer perfilId) {
		this.perfilId = perfilId;
	}
	public Integer getPerfilCuidadosDetalleId() {
		return perfilCuidadosDetalleId;
	}
	public void setPerfilCuidadosDetalleId(Integer perfilCuidadosDetalleId) {
		this.perfilCuidadosDetalleId = perfilCuidadosDetalleId;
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
