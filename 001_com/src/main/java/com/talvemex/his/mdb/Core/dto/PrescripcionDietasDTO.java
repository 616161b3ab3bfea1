/*
 * Mutable bean carrying one diet prescription: a diet id and a salt value String alongside
 * eventoId, pautaManual, fechaInicio, dias, horaPautaManual, pautaId and indicaciones. Those seven
 * also appear with the same types in PrescripcionCidadosDTO, but each class declares them
 * separately. Every property has a plain getter and setter, with no validation, and reads null
 * until set.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class PrescripcionDietasDTO {

	private Integer eventoId;
	private Integer pautaManual;
	/**
	 * A mutable java.util.Date kept by reference, so later changes to the caller's instance show
	 * here.
	 */
	private Date fechaInicio;
	private Integer dias;
	private Integer horaPautaManual;
	private Integer pautaId;
	private Integer dietaId;
	/**
	 * A free String with no allowed values or format enforced here.
	 */
	private String sal;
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

	public Integer getDietaId() {
		return dietaId;
	}

	public void setDietaId(Integer dietaId) {
		this.dietaId = dietaId;
	}

	public String getSal() {
		return sal;
	}

	public void setSal(String sal) {
		this.sal = sal;
	}

	public String getIndicaciones() {
		return indicaciones;
	}

	public void setIndicaciones(String indicaciones) {
		this.indicaciones = indicaciones;
	}
}
