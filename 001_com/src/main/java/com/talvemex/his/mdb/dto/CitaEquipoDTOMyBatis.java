/*
 * Carries one appointment record for a piece of equipment as a mutable bean. Each field is private
 * and is read or written only through its getter and setter, with no validation, defaults or
 * derived values. Every field is a reference type, so an unset value is null rather than zero, and
 * unboxing a null Integer into an int at a caller throws NullPointerException. The Date getters
 * return the stored object itself, so a caller that mutates a returned Date also changes this
 * record.
 */
package com.talvemex.his.mdb.dto;

import com.talvemex.his.mdb.dto.CORE.AdmAgendaCuposDTOMyBatis;

import java.util.Date;

/**
 * Define los atributos de la entity Cita Equipo.
 */
public class CitaEquipoDTOMyBatis {

	private Integer citaEquipoId;
	private Integer estatusCitaId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The three hour fields are independent Date values. Nothing here requires arrival before
	 * entry before exit, so any order, or a null in any of them, is accepted.
	 */
	private Date horaLlegada;
	private Date horaEntrada;
	private Date horaSalida;
	/**
	 * noCita is kept as text rather than a number, so leading zeros or other characters stay
	 * exactly as set.
	 */
	private String noCita;
	private Date derivacionFecha;
	private String derivacionUsuario;
	private Integer tipoDerivacionId;
	private Integer eventoId;
	private Integer equipoId;
	private Integer peticionClinicaId;
	private Integer admAgendaCupoId;
	private Integer cupoId;
	/**
	 * Holds the related slot object next to the plain admAgendaCupoId and cupoId numbers. No
	 * setter copies an id out of this object or back into it, so whoever fills the record decides
	 * which of them is populated and must keep them consistent.
	 */
	private AdmAgendaCuposDTOMyBatis admAgendaCuposDTOMyBatis;
	private Integer estadoPagoId;

	
	public AdmAgendaCuposDTOMyBatis getAdmAgendaCuposDTOMyBatis() {
		return admAgendaCuposDTOMyBatis;
	}
	public void setAdmAgendaCuposDTOMyBatis(
			AdmAgendaCuposDTOMyBatis admAgendaCuposDTOMyBatis) {
		this.admAgendaCuposDTOMyBatis = admAgendaCuposDTOMyBatis;
	}
	
	
	public Integer getCitaEquipoId() {
		return citaEquipoId;
	}
	public void setCitaEquipoId(Integer citaEquipoId) {
		this.citaEquipoId = citaEquipoId;
	}
	public Integer getEstatusCitaId() {
		return estatusCitaId;
	}
	public void setEstatusCitaId(Integer estatusCitaId) {
		this.estatusCitaId = estatusCitaId;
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
	public Date getHoraLlegada() {
		return horaLlegada;
	}
	public void setHoraLlegada(Date horaLlegada) {
		this.horaLlegada = horaLlegada;
	}
	public Date getHoraEntrada() {
		return horaEntrada;
	}
	public void setHoraEntrada(Date horaEntrada) {
		this.horaEntrada = horaEntrada;
	}
	public Date getHoraSalida() {
		return horaSalida;
	}
	public void setHoraSalida(Date horaSalida) {
		this.horaSalida = horaSalida;
	}
	public String getNoCita() {
		return noCita;
	}
	public void setNoCita(String noCita) {
		this.noCita = noCita;
	}
	public Date getDerivacionFecha() {
		return derivacionFecha;
	}
	public void setDerivacionFecha(Date derivacionFecha) {
		this.derivacionFecha = derivacionFecha;
	}
	public String getDerivacionUsuario() {
		return derivacionUsuario;
	}
	public void setDerivacionUsuario(String derivacionUsuario) {
		this.derivacionUsuario = derivacionUsuario;
	}
	public Integer getTipoDerivacionId() {
		return tipoDerivacionId;
	}
	public void setTipoDerivacionId(Integer tipoDerivacionId) {
		this.tipoDerivacionId = tipoDerivacionId;
	}
	public Integer getEventoId() {
		return eventoId;
	}
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
	public Integer getEquipoId() {
		return equipoId;
	}
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}
	public Integer getPeticionClinicaId() {
		return peticionClinicaId;
	}
	public void setPeticionClinicaId(Integer peticionClinicaId) {
		this.peticionClinicaId = peticionClinicaId;
	}
	public Integer getAdmAgendaCupoId() {
		return admAgendaCupoId;
	}
	public void setAdmAgendaCupoId(Integer admAgendaCupoId) {
		this.admAgendaCupoId = admAgendaCupoId;
	}
	public Integer getCupoId() {
		return cupoId;
	}
	public void setCupoId(Integer cupoId) {
		this.cupoId = cupoId;
	}
	public Integer getEstadoPagoId() {
		return estadoPagoId;
	}
	public void setEstadoPagoId(Integer estadoPagoId) {
		this.estadoPagoId = estadoPagoId;
	}
	
	
	
	
	
}
