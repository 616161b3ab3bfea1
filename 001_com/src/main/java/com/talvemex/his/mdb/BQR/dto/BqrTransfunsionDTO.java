/*
 * Records one transfusion entry for a cirugia by a text codigo, with its own id and registration
 * data, as a plain bean.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrTransfunsionDTO {

	/**
	 * The cirugia link is named bqrCirugiaId here rather than cirugiaId as in the other DTOs, so
	 * any mapping by name must use this spelling.
	 */
	private Integer bqrCirugiaId;
	private String codigo;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The id keeps the spelling Transfunsion in both the field and its accessors.
	 */
	private Integer bqrTransfunsionId;

	public Integer getBqrCirugiaId() {
		return bqrCirugiaId;
	}

	public void setBqrCirugiaId(Integer bqrCirugiaId) {
		this.bqrCirugiaId = bqrCirugiaId;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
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

	public Integer getBqrTransfunsionId() {
		return bqrTransfunsionId;
	}

	public void setBqrTransfunsionId(Integer bqrTransfunsionId) {
		this.bqrTransfunsionId = bqrTransfunsionId;
	}
}
