/*
 * Mutable carrier for a care profile within a hospital: hospital and profile ids, the profile
 * name, and creation and modification user and date pairs. Unlike the other DTOs here, it has no
 * estatus field.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.util.Date;

public class CorePerfilesCuidadosDTO {

	/**
	 * hospitalId and perfilId are separate boxed Integers, and either may be null.
	 */
	private Integer hospitalId;
	private Integer perfilId;
	private String perfilNombre;
	/**
	 * Creation and modification stamps are independent; nothing keeps fechaModificacion after
	 * fechaRegistro or sets either one automatically.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Both modification fields stay null until set.
	 */
	private Date fechaModificacion;
	private String usuarioModificacion;

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getPerfilId() {
		return perfilId;
	}

	public void setPerfilId(Integer perfilId) {
		this.perfilId = perfilId;
	}

	public String getPerfilNombre() {
		return perfilNombre;
	}

	public void setPerfilNombre(String perfilNombre) {
		this.perfilNombre = perfilNombre;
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

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

}
