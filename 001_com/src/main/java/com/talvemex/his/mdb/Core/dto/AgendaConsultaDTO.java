/*
 * Carries one schedule entry for consultations: start and end times, a day text, a holiday flag,
 * and an id, type and name. It has no logic, only accessors.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class AgendaConsultaDTO {
	
	private Integer agendaId;
	private Date consultaInicio;
	private Date consultaFin;
	/**
	 * Kept as free text, and the class sets no format for it.
	 */
	private String dias;
	/**
	 * A Boolean wrapper, so it can be null as well as true or false, and callers must check for
	 * null before unboxing.
	 */
	private Boolean festivo;
	private Integer id;
	private Integer tipo;
	private String nombre;
	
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
	public String getDias() {
		return dias;
	}
	public void setDias(String dias) {
		this.dias = dias;
	}
	public Boolean getFestivo() {
		return festivo;
	}
	public void setFestivo(Boolean festivo) {
		this.festivo = festivo;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Integer getTipo() {
		return tipo;
	}
	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}
	

	
}
