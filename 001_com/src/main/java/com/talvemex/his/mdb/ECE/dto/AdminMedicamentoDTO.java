/*
 * Mutable bean with no logic holding one form record. It has the identifier, content, signing,
 * annulment and audit fields found in the other form DTOs here, plus a specialty number, a service
 * name and a personnel number. Getters hand back the stored objects and setters store their
 * arguments unchecked, so every field starts null and may stay null.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;
import java.util.Date;

public class AdminMedicamentoDTO {

	private String condiciones;
	private String datos;
	/**
	 * eventoId is an Integer here, unlike the String eventoId in AdminLiquidosDTO and
	 * EntityAdminMedicamentosDTO. Copying between them needs an explicit conversion, and parsing
	 * fails on non-numeric text.
	 */
	private Integer eventoId;
	/**
	 * Both dates are mutable java.util.Date objects returned without copying, so mutating a
	 * returned date alters this bean.
	 */
	private Date fechaFin;
	private Date fechaInicio;
	private String firma;
	private Integer formatoId;
	private String noEvento;
	private String pacienteId;
	/**
	 * catServEspecialidad holds a number and nombreServicio holds text. The bean does not keep
	 * them in agreement, so a caller that sets one must set the other itself.
	 */
	private Integer catServEspecialidad;
	private String nombreServicio;
	/**
	 * admPersonalDatos is a boxed Integer and is null until set. The name strings below are
	 * separate fields and are not derived from it.
	 */
	private Integer admPersonalDatos;
	private String nombreU;
	private String escolaridadP;
	private String cedulaP;
	private String nombreE;
	private String hospitalId;
	private String episodioId;
	/**
	 * Annulment data lives in motivoAnulacionId and notaAclaratoria. Neither is checked against
	 * formatoEstatusId, so callers must keep the three in step.
	 */
	private Integer motivoAnulacionId;
	private String notaAclaratoria;
	/**
	 * The audit timestamps are java.sql.Timestamp, which keeps nanoseconds beyond what Date holds.
	 * Timestamp.equals returns false when given a plain Date, so compare through getTime when the
	 * two types are mixed.
	 */
	private Timestamp tsCreacion;
	private String usCreacion;
	private Timestamp tsEliminacion;
	private String usEliminacion;
	private Integer formatoEstatusId;

	public String getCondiciones() {
		return condiciones;
	}

	public void setCondiciones(String condiciones) {
		this.condiciones = condiciones;
	}

	public String getDatos() {
		return datos;
	}

	public void setDatos(String datos) {
		this.datos = datos;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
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

	public String getFirma() {
		return firma;
	}

	public void setFirma(String firma) {
		this.firma = firma;
	}

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public String getNoEvento() {
		return noEvento;
	}

	public void setNoEvento(String noEvento) {
		this.noEvento = noEvento;
	}

	public String getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getCatServEspecialidad() {
		return catServEspecialidad;
	}

	public void setCatServEspecialidad(Integer catServEspecialidad) {
		this.catServEspecialidad = catServEspecialidad;
	}

	public String getNombreServicio() {
		return nombreServicio;
	}

	public void setNombreServicio(String nombreServicio) {
		this.nombreServicio = nombreServicio;
	}

	public Integer getAdmPersonalDatos() {
		return admPersonalDatos;
	}

	public void setAdmPersonalDatos(Integer admPersonalDatos) {
		this.admPersonalDatos = admPersonalDatos;
	}

	public String getNombreU() {
		return nombreU;
	}

	public void setNombreU(String nombreU) {
		this.nombreU = nombreU;
	}

	public String getEscolaridadP() {
		return escolaridadP;
	}

	public void setEscolaridadP(String escolaridadP) {
		this.escolaridadP = escolaridadP;
	}

	public String getCedulaP() {
		return cedulaP;
	}

	public void setCedulaP(String cedulaP) {
		this.cedulaP = cedulaP;
	}

	public String getNombreE() {
		return nombreE;
	}

	public void setNombreE(String nombreE) {
		this.nombreE = nombreE;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(String episodioId) {
		this.episodioId = episodioId;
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
}
