/*
 * Holds one record pairing cargoAsegParticularId with abonoAsegParticularId, plus an importe, a
 * registration Date and a user string, as a plain mutable bean with no logic.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacConcilAsegParticularDTO {

	/**
	 * Bare Integer id matching the name and type of FacCargosAsegParticularDTO's id field; null
	 * until set.
	 */
	private Integer cargoAsegParticularId;
	private Integer concilAsegParticularId;
	/**
	 * The setter keeps the caller's Date object, so a later setTime on it changes this record as
	 * well.
	 */
	private Date fechaRegistro;
	/**
	 * BigDecimal; equals also compares scale, so 5.0 and 5.00 are unequal there but equal under
	 * compareTo.
	 */
	private BigDecimal importe;
	private String usuarioRegistro;
	/**
	 * Set independently of cargoAsegParticularId, and nothing checks that either id is present.
	 */
	private Integer abonoAsegParticularId;

	public Integer getCargoAsegParticularId() {
		return cargoAsegParticularId;
	}

	public void setCargoAsegParticularId(Integer cargoAsegParticularId) {
		this.cargoAsegParticularId = cargoAsegParticularId;
	}

	public Integer getConcilAsegParticularId() {
		return concilAsegParticularId;
	}

	public void setConcilAsegParticularId(Integer concilAsegParticularId) {
		this.concilAsegParticularId = concilAsegParticularId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getAbonoAsegParticularId() {
		return abonoAsegParticularId;
	}

	public void setAbonoAsegParticularId(Integer abonoAsegParticularId) {
		this.abonoAsegParticularId = abonoAsegParticularId;
	}
}
