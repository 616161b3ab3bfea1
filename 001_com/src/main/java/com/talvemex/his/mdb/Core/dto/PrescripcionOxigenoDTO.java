/*
 * Holds, as a plain mutable bean, the values of one prescription entry keyed by eventoId: a start
 * date with a day count, the pautaManual and horaPautaManual pair, a per-session duration in
 * minutes, an oxygen reference with cantidad and porcentaje, and a block of medication fields.
 * Nothing is validated, defaulted or derived. Each setter stores its argument as given and each
 * getter returns it, so all rules live in the callers.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class PrescripcionOxigenoDTO {

	/**
	 * All numeric fields are boxed, so an unset value stays null rather than zero, and callers
	 * that unbox one must check it first.
	 */
	private Integer eventoId;
	private Integer pautaManual;
	/**
	 * The setter keeps the given Date object itself, so later changes to that object are seen
	 * through the getter.
	 */
	private Date fechaInicio;
	private Integer dias;
	private Integer horaPautaManual;
	private Integer minutosDuracionToma;
	/**
	 * This is a Float, unlike the Integer cantidadMedicamento below, so fractional amounts such as
	 * 2.5 are kept.
	 */
	private Float cantidad;
	private Integer oxigenoId;
	/**
	 * porcentaje and totalMedicamento are free text, not numbers, so any parsing or range check
	 * happens outside this class.
	 */
	private String porcentaje;
	private Integer cantidadMedicamento;
	private String indicaciones;
	private String indicacionesMedicamento;
	private String totalMedicamento;
	private Integer medicamentoId;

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

	public Integer getMinutosDuracionToma() {
		return minutosDuracionToma;
	}

	public void setMinutosDuracionToma(Integer minutosDuracionToma) {
		this.minutosDuracionToma = minutosDuracionToma;
	}

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public Integer getOxigenoId() {
		return oxigenoId;
	}

	public void setOxigenoId(Integer oxigenoId) {
		this.oxigenoId = oxigenoId;
	}

	public String getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(String porcentaje) {
		this.porcentaje = porcentaje;
	}

	public Integer getCantidadMedicamento() {
		return cantidadMedicamento;
	}

	public void setCantidadMedicamento(Integer cantidadMedicamento) {
		this.cantidadMedicamento = cantidadMedicamento;
	}

	public String getIndicaciones() {
		return indicaciones;
	}

	public void setIndicaciones(String indicaciones) {
		this.indicaciones = indicaciones;
	}

	public String getIndicacionesMedicamento() {
		return indicacionesMedicamento;
	}

	public void setIndicacionesMedicamento(String indicacionesMedicamento) {
		this.indicacionesMedicamento = indicacionesMedicamento;
	}

	public String getTotalMedicamento() {
		return totalMedicamento;
	}

	public void setTotalMedicamento(String totalMedicamento) {
		this.totalMedicamento = totalMedicamento;
	}

	public Integer getMedicamentoId() {
		return medicamentoId;
	}

	public void setMedicamentoId(Integer medicamentoId) {
		this.medicamentoId = medicamentoId;
	}
}
