/*
 * Holds one record's values as a mutable JavaBean, pairing abono and cargo identifiers with
 * registration and cancellation data. Accessors store and return values unchanged, and every
 * property starts null until its setter is called.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacBitConcilAsegParticularDTO {

	private Integer abonoAsegParticularId;
	private Date fechaCancela;
	/**
	 * This property is named motivoCancelacionId, unlike the motivoCancelacionAbonoId of
	 * FacBitConcilAsegComercialDTO, so a copy that matches properties by name will not pair them.
	 */
	private Integer motivoCancelacionId;
	private String usuarioCancela;
	private Integer concilAsegParticularId;
	private Integer cargoAsegParticularId;
	private Date fechaRegistro;
	/**
	 * This is a BigDecimal, so compare amounts with compareTo: under equals, 10.0 and 10.00 are
	 * different.
	 */
	private BigDecimal importe;
	private String usuarioRegistro;

	public Integer getAbonoAsegParticularId() {
		return abonoAsegParticularId;
	}

	public void setAbonoAsegParticularId(Integer abonoAsegParticularId) {
		this.abonoAsegParticularId = abonoAsegParticularId;
	}

	public Date getFechaCancela() {
		return fechaCancela;
	}

	public void setFechaCancela(Date fechaCancela) {
		this.fechaCancela = fechaCancela;
	}

	public Integer getMotivoCancelacionId() {
		return motivoCancelacionId;
	}

	public void setMotivoCancelacionId(Integer motivoCancelacionId) {
		this.motivoCancelacionId = motivoCancelacionId;
	}

	public String getUsuarioCancela() {
		return usuarioCancela;
	}

	public void setUsuarioCancela(String usuarioCancela) {
		this.usuarioCancela = usuarioCancela;
	}

	public Integer getConcilAsegParticularId() {
		return concilAsegParticularId;
	}

	public void setConcilAsegParticularId(Integer concilAsegParticularId) {
		this.concilAsegParticularId = concilAsegParticularId;
	}

	public Integer getCargoAsegParticularId() {
		return cargoAsegParticularId;
	}

	public void setCargoAsegParticularId(Integer cargoAsegParticularId) {
		this.cargoAsegParticularId = cargoAsegParticularId;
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
}
