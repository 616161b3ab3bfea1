/*
 * A mutable bean pairing a tipoConsultaId with an instruccionCitaId, plus registration data.
 * Fields are only stored and returned and are never checked against each other.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class InstruccionVisitaDTO {

	/**
	 * Holds an arbitrary string that this class neither builds nor inspects.
	 */
	private String sql;
	private Integer tipoConsultaId;
	/**
	 * Only a plain Integer is stored here, not a nested InstruccionCitaDTO, so resolving it to
	 * that record is left to the caller.
	 */
	private Integer instruccionCitaId;
	private Date fechaRegistro;
	private String usurarioRegistro;
	private Integer instruccionVisitaId;

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}

	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}

	public Integer getInstruccionCitaId() {
		return instruccionCitaId;
	}

	public void setInstruccionCitaId(Integer instruccionCitaId) {
		this.instruccionCitaId = instruccionCitaId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsurarioRegistro() {
		return usurarioRegistro;
	}

	public void setUsurarioRegistro(String usurarioRegistro) {
		this.usurarioRegistro = usurarioRegistro;
	}

	public Integer getInstruccionVisitaId() {
		return instruccionVisitaId;
	}

	public void setInstruccionVisitaId(Integer instruccionVisitaId) {
		this.instruccionVisitaId = instruccionVisitaId;
	}

}
