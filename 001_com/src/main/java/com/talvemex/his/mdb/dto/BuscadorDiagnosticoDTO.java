/*
 * Carries diagnosis search criteria and results as a plain mutable bean. Each private field is
 * read and written only through public getters and setters, with no validation, defaults or
 * derived values, so every field stays null until set. The fields cover the diagnosis type, a
 * catalogue entry, the episode and event the diagnosis is recorded against, the patient, age and
 * sex values, the event type, the service specialty and a start and end date for filtering. No
 * call order is required. Date values are kept as the very objects passed in, so changing such an
 * object after setting it changes what its getter returns.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class BuscadorDiagnosticoDTO {

	/**
	 * Holds an SQL text as a plain String; this class neither builds nor runs it, so whoever sets
	 * it decides its whole content.
	 */
	private String sql;
	private Integer tipoDiagnosticoId;
	private String nombreTipoDiag;
	private String cvetipoDiag;
	private String descripciontipoDiag;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The catalogue key and name further down are stored independently of this id; none of the
	 * three is looked up from the others.
	 */
	private Integer cie10Id; // id de catalogo cie10
	private Integer diagnosticoEpisodioId; // id del diagnostico registrado en
											// episodio
	private Integer diagnosticoEventoId; // id del diagnostico registrado en
											// evento
	private Integer eventoId; // id de evento
	/**
	 * Text event number kept apart from the numeric eventoId; nothing here keeps the two
	 * consistent, and the same holds for noEpisodio and episodioId.
	 */
	private String noEvento; // no de evento
	private String noEpisodio;
	private Integer episodioId; // id del episodio
	private Integer diagnosticoVisita; // cat diagnostico visita
	private Integer pacienteId;
	private String observacionesDiagnostico;

	private String causes;

	/**
	 * Written by both setSuive and setSuives, so the value read by getSuive is whichever of the
	 * two was called last.
	 */
	private String suive;

	private String nombreCronico;
	/**
	 * Kept as an Integer rather than a boolean, so null means not set and any integer is passed
	 * through unchecked.
	 */
	private Integer confirmarDiagnostico;

	/**
	 * Accessed through getdCronico and setdCronico; under JavaBeans naming that lowercase d keeps
	 * the property name as dCronico for tools that map properties by accessor name.
	 */
	private Integer dCronico;

	private String claveCie10;
	private String letra;
	private String nombrecie10;
	/**
	 * Stored as an Integer code; the class defines no mapping from values to meanings and accepts
	 * any number or null.
	 */
	private Integer sexo;
	private Integer edad;
	/**
	 * edadMin and edadMax are independent bounds: nothing checks that the minimum is at most the
	 * maximum, or relates either to edad, so a pair such as 60 and 18 is stored as given.
	 */
	private Integer edadMin;
	private Integer edadMax;
	private Integer tipoEventoId;
	private String nombreTipoEvento;
	private Integer servEspecialidadId;
	private String nombreServEsp;

	/**
	 * Kept apart from the diagnosticoVisita field; setting one does not change the other, so
	 * callers must read whichever one the producer filled.
	 */
	private Integer admCatDiagnosticoVisitaCve;

	private String admCatDiagnosticoVisitaNombre;

	/**
	 * Start of a filter range paired with fechaFinFiltro; the order of the two dates is not
	 * checked, so a start after the end is stored unchanged.
	 */
	private Date fechaIncioFiltro;

	private Date fechaFinFiltro;

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getNombreCronico() {
		return nombreCronico;
	}

	public void setNombreCronico(String nombreCronico) {
		this.nombreCronico = nombreCronico;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getdCronico() {
		return dCronico;
	}

	public void setdCronico(Integer dCronico) {
		this.dCronico = dCronico;
	}

	/**
	 * First of two setters for suive; see setSuives below for the second.
	 */
	public void setSuive(String suive) {
		this.suive = suive;
	}

	public Integer getConfirmarDiagnostico() {
		return confirmarDiagnostico;
	}

	public void setConfirmarDiagnostico(Integer confirmarDiagnostico) {
		this.confirmarDiagnostico = confirmarDiagnostico;
	}

	public String getCauses() {
		return causes;
	}

	public void setCauses(String causes) {
		this.causes = causes;
	}

	public String getSuive() {
		return suive;
	}

	/**
	 * Same effect as setSuive. Because there is no getSuives, JavaBeans introspection reports a
	 * write-only property named suives that also writes this field.
	 */
	public void setSuives(String suive) {
		this.suive = suive;
	}

	public Integer getAdmCatDiagnosticoVisitaCve() {
		return admCatDiagnosticoVisitaCve;
	}

	public void setAdmCatDiagnosticoVisitaCve(
			Integer admCatDiagnosticoVisitaCve) {
		this.admCatDiagnosticoVisitaCve = admCatDiagnosticoVisitaCve;
	}

	public String getAdmCatDiagnosticoVisitaNombre() {
		return admCatDiagnosticoVisitaNombre;
	}

	public void setAdmCatDiagnosticoVisitaNombre(
			String admCatDiagnosticoVisitaNombre) {
		this.admCatDiagnosticoVisitaNombre = admCatDiagnosticoVisitaNombre;
	}

	public String getLetra() {
		return letra;
	}

	public void setLetra(String letra) {
		this.letra = letra;
	}

	public String getNombreTipoDiag() {
		return nombreTipoDiag;
	}

	public void setNombreTipoDiag(String nombreTipoDiag) {
		this.nombreTipoDiag = nombreTipoDiag;
	}

	public Integer getTipoDiagnosticoId() {
		return tipoDiagnosticoId;
	}

	public void setTipoDiagnosticoId(Integer tipoDiagnosticoId) {
		this.tipoDiagnosticoId = tipoDiagnosticoId;
	}

	public String getCvetipoDiag() {
		return cvetipoDiag;
	}

	public void setCvetipoDiag(String cvetipoDiag) {
		this.cvetipoDiag = cvetipoDiag;
	}

	public Integer getDiagnosticoVisita() {
		return diagnosticoVisita;
	}

	public void setDiagnosticoVisita(Integer diagnosticoVisita) {
		this.diagnosticoVisita = diagnosticoVisita;
	}

	public String getDescripciontipoDiag() {
		return descripciontipoDiag;
	}

	public void setDescripciontipoDiag(String descripciontipoDiag) {
		this.descripciontipoDiag = descripciontipoDiag;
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

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public String getClaveCie10() {
		return claveCie10;
	}

	public void setClaveCie10(String claveCie10) {
		this.claveCie10 = claveCie10;
	}

	public String getNombrecie10() {
		return nombrecie10;
	}

	public void setNombrecie10(String nombrecie10) {
		this.nombrecie10 = nombrecie10;
	}

	public Integer getSexo() {
		return sexo;
	}

	public void setSexo(Integer sexo) {
		this.sexo = sexo;
	}

	public Integer getEdad() {
		return edad;
	}

	public void setEdad(Integer edad) {
		this.edad = edad;
	}

	public Integer getEdadMin() {
		return edadMin;
	}

	public void setEdadMin(Integer edadMin) {
		this.edadMin = edadMin;
	}

	public Integer getEdadMax() {
		return edadMax;
	}

	public void setEdadMax(Integer edadMax) {
		this.edadMax = edadMax;
	}

	public Integer getDiagnosticoEpisodioId() {
		return diagnosticoEpisodioId;
	}

	public void setDiagnosticoEpisodioId(Integer diagnosticoEpisodioId) {
		this.diagnosticoEpisodioId = diagnosticoEpisodioId;
	}

	public Integer getDiagnosticoEventoId() {
		return diagnosticoEventoId;
	}

	public void setDiagnosticoEventoId(Integer diagnosticoEventoId) {
		this.diagnosticoEventoId = diagnosticoEventoId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public String getNoEvento() {
		return noEvento;
	}

	public void setNoEvento(String noEvento) {
		this.noEvento = noEvento;
	}

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}

	public String getNombreTipoEvento() {
		return nombreTipoEvento;
	}

	public void setNombreTipoEvento(String nombreTipoEvento) {
		this.nombreTipoEvento = nombreTipoEvento;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public String getNombreServEsp() {
		return nombreServEsp;
	}

	public void setNombreServEsp(String nombreServEsp) {
		this.nombreServEsp = nombreServEsp;
	}

	public Date getFechaIncioFiltro() {
		return fechaIncioFiltro;
	}

	public void setFechaIncioFiltro(Date fechaIncioFiltro) {
		this.fechaIncioFiltro = fechaIncioFiltro;
	}

	public Date getFechaFinFiltro() {
		return fechaFinFiltro;
	}

	public void setFechaFinFiltro(Date fechaFinFiltro) {
		this.fechaFinFiltro = fechaFinFiltro;
	}

	public String getNoEpisodio() {
		return noEpisodio;
	}

	public void setNoEpisodio(String noEpisodio) {
		this.noEpisodio = noEpisodio;
	}

	public String getObservacionesDiagnostico() {
		return observacionesDiagnostico;
	}

	public void setObservacionesDiagnostico(String observacionesDiagnostico) {
		this.observacionesDiagnostico = observacionesDiagnostico;
	}

}
