/*
 * Holds one detail line tied to agendaModeloId: service, consultation type, room and request ids;
 * a date range; a daily time window with an optional break; patient and slot counts; a duration;
 * per-weekday markers; and display names for the linked service, type, room and request. The class
 * computes nothing, so slot totals, durations and weekday markers are stored as given, and any
 * consistency between them is up to whoever fills the object. Accessors read and write fields
 * directly.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class DetalleDTO {

	/**
	 * Both ids are plain Integers; neither is generated or checked here.
	 */
	private Integer agendaDetalleId;
	private Integer agendaModeloId;
	private Integer servEspecialesId;
	private Integer tipoConsultaId;
	private Integer consultorioId;
	private Integer peticionExpedienteId;
	/**
	 * The date range and time window are separate Date fields stored by reference. Nothing checks
	 * that fechaInicio is before fechaFin or that horaInicio is before horaFinal.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	/**
	 * Times here are Date values, while CuposDTO keeps its start and end times both as Date and as
	 * String, so copying between the two needs explicit formatting or parsing.
	 */
	private Date horaInicio;
	private Date horaFinal;
	/**
	 * Only stored; the class does not compare cupoExtra against this limit.
	 */
	private Integer limiteCupoExtra;
	/**
	 * Break bounds are independent of the descanso Integer; setting one does not clear or fill the
	 * others.
	 */
	private Date horaDescansoInicio;
	private Date horaDescansoFin;
	private Integer numPaciente;
	/**
	 * duracionConsulta is a bare Integer with no unit or range enforced, and totalCupos is not
	 * derived from it or from the time window.
	 */
	private Integer duracionConsulta;
	private Integer totalCupos;
	private Integer descanso;
	private Integer cupoExtra;
	private Integer bloqueoDias;
	private Integer status;
	/**
	 * There is one Integer per weekday instead of a set or bitmask. Each is independent, so any
	 * combination can be stored, including all null.
	 */
	private Integer lunes;
	private Integer martes;
	private Integer miercoles;
	private Integer jueves;
	private Integer viernes;
	private Integer sabado;
	private Integer domingo;
	private Integer salaId;
	private Integer unidadTratId;
	/**
	 * These display names belong to the linked ids above. They are filled separately, so a name
	 * can be null while its id is set, or the reverse.
	 */
	private String servNombre;
	private String tipoNombre;
	private String consNombre;
	private String petNombre;
	/**
	 * Plain Integer with no check against the room or service ids.
	 */
	private Integer personalId;
	/**
	 * Integer, not boolean; the class does not restrict its values.
	 */
	private Integer diasFestivos;
	/**
	 * Same Integer type as turno in CuposDTO; no range is enforced here.
	 */
	private Integer turno;

	/**
	 * Each accessor pair reads or overwrites one field directly, so repeated sets keep only the
	 * last value.
	 */
	public Integer getAgendaDetalleId() {
		return agendaDetalleId;
	}
	public void setAgendaDetalleId(Integer agendaDetalleId) {
		this.agendaDetalleId = agendaDetalleId;
	}
	public Integer getAgendaModeloId() {
		return agendaModeloId;
	}
	public void setAgendaModeloId(Integer agendaModeloId) {
		this.agendaModeloId = agendaModeloId;
	}
	public Integer getServEspecialesId() {
		return servEspecialesId;
	}
	public void setServEspecialesId(Integer servEspecialesId) {
		this.servEspecialesId = servEspecialesId;
	}
	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}
	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}
	public Integer getConsultorioId() {
		return consultorioId;
	}
	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}
	public Integer getPeticionExpedienteId() {
		return peticionExpedienteId;
	}
	public void setPeticionExpedienteId(Integer peticionExpedienteId) {
		this.peticionExpedienteId = peticionExpedienteId;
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
	/**
	 * Returns the stored Date itself, so changing it from outside also changes this detail.
	 */
	public Date getHoraInicio() {
		return horaInicio;
	}
	public void setHoraInicio(Date horaInicio) {
		this.horaInicio = horaInicio;
	}
	public Date getHoraFinal() {
		return horaFinal;
	}
	public void setHoraFinal(Date horaFinal) {
		this.horaFinal = horaFinal;
	}
	public Integer getLimiteCupoExtra() {
		return limiteCupoExtra;
	}
	public void setLimiteCupoExtra(Integer limiteCupoExtra) {
		this.limiteCupoExtra = limiteCupoExtra;
	}
	public Date getHoraDescansoInicio() {
		return horaDescansoInicio;
	}
	public void setHoraDescansoInicio(Date horaDescansoInicio) {
		this.horaDescansoInicio = horaDescansoInicio;
	}
	public Date getHoraDescansoFin() {
		return horaDescansoFin;
	}
	public void setHoraDescansoFin(Date horaDescansoFin) {
		this.horaDescansoFin = horaDescansoFin;
	}
	public Integer getNumPaciente() {
		return numPaciente;
	}
	public void setNumPaciente(Integer numPaciente) {
		this.numPaciente = numPaciente;
	}
	public Integer getDuracionConsulta() {
		return duracionConsulta;
	}
	public void setDuracionConsulta(Integer duracionConsulta) {
		this.duracionConsulta = duracionConsulta;
	}
	public Integer getTotalCupos() {
		return totalCupos;
	}
	public void setTotalCupos(Integer totalCupos) {
		this.totalCupos = totalCupos;
	}
	public Integer getDescanso() {
		return descanso;
	}
	public void setDescanso(Integer descanso) {
		this.descanso = descanso;
	}
	public Integer getCupoExtra() {
		return cupoExtra;
	}
	public void setCupoExtra(Integer cupoExtra) {
		this.cupoExtra = cupoExtra;
	}
	public Integer getBloqueoDias() {
		return bloqueoDias;
	}
	public void setBloqueoDias(Integer bloqueoDias) {
		this.bloqueoDias = bloqueoDias;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getLunes() {
		return lunes;
	}
	public void setLunes(Integer lunes) {
		this.lunes = lunes;
	}
	public Integer getMartes() {
		return martes;
	}
	public void setMartes(Integer martes) {
		this.martes = martes;
	}
	public Integer getMiercoles() {
		return miercoles;
	}
	public void setMiercoles(Integer miercoles) {
		this.miercoles = miercoles;
	}
	public Integer getJueves() {
		return jueves;
	}
	public void setJueves(Integer jueves) {
		this.jueves = jueves;
	}
	public Integer getViernes() {
		return viernes;
	}
	public void setViernes(Integer viernes) {
		this.viernes = viernes;
	}
	public Integer getSabado() {
		return sabado;
	}
	public void setSabado(Integer sabado) {
		this.sabado = sabado;
	}
	public Integer getDomingo() {
		return domingo;
	}
	public void setDomingo(Integer domingo) {
		this.domingo = domingo;
	}
	public Integer getSalaId() {
		return salaId;
	}
	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}
	public Integer getUnidadTratId() {
		return unidadTratId;
	}
	public void setUnidadTratId(Integer unidadTratId) {
		this.unidadTratId = unidadTratId;
	}
	public String getServNombre() {
		return servNombre;
	}
	public void setServNombre(String servNombre) {
		this.servNombre = servNombre;
	}
	public String getTipoNombre() {
		return tipoNombre;
	}
	public void setTipoNombre(String tipoNombre) {
		this.tipoNombre = tipoNombre;
	}
	public String getConsNombre() {
		return consNombre;
	}
	public void setConsNombre(String consNombre) {
		this.consNombre = consNombre;
	}
	public String getPetNombre() {
		return petNombre;
	}
	public void setPetNombre(String petNombre) {
		this.petNombre = petNombre;
	}
	public Integer getPersonalId() {
		return personalId;
	}
	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}
	public Integer getDiasFestivos() {
		return diasFestivos;
	}
	public void setDiasFestivos(Integer diasFestivos) {
		this.diasFestivos = diasFestivos;
	}
	public Integer getTurno() {
		return turno;
	}
	public void setTurno(Integer turno) {
		this.turno = turno;
	}

}
