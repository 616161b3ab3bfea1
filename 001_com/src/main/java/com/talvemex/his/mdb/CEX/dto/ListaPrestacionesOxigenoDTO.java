/*
 * Groups the oxygen service entries of one event with that event's id, number, type, and opening
 * and closing dates, plus ids for a team appointment and a surgery and a confirmed minute count.
 * It is a mutable bean with plain getters and setters and no derived values.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;
import java.util.List;

public class ListaPrestacionesOxigenoDTO 
{	

	private Integer eventoId;
	private Integer citaEquipoId;
	private Integer cirugiaId;
	/**
	 * Stored and returned as the same list reference, so changes made through the getter show up
	 * here; null until setPrestaciones runs.
	 */
	private List<PrestacionesOxigenoDTO> prestaciones;
	/**
	 * An Integer, so it reads null until set; nothing in this class ties it to the entries in
	 * prestaciones.
	 */
	private Integer minutosOxigenoConfirmado;
	private String eventoNoEvento;
	/**
	 * Both Date fields hold the objects passed in, and Date is mutable, so editing a returned date
	 * changes this object.
	 */
	private Date eventoFechaApertura;
	private Date eventoFechaCierre;
	private String eventoTipoEvento;
	

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public List<PrestacionesOxigenoDTO> getPrestaciones() {
		return prestaciones;
	}

	public void setPrestaciones(List<PrestacionesOxigenoDTO> prestaciones) {
		this.prestaciones = prestaciones;
	}
	
	public Integer getMinutosOxigenoConfirmado() {
		return minutosOxigenoConfirmado;
	}

	public void setMinutosOxigenoConfirmado(Integer minutosOxigenoConfirmado) {
		this.minutosOxigenoConfirmado = minutosOxigenoConfirmado;
	}

	public Integer getCitaEquipoId() {
		return citaEquipoId;
	}

	public void setCitaEquipoId(Integer citaEquipoId) {
		this.citaEquipoId = citaEquipoId;
	}
	public String getEventoNoEvento() {
		return eventoNoEvento;
	}

	public void setEventoNoEvento(String eventoNoEvento) {
		this.eventoNoEvento = eventoNoEvento;
	}

	public Date getEventoFechaApertura() {
		return eventoFechaApertura;
	}

	public void setEventoFechaApertura(Date eventoFechaApertura) {
		this.eventoFechaApertura = eventoFechaApertura;
	}

	public Date getEventoFechaCierre() {
		return eventoFechaCierre;
	}

	public void setEventoFechaCierre(Date eventoFechaCierre) {
		this.eventoFechaCierre = eventoFechaCierre;
	}

	public String getEventoTipoEvento() {
		return eventoTipoEvento;
	}

	public void setEventoTipoEvento(String eventoTipoEvento) {
		this.eventoTipoEvento = eventoTipoEvento;
	}

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}
}
