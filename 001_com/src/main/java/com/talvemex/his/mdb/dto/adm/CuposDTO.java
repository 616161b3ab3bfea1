/*
 * Describes one slot record: its owning detail and model ids, status, date, start and end
 * instants, type, shift, blocking value, and related room, professional and request ids. Start and
 * end times are kept twice, as Date values and as String text. The class never converts between
 * them, so whoever fills one form must also fill the other if a reader needs it. Accessors store
 * and return values unchanged.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CuposDTO {

	private Integer cupoId;
	private Integer agendaDetalleId;
	private Integer statusId;
	// Field named as the mappers write it (#{Fecha}): MyBatis reads that name from the field.
	private Date Fecha;
	private Date fechaHoraInicio;
	private Date fechaHoraFinal;
	private String tipoCupo;
	private Integer agendaModeloId;
	/**
	 * turno and bloqueo are Integers with no range enforced; the class accepts any value or null.
	 */
	private Integer turno;
	private Integer bloqueo;
	private Integer peticionExpedienteId;
	/**
	 * Date counterpart of horaInicio; setting one leaves the other untouched.
	 */
	private Date horaInicioS;
	/**
	 * Text form of the start time, in whatever format the setter is given, since nothing parses or
	 * checks it.
	 */
	private String horaInicio;
	private String horaFinal;
	private Date horaFinalS;
	private Integer cexId;
	private Integer consultorioId;
	private Integer isEquipo;
	private Integer profId;

	public Integer getCupoId() {
		return cupoId;
	}
	public void setCupoId(Integer cupoId) {
		this.cupoId = cupoId;
	}
	public Integer getAgendaDetalleId() {
		return agendaDetalleId;
	}
	public void setAgendaDetalleId(Integer agendaDetalleId) {
		this.agendaDetalleId = agendaDetalleId;
	}
	public Integer getStatusId() {
		return statusId;
	}
	public void setStatusId(Integer statusId) {
		this.statusId = statusId;
	}
	/**
	 * The accessors name the bean property fecha in lower case while the field keeps a capital F.
	 * The setter's lower-case parameter differs from the field by case alone.
	 */
	public Date getFecha() {
		return Fecha;
	}
	public void setFecha(Date fecha) {
		this.Fecha = fecha;
	}
	public Date getFechaHoraInicio() {
		return fechaHoraInicio;
	}
	public void setFechaHoraInicio(Date fechaHoraInicio) {
		this.fechaHoraInicio = fechaHoraInicio;
	}
	public Date getFechaHoraFinal() {
		return fechaHoraFinal;
	}
	public void setFechaHoraFinal(Date fechaHoraFinal) {
		this.fechaHoraFinal = fechaHoraFinal;
	}
	public String getTipoCupo() {
		return tipoCupo;
	}
	public void setTipoCupo(String tipoCupo) {
		this.tipoCupo = tipoCupo;
	}
	public Integer getAgendaModeloId() {
		return agendaModeloId;
	}
	public void setAgendaModeloId(Integer agendaModeloId) {
		this.agendaModeloId = agendaModeloId;
	}
	public Integer getTurno() {
		return turno;
	}
	public void setTurno(Integer turno) {
		this.turno = turno;
	}
	public Integer getBloqueo() {
		return bloqueo;
	}
	public void setBloqueo(Integer bloqueo) {
		this.bloqueo = bloqueo;
	}
	public Integer getPeticionExpedienteId() {
		return peticionExpedienteId;
	}
	public void setPeticionExpedienteId(Integer peticionExpedienteId) {
		this.peticionExpedienteId = peticionExpedienteId;
	}
	public Date getHoraInicioS() {
		return horaInicioS;
	}
	public void setHoraInicioS(Date horaInicioS) {
		this.horaInicioS = horaInicioS;
	}
	public String getHoraInicio() {
		return horaInicio;
	}
	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}
	public String getHoraFinal() {
		return horaFinal;
	}
	public void setHoraFinal(String horaFinal) {
		this.horaFinal = horaFinal;
	}
	public Date getHoraFinalS() {
		return horaFinalS;
	}
	public void setHoraFinalS(Date horaFinalS) {
		this.horaFinalS = horaFinalS;
	}
	public Integer getCexId() {
		return cexId;
	}
	public void setCexId(Integer cexId) {
		this.cexId = cexId;
	}
	public Integer getConsultorioId() {
		return consultorioId;
	}
	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}
	/**
	 * The getter keeps the is prefix inside its name, so the bean property reads as isEquipo and
	 * holds an Integer rather than a boolean.
	 */
	public Integer getIsEquipo() {
		return isEquipo;
	}
	public void setIsEquipo(Integer isEquipo) {
		this.isEquipo = isEquipo;
	}
	public Integer getProfId() {
		return profId;
	}
	public void setProfId(Integer profId) {
		this.profId = profId;
	}

}
