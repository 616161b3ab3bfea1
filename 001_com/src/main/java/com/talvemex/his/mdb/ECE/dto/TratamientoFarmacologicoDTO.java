/*
 * Holds one record's values as a mutable JavaBean, with no logic of its own. Each private field is
 * read and written only through a getter and setter pair that returns or stores the value exactly
 * as given, with no validation, defaulting or copying. Every field has a wrapper or reference
 * type, so an instance made through the implicit no-argument constructor starts with all
 * properties null, and callers must treat null as "not set".
 */
package com.talvemex.his.mdb.ECE.dto;

import java.util.Date;

public class TratamientoFarmacologicoDTO {

	/**
	 * This is an Integer rather than an int, so unboxing it while still null (for example,
	 * assigning it to an int) throws NullPointerException.
	 */
	private Integer administracionMedicamento;
	private Integer eventoId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The value is held as an Integer here, whereas ValoracionCateterDTO holds its pacienteId as a
	 * String, so moving a value between the two needs an explicit conversion such as
	 * Integer.valueOf.
	 */
	private Integer pacienteId;
	private Integer tipoEventoId;
	private Integer principioActivoId;
	private Integer viaAdministracionId;
	private String medicamento;
	/**
	 * The getters hand back the same mutable Date instance the setters received, so a caller that
	 * calls setTime on it also changes this object. Nothing here checks that fechaInicio comes
	 * before fechaFinal.
	 */
	private Date fechaInicio;
	private Date fechaFinal;
	private String observaciones;
	/**
	 * This is free text held as a String, independent of medicamento and principioActivoId;
	 * setting one never updates the others.
	 */
	private String medicamentoDosis;
	private Integer medicamentosMaterialesId;

	public Integer getAdministracionMedicamento() {
		return administracionMedicamento;
	}

	public void setAdministracionMedicamento(Integer administracionMedicamento) {
		this.administracionMedicamento = administracionMedicamento;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}

	public Integer getPrincipioActivoId() {
		return principioActivoId;
	}

	public void setPrincipioActivoId(Integer principioActivoId) {
		this.principioActivoId = principioActivoId;
	}

	public Integer getViaAdministracionId() {
		return viaAdministracionId;
	}

	public void setViaAdministracionId(Integer viaAdministracionId) {
		this.viaAdministracionId = viaAdministracionId;
	}

	public String getMedicamento() {
		return medicamento;
	}

	public void setMedicamento(String medicamento) {
		this.medicamento = medicamento;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaFinal() {
		return fechaFinal;
	}

	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getMedicamentoDosis() {
		return medicamentoDosis;
	}

	public void setMedicamentoDosis(String medicamentoDosis) {
		this.medicamentoDosis = medicamentoDosis;
	}

	public Integer getMedicamentosMaterialesId() {
		return medicamentosMaterialesId;
	}

	public void setMedicamentosMaterialesId(Integer medicamentosMaterialesId) {
		this.medicamentosMaterialesId = medicamentosMaterialesId;
	}
}
