/*
 * Carries the data of a home visit: visit, next-visit and capture dates, notes, result id, event,
 * patient and the registration audit fields. It has no logic, only accessors.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class AdminVisitasDomiciliadasDTO {
    private Date fechaVisita;
    private Date fechaProximaVisita;
    private Date fechaCapturaVisita;
    private String observaciones;
    private Integer resultadoVisitaId;
    private Integer visitaDomiciliariaC;
    private Integer eventoId;
    private Integer pacienteId;
    /**
     * A primitive boolean, so it reads false until set; every other field starts out null.
     */
    private boolean flagCronicoConfirmado;
    
    
    /**
     * Left null for a record not yet stored, and both audit fields below are also set from outside
     * this class.
     */
    private Integer adminVisitasDomiciliadasId;
    private Date fechaRegistro;
    private String usuarioRegistro;
    
    
    
    
    
    
	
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
	public boolean isFlagCronicoConfirmado() {
		return flagCronicoConfirmado;
	}
	public void setFlagCronicoConfirmado(boolean flagCronicoConfirmado) {
		this.flagCronicoConfirmado = flagCronicoConfirmado;
	}
	public Integer getVisitaDomiciliariaC() {
		return visitaDomiciliariaC;
	}
	public void setVisitaDomiciliariaC(Integer visitaDomiciliariaC) {
		this.visitaDomiciliariaC = visitaDomiciliariaC;
	}
	
	/**
	 * Returns the stored Date itself, so a caller that changes it also changes this DTO; the same
	 * holds for every Date accessor here.
	 */
	public Date getFechaVisita() {
			return fechaVisita;
	}
	public void setFechaVisita(Date fechaVisita) {
		this.fechaVisita = fechaVisita;
	}
	public Date getFechaProximaVisita() {
		return fechaProximaVisita;
	}

	public void setFechaProximaVisita(Date fechaProximaVisita) {
		this.fechaProximaVisita = fechaProximaVisita;
	}
	
	
	public Date getFechaCapturaVisita() {
		return fechaCapturaVisita;
	}
	public void setFechaCapturaVisita(Date fechaCapturaVisita) {
		this.fechaCapturaVisita = fechaCapturaVisita;
	}
	public String getObservaciones() {
		return observaciones;
	}
	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}
	public Integer getResultadoVisitaId() {
		return resultadoVisitaId;
	}
	public void setResultadoVisitaId(Integer resultadoVisitaId) {
		this.resultadoVisitaId = resultadoVisitaId;
	}
	public Integer getAdminVisitasDomiciliadasId() {
		return adminVisitasDomiciliadasId;
	}
	public void setAdminVisitasDomiciliadasId(Integer adminVisitasDomiciliadasId) {
		this.adminVisitasDomiciliadasId = adminVisitasDomiciliadasId;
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

    
}
