/*
 * Holds one event's general data as a plain mutable bean: identifiers for episode, event, episode
 * type and staff member, the professional's name parts and cedula, a start and end date, a
 * discharge reason and a procedure. Every field starts as null and changes only through its
 * setter, with no checks, so any mix of set and unset values can reach whoever reads it.
 */
package com.talvemex.his.mdb.intercambio.dto;

import java.util.Date;

public class DatosGeneralesEventoDTO {
	/**
	 * Identifiers are Integer rather than int, so an unset id reads as null instead of 0, and
	 * callers must check for null before unboxing.
	 */
	private Integer episodioId;
	private Integer eventoId;
	private Integer tipoEpisodioId;
	private Integer personalId;
	private String nombreProfesional;
	private String primerApellidoProfesional;
	private String segundoApellidoProfesional;
	private String cedulaProfesional;
	/**
	 * The setters keep the given Date object and the getters return that same object, so changing
	 * it elsewhere also changes this DTO; nothing checks that fechaInicial comes before
	 * fechaFinal.
	 */
	private Date fechaInicial;
	private Date fechaFinal;
	/**
	 * The discharge reason id and its text are separate fields, as are procedimiento and
	 * claveProcedimiento below, and nothing keeps each pair consistent.
	 */
	private Integer motivoEgresoId;
	private String motivoEgreso;
	private String procedimiento;
	private String claveProcedimiento;

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getTipoEpisodioId() {
		return tipoEpisodioId;
	}

	public void setTipoEpisodioId(Integer tipoEpisodioId) {
		this.tipoEpisodioId = tipoEpisodioId;
	}

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public String getNombreProfesional() {
		return nombreProfesional;
	}

	public void setNombreProfesional(String nombreProfesional) {
		this.nombreProfesional = nombreProfesional;
	}

	public String getPrimerApellidoProfesional() {
		return primerApellidoProfesional;
	}

	public void setPrimerApellidoProfesional(String primerApellidoProfesional) {
		this.primerApellidoProfesional = primerApellidoProfesional;
	}

	public String getSegundoApellidoProfesional() {
		return segundoApellidoProfesional;
	}

	public void setSegundoApellidoProfesional(String segundoApellidoProfesional) {
		this.segundoApellidoProfesional = segundoApellidoProfesional;
	}

	public String getCedulaProfesional() {
		return cedulaProfesional;
	}

	public void setCedulaProfesional(String cedulaProfesional) {
		this.cedulaProfesional = cedulaProfesional;
	}

	public Date getFechaInicial() {
		return fechaInicial;
	}

	public void setFechaInicial(Date fechaInicial) {
		this.fechaInicial = fechaInicial;
	}

	public Date getFechaFinal() {
		return fechaFinal;
	}

	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public Integer getMotivoEgresoId() {
		return motivoEgresoId;
	}

	public void setMotivoEgresoId(Integer motivoEgresoId) {
		this.motivoEgresoId = motivoEgresoId;
	}

	public String getMotivoEgreso() {
		return motivoEgreso;
	}

	public void setMotivoEgreso(String motivoEgreso) {
		this.motivoEgreso = motivoEgreso;
	}

	public String getProcedimiento() {
		return procedimiento;
	}

	public void setProcedimiento(String procedimiento) {
		this.procedimiento = procedimiento;
	}

	public String getClaveProcedimiento() {
		return claveProcedimiento;
	}

	public void setClaveProcedimiento(String claveProcedimiento) {
		this.claveProcedimiento = claveProcedimiento;
	}

}
