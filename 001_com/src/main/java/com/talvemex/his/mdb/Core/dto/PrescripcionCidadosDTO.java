/*
 * Mutable bean carrying the input for one prescription with a list of untyped profile maps. Its
 * eventoId, pautaManual, fechaInicio, dias, horaPautaManual, pautaId, cuidadoClinicoId and
 * indicaciones have the same names and types as in HspPrescipcionesDTO. The two classes share no
 * superclass, so nothing copies values between them, and a change to one field's type must be
 * repeated in each.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PrescripcionCidadosDTO {

	private Integer eventoId;
	/**
	 * Integer, not boolean, with no limit on its values here.
	 */
	private Integer pautaManual;
	private Date fechaInicio;
	/**
	 * No check rejects zero, negative or null counts.
	 */
	private Integer dias;
	private Integer horaPautaManual;
	/**
	 * A list of raw Map elements, so keys and values are untyped and readers must cast them. The
	 * compiler cannot check what the maps contain.
	 */
	private List<Map> perfiles;
	private Integer pautaId;
	private Integer cuidadoClinicoId;
	private Integer perfilCuidadosId;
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

	/**
	 * Returns the stored list itself, so changes made through it affect this object. It returns
	 * null if the list was never set.
	 */
	public List<Map> getPerfiles() {
		return perfiles;
	}

	public void setPerfiles(List<Map> perfiles) {
		this.perfiles = perfiles;
	}

	public Integer getPautaId() {
		return pautaId;
	}

	public void setPautaId(Integer pautaId) {
		this.pautaId = pautaId;
	}

	public Integer getCuidadoClinicoId() {
		return cuidadoClinicoId;
	}

	public void setCuidadoClinicoId(Integer cuidadoClinicoId) {
		this.cuidadoClinicoId = cuidadoClinicoId;
	}

	public Integer getPerfilCuidadosId() {
		return perfilCuidadosId;
	}

	public void setPerfilCuidadosId(Integer perfilCuidadosId) {
		this.perfilCuidadosId = perfilCuidadosId;
	}

	public String getIndicaciones() {
		return indicaciones;
	}

	public void setIndicaciones(String indicaciones) {
		this.indicaciones = indicaciones;
	}
}
