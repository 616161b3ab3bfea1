/*
 * Groups eight Integer references in one mutable bean with a plain getter and setter for each;
 * there are no checks, defaults or derived values, so a new instance reads null in every field
 * until a caller sets it.
 */
package com.talvemex.his.mdb.BQR.dto;

public class AltaMedicaDTO {

	/**
	 * Boxed, so null means not given and differs from 0; compare two ids with equals, since == on
	 * boxed values such as 1000 and 1000 can be false.
	 */
	private Integer admProfSaludGralId;
	private Integer cie10Id;
	private Integer cirugiaId;
	private Integer eventoId;
	private Integer motivoEgresoId;
	private Integer pronosticoSalidaId;
	private Integer servEspecialidadId;
	/**
	 * tipoEventoId and eventoId are set separately; nothing ties one to the other.
	 */
	private Integer tipoEventoId;

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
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

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}
}
