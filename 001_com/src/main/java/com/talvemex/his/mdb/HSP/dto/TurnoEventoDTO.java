/*
 * Carries dates, hour and minute parts, ids, a list of Integer values and a few text fields as
 * mutable properties, and can copy itself through clone. The copy is shallow: field values are
 * duplicated, but the Date objects and the consultas list are shared between original and copy.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;
import java.util.List;

/**
 * Implements Cloneable so Object.clone copies the instance instead of throwing. Subclasses inherit
 * that marker.
 */
public class TurnoEventoDTO implements Cloneable {

	private Integer eventoId;
	private Date fechaFin;
	private Date fecha;
	private String sql;
	private List<Integer> consultas;
	private Integer turnosId;
	private Integer tipoFiltro;
	/**
	 * horaInicio, minutosInicio, horaFin and minutosFin are four separate Integers. Nothing here
	 * combines them with the dates or checks their ranges, so 25 or -1 is stored as given.
	 */
	private Integer horaInicio;
	private Integer horaFin;
	private Date fechaInicio;
	private Integer minutosFin;
	/**
	 * A primitive boolean, so an unset value reads as false and can never be null, unlike the
	 * Integer fields.
	 */
	private boolean turnoInicial;
	private Integer minutosInicio;
	private Date fechaEvento;
	private String nombre;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer hospitalId;
	private Integer turnoMad;
	private Integer activo;
	private Integer tipoPrescripcionId;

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

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public List<Integer> getConsultas() {
		return consultas;
	}

	public void setConsultas(List<Integer> consultas) {
		this.consultas = consultas;
	}

	public Integer getTurnosId() {
		return turnosId;
	}

	public void setTurnosId(Integer turnosId) {
		this.turnosId = turnosId;
	}

	public Integer getTipoFiltro() {
		return tipoFiltro;
	}

	public void setTipoFiltro(Integer tipoFiltro) {
		this.tipoFiltro = tipoFiltro;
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

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Integer getMinutosFin() {
		return minutosFin;
	}

	public void setMinutosFin(Integer minutosFin) {
		this.minutosFin = minutosFin;
	}

	public boolean isTurnoInicial() {
		return turnoInicial;
	}

	public void setTurnoInicial(boolean turnoInicial) {
		this.turnoInicial = turnoInicial;
	}

	public Integer getMinutosInicio() {
		return minutosInicio;
	}

	public void setMinutosInicio(Integer minutosInicio) {
		this.minutosInicio = minutosInicio;
	}

	public Date getFechaEvento() {
		return fechaEvento;
	}

	public void setFechaEvento(Date fechaEvento) {
		this.fechaEvento = fechaEvento;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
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

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getTurnoMad() {
		return turnoMad;
	}

	public void setTurnoMad(Integer turnoMad) {
		this.turnoMad = turnoMad;
	}

	public Integer getActivo() {
		return activo;
	}

	public void setActivo(Integer activo) {
		this.activo = activo;
	}

	public Integer getTipoPrescripcionId() {
		return tipoPrescripcionId;
	}

	public void setTipoPrescripcionId(Integer tipoPrescripcionId) {
		this.tipoPrescripcionId = tipoPrescripcionId;
	}

	/**
	 * Returns a field-by-field copy typed as TurnoEventoDTO, so callers need no cast. For example,
	 * copy.setHoraInicio(8) leaves the original's horaInicio unchanged. But
	 * copy.getConsultas().add(5) also adds 5 to the original's list, and
	 * copy.getFecha().setTime(0) also changes the original's fecha.
	 */
	@Override
	public TurnoEventoDTO clone() {
		try {
			return (TurnoEventoDTO) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
