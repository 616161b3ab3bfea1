/*
 * Holds one record with a cupoId, times, estatus, turno, tipoCupo and bloqueo values, and links to
 * an agenda detalle and an agenda modelo, as a mutable bean with no logic; all fields are null
 * until set.
 */
package com.talvemex.his.mdb.dto.CORE;

import java.util.Date;

public class AdmAgendaCuposDTOMyBatis {

	private Integer cupoId;
	/**
	 * horaInicio is a Date while horaFinal is a String, so comparing or computing with the two
	 * needs a conversion that this bean does not perform.
	 */
	private Date horaInicio;
	private Integer estatus;
	private Integer agendaDetalleId;
	/**
	 * admAgendaDetalleDTO holds an Integer and admAgendaDetalle holds a String; together with
	 * agendaDetalleId they make three separate fields, and each setter touches only its own.
	 */
	private Integer admAgendaDetalleDTO;
	private String horaFinal;
	private String tipoCupo;
	private Integer agendaModeloId;
	private Date fecha;
	/**
	 * turno is an Integer with no range enforced here.
	 */
	private Integer turno;
	private String bloqueo;
	private String admAgendaDetalle;

	public Integer getCupoId() {
		return cupoId;
	}

	public void setCupoId(Integer cupoId) {
		this.cupoId = cupoId;
	}

	public Date getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(Date horaInicio) {
		this.horaInicio = horaInicio;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getAgendaDetalleId() {
		return agendaDetalleId;
	}

	public void setAgendaDetalleId(Integer agendaDetalleId) {
		this.agendaDetalleId = agendaDetalleId;
	}

	public Integer getAdmAgendaDetalleDTO() {
		return admAgendaDetalleDTO;
	}

	public void setAdmAgendaDetalleDTO(Integer admAgendaDetalleDTO) {
		this.admAgendaDetalleDTO = admAgendaDetalleDTO;
	}

	public String getHoraFinal() {
		return horaFinal;
	}

	public void setHoraFinal(String horaFinal) {
		this.horaFinal = horaFinal;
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

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Integer getTurno() {
		return turno;
	}

	public void setTurno(Integer turno) {
		this.turno = turno;
	}

	public String getBloqueo() {
		return bloqueo;
	}

	public void setBloqueo(String bloqueo) {
		this.bloqueo = bloqueo;
	}

	public String getAdmAgendaDetalle() {
		return admAgendaDetalle;
	}

	public void setAdmAgendaDetalle(String admAgendaDetalle) {
		this.admAgendaDetalle = admAgendaDetalle;
	}

}
