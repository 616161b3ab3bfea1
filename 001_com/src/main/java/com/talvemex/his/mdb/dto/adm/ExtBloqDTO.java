/*
 * Carries one row that joins a schedule model, given by agendaModeloId and nombreModelo, with a
 * person split into three name parts and several Date values. Each setter stores its argument
 * unchanged, and no method combines or compares fields.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ExtBloqDTO {

	private Integer agendaModeloId;
	private String nombreModelo;
	/**
	 * fechaFin is declared before fechaInicio, and neither is checked against the other, so any
	 * pair of dates, including a start after the end, is stored as given.
	 */
	private Date fechaFin;
	private Date fechaInicio;
	/**
	 * agente and serv are plain Integers with no lookup, so only the ids travel in this object.
	 */
	private Integer agente;
	private String nombre;
	private String paterno;
	private String materno;
	private Integer serv;
	private Date fecha;
	private Date fechaExten;

	public Integer getAgendaModeloId() {
		return agendaModeloId;
	}
	public void setAgendaModeloId(Integer agendaModeloId) {
		this.agendaModeloId = agendaModeloId;
	}
	public String getNombreModelo() {
		return nombreModelo;
	}
	public void setNombreModelo(String nombreModelo) {
		this.nombreModelo = nombreModelo;
	}
	public Date getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
	public Date getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public Integer getAgente() {
		return agente;
	}
	public void setAgente(Integer agente) {
		this.agente = agente;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getPaterno() {
		return paterno;
	}
	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}
	public String getMaterno() {
		return materno;
	}
	public void setMaterno(String materno) {
		this.materno = materno;
	}
	public Integer getServ() {
		return serv;
	}
	public void setServ(Integer serv) {
		this.serv = serv;
	}
	public Date getFecha() {
		return fecha;
	}
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
	public Date getFechaExten() {
		return fechaExten;
	}
	public void setFechaExten(Date fechaExten) {
		this.fechaExten = fechaExten;
	}

}
