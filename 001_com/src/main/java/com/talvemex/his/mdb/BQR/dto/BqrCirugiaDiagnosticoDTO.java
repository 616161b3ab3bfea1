/*
 * Holds the values that link a cirugia record to a diagnosis and pass them between layers as a
 * plain mutable bean. Every field starts as null and changes only through its setter, which does
 * no validation and sets no defaults.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrCirugiaDiagnosticoDTO {

	/**
	 * Boxed Integer, so an unset id stays null rather than 0, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer cie10Id;
	private Integer cirugiaId;
	private Integer diagnosticoEventoId;
	private Date fechaRegistro;
	private Integer tipo;
	private String usuarioRegistro;
	private Integer cirugiaDiagnosticoId;

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getDiagnosticoEventoId() {
		return diagnosticoEventoId;
	}

	public void setDiagnosticoEventoId(Integer diagnosticoEventoId) {
		this.diagnosticoEventoId = diagnosticoEventoId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Stores the given Date reference as is, so later changes to that Date object show through
	 * getFechaRegistro.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getTipo() {
		return tipo;
	}

	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getCirugiaDiagnosticoId() {
		return cirugiaDiagnosticoId;
	}

	public void setCirugiaDiagnosticoId(Integer cirugiaDiagnosticoId) {
		this.cirugiaDiagnosticoId = cirugiaDiagnosticoId;
	}
}
