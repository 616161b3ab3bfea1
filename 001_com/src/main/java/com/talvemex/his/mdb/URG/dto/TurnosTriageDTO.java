/*
 * Records a turnoId against a Long urgIngresoTriageId, with the registering user, a fechaTurno
 * date and an Integer estatus, all stored through plain accessors with no checks.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class TurnosTriageDTO {

	/**
	 * Declared Long, unlike the Integer ids elsewhere in this package, so an Integer value needs
	 * an explicit conversion such as Long.valueOf(intValue) before it can be passed to the setter.
	 */
	private Long urgIngresoTriageId;
	private Integer turnoId;
	private String usuarioRegistro;
	private Date fechaTurno;
	private Integer estatus;

	public Long getUrgIngresoTriageId() {
		return urgIngresoTriageId;
	}

	public void setUrgIngresoTriageId(Long urgIngresoTriageId) {
		this.urgIngresoTriageId = urgIngresoTriageId;
	}

	public Integer getTurnoId() {
		return turnoId;
	}

	public void setTurnoId(Integer turnoId) {
		this.turnoId = turnoId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaTurno() {
		return fechaTurno;
	}

	public void setFechaTurno(Date fechaTurno) {
		this.fechaTurno = fechaTurno;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
}
