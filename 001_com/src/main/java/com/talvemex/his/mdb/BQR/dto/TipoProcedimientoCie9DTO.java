/*
 * Pairs a tipoProcedimientoId with a cie9Id and its cie9 text, plus the user and date of
 * registration, as a plain bean whose accessors only store and return fields.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class TipoProcedimientoCie9DTO {
	
	private Integer tipoProcedimientoCie9Id;
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Integer cie9Id;

	private String cie9;
	
	private Integer tipoProcedimientoId;
	
	public Integer getTipoProcedimientoCie9Id() {
		return tipoProcedimientoCie9Id;
	}

	public void setTipoProcedimientoCie9Id(Integer tipoProcedimientoCie9Id) {
		this.tipoProcedimientoCie9Id = tipoProcedimientoCie9Id;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	/**
	 * The accessors for fechaRegistro are named getFecharRegistro and setFecharRegistro, so
	 * reflection-based bean mappers expose the property as fecharRegistro, not fechaRegistro. Keys
	 * and columns bound to it must use that name.
	 */
	public Date getFecharRegistro() {
		return fechaRegistro;
	}

	public void setFecharRegistro(Date fecharRegistro) {
		this.fechaRegistro = fecharRegistro;
	}

	public Integer getCie9Id() {
		return cie9Id;
	}

	public void setCie9Id(Integer cie9Id) {
		this.cie9Id = cie9Id;
	}

	public String getCie9() {
		return cie9;
	}

	public void setCie9(String cie9) {
		this.cie9 = cie9;
	}

	public Integer getTipoProcedimientoId() {
		return tipoProcedimientoId;
	}

	public void setTipoProcedimientoId(Integer tipoProcedimientoId) {
		this.tipoProcedimientoId = tipoProcedimientoId;
	}	

}
