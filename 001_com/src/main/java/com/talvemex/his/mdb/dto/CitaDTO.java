/*
 * Holds the data for one cita: event, agenda detail, hospital, service, professional, patient
 * appointment, turno, equipo and several dates. It has sixteen nullable fields with plain
 * accessors and no logic. Like the other DTOs here, it defines no equals, hashCode or toString, so
 * equality is object identity from Object.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CitaDTO {

	/**
	 * eventoId is only a key. No PacEventoDTO is held, unlike CitaEquipoDTO.
	 */
	private Integer eventoId;
	/**
	 * idAgendaDetalle and idCita are separate keys, and neither is derived from citaPacienteId.
	 */
	private Integer idAgendaDetalle;
	/**
	 * fecha, fechaFinal, fecheCita and fechaInicio are four independent Date fields. No accessor
	 * orders, compares or copies them, and each setter keeps the caller's Date reference.
	 */
	private Date fecha;
	private Integer idCita;
	private Date fechaFinal;
	private Date fecheCita;
	private Integer idHospital;
	/**
	 * basicoId is a bare Integer whose link to the other ids is not set up here.
	 */
	private Integer basicoId;
	private Integer idServicioEspecialidad;
	private Integer idProfesional;
	/**
	 * citaPacienteId is held only as an Integer. Nothing builds an appointment object from it,
	 * unlike CexNotasDTO.getCexCitaPaciente.
	 */
	private Integer citaPacienteId;
	/**
	 * turno is an Integer, so null and 0 stay distinct.
	 */
	private Integer turno;
	/**
	 * correos is one String. Whether it holds one address or several, nothing here splits or
	 * validates it.
	 */
	private String correos;
	/**
	 * idEquipo and equipoId are separate fields. For example, setEquipoId(3) leaves getIdEquipo()
	 * null.
	 */
	private Integer idEquipo;
	private Integer equipoId;
	private Date fechaInicio;

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getIdAgendaDetalle() {
		return idAgendaDetalle;
	}

	public void setIdAgendaDetalle(Integer idAgendaDetalle) {
		this.idAgendaDetalle = idAgendaDetalle;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Integer getIdCita() {
		return idCita;
	}

	public void setIdCita(Integer idCita) {
		this.idCita = idCita;
	}

	public Date getFechaFinal() {
		return fechaFinal;
	}

	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public Date getFecheCita() {
		return fecheCita;
	}

	public void setFecheCita(Date fecheCita) {
		this.fecheCita = fecheCita;
	}

	public Integer getIdHospital() {
		return idHospital;
	}

	public void setIdHospital(Integer idHospital) {
		this.idHospital = idHospital;
	}

	public Integer getBasicoId() {
		return basicoId;
	}

	public void setBasicoId(Integer basicoId) {
		this.basicoId = basicoId;
	}

	public Integer getIdServicioEspecialidad() {
		return idServicioEspecialidad;
	}

	public void setIdServicioEspecialidad(Integer idServicioEspecialidad) {
		this.idServicioEspecialidad = idServicioEspecialidad;
	}

	public Integer getIdProfesional() {
		return idProfesional;
	}

	public void setIdProfesional(Integer idProfesional) {
		this.idProfesional = idProfesional;
	}

	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}

	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}

	public Integer getTurno() {
		return turno;
	}

	public void setTurno(Integer turno) {
		this.turno = turno;
	}

	public String getCorreos() {
		return correos;
	}

	public void setCorreos(String correos) {
		this.correos = correos;
	}

	public Integer getIdEquipo() {
		return idEquipo;
	}

	public void setIdEquipo(Integer idEquipo) {
		this.idEquipo = idEquipo;
	}

	public Integer getEquipoId() {
		return equipoId;
	}

	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

}
