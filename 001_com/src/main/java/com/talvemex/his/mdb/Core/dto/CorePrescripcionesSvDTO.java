/*
 * Carries the values of one record between layers as a mutable bean. Every field is a reference
 * type that starts null, each setter stores its argument as given, and each getter returns that
 * same reference. No method reads one field to set another, so the class enforces no rule between
 * fields and callers may fill them in any order.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.PacEventoDTO;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so a new instance has all seventeen fields
 * null until the setters run.
 */
public class CorePrescripcionesSvDTO {

	/**
	 * Holds a nested PacEventoDTO by reference. It is not linked to eventoId below: setting one
	 * leaves the other unchanged, so a caller that needs both to agree must set both.
	 */
	private PacEventoDTO pacEventoDTO;
	private Integer svId;
	private Date fechaInterrupcion;
	private String usuarioInterrupcion;
	private Integer estadoPrescripcionId;
	private Integer motivoInterrupcionId;
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Date fechaFin;
	private Integer prescripcionSvId;
	private String indicaciones;
	private Integer pautaId;
	/**
	 * Integer rather than int, so an unset count is null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer dias;
	private Integer pautaManual;
	private Integer horaPautaManual;
	/**
	 * fechaInicio, fechaFin and fechaInterrupcion are separate fields with no ordering check here,
	 * so a start after the end is stored without complaint.
	 */
	private Date fechaInicio;
	private Integer eventoId;

	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}

	public Integer getSvId() {
		return svId;
	}

	public void setSvId(Integer svId) {
		this.svId = svId;
	}

	public Date getFechaInterrupcion() {
		return fechaInterrupcion;
	}

	public void setFechaInterrupcion(Date fechaInterrupcion) {
		this.fechaInterrupcion = fechaInterrupcion;
	}

	public String getUsuarioInterrupcion() {
		return usuarioInterrupcion;
	}

	public void setUsuarioInterrupcion(String usuarioInterrupcion) {
		this.usuarioInterrupcion = usuarioInterrupcion;
	}

	public Integer getEstadoPrescripcionId() {
		return estadoPrescripcionId;
	}

	public void setEstadoPrescripcionId(Integer estadoPrescripcionId) {
		this.estadoPrescripcionId = estadoPrescripcionId;
	}

	public Integer getMotivoInterrupcionId() {
		return motivoInterrupcionId;
	}

	public void setMotivoInterrupcionId(Integer motivoInterrupcionId) {
		this.motivoInterrupcionId = motivoInterrupcionId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Integer getPrescripcionSvId() {
		return prescripcionSvId;
	}

	public void setPrescripcionSvId(Integer prescripcionSvId) {
		this.prescripcionSvId = prescripcionSvId;
	}

	public String getIndicaciones() {
		return indicaciones;
	}

	public void setIndicaciones(String indicaciones) {
		this.indicaciones = indicaciones;
	}

	public Integer getPautaId() {
		return pautaId;
	}

	public void setPautaId(Integer pautaId) {
		this.pautaId = pautaId;
	}

	public Integer getDias() {
		return dias;
	}

	public void setDias(Integer dias) {
		this.dias = dias;
	}

	public Integer getPautaManual() {
		return pautaManual;
	}

	public void setPautaManual(Integer pautaManual) {
		this.pautaManual = pautaManual;
	}

	public Integer getHoraPautaManual() {
		return horaPautaManual;
	}

	public void setHoraPautaManual(Integer horaPautaManual) {
		this.horaPautaManual = horaPautaManual;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	/**
	 * Keeps the caller's Date object itself, so changing that Date afterwards also changes what
	 * getFechaInicio returns.
	 */
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
}
