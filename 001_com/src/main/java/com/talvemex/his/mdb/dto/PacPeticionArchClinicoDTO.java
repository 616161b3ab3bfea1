/*
 * Mutable bean with thirty nullable fields for a request record: dates, a day count held as text,
 * user names, and many Integer keys. Several keys appear twice, once as a plain id and once under
 * a cat, adm, cex or pac prefixed name. Each accessor pair reads and writes only its own field, so
 * filling one form never fills the other. No field is validated, and the Date fields are kept as
 * the caller's own objects.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacPeticionArchClinicoDTO {

	private Date fechaRegistro;
	/**
	 * Not compared with fechaRegistro or fechaFin; any ordering between the three dates is the
	 * caller's concern.
	 */
	private Date fechaPrevista;
	private Integer peticionArchClinicoId;
	/**
	 * Stored apart from catServEspecialidad; code reading one must not expect the other to be set.
	 */
	private Integer servEspecialidadId;
	/**
	 * Independent of pacPaciente; both are nullable Integers, and neither setter touches the
	 * other.
	 */
	private Integer idPaciente;
	/**
	 * agenteId, tipoAgenteId and catTipoAgente are three separate fields with no link enforced
	 * between them.
	 */
	private Integer agenteId;
	private Integer destinoPrestamoId;
	private Integer motivoPeticionId;
	private String observaciones;
	private Date fechaFin;
	/**
	 * A String rather than a number, so a count of days is held as text, and no parsing or range
	 * check happens here.
	 */
	private String dias;
	private Integer hospitalId;
	/**
	 * Separate from catEstatusPeticion and from estatusExpedienteId; all three are set
	 * independently.
	 */
	private Integer estatusPeticionId;
	/**
	 * Paired with fechaModificacion in name only; neither setter updates the other.
	 */
	private String usuarioModificacion;
	private Integer catServEspecialidad;
	private Integer catTipoAgente;
	/**
	 * Nullable Integer, stored and returned as given.
	 */
	private Integer admConsultorio;
	private Integer catDestinoPrestamoExp;
	private Integer catMotivoPeticionExp;
	private Integer catEstatusPeticion;
	private String usuarioRegistro;
	/**
	 * Nullable Integer key, unrelated in this class to citaEquipo or citaEquipoId.
	 */
	private Integer cexCitaPaciente;
	/**
	 * Free text: this class enforces no fixed set of values for it.
	 */
	private String tipoMovimiento;
	private Integer pacPaciente;
	/**
	 * citaEquipo and citaEquipoId are two separate fields; setting one leaves the other null.
	 */
	private Integer citaEquipo;
	private Integer tipoAgenteId;
	private Integer citaEquipoId;
	private Date fechaModificacion;
	/**
	 * Stored apart from estatusExpedienteId; neither is derived from the other.
	 */
	private Integer expedienteId;
	/**
	 * Nullable Integer status: null, zero and any other value are kept as given.
	 */
	private Integer estatusExpedienteId;

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Date getFechaPrevista() {
		return fechaPrevista;
	}

	public void setFechaPrevista(Date fechaPrevista) {
		this.fechaPrevista = fechaPrevista;
	}

	public Integer getPeticionArchClinicoId() {
		return peticionArchClinicoId;
	}

	public void setPeticionArchClinicoId(Integer peticionArchClinicoId) {
		this.peticionArchClinicoId = peticionArchClinicoId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getAgenteId() {
		return agenteId;
	}

	public void setAgenteId(Integer agenteId) {
		this.agenteId = agenteId;
	}

	public Integer getDestinoPrestamoId() {
		return destinoPrestamoId;
	}

	public void setDestinoPrestamoId(Integer destinoPrestamoId) {
		this.destinoPrestamoId = destinoPrestamoId;
	}

	public Integer getMotivoPeticionId() {
		return motivoPeticionId;
	}

	public void setMotivoPeticionId(Integer motivoPeticionId) {
		this.motivoPeticionId = motivoPeticionId;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public String getDias() {
		return dias;
	}

	public void setDias(String dias) {
		this.dias = dias;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getEstatusPeticionId() {
		return estatusPeticionId;
	}

	public void setEstatusPeticionId(Integer estatusPeticionId) {
		this.estatusPeticionId = estatusPeticionId;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public Integer getCatServEspecialidad() {
		return catServEspecialidad;
	}

	public void setCatServEspecialidad(Integer catServEspecialidad) {
		this.catServEspecialidad = catServEspecialidad;
	}

	public Integer getCatTipoAgente() {
		return catTipoAgente;
	}

	public void setCatTipoAgente(Integer catTipoAgente) {
		this.catTipoAgente = catTipoAgente;
	}

	public Integer getAdmConsultorio() {
		return admConsultorio;
	}

	public void setAdmConsultorio(Integer admConsultorio) {
		this.admConsultorio = admConsultorio;
	}

	public Integer getCatDestinoPrestamoExp() {
		return catDestinoPrestamoExp;
	}

	public void setCatDestinoPrestamoExp(Integer catDestinoPrestamoExp) {
		this.catDestinoPrestamoExp = catDestinoPrestamoExp;
	}

	public Integer getCatMotivoPeticionExp() {
		return catMotivoPeticionExp;
	}

	public void setCatMotivoPeticionExp(Integer catMotivoPeticionExp) {
		this.catMotivoPeticionExp = catMotivoPeticionExp;
	}

	public Integer getCatEstatusPeticion() {
		return catEstatusPeticion;
	}

	public void setCatEstatusPeticion(Integer catEstatusPeticion) {
		this.catEstatusPeticion = catEstatusPeticion;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getCexCitaPaciente() {
		return cexCitaPaciente;
	}

	public void setCexCitaPaciente(Integer cexCitaPaciente) {
		this.cexCitaPaciente = cexCitaPaciente;
	}

	public String getTipoMovimiento() {
		return tipoMovimiento;
	}

	public void setTipoMovimiento(String tipoMovimiento) {
		this.tipoMovimiento = tipoMovimiento;
	}

	public Integer getPacPaciente() {
		return pacPaciente;
	}

	public void setPacPaciente(Integer pacPaciente) {
		this.pacPaciente = pacPaciente;
	}

	public Integer getCitaEquipo() {
		return citaEquipo;
	}

	public void setCitaEquipo(Integer citaEquipo) {
		this.citaEquipo = citaEquipo;
	}

	public Integer getTipoAgenteId() {
		return tipoAgenteId;
	}

	public void setTipoAgenteId(Integer tipoAgenteId) {
		this.tipoAgenteId = tipoAgenteId;
	}

	public Integer getCitaEquipoId() {
		return citaEquipoId;
	}

	public void setCitaEquipoId(Integer citaEquipoId) {
		this.citaEquipoId = citaEquipoId;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public Integer getExpedienteId() {
		return expedienteId;
	}

	public void setExpedienteId(Integer expedienteId) {
		this.expedienteId = expedienteId;
	}

	public Integer getEstatusExpedienteId() {
		return estatusExpedienteId;
	}

	public void setEstatusExpedienteId(Integer estatusExpedienteId) {
		this.estatusExpedienteId = estatusExpedienteId;
	}

}
