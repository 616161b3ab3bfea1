/*
 * Plain data carrier for one record that has its own id and an admAgendaId, plus scheduling fields
 * and a fechaRegistro/usuarioRegistro stamp. It has no logic and only the implicit no-arg
 * constructor, so every field starts null and is filled one setter at a time. Each getter returns
 * exactly what was stored. Because the types are boxed, any field can stay null, and callers must
 * check for that before unboxing.
 */
package com.talvemex.his.admin.mdb.model.dto;

import java.sql.Timestamp;

public class AdmAgendaBitacoraDTO {

	/**
	 * This is the record's own key, kept apart from admAgendaId. AdmAgendaEspacioBitacoraDTO has a
	 * field of the same name, so rows of the two types can be matched on it.
	 */
	private Integer admAgendaBitacoraId;
	private Integer admAgendaId;
	private Integer hospitalId;
	private Integer servEspecialidadId;
	private Integer personalId;
	private Integer equipoId;
	private Integer tipoConsultaId;
	private Integer peticionExpedienteId;
	private String nombre;
	private Integer tipoAgenda;
	/**
	 * Timestamps are mutable and stored by reference, so calling setTime on the object passed to a
	 * setter, or on one returned by a getter, also changes this DTO.
	 */
	private Timestamp fechaConsultaInicio;
	private Timestamp fechaConsultaFin;
	private Timestamp descansoInicio;
	private Timestamp descansoFin;
	private Integer duracion;
	private Integer numPacientes;
	/**
	 * These are Boolean wrappers with get-prefixed getters, which is the form bean introspection
	 * expects because JavaBeans allows the is prefix only for primitive boolean. Each can be null,
	 * and unboxing a null in a condition throws NullPointerException.
	 */
	private Boolean extensible;
	private Boolean diasFestivos;
	private Boolean facturable;
	/**
	 * Held as free text; this class neither parses nor validates its content.
	 */
	private String dias;
	private Integer limiteCupoExtra;
	/**
	 * Stored as an Integer rather than a Boolean like the flags above, so callers compare numbers
	 * here.
	 */
	private Integer requiereConfirmar;
	private String claveCupoExtra;
	/**
	 * fechaRegistro and usuarioRegistro are stored as given; no value is stamped automatically.
	 */
	private Timestamp fechaRegistro;
	private String usuarioRegistro;
	
	public Integer getAdmAgendaBitacoraId() {
		return admAgendaBitacoraId;
	}
	public void setAdmAgendaBitacoraId(Integer admAgendaBitacoraId) {
		this.admAgendaBitacoraId = admAgendaBitacoraId;
	}
	public Integer getAdmAgendaId() {
		return admAgendaId;
	}
	public void setAdmAgendaId(Integer admAgendaId) {
		this.admAgendaId = admAgendaId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}
	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}
	public Integer getPersonalId() {
		return personalId;
	}
	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}
	public Integer getEquipoId() {
		return equipoId;
	}
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}
	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}
	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}
	public Integer getPeticionExpedienteId() {
		return peticionExpedienteId;
	}
	public void setPeticionExpedienteId(Integer peticionExpedienteId) {
		this.peticionExpedienteId = peticionExpedienteId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Integer getTipoAgenda() {
		return tipoAgenda;
	}
	public void setTipoAgenda(Integer tipoAgenda) {
		this.tipoAgenda = tipoAgenda;
	}
	public Timestamp getFechaConsultaInicio() {
		return fechaConsultaInicio;
	}
	public void setFechaConsultaInicio(Timestamp fechaConsultaInicio) {
		this.fechaConsultaInicio = fechaConsultaInicio;
	}
	public Timestamp getFechaConsultaFin() {
		return fechaConsultaFin;
	}
	public void setFechaConsultaFin(Timestamp fechaConsultaFin) {
		this.fechaConsultaFin = fechaConsultaFin;
	}
	public Timestamp getDescansoInicio() {
		return descansoInicio;
	}
	public void setDescansoInicio(Timestamp descansoInicio) {
		this.descansoInicio = descansoInicio;
	}
	public Timestamp getDescansoFin() {
		return descansoFin;
	}
	public void setDescansoFin(Timestamp descansoFin) {
		this.descansoFin = descansoFin;
	}
	public Integer getDuracion() {
		return duracion;
	}
	public void setDuracion(Integer duracion) {
		this.duracion = duracion;
	}
	public Integer getNumPacientes() {
		return numPacientes;
	}
	public void setNumPacientes(Integer numPacientes) {
		this.numPacientes = numPacientes;
	}
	public Boolean getExtensible() {
		return extensible;
	}
	public void setExtensible(Boolean extensible) {
		this.extensible = extensible;
	}
	public Boolean getDiasFestivos() {
		return diasFestivos;
	}
	public void setDiasFestivos(Boolean diasFestivos) {
		this.diasFestivos = diasFestivos;
	}
	public Boolean getFacturable() {
		return facturable;
	}
	public void setFacturable(Boolean facturable) {
		this.facturable = facturable;
	}
	public String getDias() {
		return dias;
	}
	public void setDias(String dias) {
		this.dias = dias;
	}
	public Integer getLimiteCupoExtra() {
		return limiteCupoExtra;
	}
	public void setLimiteCupoExtra(Integer limiteCupoExtra) {
		this.limiteCupoExtra = limiteCupoExtra;
	}
	public Integer getRequiereConfirmar() {
		return requiereConfirmar;
	}
	public void setRequiereConfirmar(Integer requiereConfirmar) {
		this.requiereConfirmar = requiereConfirmar;
	}
	public String getClaveCupoExtra() {
		return claveCupoExtra;
	}
	public void setClaveCupoExtra(String claveCupoExtra) {
		this.claveCupoExtra = claveCupoExtra;
	}
	public Timestamp getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Timestamp fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	
	
	
}
