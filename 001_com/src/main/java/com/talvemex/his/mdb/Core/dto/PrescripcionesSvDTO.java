/*
 * Plain mutable bean carrying one prescription entry keyed by eventoId. It has the same start
 * date, day count and pautaManual fields as PrescripcionOxigenoDTO, plus pautaId, svId and
 * perfilSvId references and free-text indicaciones. Setters store their arguments unchanged and
 * getters return them, with no validation or derivation.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class PrescripcionesSvDTO {

	/**
	 * Every reference is a boxed Integer, so an absent id is null and unboxing it throws
	 * NullPointerException.
	 */
	private Integer eventoId;
	private Integer pautaManual;
	/**
	 * The stored Date is the caller's own object, not a copy.
	 */
	private Date fechaInicio;
	private Integer dias;
	private Integer horaPautaManual;
	private Integer pautaId;
	private Integer svId;
	private Integer perfilSvId;
	private String indicaciones;

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getPautaManual() {
		return pautaManual;
	}

	public void setPautaManual(Integer pautaManual) {
		this.pautaManual = pautaManual;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Integer getDias() {
		return dias;
	}

	public void setDias(Integer dias) {
		this.dias = dias;
	}

	public Integer getHoraPautaManual() {
		return horaPautaManual;
	}

	public void setHoraPautaManual(Integer horaPautaManual) {
		this.horaPautaManual = horaPautaManual;
	}

	public Integer getPautaId() {
		return pautaId;
	}

	public void setPautaId(Integer pautaId) {
		this.pautaId = pautaId;
	}

	public Integer getSvId() {
		return svId;
	}

	public void setSvId(Integer svId) {
		this.svId = svId;
	}

	public Integer getPerfilSvId() {
		return perfilSvId;
	}

	public void setPerfilSvId(Integer perfilSvId) {
		this.perfilSvId = perfilSvId;
	}

	public String getIndicaciones() {
		return indicaciones;
	}

	public void setIndicaciones(String indicaciones) {
		this.indicaciones = indicaciones;
	}
}
