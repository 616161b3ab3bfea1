/*
 * Mutable bean for a medical discharge record: eventoId, ingresoId and altaMedicaId; ids for
 * specialty, health professional, motivoEgreso, pronosticoSalida, cie10Id and exit destination;
 * estatus, audit and annulment fields; a free-form sql string; and display strings for several of
 * those ids. Each accessor reads or writes one field only, so the display strings are never
 * derived from the ids and Dates are shared with the caller.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class HspAltaMedicaDTO {

	/**
	 * Named usuarioAnulacion here but usuarioAnula in HspAltaAdministrativaDTO, so copying between
	 * the two beans by property name skips this value; it is also set independently of
	 * fechaAnulacion.
	 */
	private String usuarioAnulacion;
	private Integer eventoId;
	private Date fechaRegistro;
	/**
	 * Set separately from the servEspecialidad text; changing one does not update the other.
	 */
	private Integer servEspecialidadId;
	/**
	 * Set separately from nombreMedico; nothing keeps the two consistent.
	 */
	private Integer admProfSaludGralId;
	/**
	 * motivoEgresoId and motivoEgreso are independent fields, as are pronosticoSalidaId and
	 * pronosticoSalida.
	 */
	private Integer motivoEgresoId;
	private Integer pronosticoSalidaId;
	/**
	 * Set separately from the diagnostico text; nothing here checks that they match.
	 */
	private Integer cie10Id;
	/**
	 * Separate from fechaRegistro; neither is filled from the other or checked against it.
	 */
	private Date fechaAltaMedica;
	private String usuarioRegistro;
	/**
	 * Nullable Integer; unboxing null into an int throws NullPointerException.
	 */
	private Integer estatus;
	private Integer altaMedicaId;
	/**
	 * ingresoId and eventoId are separate Integers; nothing here relates them.
	 */
	private Integer ingresoId;
	private Date fechaAnulacion;
	/**
	 * Only stored and returned; nothing in this class builds, checks or runs this text.
	 */
	private String sql;
	/**
	 * HspAltaAdministrativaDTO has a field with the same name; the two are not synced and must be
	 * copied by the caller.
	 */
	private Integer destinoEgresoHosId;
	private String nombreMedico;
	private String servEspecialidad;
	private String motivoEgreso;
	private String pronosticoSalida;
	private String diagnostico;

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public Integer getMotivoEgresoId() {
		return motivoEgresoId;
	}

	public void setMotivoEgresoId(Integer motivoEgresoId) {
		this.motivoEgresoId = motivoEgresoId;
	}

	public Integer getPronosticoSalidaId() {
		return pronosticoSalidaId;
	}

	public void setPronosticoSalidaId(Integer pronosticoSalidaId) {
		this.pronosticoSalidaId = pronosticoSalidaId;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public Date getFechaAltaMedica() {
		return fechaAltaMedica;
	}

	public void setFechaAltaMedica(Date fechaAltaMedica) {
		this.fechaAltaMedica = fechaAltaMedica;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getAltaMedicaId() {
		return altaMedicaId;
	}

	public void setAltaMedicaId(Integer altaMedicaId) {
		this.altaMedicaId = altaMedicaId;
	}

	public Integer getIngresoId() {
		return ingresoId;
	}

	public void setIngresoId(Integer ingresoId) {
		this.ingresoId = ingresoId;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public Integer getDestinoEgresoHosId() {
		return destinoEgresoHosId;
	}

	public void setDestinoEgresoHosId(Integer destinoEgresoHosId) {
		this.destinoEgresoHosId = destinoEgresoHosId;
	}

	public String getNombreMedico() {
		return nombreMedico;
	}

	public void setNombreMedico(String nombreMedico) {
		this.nombreMedico = nombreMedico;
	}

	public String getServEspecialidad() {
		return servEspecialidad;
	}

	public void setServEspecialidad(String servEspecialidad) {
		this.servEspecialidad = servEspecialidad;
	}

	public String getMotivoEgreso() {
		return motivoEgreso;
	}

	public void setMotivoEgreso(String motivoEgreso) {
		this.motivoEgreso = motivoEgreso;
	}

	public String getPronosticoSalida() {
		return pronosticoSalida;
	}

	public void setPronosticoSalida(String pronosticoSalida) {
		this.pronosticoSalida = pronosticoSalida;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

}
