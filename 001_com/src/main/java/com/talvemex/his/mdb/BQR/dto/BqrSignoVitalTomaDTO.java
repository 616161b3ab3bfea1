/*
 * Carries one vital-sign reading: which sign, the measured value, the patient and the take it
 * belongs to, plus registration data. It has only paired accessors, so each id is set and read
 * separately.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

/**
 * Several ids look alike (svTomaId, tomaId, signoVitalTomaId, eventoSignoVitalTomaId), and there
 * are two patient ids (pacPacienteId and idPaciente). Setting one never fills another, so a caller
 * must set the one its reader expects.
 */
public class BqrSignoVitalTomaDTO {

	private Integer eventoSignoVitalTomaId;
	private String usuarioRegistro;
	private Integer svTomaId;
	private Integer signoVitaPId;
	private Integer signoVitaDId;
	/**
	 * Reading an unset value into a float throws NullPointerException from unboxing, and a reading
	 * like 36.6 is held only to float precision.
	 */
	private Float valor;
	private Integer pacPacienteId;
	private Date fechaRegistro;
	private Integer tomaId;
	private Integer signoVitalTomaId;
	private Integer idPaciente;

	public Integer getEventoSignoVitalTomaId() {
		return eventoSignoVitalTomaId;
	}

	public void setEventoSignoVitalTomaId(Integer eventoSignoVitalTomaId) {
		this.eventoSignoVitalTomaId = eventoSignoVitalTomaId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getSvTomaId() {
		return svTomaId;
	}

	public void setSvTomaId(Integer svTomaId) {
		this.svTomaId = svTomaId;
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

	public Float getValor() {
		return valor;
	}

	public void setValor(Float valor) {
		this.valor = valor;
	}

	public Integer getPacPacienteId() {
		return pacPacienteId;
	}

	public void setPacPacienteId(Integer pacPacienteId) {
		this.pacPacienteId = pacPacienteId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getTomaId() {
		return tomaId;
	}

	public void setTomaId(Integer tomaId) {
		this.tomaId = tomaId;
	}

	public Integer getSignoVitalTomaId() {
		return signoVitalTomaId;
	}

	public void setSignoVitalTomaId(Integer signoVitalTomaId) {
		this.signoVitalTomaId = signoVitalTomaId;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}
}
