/*
 * Holds one record's values as a mutable JavaBean with creation and annulment dates and users.
 * Getters and setters pass values through unchanged, and all fields start null.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.util.Date;

public class FacBitSeparacionCuentaDTO {

	private Integer separacionCuentaId;
	private Integer eventoId;
	/**
	 * This stays null until set, and the getter returns the same mutable Date instance that was
	 * stored. Nothing here checks that it falls after fechaRegistro.
	 */
	private Date fechaAnulacion;
	private Date fechaRegistro;
	private String usuarioAnulacion;
	private String usuarioRegistro;

	public Integer getSeparacionCuentaId() {
		return separacionCuentaId;
	}

	public void setSeparacionCuentaId(Integer separacionCuentaId) {
		this.separacionCuentaId = separacionCuentaId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
}
