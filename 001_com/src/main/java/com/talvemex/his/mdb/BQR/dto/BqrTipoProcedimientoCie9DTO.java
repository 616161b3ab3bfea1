/*
 * Pairs a tipoProcedimientoId with a cie9Id, plus who registered the pair and when, as a plain
 * bean.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

/**
 * Has no id field of its own, so the two ids it carries are its only link data, and either may be
 * null.
 */
public class BqrTipoProcedimientoCie9DTO {

	private Integer cie9Id;
	private Integer tipoProcedimientoId;
	private String usuarioRegistro;
	private Date fechaRegistro;

	public Integer getCie9Id() {
		return cie9Id;
	}

	public void setCie9Id(Integer cie9Id) {
		this.cie9Id = cie9Id;
	}

	public Integer getTipoProcedimientoId() {
		return tipoProcedimientoId;
	}

	public void setTipoProcedimientoId(Integer tipoProcedimientoId) {
		this.tipoProcedimientoId = tipoProcedimientoId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
}
