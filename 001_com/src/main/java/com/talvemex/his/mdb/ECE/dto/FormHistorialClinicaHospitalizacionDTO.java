/*
 * Holds one record's values as a mutable bean whose getters return exactly what the setters
 * stored, with no checks or conversions. Unlike most DTOs here, eventoId is an Integer and datos
 * is a String, so moving values between classes needs explicit parsing or formatting. It mixes
 * java.sql.Timestamp fields with java.util.Date fields. Timestamp extends Date, but
 * Timestamp.equals returns false for a plain Date, so compare mixed values through getTime. No
 * equals or hashCode is declared, so two instances with the same values are equal only if they are
 * the same object.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;
import java.util.Date;

public class FormHistorialClinicaHospitalizacionDTO {
	
	private Integer formatoId;
	/**
	 * Integer here, while several sibling DTOs hold eventoId as a String; copying from them needs
	 * Integer.parseInt, which throws NumberFormatException on non-numeric text.
	 */
	private Integer eventoId;
	private String hospitalId;
	private String pacienteId;
	private String episodioId;
	private String datos;
	private String firma;
	private String condiciones;
	private Integer motivoAnulacionId;
	private String notaAclaratoria;
	private Timestamp tsCreacion;
	private String usCreacion;
	private Timestamp tsEliminacion;
	private String usEliminacion;
	private Integer formatoEstatusId;
	/**
	 * Kept apart from motivoAnulacionId: the two fields have independent setters and nothing here
	 * keeps them in step, so a caller must fill whichever one its consumer reads.
	 */
	private Integer motivoAnulacion;
	private Integer nombreEstatus;
	private String noEvento;
	/**
	 * No check relates fechaInicio to fechaFin, so either may be null, or the start may fall after
	 * the end.
	 */
	private Date fechaInicio;
	private Date fechaFin;

	
    
	public Integer getFormatoId() {
		return formatoId;
	}
	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}
	public Integer getEventoId() {
		return eventoId;
	}
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
	public String getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}
	public String getEpisodioId() {
		return episodioId;
	}
	public void setEpisodioId(String episodioId) {
		this.episodioId = episodioId;
	}
	public String getDatos() {
		return datos;
	}
	public void setDatos(String datos) {
		this.datos = datos;
	}
	public String getFirma() {
		return firma;
	}
	public void setFirma(String firma) {
		this.firma = firma;
	}
	public String getCondiciones() {
		return condiciones;
	}
	public void setCondiciones(String condiciones) {
		this.condiciones = condiciones;
	}
	public Integer getMotivoAnulacionId() {
		return motivoAnulacionId;
	}
	public void setMotivoAnulacionId(Integer motivoAnulacionId) {
		this.motivoAnulacionId = motivoAnulacionId;
	}
	public String getNotaAclaratoria() {
		return notaAclaratoria;
	}
	public void setNotaAclaratoria(String notaAclaratoria) {
		this.notaAclaratoria = notaAclaratoria;
	}
	public Timestamp getTsCreacion() {
		return tsCreacion;
	}
	public void setTsCreacion(Timestamp tsCreacion) {
		this.tsCreacion = tsCreacion;
	}
	public String getUsCreacion() {
		return usCreacion;
	}
	public void setUsCreacion(String usCreacion) {
		this.usCreacion = usCreacion;
	}
	public Timestamp getTsEliminacion() {
		return tsEliminacion;
	}
	public void setTsEliminacion(Timestamp tsEliminacion) {
		this.tsEliminacion = tsEliminacion;
	}
	public String getUsEliminacion() {
		return usEliminacion;
	}
	public void setUsEliminacion(String usEliminacion) {
		this.usEliminacion = usEliminacion;
	}
	public Integer getFormatoEstatusId() {
		return formatoEstatusId;
	}
	public void setFormatoEstatusId(Integer formatoEstatusId) {
		this.formatoEstatusId = formatoEstatusId;
	}
	
	public Integer getMotivoAnulacion() {
		return motivoAnulacion;
	}
	public void setMotivoAnulacion(Integer motivoAnulacion) {
		this.motivoAnulacion = motivoAnulacion;
	}
	public Integer getNombreEstatus() {
		return nombreEstatus;
	}
	public void setNombreEstatus(Integer nombreEstatus) {
		this.nombreEstatus = nombreEstatus;
	}
	public String getNoEvento() {
		return noEvento;
	}
	public void setNoEvento(String noEvento) {
		this.noEvento = noEvento;
	}
	public Date getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public Date getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	
}
