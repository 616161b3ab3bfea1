/*
 * Holds one background entry for a patient: background text, relative name and id, a cronico text,
 * age at onset, causaMuerte, notes, patient, event and CIE-10 ids, registration date and user, and
 * diagnosis text. Every member is a getter or setter with no checks and no derived values. The
 * Integer fields may be null until set, while familiaresId is a primitive int that defaults to 0.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class PacAntecedentesCronicosDTO {

	private String antecedente;
	/**
	 * Spelled parentezco here but parentesco in PacAntecedentesDTO, so mapping code between the
	 * two classes must use each class's own accessor names.
	 */
	private String parentezcoNombre;
	private Integer parentezcoId;
	private String cronico;
	private Integer edadPresentacion;
	/**
	 * An Integer, so this class accepts any number or null and gives the values no meaning.
	 */
	private Integer causaMuerte;
	private String observaciones;
	private Integer pacienteId ;
	private Integer eventoId;
	private Integer cie10Id ;	
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * A primitive int, so it cannot be null. PacAntecedentesDTO keeps a field of the same name as
	 * Integer, and passing a null from there to setFamiliaresId throws NullPointerException on
	 * unboxing.
	 */
	private int familiaresId;
	private String diagnosticoCronico;
	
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
	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public String getAntecedente() {
		return antecedente;
	}

	public void setAntecedente(String antecedente) {
		this.antecedente = antecedente;
	}

	public String getParentezcoNombre() {
		return parentezcoNombre;
	}

	public void setParentezcoNombre(String parentezcoNombre) {
		this.parentezcoNombre = parentezcoNombre;
	}

	public Integer getParentezcoId() {
		return parentezcoId;
	}

	public void setParentezcoId(Integer parentezcoId) {
		this.parentezcoId = parentezcoId;
	}

	public String getCronico() {
		return cronico;
	}

	public void setCronico(String cronico) {
		this.cronico = cronico;
	}

	public Integer getEdadPresentacion() {
		return edadPresentacion;
	}

	public void setEdadPresentacion(Integer edadPresentacion) {
		this.edadPresentacion = edadPresentacion;
	}

	public Integer getCausaMuerte() {
		return causaMuerte;
	}

	public void setCausaMuerte(Integer causaMuerte) {
		this.causaMuerte = causaMuerte;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public int getFamiliaresId() {
		return familiaresId;
	}

	public void setFamiliaresId(int familiaresId) {
		this.familiaresId = familiaresId;
	}

	public String getDiagnosticoCronico() {
		return diagnosticoCronico;
	}

	public void setDiagnosticoCronico(String diagnosticoCronico) {
		this.diagnosticoCronico = diagnosticoCronico;
	}
}
