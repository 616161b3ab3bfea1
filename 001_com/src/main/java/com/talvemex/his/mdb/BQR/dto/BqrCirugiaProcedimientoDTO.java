/*
 * Pairs a cirugia id with a tipoProcedimientoCie9Id, plus the registering user and date, as a
 * plain mutable bean.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

/**
 * Declares no id field of its own, so cirugiaId and tipoProcedimientoCie9Id are the only ids it
 * carries.
 */
public class BqrCirugiaProcedimientoDTO {

	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer cirugiaId;
	private Integer tipoProcedimientoCie9Id;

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

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getTipoProcedimientoCie9Id() {
		return tipoProcedimientoCie9Id;
	}

	public void setTipoProcedimientoCie9Id(Integer tipoProcedimientoCie9Id) {
		this.tipoProcedimientoCie9Id = tipoProcedimientoCie9Id;
	}
}
