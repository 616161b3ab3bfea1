/*
 * Holds one record pairing cargoAsegComercialId with abonoAsegComercialId, plus an importe, a
 * registration Date and a user string, as a plain mutable bean without logic.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacConcilAsegComercialDTO {

	/**
	 * Bare Integer id, null until set; nothing here checks that it refers to an existing record.
	 */
	private Integer cargoAsegComercialId;
	private Integer concilAsegComercialId;
	/**
	 * Date reference kept as passed, so mutating the caller's Date later changes this value.
	 */
	private Date fechaRegistro;
	/**
	 * BigDecimal; nothing compares it with the amounts of the cargo or abono it links.
	 */
	private BigDecimal importe;
	private String usuarioRegistro;
	/**
	 * Set independently of cargoAsegComercialId; either id may be null.
	 */
	private Integer abonoAsegComercialId;

	public Integer getCargoAsegComercialId() {
		return cargoAsegComercialId;
	}

	public void setCargoAsegComercialId(Integer cargoAsegComercialId) {
		this.cargoAsegComercialId = cargoAsegComercialId;
	}

	public Integer getConcilAsegComercialId() {
		return concilAsegComercialId;
	}

	public void setConcilAsegComercialId(Integer concilAsegComercialId) {
		this.concilAsegComercialId = concilAsegComercialId;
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

	public Integer getAbonoAsegComercialId() {
		return abonoAsegComercialId;
	}

	public void setAbonoAsegComercialId(Integer abonoAsegComercialId) {
		this.abonoAsegComercialId = abonoAsegComercialId;
	}
}
