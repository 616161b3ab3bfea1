/*
 * Holds one record tying a citaEquipo id to a nomCatMotivoReprogrCita id and to cupo ids, with the
 * registering user and date, as a mutable bean with no logic.
 */
package com.talvemex.his.mdb.dto.CORE;

import java.util.Date;

public class CitaEquipoReprogramacionDTO {

	private Integer citaEquipo;
	private Integer nomCatMotivoReprogrCita;
	/**
	 * admAgendaCupoId and cupoId are two separate Integer fields, and each setter changes only its
	 * own, so the bean can hold either, both or neither.
	 */
	private Integer admAgendaCupoId;
	private Date fechaRegistro;
	private String usuarioRegistra;
	private Integer cupoId;

	public Integer getCitaEquipo() {
		return citaEquipo;
	}

	public void setCitaEquipo(Integer citaEquipo) {
		this.citaEquipo = citaEquipo;
	}

	public Integer getNomCatMotivoReprogrCita() {
		return nomCatMotivoReprogrCita;
	}

	public void setNomCatMotivoReprogrCita(Integer nomCatMotivoReprogrCita) {
		this.nomCatMotivoReprogrCita = nomCatMotivoReprogrCita;
	}

	public Integer getAdmAgendaCupoId() {
		return admAgendaCupoId;
	}

	public void setAdmAgendaCupoId(Integer admAgendaCupoId) {
		this.admAgendaCupoId = admAgendaCupoId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Stores the Date reference as given.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}

	public Integer getCupoId() {
		return cupoId;
	}

	public void setCupoId(Integer cupoId) {
		this.cupoId = cupoId;
	}

}
