/*
 * Holds one record's cancellation data as a mutable JavaBean: who cancelled, when, why, and the
 * abono and cargo identifiers. The getters and setters only read and write the private fields, and
 * all values start null.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.util.Date;

public class FacBitConcilAsegComercialDTO {

	private Date fechaCancela;
	private Integer motivoCancelacionAbonoId;
	private String usuarioCancela;
	/**
	 * abonoAsegComercialId and cargoAsegComercialId are independent Integers; nothing here
	 * requires both to be set.
	 */
	private Integer abonoAsegComercialId;
	private Integer cargoAsegComercialId;

	public Date getFechaCancela() {
		return fechaCancela;
	}

	public void setFechaCancela(Date fechaCancela) {
		this.fechaCancela = fechaCancela;
	}

	public Integer getMotivoCancelacionAbonoId() {
		return motivoCancelacionAbonoId;
	}

	public void setMotivoCancelacionAbonoId(Integer motivoCancelacionAbonoId) {
		this.motivoCancelacionAbonoId = motivoCancelacionAbonoId;
	}

	public String getUsuarioCancela() {
		return usuarioCancela;
	}

	public void setUsuarioCancela(String usuarioCancela) {
		this.usuarioCancela = usuarioCancela;
	}

	public Integer getAbonoAsegComercialId() {
		return abonoAsegComercialId;
	}

	public void setAbonoAsegComercialId(Integer abonoAsegComercialId) {
		this.abonoAsegComercialId = abonoAsegComercialId;
	}

	public Integer getCargoAsegComercialId() {
		return cargoAsegComercialId;
	}

	public void setCargoAsegComercialId(Integer cargoAsegComercialId) {
		this.cargoAsegComercialId = cargoAsegComercialId;
	}
}
