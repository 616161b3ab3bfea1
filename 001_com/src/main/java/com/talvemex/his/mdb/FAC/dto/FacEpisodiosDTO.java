/*
 * Holds one row of values with an episodioId, patient id, number string, open and close dates, a
 * type id and name, and a Float balance, as a plain mutable bean with no logic. All fields start
 * null.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.util.Date;

public class FacEpisodiosDTO {

	/**
	 * Float, like FacEventosDTO's balance; about 7 significant digits, so 16777217f is stored as
	 * 16777216.
	 */
	private Float balance;
	private Integer episodioId;
	private Integer idPaciente;
	/**
	 * A String rather than an Integer, so leading zeros and non-digit characters are kept as
	 * given.
	 */
	private String noEpisodio;
	private Date fechaApertura;
	/**
	 * Null until set, with no check against fechaApertura; the setter keeps the caller's Date
	 * object, so mutating it later changes this value.
	 */
	private Date fechaCierre;
	/**
	 * Set separately from nombreTipoEpisodio; nothing here keeps the id and name matching.
	 */
	private Integer tipoEpisodioId;
	private String nombreTipoEpisodio;

	public Float getBalance() {
		return balance;
	}

	public void setBalance(Float balance) {
		this.balance = balance;
	}

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public String getNoEpisodio() {
		return noEpisodio;
	}

	public void setNoEpisodio(String noEpisodio) {
		this.noEpisodio = noEpisodio;
	}

	public Date getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(Date fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public Date getFechaCierre() {
		return fechaCierre;
	}

	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	public Integer getTipoEpisodioId() {
		return tipoEpisodioId;
	}

	public void setTipoEpisodioId(Integer tipoEpisodioId) {
		this.tipoEpisodioId = tipoEpisodioId;
	}

	public String getNombreTipoEpisodio() {
		return nombreTipoEpisodio;
	}

	public void setNombreTipoEpisodio(String nombreTipoEpisodio) {
		this.nombreTipoEpisodio = nombreTipoEpisodio;
	}
}
