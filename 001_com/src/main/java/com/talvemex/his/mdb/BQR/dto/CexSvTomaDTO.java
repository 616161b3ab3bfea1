/*
 * Carries one Float reading, valor, together with the Integer ids, user and registration Date
 * stored beside it. Every field is a boxed or reference type with a plain get/set pair, so each
 * starts as null and nothing checks the values.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class CexSvTomaDTO {

	private Integer admSignosVitalesId;
	private Integer pacEventoId;
	private Integer pacPacienteId;
	private Integer svTomaId;
	private String usuarioRegistro;
	/**
	 * A Float keeps about seven significant digits, so a reading such as 36.6 is held as the
	 * nearest float value; unboxing a null valor into a float throws NullPointerException.
	 */
	private Float valor;
	private Date fechaRegistro;
	private Integer signoVitaPId;
	private Integer signoVitaDId;

	public Integer getAdmSignosVitalesId() {
		return admSignosVitalesId;
	}

	public void setAdmSignosVitalesId(Integer admSignosVitalesId) {
		this.admSignosVitalesId = admSignosVitalesId;
	}

	public Integer getPacEventoId() {
		return pacEventoId;
	}

	public void setPacEventoId(Integer pacEventoId) {
		this.pacEventoId = pacEventoId;
	}

	public Integer getPacPacienteId() {
		return pacPacienteId;
	}

	public void setPacPacienteId(Integer pacPacienteId) {
		this.pacPacienteId = pacPacienteId;
	}

	public Integer getSvTomaId() {
		return svTomaId;
	}

	public void setSvTomaId(Integer svTomaId) {
		this.svTomaId = svTomaId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Float getValor() {
		return valor;
	}

	public void setValor(Float valor) {
		this.valor = valor;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Stored and returned by reference, so edits through the returned Date reach this object.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getSignoVitaPId() {
		return signoVitaPId;
	}

	public void setSignoVitaPId(Integer signoVitaPId) {
		this.signoVitaPId = signoVitaPId;
	}

	public Integer getSignoVitaDId() {
		return signoVitaDId;
	}

	public void setSignoVitaDId(Integer signoVitaDId) {
		this.signoVitaDId = signoVitaDId;
	}
}
