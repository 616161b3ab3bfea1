/*
 * Holds the settings of one agenda record: ids for hospital, personal, equipo, tipoConsulta,
 * servEspecialidad and peticionExpediente, a duracion, a numPacientes count, consultation and
 * descanso time windows, day and holiday flags, cupo extra limits, and registration data. It is a
 * mutable bean with a plain getter and setter per field and no logic, so all fields start null.
 * Several values appear in two fields of different types, and the class never keeps those pairs in
 * step.
 */
package com.talvemex.his.mdb.dto.CORE;

import java.sql.Timestamp;
import java.util.Date;

public class AdmAgendaDTO {

	private Integer hospitalId;
	private Integer tipoAgenda;
	/**
	 * duracion is a bare Integer with no unit or range checked here; zero or negative values are
	 * stored as given.
	 */
	private Integer duracion;
	private Integer numPacientes;
	private Integer personalId;
	/**
	 * admAgendaId and agendaId are two independent fields; setting one leaves the other untouched.
	 */
	private Integer admAgendaId;
	/**
	 * requiereConfirmar is an Integer while requiereConfirmacion is a String; the bean holds both
	 * and converts neither into the other.
	 */
	private Integer requiereConfirmar;
	private Integer equipoId;
	private Integer tipoConsultaId;
	private Integer servEspecialidadId;
	private Integer peticionExpedienteId;
	private String nombre;
	/**
	 * These are the Timestamp start and end of the consultation, separate from the java.util.Date
	 * pair consultaInicio and consultaFin; Timestamp extends Date, so either type can be read as a
	 * Date, but the bean never copies one pair into the other.
	 */
	private Timestamp fechaConsultaInicio;
	private Timestamp fechaConsultaFin;
	/**
	 * No check keeps descansoInicio before descansoFin or inside the consultation window.
	 */
	private Timestamp descansoInicio;
	private Timestamp descansoFin;
	/**
	 * Each of these flags is a Boolean wrapper with three states, where null means not set;
	 * unboxing a null one to boolean throws a NullPointerException.
	 */
	private Boolean extensible;
	private Boolean diasFestivos;
	private Boolean facturable;
	/**
	 * dias is free text; no format is parsed or checked here.
	 */
	private String dias;
	/**
	 * limiteCupoExtra and claveCupoExtra are stored independently; a limit of zero or null is kept
	 * as given.
	 */
	private Integer limiteCupoExtra;
	private String claveCupoExtra;
	private String usuarioRegistro;
	private Timestamp fechaRegistro;
	private Integer agendaId;
	private Date consultaInicio;
	private Date consultaFin;
	private String nPaciente;
	private String requiereConfirmacion;

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getTipoAgenda() {
		return tipoAgenda;
	}

	public void setTipoAgenda(Integer tipoAgenda) {
		this.tipoAgenda = tipoAgenda;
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

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public Integer getAdmAgendaId() {
		return admAgendaId;
	}

	public void setAdmAgendaId(Integer admAgendaId) {
		this.admAgendaId = admAgendaId;
	}

	public Integer getRequiereConfirmar() {
		return requiereConfirmar;
	}

	public void setRequiereConfirmar(Integer requiereConfirmar) {
		this.requiereConfirmar = requiereConfirmar;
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

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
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

	public String getClaveCupoExtra() {
		return claveCupoExtra;
	}

	public void setClaveCupoExtra(String claveCupoExtra) {
		this.claveCupoExtra = claveCupoExtra;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Timestamp getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Timestamp fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getAgendaId() {
		return agendaId;
	}

	public void setAgendaId(Integer agendaId) {
		this.agendaId = agendaId;
	}

	public Date getConsultaInicio() {
		return consultaInicio;
	}

	public void setConsultaInicio(Date consultaInicio) {
		this.consultaInicio = consultaInicio;
	}

	public Date getConsultaFin() {
		return consultaFin;
	}

	public void setConsultaFin(Date consultaFin) {
		this.consultaFin = consultaFin;
	}

	/**
	 * Under java.beans naming, getNPaciente and setNPaciente map to a property spelled NPaciente,
	 * because its first two letters are uppercase; it is a String, separate from the Integer
	 * numPacientes.
	 */
	public String getNPaciente() {
		return nPaciente;
	}

	public void setNPaciente(String nPaciente) {
		this.nPaciente = nPaciente;
	}

	public String getRequiereConfirmacion() {
		return requiereConfirmacion;
	}

	public void setRequiereConfirmacion(String requiereConfirmacion) {
		this.requiereConfirmacion = requiereConfirmacion;
	}

}
