/*
 * Holds one shift record as mutable bean state. The fields are an id, a name, start and end times
 * split into separate hour and minute Integers, a registration date and user, a hospital id and a
 * type code. Every field starts null and changes only through its own setter. No method reads
 * another field, so callers may fill and read the object in any order.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class ListaTurnosDTO {

	private Integer turnosId;
	private String nombre;
	/**
	 * Hours and minutes are stored apart and never combined here, so 7:30 is set as 7 and 30.
	 * Nothing checks that hours stay within 0–23 or minutes within 0–59.
	 */
	private Integer horaInicio;
	private Integer horaFin;
	private Integer minutosInicio;
	private Integer minutosFin;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer hospitalId;
	private Integer tipoTurno;

	public Integer getTurnosId() {
		return turnosId;
	}
	public void setTurnosId(Integer turnosId) {
		this.turnosId = turnosId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Integer getHoraInicio() {
		return horaInicio;
	}
	public void setHoraInicio(Integer horaInicio) {
		this.horaInicio = horaInicio;
	}
	public Integer getHoraFin() {
		return horaFin;
	}
	public void setHoraFin(Integer horaFin) {
		this.horaFin = horaFin;
	}
	public Integer getMinutosInicio() {
		return minutosInicio;
	}
	public void setMinutosInicio(Integer minutosInicio) {
		this.minutosInicio = minutosInicio;
	}
	public Integer getMinutosFin() {
		return minutosFin;
	}
	public void setMinutosFin(Integer minutosFin) {
		this.minutosFin = minutosFin;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	/**
	 * Only the reference is stored, so changes the caller makes later to the same Date object show
	 * up here.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	/**
	 * Returns Integer, so a value that was never set comes back as null, and unboxing it into an
	 * int throws NullPointerException.
	 */
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getTipoTurno() {
		return tipoTurno;
	}
	public void setTipoTurno(Integer tipoTurno) {
		this.tipoTurno = tipoTurno;
	}

}
